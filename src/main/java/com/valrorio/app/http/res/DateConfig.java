/*
 * Node in a tree of date settings. Each instance carries a level, a name and a unit as plain
 * strings, a list of time entries, and a list of child DateConfig nodes of the same type. Nothing
 * limits how deep the nesting goes, and a branch ends only where the child list is null or empty.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: 日期与具体时间配置列表 </p>
 */
public class DateConfig implements Serializable {
    private List<DateConfig> dateConfigList;
    private String level;
    private String name;
    private List<TimeConfig> timeConfigList;
    private String unit;

    public List<DateConfig> getDateConfigList() {
        return dateConfigList;
    }

    public void setDateConfigList(List<DateConfig> dateConfigList) {
        this.dateConfigList = dateConfigList;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TimeConfig> getTimeConfigList() {
        return timeConfigList;
    }

    public void setTimeConfigList(List<TimeConfig> timeConfigList) {
        this.timeConfigList = timeConfigList;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
