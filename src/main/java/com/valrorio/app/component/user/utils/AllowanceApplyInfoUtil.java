/*
 * Turns a life allowance detail response into display models: titled groups of label and value
 * rows, attachment groups keyed by dictionary entries, and a progress list built from the
 * processing log. getConversion hands each part of the response to one of three getInfoText
 * overloads, chosen by argument type. getConversionAttachment first renames and filters
 * attachments against the dictionary, then groups them per entry. The class has no fields, so one
 * instance can convert any number of responses, and amounts that are empty or null show as empty
 * text.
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
import com.valrorio.app.http.res.MobileMatterResAttchDto;
import com.valrorio.app.http.res.MobileMatterResDealProcessLogListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceBasicInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceSubsidyInfoDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活津贴
 *
 *
 * @Description 生活津贴申请信息转化
 */

public class AllowanceApplyInfoUtil {
    /**
     * 转化申请信息
     *
     * @param info 申请信息
     * @return
     */
    public List<UserApplyInfo> getConversion(MobileMatterResLifeAllowanceInfoDto info){
        // The sections are added in a fixed order, so index 0 is always the applicant info, 1 the
        // subsidies already received and 2 the resume.
        List<UserApplyInfo> list = new ArrayList<>();
        UserApplyInfo basic = new UserApplyInfo();
        basic.setTitle("申请人信息");
        basic.setInfoTexts(getInfoText(info.getBasicInfo()));

        UserApplyInfo subsidy = new UserApplyInfo();
        subsidy.setTitle("已享受萧山区人才补贴情况（填写累计金额，单位：元）");
        subsidy.setInfoTexts(getInfoText(info.getSubsidyInfo()));

        UserApplyInfo resume = new UserApplyInfo();
        resume.setTitle("本人简历（大学以来）");
        resume.setInfoTexts(getInfoText(info.getResume()));

        list.add(basic);
        list.add(subsidy);
        list.add(resume);
        return list;
    }

    /**
     * 转化基础信息
     *
     * @param dto 基础信息
     * @return
     */
    private List<UserApplyInfoText> getInfoText(MobileMatterResLifeAllowanceBasicInfoDto dto){
        // Rows are appended in display order. The two declaration-condition rows are the only
        // optional ones, so this list has either 19 or 21 rows.
        List<UserApplyInfoText> list = new ArrayList<>();
        list.add(new UserApplyInfoText("姓名", dto.getUserName()));
        list.add(new UserApplyInfoText("证件类别", dto.getCredentialsTypeName()));
        list.add(new UserApplyInfoText("证件号码", dto.getCredentialsNo()));
        // Only the exact value "man" shows 男. Any other value, including null or an empty string,
        // shows 女.
        if("man".equals(dto.getGender())){
            list.add(new UserApplyInfoText("性别", "男"));
        }else {
            list.add(new UserApplyInfoText("性别", "女"));
        }
        list.add(new UserApplyInfoText("出生年月", dto.getBirthDate()));
        list.add(new UserApplyInfoText("最高学历", dto.getEducationName()));
        list.add(new UserApplyInfoText("最高学位", dto.getDegreeName()));
        list.add(new UserApplyInfoText("毕业院校", dto.getGraduatedSchool()));
        list.add(new UserApplyInfoText("手机", dto.getMobile()));
        list.add(new UserApplyInfoText("职称/技能等级", dto.getSkillLevelNamey()));
        list.add(new UserApplyInfoText("取得时间", dto.getSkillObtainTime()));
        list.add(new UserApplyInfoText("从事专业", dto.getProfession()));
        // The two apply type names are joined with no separator, so names "A" and "B" show as
        // "AB".
        list.add(new UserApplyInfoText("申请类型", dto.getApplyTypeOneName()+dto.getApplyTypeTwoName()));
        // The condition rows appear only when applyTypeOne is non-empty and either equals "1" or
        // its name contains 新生活津贴(国内). Because of short-circuiting, the name is not read when the
        // code is "1". For example, an empty code never adds the rows, while code "2" adds them
        // only if the name contains that phrase.
        if(!TextUtils.isEmpty(dto.getApplyTypeOne()) && (dto.getApplyTypeOne().equals("1") || dto.getApplyTypeOneName().indexOf("新生活津贴(国内)") != -1) ){
            list.add(new UserApplyInfoText("申报条件", dto.getApplyConditionName()));
            list.add(new UserApplyInfoText("申报条件的证书取得时间", dto.getApplyConditionAcquisitionTime()));
        }
        list.add(new UserApplyInfoText("是否萧山常住户口", dto.getIsPermanentResidenceName()));
        list.add(new UserApplyInfoText("申请次数", dto.getApplyNumberName()));
        list.add(new UserApplyInfoText("人才类型", dto.getTalentTypeName()));
        list.add(new UserApplyInfoText("何时参加工作", dto.getWorkTime()));
        list.add(new UserApplyInfoText("来萧前工作单位", dto.getPreWorkUnit()));
        list.add(new UserApplyInfoText("现工作单位", dto.getCorpName()));
        return list;
    }

    /**
     * 转化已存在的补助
     *
     * @param dto 已经享受的补助
     * @return
     */
    private List<UserApplyInfoText> getInfoText(MobileMatterResLifeAllowanceSubsidyInfoDto dto){
        // Every amount goes through conversionPrice, so an empty or null amount becomes an empty
        // value instead of a formatted price.
        List<UserApplyInfoText> list = new ArrayList<>();
        list.add(new UserApplyInfoText("生活补贴（元）", conversionPrice(dto.getLifeSubsidyAmount())));
        list.add(new UserApplyInfoText("博士后（正高）安家补助（元）", conversionPrice(dto.getPostdoctoralSupportAmount())));
        list.add(new UserApplyInfoText("租房补贴或购房补贴（元）", conversionPrice(dto.getRentBuySubsidyAmount())));
        // When no grade name is present, the row falls back to 萧山区 rather than showing an empty
        // value.
        String ss = !TextUtils.isEmpty(dto.getGraduatesSupportGradeName()) ? dto.getGraduatesSupportGradeName() : "萧山区";
        list.add(new UserApplyInfoText("应届毕业生生活补贴", ss));
        list.add(new UserApplyInfoText("累计金额", conversionPrice(dto.getGraduatesSupportTotalAmount())));
        list.add(new UserApplyInfoText("国（境）高层次人才生活补贴（元）", conversionPrice(dto.getHighLevelTalentSubsidyAmount())));
        // This builds one "price per month × months = total" line from three fields. The month
        // count is concatenated without formatting, so an empty price, month "3" and an empty
        // total give "元/月   *3月   =元".
        String perApply = conversionPrice(dto.getCurApplyPrice())+"元/月   *"
                +dto.getCurApplyMonth()+"月   ="
                +conversionPrice(dto.getCurApplyTotalAmount())+"元";
        list.add(new UserApplyInfoText("本次申请", perApply));

        // 否 is shown only for the exact value "no". Empty, null or any other value shows 是.
        String ss1 = (!TextUtils.isEmpty(dto.getIsReplenishment()) && "no".equals(dto.getIsReplenishment())) ? "否" : "是";
        list.add(new UserApplyInfoText("是否提档补差",ss1 ));
        // This uses the same price × months = total layout as the current-application line, built
        // from the replenishment fields.
        String replenishment = conversionPrice(dto.getReplenishmentPrice())+"元/月   *"
                +dto.getReplenishmentMonth()+"月   ="
                +conversionPrice(dto.getReplenishmentTotalAmount())+"元";
        list.add(new UserApplyInfoText("提档补差",replenishment ));
        list.add(new UserApplyInfoText("合计金额（元）", conversionPrice(dto.getAllTotalAmount())));
        list.add(new UserApplyInfoText("银行账号（限本人工行借记卡）", dto.getBankAccount()));
        return list;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so PriceUtil.format is only ever called with a
     * non-empty string.
     */
    private String conversionPrice(String price){
        return !TextUtils.isEmpty(price) ? PriceUtil.format(price) : "" ;
    }

    /**
     * 转化本人简历
     *
     * @param resumeStr
     * @return
     */
    private List<UserApplyInfoText> getInfoText(String  resumeStr){
        // The whole resume text becomes a single row and is not split into lines or entries.
        List<UserApplyInfoText> list = new ArrayList<>();
        list.add(new UserApplyInfoText("本人简历", resumeStr));
        return list;
    }

    /**
     * 转化附件
     *
     * @param info 申请单基础信息
     * @param dicts 基础信息和字典表数据
     * @return
     */
    public List<UserApplyAttachment> getConversionAttachment(MobileMatterResLifeAllowanceInfoDto info,
                                                             List<MatterConfigResDictListDto> dicts){
        // Only one attachment section is produced. The dictionary list is used twice, first to
        // rename and filter the attachments and then to group them, so both passes follow the
        // dictionary's order.
        List<UserApplyAttachment> list = new ArrayList<>();
        UserApplyAttachment attachment = new UserApplyAttachment();
        attachment.setTitle("附件（请上传清晰的照片，否则可能影响审核）");
        attachment.setSubtitleList(getSubtitle(getAttch(info.getAttchList(), dicts, "no"), dicts));
        list.add(attachment);
        return list;
    }

    /**
     * 按字典表筛选附件，附件类型名取字典的标签和内容
     *
     * @param attchs 附件
     * @param dicts 字典表数据
     * @param filter
     * @return
     */
    private List<MobileMatterResAttchDto> getAttch(List<MobileMatterResAttchDto> attchs,
                                                   List<MatterConfigResDictListDto> dicts, String filter){
        List<MobileMatterResAttchDto> result = new ArrayList<>();
        // The dictionary drives the outer loop, so results are ordered by dictionary entry and
        // then by attachment order. An attachment whose type matches no entry is dropped, and a
        // type matched by two entries is copied twice.
        for(MatterConfigResDictListDto dict : dicts){
            for(MobileMatterResAttchDto attch : attchs){
                if(dict.getValue().equals(attch.getAttchType())){
                    // A new DTO is built instead of editing the input, so the response's own
                    // attachment objects keep their original type names.
                    MobileMatterResAttchDto item = new MobileMatterResAttchDto();
                    item.setAttchType(attch.getAttchType());
                    // The display name is the label followed by the content with no separator; for
                    // example, label "L" and content "C" give "LC".
                    item.setAttchTypeName(dict.getLabel() + dict.getContent());
                    item.setFileId(attch.getFileId());
                    item.setFileType(attch.getFileType());
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * 按字典表分组附件，没有附件的分组不加入
     *
     * @param attchs 附件
     * @param dicts 字典表数据
     * @return
     */
    private List<HouseApplySubtitleEntity> getSubtitle(List<MobileMatterResAttchDto> attchs,
                                                       List<MatterConfigResDictListDto> dicts){
        List<HouseApplySubtitleEntity> result = new ArrayList<>();
        for(MatterConfigResDictListDto dict : dicts){
            // count records how many attachments matched this entry. The subtitle and the list are
            // created fresh for each entry, so groups never share files.
            int count = 0;
            HouseApplySubtitleEntity subtitle = new HouseApplySubtitleEntity();
            List<HouseApplyAttchEntity> attchList = new ArrayList<>();
            for(MobileMatterResAttchDto attch : attchs){
                if(dict.getValue().equals(attch.getAttchType())){
                    count++;
                    // The name and type are overwritten on every match. All matches share this
                    // entry's value, so the type does not change, and the name is taken from the
                    // last match.
                    subtitle.setSubtitle(attch.getAttchTypeName());
                    subtitle.setType(attch.getAttchType());
                    attchList.add(getAttachment(attch));
                    // The same list reference is set on every match, so the group ends up holding
                    // all matched files, not only the last one.
                    subtitle.setAttchList(attchList);
                }
            }
            // Entries without attachments are left out. For example, dictionary entries A, B and C
            // with attachment types A, A and C give two groups: A with two files and C with one.
            if(count > 0){
                result.add(subtitle);
            }
        }
        return result;
    }

    private HouseApplyAttchEntity getAttachment(MobileMatterResAttchDto attch){
        // Copies type, display name, file id and file type into the entity the grouped view holds.
        return new HouseApplyAttchEntity(attch.getAttchType(), attch.getAttchTypeName(), attch.getFileId(), attch.getFileType());
    }

    /**
     * 获取申请进度
     *
     * @param dto 详情信息
     * @return
     */
    public List<UserApplyProgressEntity> getProgress(MobileMatterResLifeAllowanceInfoDto dto){
        List<UserApplyProgressEntity> list = new ArrayList<>();
        // One progress entry is made per log item, in list order, and an empty log gives an empty
        // list.
        for(int i = 0; i<dto.getDealProcesslogList().size() ; i++){
            MobileMatterResDealProcessLogListDto log = dto.getDealProcesslogList().get(i);
            list.add(new UserApplyProgressEntity(log.getDealStatus(), log.getDealStatusName(),
                    log.getDealTime(), log.getUnitName(), log.getDealStatusDesc()));
        }
        return list;
    }
}
