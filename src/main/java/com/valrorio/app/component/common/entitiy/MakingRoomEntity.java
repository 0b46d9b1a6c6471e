/*
 * Self-nesting bean: its dateConfigList holds entries of the same type, so the entries form one
 * tree, and every field is a string that is null until set.
 */
package com.valrorio.app.component.common.entitiy;

import java.io.Serializable;
import java.util.List;

/**
 * A month, day or time slot of a booking: its name, unit, level, slot id and the entries below it.
 */
public class MakingRoomEntity implements Serializable {
    private String name;
    private String unit;
    private String level;
    private String timeConfigId;
    /**
     * Empty or null at the bottom of the tree; every nested entry must be Serializable because the
     * list is serialized with its parent.
     */
    private List<MakingRoomEntity> dateConfigList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTimeConfigId() {
        return timeConfigId;
    }

    public void setTimeConfigId(String timeConfigId) {
        this.timeConfigId = timeConfigId;
    }

    public List<MakingRoomEntity> getDateConfigList() {
        return dateConfigList;
    }

    public void setDateConfigList(List<MakingRoomEntity> dateConfigList) {
        this.dateConfigList = dateConfigList;
    }
}
