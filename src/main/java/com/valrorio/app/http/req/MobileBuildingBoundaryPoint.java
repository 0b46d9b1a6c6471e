package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * One corner point of a village, building, floor or house outline. HouseShape reads it through
 * getx()/gety().
 */
public class MobileBuildingBoundaryPoint implements Serializable {
    private int x;
    private int y;

    public int getx() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int gety() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
