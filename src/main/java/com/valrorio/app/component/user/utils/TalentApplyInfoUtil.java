/*
 * Turns a talent identification detail response into the list models the app displays, in three
 * independent conversions. getConversion maps the basic, employer and education parts into titled
 * sections of label and value rows. getConversionAttachment uses a dictionary list from backend
 * configuration both to split uploaded attachments into required and optional groups and to name
 * and group them by attachment type. getProgress copies the processing log entries into progress
 * entries in the order received. No state is kept between calls, so the three public methods can
 * be called in any order.
 */
package com.valrorio.app.component.user.utils;

import android.text.TextUtils;

import com.valrorio.app.component.user.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.user.entity.HouseApplySubtitleEntity;
import com.valrorio.app.component.user.entity.UserApplyAttachment;
import com.valrorio.app.component.user.entity.UserApplyInfo;
import com.valrorio.app.component.user.entity.UserApplyInfoText;
import com.valrorio.app.component.user.entity.UserApplyProgressEntity;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResAttchDto;
import com.valrorio.app.http.res.MobileMatterResDealProcessLogListDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationBasicInfoDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationCorpInfoDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationEducationInfoDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationInfoDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：人才认定申请信息
 */
public class TalentApplyInfoUtil {

    public List<UserApplyInfo> getConversion(MobileMatterResTalentIdentificationInfoDto dto) {
        // Sections are added in a fixed order (applicant, employer, education); the dto and its
        // three parts must be non-null, because each helper calls getters on its argument straight
        // away.
        List<UserApplyInfo> infoList = new ArrayList<>();
        UserApplyInfo info = new UserApplyInfo();
        info.setTitle("申请人信息");
        info.setInfoTexts(getInfoText(dto.getBasicInfo()));
        UserApplyInfo info1 = new UserApplyInfo();
        info1.setTitle("单位信息");
        info1.setInfoTexts(getCorpText(dto.getCorpInfo()));
        UserApplyInfo info2 = new UserApplyInfo();
        info2.setTitle("学历信息");
        info2.setInfoTexts(getEducationText(dto.getEducationInfo()));

        infoList.add(info);
        infoList.add(info1);
        infoList.add(info2);
        return infoList;
    }

    private List<UserApplyInfoText> getInfoText(MobileMatterResTalentIdentificationBasicInfoDto dto) {
        List<UserApplyInfoText> infoTexts = new ArrayList<>();
        infoTexts.add(new UserApplyInfoText("姓名", dto.getUserName()));
        infoTexts.add(new UserApplyInfoText("证件类别", dto.getCredentialsTypeName()));
        infoTexts.add(new UserApplyInfoText("证件号码", dto.getCredentialsNo()));
        // Only the exact string man gives the male label; any other value, including null, gives
        // the female label.
        if ("man".equals(dto.getGender())) {
            infoTexts.add(new UserApplyInfoText("性别", "男"));
        } else {
            infoTexts.add(new UserApplyInfoText("性别", "女"));
        }
        infoTexts.add(new UserApplyInfoText("出生年月", dto.getBirthDate()));
        infoTexts.add(new UserApplyInfoText("民族", dto.getNationName()));
        // Province and city are joined by plain string concatenation, so a null part appears as
        // the text null.
        infoTexts.add(new UserApplyInfoText("出生地", dto.getBornPro() + dto.getBornCity()));
        infoTexts.add(new UserApplyInfoText("政治面貌", dto.getPoliticalStatusName()));
        return infoTexts;
    }

    /**
     * Some rows are always added, even when their value is null or empty; others are only added
     * when TextUtils.isEmpty is false, i.e. the value is neither null nor empty.
     */
    private List<UserApplyInfoText> getCorpText(MobileMatterResTalentIdentificationCorpInfoDto dto) {
        List<UserApplyInfoText> infoTexts = new ArrayList<>();
        infoTexts.add(new UserApplyInfoText("工作单位", dto.getCorpName()));
        infoTexts.add(new UserApplyInfoText("行政职务", dto.getPost()));
        infoTexts.add(new UserApplyInfoText("从事专业", dto.getProfession()));
        infoTexts.add(new UserApplyInfoText("来萧工作时间", dto.getWorkTime()));
        infoTexts.add(new UserApplyInfoText("从事产业类别", dto.getIndustryTypeName()));
        infoTexts.add(new UserApplyInfoText("在职状态", dto.getInServiceStatusName()));
        infoTexts.add(new UserApplyInfoText("手机", dto.getMobile()));
        infoTexts.add(new UserApplyInfoText("单位类别", dto.getUnitCategoryName()));

        if (!TextUtils.isEmpty(dto.getFundsFormName())) {
            infoTexts.add(new UserApplyInfoText("经费形式", dto.getFundsFormName()));
        }
        infoTexts.add(new UserApplyInfoText("劳动合同（聘用合同）类型", dto.getLaborContractTypeName()));

        if (!TextUtils.isEmpty(dto.getLaborContractBeginTime())) {
            infoTexts.add(new UserApplyInfoText("劳动合同（聘用合同）类型期限开始时间", dto.getLaborContractBeginTime()));
        }

        if (!TextUtils.isEmpty(dto.getLaborContractEndTime())) {
            infoTexts.add(new UserApplyInfoText("劳动合同（聘用合同）类型期限结束时间", dto.getLaborContractEndTime()));
        }
        // Only the exact string yes maps to the yes label; null or anything else maps to no.
        infoTexts.add(new UserApplyInfoText("是否缴纳社保", "yes".equals(dto.getIsSocialSecurityPay()) ? "是" : "否"));
        return infoTexts;
    }

    private List<UserApplyInfoText> getEducationText(MobileMatterResTalentIdentificationEducationInfoDto dto) {
        List<UserApplyInfoText> infoTexts = new ArrayList<>();
        infoTexts.add(new UserApplyInfoText("最高学历", dto.getEducationName()));
        infoTexts.add(new UserApplyInfoText("学历专业", dto.getEducationMajor()));
        infoTexts.add(new UserApplyInfoText("毕业学校", dto.getGraduationSchool()));
        infoTexts.add(new UserApplyInfoText("毕业时间", dto.getGraduationTime()));
        infoTexts.add(new UserApplyInfoText("最高学位", dto.getHighestDegreeName()));
        if (!TextUtils.isEmpty(dto.getDegreeMajor())) {
            infoTexts.add(new UserApplyInfoText("学位专业", dto.getDegreeMajor()));
        }
        if (!TextUtils.isEmpty(dto.getGrantUnit())) {
            infoTexts.add(new UserApplyInfoText("授予单位", dto.getGrantUnit()));
        }
        if (!TextUtils.isEmpty(dto.getGrantTime())) {
            infoTexts.add(new UserApplyInfoText("授予时间", dto.getGrantTime()));
        }
        // TextUtils.equals is also true when both names are null. Equal names show once, for
        // example A and A give A; different names are concatenated, for example A and B give AB,
        // and a null side becomes the text null.
        if (TextUtils.equals(dto.getJobTitleOneName(), dto.getJobTitleTwoName())) {
            infoTexts.add(new UserApplyInfoText("职称", dto.getJobTitleOneName()));
        } else {
            infoTexts.add(new UserApplyInfoText("职称", dto.getJobTitleOneName() + dto.getJobTitleTwoName()));
        }
        if (!TextUtils.isEmpty(dto.getQualificationsTime())) {
            infoTexts.add(new UserApplyInfoText("资格取得时间", dto.getQualificationsTime()));
        }
        infoTexts.add(new UserApplyInfoText("职业资格（专业技术类）", dto.getCareerQualificationProfessionName()));
        infoTexts.add(new UserApplyInfoText("职业资格（技能类）", dto.getCareerQualificationSkill()));
        infoTexts.add(new UserApplyInfoText("申请认定类别", dto.getApplyIdentificationTypeName()));
        infoTexts.add(new UserApplyInfoText("申报条件", dto.getDeclareConditionName()));


        // Award and contribution rows are omitted when empty; the usage row after them is always
        // added.
        if (!TextUtils.isEmpty(dto.getTopAward())) {
            infoTexts.add(new UserApplyInfoText("最高奖项（荣誉）", dto.getTopAward()));
        }
        if (!TextUtils.isEmpty(dto.getMainContribution())) {
            infoTexts.add(new UserApplyInfoText("主要贡献", dto.getMainContribution()));
        }
        infoTexts.add(new UserApplyInfoText("用途", dto.getUseName()));


        return infoTexts;
    }
    /**
     * 转换附件类型
     * @param dto 申请详情接口response结果
     * @param childList 后台配置字典表获取的参数
     * @return
     */
    public List<UserApplyAttachment> getConversionAttachment(MobileMatterResTalentIdentificationInfoDto dto, List<MatterConfigResDictListDto> childList) {
        List<UserApplyAttachment> list = new ArrayList<>();

        // The required group is always in the result, even with no subtitles, so the caller always
        // gets at least one entry.
        UserApplyAttachment attachment = new UserApplyAttachment();
        attachment.setTitle("必填附件（请上传清晰的照片，否则可能影响审核）");
        attachment.setSubtitleList(getSubtitle(getAttch(dto.getAttchList(), childList, "no"), childList));

        UserApplyAttachment attachment1 = new UserApplyAttachment();
        attachment1.setTitle("选填附件（请上传清晰的照片，否则可能影响审核）");
        // Same attachments and dictionary as above, filtered with yes instead of no.
        attachment1.setSubtitleList(getSubtitle(getAttch(dto.getAttchList(), childList, "yes"), childList));

        list.add(attachment);
        // The optional group is only added when at least one optional attachment matched a
        // dictionary entry.
        if (attachment1.getSubtitleList() != null && attachment1.getSubtitleList().size() > 0) {
            list.add(attachment1);
        }
        return list;
    }

    /**
     * 必填or选填得附件数据
     * @param attch
     * @param childList
     * @param isOptional
     * @return
     */
    private List<MobileMatterResAttchDto> getAttch(List<MobileMatterResAttchDto> attch,List<MatterConfigResDictListDto> childList,String isOptional){
        // Output order follows the dictionary first and then the attachment list. Each match is a
        // new dto rather than the original object.
        List<MobileMatterResAttchDto> dtos = new ArrayList<>();
        for (MatterConfigResDictListDto childListDto : childList) {
            // isOptional is compared against each dictionary entry's flag; entries with other or
            // null flags are skipped. A null value on a selected entry throws in the inner
            // comparison.
            if (isOptional.equals(childListDto.getIsOptional())){
                for (MobileMatterResAttchDto attchList : attch) {
                    if (childListDto.getValue().equals(attchList.getAttchType())){
                        MobileMatterResAttchDto attchDto = new MobileMatterResAttchDto();
                        attchDto.setAttchType(attchList.getAttchType());
                        // The display name comes from the dictionary (label followed by content),
                        // not from the name sent with the attachment.
                        attchDto.setAttchTypeName(childListDto.getLabel()+childListDto.getContent());
                        attchDto.setFileId(attchList.getFileId());
                        attchDto.setFileType(attchList.getFileType());
                        dtos.add(attchDto);
                    }

                }
            }
        }
        return dtos;
    }

    /**
     * 通子级得附件转化父级名称
     * @param dto
     * @return
     */
    private List<HouseApplySubtitleEntity> getSubtitle(List<MobileMatterResAttchDto> dto,List<MatterConfigResDictListDto> childList) {
        // Groups the filtered attachments by dictionary entry. For example, dictionary entries A
        // and B with attachments A1, B1, A2 give group A with A1 and A2, then group B with B1.
        List<HouseApplySubtitleEntity> list = new ArrayList<>();

        for (MatterConfigResDictListDto childListDto : childList) {
            HouseApplySubtitleEntity entity = new HouseApplySubtitleEntity();
            List<HouseApplyAttchEntity> attch = new ArrayList<>();
            // Counts matches for this dictionary entry so that entries without attachments, such
            // as those of the other optional flag, add no group.
            int i = 0;
            for (MobileMatterResAttchDto list1 : dto) {
                if (childListDto.getValue().equals(list1.getAttchType())){
                    i += 1;
                    // Every match in one group has the same type, so overwriting subtitle and type
                    // on each match leaves the values from the last match.
                    entity.setSubtitle(list1.getAttchTypeName());
                    entity.setType(list1.getAttchType());
                    attch.add(getAttachment(list1));
                    entity.setAttchList(attch);
                }
            }
            if (i > 0){
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * 获取附件参数
     */
    private HouseApplyAttchEntity getAttachment(MobileMatterResAttchDto dto) {
        // Carries the type, display name, file id and file type over unchanged.
        return new HouseApplyAttchEntity(dto.getAttchType(), dto.getAttchTypeName(), dto.getFileId(), dto.getFileType());
    }

    /**
     * 转换人才认定进度列表
     * @param response
     * @return
     */
    public List<UserApplyProgressEntity> getProgress(MobileMatterResTalentIdentificationInfoDto response) {
        List<UserApplyProgressEntity> progress = new ArrayList<>();
        // One progress entry per log entry, in list order; a null log list throws here. The
        // explicit cast means the list's element type is not checked when it is compiled.
        for (int i = 0; i < response.getDealProcesslogList().size(); i++) {
            MobileMatterResDealProcessLogListDto dealProcessListDto = (MobileMatterResDealProcessLogListDto) response.getDealProcesslogList().get(i);
            progress.add(new UserApplyProgressEntity(dealProcessListDto.getDealStatus(), dealProcessListDto.getDealStatusName(), dealProcessListDto.getDealTime(), dealProcessListDto.getUnitName(), dealProcessListDto.getDealStatusDesc()));
        }
        return progress;
    }
}
