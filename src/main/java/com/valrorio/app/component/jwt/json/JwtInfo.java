/*
 * Holds one person's profile fields together with up to five application records, and exposes as a
 * list the records that have a non-empty name. getApplyInfos builds that list on each call in a
 * fixed order. getApplyCount and getApplyInfo both rebuild it, so their indexes refer to the
 * filtered list and not to the fields.
 */
package com.valrorio.app.component.jwt.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可信数据实体
 */

public class JwtInfo {

    private String id;
    private String name;
    private String gender;
    private String birthday;
    private String degree;
    private String college;
    private String major;
    private String zhicheng;
    private String hukou;       // 户口所在地
    private String work_time;   // 工作年限
    private String company;
    private String talent_cag;  // 人才类别
    private String talent_type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDegree() {
        return degree;
    }

    public String getCollege() {
        return college;
    }

    public String getMajor() {
        return major;
    }

    public String getZhicheng() {
        return zhicheng;
    }

    public String getHukou() {
        return hukou;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getCompany() {
        return company;
    }

    public String getTalent_cag() {
        return talent_cag;
    }

    public String getTalent_type() {
        return talent_type;
    }

    public TalentIdentify getTalent_identify() {
        return talent_identify;
    }

    public HousingSubsidies getHousing_subsidies() {
        return housing_subsidies;
    }

    public RentSubsidies getRent_subsidies() {
        return rent_subsidies;
    }

    public LivingAllowance getLiving_allowance() {
        return living_allowance;
    }

    public StudentAllowance getStudent_allowance() {
        return student_allowance;
    }

    // 人才认定
    private TalentIdentify talent_identify;

    // 购房补贴
    private HousingSubsidies housing_subsidies;

    // 租房补贴
    private RentSubsidies rent_subsidies;

    // 生活补贴
    private LivingAllowance living_allowance;

    // 学生补贴
    private StudentAllowance student_allowance;

    /**
     * The order is talent_identify, housing_subsidies, rent_subsidies, living_allowance,
     * student_allowance. A record is skipped when it is null or its name is null or empty, so the
     * list may be empty but never holds nulls. Example: if only the housing and living records
     * have names, index 0 is housing_subsidies and index 1 is living_allowance.
     */
    public List<ApplyInfo> getApplyInfos() {
        List<ApplyInfo> list = new ArrayList<>();

        if (talent_identify != null && !TextUtils.isEmpty(talent_identify.getName())) {
            list.add(talent_identify);
        }

        if (housing_subsidies != null && !TextUtils.isEmpty(housing_subsidies.getName())) {
            list.add(housing_subsidies);
        }

        if (rent_subsidies != null && !TextUtils.isEmpty(rent_subsidies.getName())) {
            list.add(rent_subsidies);
        }

        if (living_allowance != null && !TextUtils.isEmpty(living_allowance.getName())) {
            list.add(living_allowance);
        }

        if (student_allowance != null && !TextUtils.isEmpty(student_allowance.getName())) {
            list.add(student_allowance);
        }

        return list;
    }

    /**
     * Rebuilds the list to count it, so the count matches the fields at the time of the call.
     */
    public int getApplyCount() {
        return getApplyInfos().size();
    }

    /**
     * The index is into the filtered list, and a value outside 0 to getApplyCount()-1 makes
     * List.get throw IndexOutOfBoundsException. Each call rebuilds the list, so a loop over all
     * records pays one rebuild per index.
     */
    public ApplyInfo getApplyInfo(int i) {
        return getApplyInfos().get(i);
    }

    /**
     * Nested records print through their own toString methods.
     */
    @Override
    public String toString() {
        return "JwtInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", degree='" + degree + '\'' +
                ", college='" + college + '\'' +
                ", major='" + major + '\'' +
                ", zhicheng='" + zhicheng + '\'' +
                ", hukou='" + hukou + '\'' +
                ", work_time='" + work_time + '\'' +
                ", company='" + company + '\'' +
                ", talent_cag='" + talent_cag + '\'' +
                ", talent_type='" + talent_type + '\'' +
                ", talent_identify=" + talent_identify +
                ", housing_subsidies=" + housing_subsidies +
                ", rent_subsidies=" + rent_subsidies +
                ", living_allowance=" + living_allowance +
                ", student_allowance=" + student_allowance +
                '}';
    }
}
