package com.valrorio.app.component.common.dialog.wheel;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the area tree (province, city, county): its id, name and the areas below it.
 */
public class Region implements Serializable {
    private String areaId;
    private String name;
    private List<Region> children;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Region> getChildren() {
        return children;
    }

    public void setChildren(List<Region> children) {
        this.children = children;
    }
}
