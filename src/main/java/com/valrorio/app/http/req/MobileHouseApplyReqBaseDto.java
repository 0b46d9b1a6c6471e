/*
 * Carries the applicant's personal details inside an application: identity document, education,
 * origin, political status, contact and spouse fields, plus its own attachment list. Every value
 * is a String kept exactly as received, so dates, codes and numbers are neither parsed nor checked
 * here. The only field with a default is attchList, and all others are null until set. Several
 * facts come as id and name pairs that are set separately, and nothing in this class keeps the two
 * halves of a pair consistent.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileHouseApplyReqBaseDto implements Serializable {

    private String applyType;
    /**
     * Starts as an empty ArrayList, so getAttchList is non-null unless setAttchList receives null.
     * These attachments are separate from those on the enclosing application and on the other
     * nested parts.
     */
    private List<MobileHouseApplyReqAttchDto> attchList =new ArrayList<MobileHouseApplyReqAttchDto>();
    /**
     * birthDate and graduationDate are plain strings, so an unparseable date is accepted here
     * without error.
     */
    private String birthDate;
    /**
     * credentialsType and credentialsTypeNo are stored independently, so a number can be set
     * without a type or with a type that does not match it.
     */
    private String credentialsType;
    private String credentialsTypeNo;
    private String diplomaCertificateNo;
    /**
     * education and educationSub are separate strings; nothing here requires educationSub to fit
     * the chosen education.
     */
    private String education;
    private String educationSub;
    private String ethnicity;
    private String graduateSchool;
    private String graduationDate;
    private String maritalStatus;
    private String memberName;
    /**
     * The native-place fields form two id and name pairs, province and city. The city id property
     * is nativePlateCityId, and binding by bean property name must use that exact spelling.
     */
    private String nativePlaceCityName;
    private String nativePlaceProId;
    private String nativePlaceProName;
    private String nativePlateCityId;
    private String phone;
    /**
     * politicalStatus and politicalStatusId are another pair set separately, so updating one does
     * not change the other.
     */
    private String politicalStatus;
    private String politicalStatusId;
    private String sex;
    /**
     * spouseCredentialsNo and spouseName are independent of maritalStatus; no check here ties
     * their presence to its value.
     */
    private String spouseCredentialsNo;
    private String spouseName;

    /**
     * The spouse accessors come first, but accessor order has no effect on behaviour or on
     * binding.
     */
    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    /**
     * Returns the stored list itself, so additions by the caller change this object's attachments.
     */
    public List<MobileHouseApplyReqAttchDto> getAttchList() {
        return attchList;
    }

    /**
     * Replaces the list reference; passing null makes later getAttchList calls return null.
     */
    public void setAttchList(List<MobileHouseApplyReqAttchDto> attchList) {
        this.attchList = attchList;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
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

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationSub() {
        return educationSub;
    }

    public void setEducationSub(String educationSub) {
        this.educationSub = educationSub;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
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

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSpouseCredentialsNo() {
        return spouseCredentialsNo;
    }

    public void setSpouseCredentialsNo(String spouseCredentialsNo) {
        this.spouseCredentialsNo = spouseCredentialsNo;
    }
}
