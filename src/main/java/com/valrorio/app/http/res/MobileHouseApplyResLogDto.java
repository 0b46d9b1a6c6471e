/*
 * Holds three strings, a department name, a name and a unit name, as a Serializable bean with one
 * getter and setter each.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyResLogDto implements Serializable {
    /**
     * No field is checked or defaulted: each stays null until its setter runs, and its getter
     * returns that value unchanged.
     */
    private String departmentName;
    private String name;
    private String unitName;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
