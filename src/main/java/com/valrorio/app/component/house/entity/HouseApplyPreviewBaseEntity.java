/*
 * Holds the base section of a personal application preview: identity, education, family and origin
 * details, mostly as Strings. Many values come as a code paired with a display name, and a few
 * String fields flag whether a value may be edited. Setters only assign, so the caller must update
 * both sides of each pair, and no field is parsed or checked. attchList starts as an empty list,
 * unlike every other field, which starts null.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人申请-基本信息 (names as in MobileHouseApplyResPreviewBaseDto)
 */
public class HouseApplyPreviewBaseEntity implements Serializable {
    /**
     * applyType holds the code and applyTypeName the shown label; setApplyType does not touch
     * applyTypeName.
     */
    private String applyType;//申请类型
    private String applyTypeName;//申请类型名称
    /**
     * The modify flags are Strings, not booleans, so they are compared as text; null means unset.
     */
    private String applyTypeModify;//申请类型是否可修改
    /**
     * Starts as an empty ArrayList, so getAttchList returns a list before any setter call;
     * setAttchList(null) brings back null.
     */
    private List<HouseApplyAttchEntity> attchList = new ArrayList<>();//附件信息
    /**
     * birthDate and graduationDate are free text; nothing here parses or orders them.
     */
    private String birthDate;//出生日期
    private String canEducationModify;//学历是否可修改
    private String canGraduateSchoolModify;//毕业院校是否可修改
    private String canSexModify;//性别是否可修改
    private String credentialsType;//证件类型
    /**
     * credentialsTypeNo, idCardNo and passportNo are separate fields; none is derived from
     * credentialsType or from another.
     */
    private String credentialsTypeNo;//证件号码
    private String diplomaCertificateNo;//毕业证号
    private String education;//学历code
    private String educationName;//学历名称
    private String educationSub;//是否高学历
    private String educationSubName;//是否高学历名称
    private String ethnicity;//民族code
    private String ethnicityName;//民族名称
    private String graduateSchool;//毕业院校
    private String graduationDate;//毕业时间
    private String idCardNo;//身份证号
    private String maritalStatus;//婚姻状态
    private String maritalStatusName;//婚姻状态名称
    private String memberName;//申请人姓名
    private String nativePlaceCityName;//籍贯市名称
    private String nativePlaceProId;//籍贯省id
    private String nativePlaceProName;//籍贯省名称
    /**
     * The city id is stored under nativePlateCityId, and its accessors carry that same name, while
     * the city name uses nativePlaceCityName.
     */
    private String nativePlateCityId;//籍贯市id
    private String passportNo;//护照号
    private String phone;//手机号
    /**
     * Unlike the other pairs, politicalStatus holds the name and politicalStatusId the code.
     */
    private String politicalStatus;//政治面貌名称
    private String politicalStatusId;//政治面貌Code
    private String sex;//性别
    private String spouseCredentialsNo;//配偶证件号码
    private String spouseName;//配偶姓名

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyTypeName() {
        return applyTypeName;
    }

    public void setApplyTypeName(String applyTypeName) {
        this.applyTypeName = applyTypeName;
    }

    public String getApplyTypeModify() {
        return applyTypeModify;
    }

    public void setApplyTypeModify(String applyTypeModify) {
        this.applyTypeModify = applyTypeModify;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this entity.
     */
    public List<HouseApplyAttchEntity> getAttchList() {
        return attchList;
    }

    /**
     * Stores the caller's list by reference.
     */
    public void setAttchList(List<HouseApplyAttchEntity> attchList) {
        this.attchList = attchList;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getCanEducationModify() {
        return canEducationModify;
    }

    /**
     * Setting a flag here does not lock or unlock the matching value; the flag is only stored.
     */
    public void setCanEducationModify(String canEducationModify) {
        this.canEducationModify = canEducationModify;
    }

    public String getCanGraduateSchoolModify() {
        return canGraduateSchoolModify;
    }

    public void setCanGraduateSchoolModify(String canGraduateSchoolModify) {
        this.canGraduateSchoolModify = canGraduateSchoolModify;
    }

    public String getCanSexModify() {
        return canSexModify;
    }

    public void setCanSexModify(String canSexModify) {
        this.canSexModify = canSexModify;
    }

    public String getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public String getCredentialsTypeNo() {
        return credentialsTypeNo;
    }

    public void setCredentialsTypeNo(String credentialsTypeNo) {
        this.credentialsTypeNo = credentialsTypeNo;
    }

    public String getDiplomaCertificateNo() {
        return diplomaCertificateNo;
    }

    public void setDiplomaCertificateNo(String diplomaCertificateNo) {
        this.diplomaCertificateNo = diplomaCertificateNo;
    }

    public String getEducation() {
        return education;
    }

    /**
     * Only the code changes; educationName keeps its old label until setEducationName is called.
     */
    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getEducationSub() {
        return educationSub;
    }

    /**
     * educationSub and educationSubName form the same kind of code and name pair as education.
     */
    public void setEducationSub(String educationSub) {
        this.educationSub = educationSub;
    }

    public String getEducationSubName() {
        return educationSubName;
    }

    public void setEducationSubName(String educationSubName) {
        this.educationSubName = educationSubName;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    /**
     * setEthnicity changes the code only; ethnicityName stays separate.
     */
    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getEthnicityName() {
        return ethnicityName;
    }

    public void setEthnicityName(String ethnicityName) {
        this.ethnicityName = ethnicityName;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public void setGraduateSchool(String graduateSchool) {
        this.graduateSchool = graduateSchool;
    }

    public String getGraduationDate() {
        return graduationDate;
    }

    public void setGraduationDate(String graduationDate) {
        this.graduationDate = graduationDate;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    /**
     * Like the other pairs, the marital status code and name are set one at a time.
     */
    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMaritalStatusName() {
        return maritalStatusName;
    }

    public void setMaritalStatusName(String maritalStatusName) {
        this.maritalStatusName = maritalStatusName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getNativePlaceCityName() {
        return nativePlaceCityName;
    }

    public void setNativePlaceCityName(String nativePlaceCityName) {
        this.nativePlaceCityName = nativePlaceCityName;
    }

    public String getNativePlaceProId() {
        return nativePlaceProId;
    }

    /**
     * The province and city setters are independent, so a new province does not clear the old city
     * id or name.
     */
    public void setNativePlaceProId(String nativePlaceProId) {
        this.nativePlaceProId = nativePlaceProId;
    }

    public String getNativePlaceProName() {
        return nativePlaceProName;
    }

    public void setNativePlaceProName(String nativePlaceProName) {
        this.nativePlaceProName = nativePlaceProName;
    }

    public String getNativePlateCityId() {
        return nativePlateCityId;
    }

    public void setNativePlateCityId(String nativePlateCityId) {
        this.nativePlateCityId = nativePlateCityId;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * phone is stored as given, with no format check.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    /**
     * Takes the display name; the code goes through setPoliticalStatusId.
     */
    public void setPoliticalStatus(String politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public String getPoliticalStatusId() {
        return politicalStatusId;
    }

    public void setPoliticalStatusId(String politicalStatusId) {
        this.politicalStatusId = politicalStatusId;
    }

    public String getSex() {
        return sex;
    }

    /**
     * sex is plain text; canSexModify is not consulted here, so this setter works whatever that
     * flag holds.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSpouseCredentialsNo() {
        return spouseCredentialsNo;
    }

    /**
     * The spouse fields are plain text and may stay null, and nothing here ties them to
     * maritalStatus.
     */
    public void setSpouseCredentialsNo(String spouseCredentialsNo) {
        this.spouseCredentialsNo = spouseCredentialsNo;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }
}
