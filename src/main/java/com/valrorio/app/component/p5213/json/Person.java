/*
 * Serializable read-only holder of a person's name, gender, talent_cag, birthday and email.
 * Project uses it for its applicant and its members, so it can be serialized along with a Project.
 */
package com.valrorio.app.component.p5213.json;

import java.io.Serializable;

public class Person implements Serializable {

    private String name;
    private String gender;
    private String talent_cag;
    private String birthday;
    private String email;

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
}
