/*
 * Living allowance application record whose summary fills the title, name, gender and status
 * slots.
 */
package com.valrorio.app.component.jwt.json;

import java.util.List;

/**
 *  生活补贴
 */

public class LivingAllowance extends ApplyInfo {

    private String name;
    private String gender;
    private String status;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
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
        return "LivingAllowance{" +
                "name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    @Override
    public String getTitle() {
        return "生活津贴申请";
    }

    /**
     * Keeps the shared slot layout: 0 title, 1 name, 2 gender, 4 talent_cag, 5 status. With no
     * talent_cag field, slots 3 and 4 stay null, so status stays at index 5.
     */
    @Override
    public String[] getSummaryInfo() {
        return new String[] {
                getTitle(), getName(), getGender(),
                null,
                null, getStatus()};
    }
}
