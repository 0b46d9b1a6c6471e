package com.valrorio.app.component.found.entity;

/**
 * A cancel reason of the older cancel page, with the index of the reason as its type.
 */
public class FoundOrderCancleEntity extends FoundOrderCancelEntity {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
