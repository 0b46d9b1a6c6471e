/*
 * Holds the applicant's basic personal data for a housing-application preview. This covers
 * identity and credential numbers, education, ethnicity, native place, marital and political
 * status and phone, plus Y/N strings saying which fields may be edited. Each field is a plain
 * String, or a list of attachment objects, read and written only through its getter and setter.
 * There is no validation, conversion or cross-field check, so a code field and its matching name
 * field stay in step only if the caller sets both.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileHouseApplyResPreviewBaseDto implements Serializable {

    /**
     * Spouse's name, stored apart from spouseCredentialsNo, so either may be set without the
     * other.
     */
    private String spouseName;

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    //申请类型是否可修改 Y/N
    private String applyTypeModify;

    public String getApplyTypeModify() {
        return applyTypeModify;
    }

    /**
     * Any string is stored, including null or values other than Y and N; reading the flag is left
     * to the code that consumes this object.
     */
    public void setApplyTypeModify(String applyTypeModify) {
        this.applyTypeModify = applyTypeModify;
    }

    //申请类型
    private String applyType;
    //申请类型名称
    private String applyTypeName;
    //附件信息，无附件返回空数组
    private List<MobileHouseApplyResAttchDto> attchList = new ArrayList<>();
    //出生日期
    private String birthDate;
    //出生日期是否可修改 Y/N
    private String canBirthDateModify;
    //学历是否可修改 Y/N
    private String canEducationModify;
    //毕业院校是否可修改 Y/N
    private String canGraduateSchoolModify;
    //性别是否可修改 Y/N
    private String canSexModify;
    //证件类型
    private String credentialsType;
    //证件号码（身份证、其他一致）
    private String credentialsTypeNo;
    //毕业证号
    private String diplomaCertificateNo;
    //学历code
    private String education;
    //学历名称
    private String educationName;
    //是否高学历
    private String educationSub;
    //是否高学历名称
    private String educationSubName;
    //民族code
    private String ethnicity;
    //民族名称
    private String ethnicityName;
    //毕业院校
    private String graduateSchool;
    //毕业时间
    private String graduationDate;
    //身份证号
    private String idCardNo;
    //婚姻状态
    private String maritalStatus;
    /**
     * Display name paired with the maritalStatus code; nothing in this class derives one from the
     * other.
     */
    private String maritalStatusName;
    //申请人姓名
    private String memberName;
    //籍贯code（籍贯在杭州返回区县id值即城市id，其他省市返回省市id值）
    private String nativePlace;
    //籍贯市名称（籍贯在杭州返回区县名	称、其他省市返回空）
    private String nativePlaceCityName;
    //籍贯省id（可能为null）
    private String nativePlaceProId;
    //籍贯省名称
    private String nativePlaceProName;
    //籍贯在杭州，返回区县对应的城市id，其他省市籍贯，返回为null（可能为null）
    private String nativePlateCityId;
    //护照号
    private String passportNo;
    //手机号
    private String phone;
    //政治面貌名称
    private String politicalStatus;
    //政治面貌Code
    private String politicalStatusId;
    //性别
    private String sex;
    //配偶证件号码
    private String spouseCredentialsNo;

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

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object; the field
     * starts as an empty ArrayList, so this is non-null until setAttchList is given null.
     */
    public List<MobileHouseApplyResAttchDto> getAttchList() {
        return attchList;
    }

    /**
     * Replaces the list reference outright; passing null drops the empty-list default, and later
     * getAttchList calls return null.
     */
    public void setAttchList(List<MobileHouseApplyResAttchDto> attchList) {
        this.attchList = attchList;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Each of the four can...Modify getters returns the raw string as stored, so a flag that was
     * never set comes back as null rather than N.
     */
    public String getCanBirthDateModify() {
        return canBirthDateModify;
    }

    public void setCanBirthDateModify(String canBirthDateModify) {
        this.canBirthDateModify = canBirthDateModify;
    }

    public String getCanEducationModify() {
        return canEducationModify;
    }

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

    /**
     * credentialsType holds the kind of credential and credentialsTypeNo its number; passportNo
     * and idCardNo are further separate fields.
     */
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

    /**
     * education holds the code and educationName its display text, each set by its own setter.
     */
    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    /**
     * educationSub and educationSubName form another code/name pair, read and written
     * independently of education.
     */
    public String getEducationSub() {
        return educationSub;
    }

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

    /**
     * idCardNo is separate from credentialsTypeNo; setting one does not fill the other.
     */
    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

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

    /**
     * nativePlace, nativePlaceProId and nativePlateCityId are three independent strings; which of
     * them are filled for a Hangzhou or a non-Hangzhou native place is up to the code that sets
     * them, not this class.
     */
    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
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

    /**
     * May be null by its field note, so readers must handle null.
     */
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

    /**
     * Phone is held as a String, so leading zeros or a plus sign stay exactly as set.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * politicalStatus holds the display name and politicalStatusId the code, the reverse of the
     * code/name naming used by education and ethnicity.
     */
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

    /**
     * Spouse credential number, independent of spouseName and of the applicant's own credential
     * fields.
     */
    public String getSpouseCredentialsNo() {
        return spouseCredentialsNo;
    }

    public void setSpouseCredentialsNo(String spouseCredentialsNo) {
        this.spouseCredentialsNo = spouseCredentialsNo;
    }

}
