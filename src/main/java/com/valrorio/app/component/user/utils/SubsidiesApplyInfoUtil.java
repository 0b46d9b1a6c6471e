/*
 * Turns a rental subsidy application response into display models: titled sections of label/value
 * rows, attachment groups, and a progress list. getConversion builds the applicant, spouse, child,
 * housing and rent/bank sections from the parts of the response. The two getConversionAttachment
 * overloads first pass uploaded attachments through getAttch, which keeps only those whose type is
 * in the dictionary. They then pass the result to getSubtitle, which groups them per dictionary
 * type. getProgress maps the deal-process logs one to one. No state is kept between calls, and
 * none of the DTOs or lists read here are null-checked, so each must be present.
 */
package com.valrorio.app.component.user.utils;

import android.text.TextUtils;

import com.valrorio.app.component.common.utils.PriceUtil;
import com.valrorio.app.component.user.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.user.entity.HouseApplySubtitleEntity;
import com.valrorio.app.component.user.entity.UserApplyAttachment;
import com.valrorio.app.component.user.entity.UserApplyInfo;
import com.valrorio.app.component.user.entity.UserApplyInfoText;
import com.valrorio.app.component.user.entity.UserApplyProgressEntity;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MatterResReportingSubsidyListDto;
import com.valrorio.app.http.res.MobileMatterResAttchDto;
import com.valrorio.app.http.res.MobileMatterResDealProcessLogListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyBasicInfoDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyFamilyListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyHouseInfoDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyInfoDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidySpouseInfoDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 租房补贴进度信息转换为界面显示的数据
 *
 */
public class SubsidiesApplyInfoUtil {

    /**
     * 已提交的申请信息
     */
    public List<UserApplyInfo> getConversion(MobileMatterResRentalSubsidyInfoDto dto) {
        // Sections are added in display order: applicant, spouse, children, housing, then
        // rent/bank.
        List<UserApplyInfo> list = new ArrayList<>();

        // 申请人信息
        UserApplyInfo infoPerson = new UserApplyInfo();
        infoPerson.setTitle("申请人信息");
        infoPerson.setInfoTexts(getInfoText(dto.getBasicInfo()));

        // 配偶信息
        UserApplyInfo infoSpouse = new UserApplyInfo();
        infoSpouse.setTitle("配偶信息");
        infoSpouse.setInfoTexts(getInfoSpouseText(dto.getSpouseInfo()));

        // 家庭信息
        UserApplyInfo infoFamily = new UserApplyInfo();
        infoFamily.setTitle("未成年子女信息");
        infoFamily.setInfoTexts(getInfoFamilyText(dto.getFamilyList()));

        // 申请人、配偶及未成年子女的住房情况具结
        UserApplyInfo infoHouse = new UserApplyInfo();
        infoHouse.setTitle("申请人、配偶及未成年子女的住房情况具结");
        infoHouse.setInfoTexts(getInfoHouseText(dto.getHouseInfo()));

        // 租房协议及资料
        UserApplyInfo infoAddInfo = new UserApplyInfo();
        infoAddInfo.setTitle("租房协议及资料");
        infoAddInfo.setInfoTexts(getInfoAddInfoText(dto.getBankCardNo(), dto.getRentAmount()));

        list.add(infoPerson);
        list.add(infoSpouse);
        list.add(infoFamily);
        list.add(infoHouse);
        // The first four sections are added even when they have no rows, for example when the
        // child list is empty. The rent/bank section is added only if getInfoAddInfoText produced
        // a row, which needs a non-empty rent amount or card number.
        if (infoAddInfo.getInfoTexts() != null && infoAddInfo.getInfoTexts().size() > 0) {
            list.add(infoAddInfo);
        }
        return list;
    }

    /**
     * 转换信息详情------------------------------------------
     */
    /**
     * 申请人信息
     */
    private List<UserApplyInfoText> getInfoText(MobileMatterResRentalSubsidyBasicInfoDto info) {
        List<UserApplyInfoText> list = new ArrayList<>();
        list.add(new UserApplyInfoText("姓名", info.getUserName()));
        list.add(new UserApplyInfoText("证件类别", info.getCredentialsTypeName()));
        list.add(new UserApplyInfoText("证件号码", info.getCredentialsNo()));
        // Only the exact value "man" shows as male; any other value, including null or an empty
        // string, shows as female.
        if ("man".equals(info.getGender())) {
            list.add(new UserApplyInfoText("性别", "男"));
        } else {
            list.add(new UserApplyInfoText("性别", "女"));
        }
        list.add(new UserApplyInfoText("出生年月", info.getBirthDate()));
        list.add(new UserApplyInfoText("婚姻状况", info.getMaritalStatusName()));
        list.add(new UserApplyInfoText("手机", info.getMobile()));
        list.add(new UserApplyInfoText("户籍类型", info.getCensusRegisterTypeName()));
        list.add(new UserApplyInfoText("户口所在地址", info.getAccountLocation()));
        list.add(new UserApplyInfoText("联系地址", info.getContactAddress()));
        list.add(new UserApplyInfoText("工作单位", info.getCorpName()));
        list.add(new UserApplyInfoText("单位性质", info.getUnitNatureName()));
        list.add(new UserApplyInfoText("主管（受理）部门", info.getAcceptDepartmentName()));
        list.add(new UserApplyInfoText("申报人才类别", info.getTalentTypeName()));
        // The reporting list must not be null; an empty list gives an empty-string value for this
        // row.
        list.add(new UserApplyInfoText("已申报的补助", getReporting(info.getReportingSubsidyList())));
        list.add(new UserApplyInfoText("在萧工作情况", info.getWorkSituationName()));
        list.add(new UserApplyInfoText("来萧工作时间", info.getWorkTimeName()));
        return list;
    }

    /**
     * 已申报的补助
     */
    private String getReporting(List<MatterResReportingSubsidyListDto> reportingList) {
        String reportingTitle = "";
        // Joins names with a full-width comma and no trailing separator. Names A, B, C give
        // "A，B，C", and a single name A gives "A".
        for (int i = 0; i < reportingList.size(); i++) {
            if (i < reportingList.size() - 1) {
                reportingTitle += reportingList.get(i).getName() + "，";
            } else if (i == reportingList.size() - 1) {
                reportingTitle += reportingList.get(i).getName();
            }
        }

        return reportingTitle;
    }

    /**
     * 配偶信息
     */
    private List<UserApplyInfoText> getInfoSpouseText(MobileMatterResRentalSubsidySpouseInfoDto info) {
        List<UserApplyInfoText> list = new ArrayList<>();
        list.add(new UserApplyInfoText("配偶姓名", info.getSpouseUserName()));
        list.add(new UserApplyInfoText("证件类型", info.getSpouseCredentialsTypeName()));
        list.add(new UserApplyInfoText("证件号码", info.getSpouseCredentialsNo()));
        list.add(new UserApplyInfoText("工作单位", info.getSpouseEmployer()));
        list.add(new UserApplyInfoText("手机", info.getSpouseMobile()));
        return list;
    }

    /**
     * 家庭成员信息
     */
    private List<UserApplyInfoText> getInfoFamilyText(List<MobileMatterResRentalSubsidyFamilyListDto> familyList) {
        List<UserApplyInfoText> list = new ArrayList<>();
        MobileMatterResRentalSubsidyFamilyListDto dto;
        // Each child adds four rows in a fixed order, so two children give eight rows with the
        // name row starting each group.
        for (int i = 0; i < familyList.size(); i++) {
            dto = familyList.get(i);
            list.add(new UserApplyInfoText("未成年子女姓名", dto.getUserName()));
            list.add(new UserApplyInfoText("与申请人关系", dto.getRelationName()));
            list.add(new UserApplyInfoText("证件类别", dto.getCredentialsTypeName()));
            list.add(new UserApplyInfoText("证件号码", dto.getCredentialsNo()));
        }
        return list;
    }

    /**
     * 申请人、配偶及未成年子女的住房情况具结
     */
    private List<UserApplyInfoText> getInfoHouseText(MobileMatterResRentalSubsidyHouseInfoDto dto) {
        List<UserApplyInfoText> list = new ArrayList<>();
        // 从2014年3月26日到申请日期间在萧山区无住房
        list.add(new UserApplyInfoText("从2014年3月26日到申请日期间在萧山区无住房", !TextUtils.isEmpty(dto.getIsPeriodHouse()) && "yes".equals(dto.getIsPeriodHouse()) ? "是" : "否"));
        // 在萧山区未享受过公有住房、集资建房、解困房、经适房、拟地建房、购房补贴、安家补贴等政府优惠
        list.add(new UserApplyInfoText("在萧山区未享受过公有住房、集资建房、解困房、经适房、拟地建房、购房补贴、安家补贴等政府优惠", !TextUtils.isEmpty(dto.getIsEnjoyOffer()) && "yes".equals(dto.getIsEnjoyOffer()) ? "是" : "否"));
        // 未享受萧山区公租房
        list.add(new UserApplyInfoText("未享受萧山区公租房", !TextUtils.isEmpty(dto.getIsEnjoyPublicHouse()) && "yes".equals(dto.getIsEnjoyPublicHouse()) ? "是" : "否"));
        // 是否租住人才租赁住房
        list.add(new UserApplyInfoText("是否租住人才租赁住房", !TextUtils.isEmpty(dto.getIsRenterHouse()) && "yes".equals(dto.getIsRenterHouse()) ? "是" : "否"));
        return list;
    }

    /**
     * 租房协议及资料（月租金、银行卡号）
     */
    private List<UserApplyInfoText> getInfoAddInfoText(String bankCardNo, String rentAmount) {
        List<UserApplyInfoText> list = new ArrayList<>();
        // The rent is passed through PriceUtil.format before display and always comes before the
        // card number row when both are present.
        if (!TextUtils.isEmpty(rentAmount)) {
            list.add(new UserApplyInfoText("每月房租（元）", PriceUtil.format(rentAmount)));
        }
        if (!TextUtils.isEmpty(bankCardNo)) {
            list.add(new UserApplyInfoText("银行卡号", bankCardNo));
        }
        return list;
    }


    /**
     * 转换已提交的附件信息
     */
    public List<UserApplyAttachment> getConversionAttachment(MobileMatterResRentalSubsidyInfoDto dto,
                                                             List<MatterConfigResDictListDto> typeList) {
        List<UserApplyAttachment> list = new ArrayList<>();
        UserApplyAttachment attachment = new UserApplyAttachment();
        attachment.setTitle("必填附件（请上传清晰的照片，否则可能影响审核）");
        // Builds a single required-attachment group whose subtitles cover every dictionary type
        // that has at least one uploaded file.
        attachment.setSubtitleList(getSubtitle(getAttch(dto.getAttchList(), typeList, "no"), typeList));

        list.add(attachment);
        return list;
    }

    /**
     * 转换已提交的附件信息
     */
    public List<UserApplyAttachment> getConversionAttachment(MobileMatterResRentalSubsidyInfoDto dto,
                                                             List<MatterConfigResDictListDto> typeList, List<UserApplyAttachment> attachmentList) {
        List<UserApplyAttachment> list = new ArrayList<>();
        UserApplyAttachment attachment = new UserApplyAttachment();
        attachment.setTitle("租房协议及资料");
        // Builds its group the same way as the two-argument overload, but under the rent-agreement
        // title.
        attachment.setSubtitleList(getSubtitle(getAttch(dto.getAttchList(), typeList, "no"), typeList));

        // Groups supplied by the caller come first. The rent-agreement group is appended after
        // them only if at least one uploaded attachment matched a type.
        list.addAll(attachmentList);
        if (attachment.getSubtitleList() != null && attachment.getSubtitleList().size() > 0) {
            list.add(attachment);
        }
        return list;
    }

    /**
     * 合成已有附件数据
     *
     * @param attchmentList 已上传的附件
     * @param typeList      附件类别
     * @param flag          未使用
     */
    private List<MobileMatterResAttchDto> getAttch(List<MobileMatterResAttchDto> attchmentList,
                                                   List<MatterConfigResDictListDto> typeList, String flag) {
        List<MobileMatterResAttchDto> list = new ArrayList<>();
        // The outer loop runs over types, so the output is ordered by the type list and then by
        // upload order within a type. Attachments whose type has no dictionary entry are dropped.
        // A type listed twice yields each of its files twice. Each type value must be non-null
        // because equals is called on it.
        for (MatterConfigResDictListDto type : typeList) {
            for (MobileMatterResAttchDto dto : attchmentList) {
                if (type.getValue().equals(dto.getAttchType())) {
                    MobileMatterResAttchDto attachment = new MobileMatterResAttchDto();
                    attachment.setAttchType(dto.getAttchType());
                    // The display name is the dictionary label followed directly by its content,
                    // with no separator. A label "X" and content "(Y)" give "X(Y)".
                    attachment.setAttchTypeName(type.getLabel() + type.getContent());
                    attachment.setFileId(dto.getFileId());
                    attachment.setFileType(dto.getFileType());

                    list.add(attachment);
                }
            }
        }
        return list;
    }

    /**
     * 根据集合合成子标题
     *
     * @param attchmentList 附件信息（已去除未上传的类别）
     * @param typeList      所有附件标题（包含已上传的）
     */
    private List<HouseApplySubtitleEntity> getSubtitle(List<MobileMatterResAttchDto> attchmentList,
                                                       List<MatterConfigResDictListDto> typeList) {
        List<HouseApplySubtitleEntity> subtitleList = new ArrayList<>();
        // Creates one group per dictionary type and keeps it only if some attachment matched. With
        // types A and B and two files of type A, the result is a single group A holding both
        // files.
        for (MatterConfigResDictListDto type : typeList) {
            int subtitleNum = 0;
            HouseApplySubtitleEntity subtitleEntity = new HouseApplySubtitleEntity();
            List<HouseApplyAttchEntity> attchmentList1 = new ArrayList<>();
            for (MobileMatterResAttchDto dto : attchmentList) {
                if (type.getValue().equals(dto.getAttchType())) {
                    subtitleNum++;
                    // Every match overwrites the subtitle and type, so the group keeps the values
                    // of its last match. These equal the earlier ones because getAttch gives every
                    // file of a type the same name.
                    subtitleEntity.setSubtitle(dto.getAttchTypeName());
                    subtitleEntity.setType(dto.getAttchType());

                    attchmentList1.add(getAttachment(dto));
                    // The same list instance is set again on each match, so the group ends up
                    // holding every matched file.
                    subtitleEntity.setAttchList(attchmentList1);
                }
            }
            if (subtitleNum > 0) {
                subtitleList.add(subtitleEntity);
            }
        }

        return subtitleList;
    }

    /**
     * 附件信息
     */
    private HouseApplyAttchEntity getAttachment(MobileMatterResAttchDto dto) {
        // Copies the type, display name, file id and file type into the entity used by the
        // attachment views.
        HouseApplyAttchEntity entity = new HouseApplyAttchEntity(dto.getAttchType(), dto.getAttchTypeName(),
                dto.getFileId(), dto.getFileType());
        return entity;
    }

    /**
     * 获取进度列表信息
     */
    public List<UserApplyProgressEntity> getProgress(MobileMatterResRentalSubsidyInfoDto dto) {
        List<UserApplyProgressEntity> list = new ArrayList<>();
        // The log list must be non-null. Entries are mapped in their original order, and each is
        // cast to the log DTO, so an element of another type throws ClassCastException.
        for (int i = 0; i < dto.getDealProcesslogList().size(); i++) {
            MobileMatterResDealProcessLogListDto logDto = (MobileMatterResDealProcessLogListDto) dto.getDealProcesslogList().get(i);
            list.add(new UserApplyProgressEntity(logDto.getDealStatus(),
                    logDto.getDealStatusName(), logDto.getDealTime(),
                    logDto.getUnitName(), logDto.getDealStatusDesc()));
        }

        return list;
    }

}
