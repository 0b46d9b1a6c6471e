/*
 * Read-only holder of one person's fields plus their project list. There are no setters or
 * constructor arguments, so each getter returns null, or 0 for id, unless the object is filled by
 * reflection.
 */
package com.valrorio.app.component.p5213.json;

import java.util.List;

public class P5213Info {

    private int id;
    private String name;
    private String gender;
    private String talent_cag;
    private String birthday;
    private String email;

    private List<Project> projects;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getTalent_cag() {
        return talent_cag;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public List<Project> getProjects() {
        return projects;
    }
}
