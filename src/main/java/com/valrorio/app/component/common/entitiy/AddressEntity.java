package com.valrorio.app.component.common.entitiy;

import java.io.Serializable;

/**
 * An area choice: its name and its id (type).
 */
public class AddressEntity implements Serializable {
    private String name;
    private int type;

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
}
