/*
 * Housing subsidy application record whose summary fills the title, name, talent_cag and status
 * slots.
 */
package com.valrorio.app.component.jwt.json;

import java.util.List;

/**
 *  购房补贴
 */

public class HousingSubsidies extends ApplyInfo {

    private String name;
    private String talent_cag;
    private String status;

    public String getName() {
        return name;
    }

    public String getTalent_cag() {
        return talent_cag;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public List<History> getHistory() {
        return history;
    }

    @Override
    public String toString() {
        return "HousingSubsidies{" +
                "name='" + name + '\'' +
                ", talent_cag='" + talent_cag + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    @Override
    public String getTitle() {
        return "购房补贴申请";
    }

    /**
     * Slots follow the layout shared by the other records: 0 title, 1 name, 2 gender, 3 unused, 4
     * talent_cag, 5 status. This record has no gender, so slots 2 and 3 stay null.
     */
    @Override
    public String[] getSummaryInfo() {
        return new String[] { getTitle(), getName(), null,
                null,
                getTalent_cag(), getStatus()};
    }
}
