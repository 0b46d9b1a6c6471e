package com.valrorio.app.component.common.selectview.entity;

/**
 * A tab of SelectTypeView: its name, view type, the effect reported when clicked and its icon.
 */
public class SelectViewEntity {
    private String name;
    private int type;
    private int effect;
    private int pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
