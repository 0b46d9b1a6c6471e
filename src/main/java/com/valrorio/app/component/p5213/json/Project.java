/*
 * Serializable read-only record of one project: its name, industry, time and state fields, its
 * applicant and its member list. Serializing a Project also serializes its Person objects and the
 * members list, so those must stay serializable too.
 */
package com.valrorio.app.component.p5213.json;

import java.io.Serializable;
import java.util.List;

public class Project implements Serializable {

    private String project_name;
    private String industry;
    private String industrialization;
    private String apply_time;
    private String current_state;
    private String last_time;
    private String progress_state;
    private Person applicant;
    /**
     * Nothing here initialises members, so it stays null unless filled from outside; callers
     * should check before iterating.
     */
    private List<Person> members;

    public String getProject_name() {
        return project_name;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustrialization() {
        return industrialization;
    }

    public String getApply_time() {
        return apply_time;
    }

    public String getCurrent_state() {
        return current_state;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getProgress_state() {
        return progress_state;
    }

    public Person getApplicant() {
        return applicant;
    }

    public List<Person> getMembers() {
        return members;
    }
}
