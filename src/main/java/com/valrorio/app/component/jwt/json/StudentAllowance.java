/*
 * Student subsidy application record that supplies a fixed title and a summary array built from
 * its name, gender and status.
 */
package com.valrorio.app.component.jwt.json;

/**
 *  学生补贴
 */

public class StudentAllowance extends ApplyInfo {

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
    public String getTitle() {
        return "学生补贴申请";
    }

    @Override
    public String[] getSummaryInfo() {
        // Slots are positional: title, name, gender, two null slots, then status.
        return new String[] {
                getTitle(), getName(), getGender(),
                null,
                null, getStatus()};
    }
}
