/*
 * Mutable bean with one name and two page bounds, each reached through a getter and setter pair;
 * unset bounds stay 0 and an unset name stays null.
 */
package com.valrorio.app.component.common.entitiy;

import java.io.Serializable;

/**
 * A named group of banner pages: pages pageNumStart to pageNumEnd (1-based) belong to it.
 */
public class BannerDesEntity implements Serializable {
    private String name;
    /**
     * Holds whatever the setter is given; no range is enforced here.
     */
    private int pageNumStart;
    private int pageNumEnd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageNumStart() {
        return pageNumStart;
    }

    public void setPageNumStart(int pageNumStart) {
        this.pageNumStart = pageNumStart;
    }

    public int getPageNumEnd() {
        return pageNumEnd;
    }

    public void setPageNumEnd(int pageNumEnd) {
        this.pageNumEnd = pageNumEnd;
    }
}
