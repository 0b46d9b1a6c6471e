/*
 * Talent recognition application record. Of the shown records it fills the most summary slots:
 * title, name, gender, talent_cag and status.
 */
package com.valrorio.app.component.jwt.json;

import java.util.List;

/**
 *  Talent Identify
 */
public class TalentIdentify extends ApplyInfo {
    private String name;
    private String gender;
    private String talent_cag;
    private String status;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getTalent_cag() {
        return talent_cag;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the history list inherited from ApplyInfo unchanged.
     */
    @Override
    public List<History> getHistory() {
        return history;
    }

    @Override
    public String toString() {
        return "TalentIdentify{" +
                "name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", talent_cag='" + talent_cag + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    @Override
    public String getTitle() {
        return "人才认定申请";
    }

    /**
     * Only slot 3 is null, as in every shown override, so index 5 holds status for every shown
     * record type.
     */
    @Override
    public String[] getSummaryInfo() {
        return new String[] { getTitle(), getName(), getGender(),
                null,
                getTalent_cag(), getStatus()};
    }
}
