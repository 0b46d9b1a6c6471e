package com.valrorio.app.component.common.entitiy;

/**
 * An apply area choice: the dictionary value and shown label (with the remaining count), the plain
 * area label, whether a change reason is needed ("yes"), whether it can be selected and whether
 * it was selected before.
 */
public class AreaEntity extends DictEntity {
    private String area;
    private String isCause;
    private String canSelect;
    private String isSelect;

    public AreaEntity(String value, String label, String area, String isCause, String canSelect, String isSelect) {
        super(value, label);
        this.area = area;
        this.isCause = isCause;
        this.canSelect = canSelect;
        this.isSelect = isSelect;
    }

    public String getArea() {
        return area;
    }

    public String getIsCause() {
        return isCause;
    }

    public String getCanSelect() {
        return canSelect;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
