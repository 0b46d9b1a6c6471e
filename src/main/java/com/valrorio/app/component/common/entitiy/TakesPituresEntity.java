package com.valrorio.app.component.common.entitiy;

/**
 * A picture id of a picture list.
 */
public class TakesPituresEntity {
    private int pituresId;

    public int getPituresId() {
        return pituresId;
    }

    public void setPituresId(int pituresId) {
        this.pituresId = pituresId;
    }
}
