/*
 * Runs the third step of a housing application, covering employer details, talent category and
 * their supporting pictures, all read from and written back to a shared HouseApplyEntity. setData
 * fills the views from that entity and sets which rows show, based on talent type, shareholder
 * status and any talent level the server returns. setEvent wires throttled clicks to pickers held
 * by HouseApplyDialogs and to the presenter, whose View callbacks further down update fields such
 * as jwtTalentLevel and needUploadBylaw. Submitting may first upload the bylaw, then saveDate
 * validates and copies the form into the entity, and the host activity's success listener either
 * finishes or opens the fourth step. Views bound in initView must exist before setData or setEvent
 * run.
 */
package com.valrorio.app.component.house.fragment.applyFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.entitiy.DictEntity;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.LineViewTakePictures2;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseApplyActivity;
import com.valrorio.app.component.house.activity.HouseSendMeailActivity;
import com.valrorio.app.component.house.activity.applyActivity.HouseApplyInfoThreeEmployActivity;
import com.valrorio.app.component.house.contract.ApplyEmployContrat;
import com.valrorio.app.component.house.contract.ApplyThreeContract;
import com.valrorio.app.component.house.contract.impl.ApplyThreePresenterImpl;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.house.entity.HouseApplyEntity;
import com.valrorio.app.component.house.entity.HouseApplyPreviewTalentEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.utils.ApplyExtKt;
import com.valrorio.app.component.house.utils.DictSelectListener;
import com.valrorio.app.component.house.utils.HouseApplyDialogs;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.ConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseKeyProjectResCheckMemberDto;
import com.valrorio.app.http.res.MobileHouseResHouseVillageDto;
import com.valrorio.app.module.framework.BaseFragment;
import com.valrorio.app.module.framework.OnActivityResultListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 申请  任职信息
 */

public class HouseApplyInfoThreeFragment extends ApplyFragment implements ApplyThreeContract.View {

    //单位信息
    private LineViewText lvtEmployer;
    /**
     * Position typed by hand; saveDate copies its trimmed text into the corp's post on every save.
     */
    private LineViewClearEdit lvtDuty;
    /**
     * Shows "是" or "否" (yes/no), and saveDate falls back to this text when no shareholder choice
     * was made in a dialog.
     */
    private LineViewText lvtUnitOfShareholders;
    private LineViewText lvtCorpCore;
    private LineViewText lvtContinuousPaymentSocialSecurityTime;
    /**
     * Picker for attachment type "8", allowing up to 20 pictures; it is hidden whenever the
     * employer counts as a shareholder.
     */
    private LineViewTakePictures2 lvtpEmploymentServiceContract;

    //人才信息
    private LineViewText lvtOneCaseOneProject;
    private LineViewText lvtTalentCategory;
    private LineViewClearEdit lvtProjectName;
    /**
     * Shown only for talent type "3", and only when the applicant's education is not "2";
     * otherwise the overseas picker below takes its place.
     */
    private LineViewTakePictures2 lvtpDiploma;
    private LineViewTakePictures2 lvtpOverseasDiploma;

    /**
     * Its picked file ids go into the extend DTO's talent-identify list as plain strings, not as
     * attachment entities, and it is visible only while checkView is checked.
     */
    private LineViewTakePictures2 lvtpTalentIdentification;
    private LineViewText lvtClassificationOfTalent;
    /**
     * Type "11" picker, which also carries a mail button that asks the presenter for a
     * talent-level download; setTalentLevel later fills it with the returned path.
     */
    private LineViewTakePictures2 lvtpTalentDdentificationCertificate;
    private LineViewTakePictures2 lvtpTationPostdoc;
    private LineViewTakePictures2 lvtKeyProject;
    /**
     * Company bylaw picker, visible only while needUploadBylaw is true; its file ids are what
     * updateBylaw sends.
     */
    private LineViewTakePictures2 lvtBylaw;
    private Button houseBtnApplyThree;
    /**
     * Toggled together with the social-security row and the contract picker in every branch that
     * shows or hides them.
     */
    private View viewH;
    private boolean haveTalentLevel;

    /**
     * Filled by the caller and read by setContext during initView, so it has to be populated
     * before the view is built for the pickers to get their labels; it is also copied into the
     * fourth-step fragment.
     */
    public List<ConfigResDictListDto> configDictLists = new ArrayList<>();
    private LinearLayout layoutContainerOneCaseOneProject;
    private TextView tvUnitShareholdersTip;
    /**
     * Set from setData for the shareholder case of talent type "2" and from the shareholder
     * dialog; isBylawUpload combines it with the server answer.
     */
    private boolean isShareholders;//是否控股股东
    /**
     * True only when the employer is a shareholder and the server reports no bylaw on file; it
     * decides whether the submit button uploads the bylaw first.
     */
    private boolean needUploadBylaw;//是否需要上传公司章程

    /**
     * Created in setEvent and keeps the latest value picked in each dialog; it stays null until
     * then, which is why showTalentViewsByTalentType checks it.
     */
    private HouseApplyDialogs applyDialogs;
    /**
     * Scratch lists rebuilt on every saveDate call: corp attachments, talent attachments, and the
     * talent-identify file ids as strings.
     */
    private List<HouseApplyAttchEntity> houseApplyAttchEntities = new ArrayList<>();
    private List<HouseApplyAttchEntity> houseApplyAttchEntities1 = new ArrayList<>();
    private List<String> houseApplyAttchEntities2 = new ArrayList<>();

    /**
     * Built with this fragment as its view, so results of its requests come back through the View
     * methods at the end of the class.
     */
    private ApplyThreeContract.Presenter presenter = new ApplyThreePresenterImpl(this);
    /**
     * Employer list cache: the first employer click loads it through the presenter, and
     * setDictList appends the result and opens the picker; later clicks reuse it.
     */
    private List<DictEntits> dictEntits = new ArrayList<>();
    public HouseApplyEntity applyEntity;
    public MobileHouseResHouseVillageDto housevillage;
    /**
     * Employer picked in the selection activity; when set, it overrides the corp id and name in
     * saveDate and is the first choice of id for updateBylaw.
     */
    private DictEntits dictEntity;
    /**
     * Id used for the bylaw check, taken from the entity in setData and replaced after each
     * successful employer pick.
     */
    private String corpId;
    /**
     * Level value and name reported through haveTalentLevel; once non-null it keeps checkView
     * hidden and, for talent type "1", is written into the entity in saveDate.
     */
    private Pair<String, String> jwtTalentLevel;
    private CheckBox checkView;

    public static BaseFragment instantiate() {
        return new HouseApplyInfoThreeFragment();
    }

    public void setApplyEntity(HouseApplyEntity applyEntity) {
        this.applyEntity = applyEntity;
    }

    public void setHousevillage(MobileHouseResHouseVillageDto housevillage) {
        this.housevillage = housevillage;
    }

    /**
     * Binds every row and picker, then configures the pickers; the configuration reads
     * configDictLists, so labels only apply if that list was filled before this point.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView((TitleView) view.findViewById(R.id.common_title_view));
        setTitle("在线申请");
        lvtEmployer = (LineViewText) view.findViewById(R.id.house_apply_lvt_employer);
        lvtDuty = (LineViewClearEdit) view.findViewById(R.id.house_apply_lvt_duty);
        lvtUnitOfShareholders = (LineViewText) view.findViewById(R.id.house_apply_lvt_unit_of_shareholders);
        lvtpEmploymentServiceContract = (LineViewTakePictures2) view.findViewById(R.id.take_pictures_employment_service_contract);
        lvtContinuousPaymentSocialSecurityTime = (LineViewText) view.findViewById(R.id.house_apply_lvt_continuous_payment_social_security_time);
        lvtTalentCategory = (LineViewText) view.findViewById(R.id.house_apply_lvt_talent_category);
        lvtProjectName = (LineViewClearEdit) view.findViewById(R.id.house_apply_lvt_project_name);
        lvtpDiploma = (LineViewTakePictures2) view.findViewById(R.id.take_pictures_diploma);
        lvtpOverseasDiploma = (LineViewTakePictures2) view.findViewById(R.id.take_pictures_overseas_diploma);
        checkView = (CheckBox) view.findViewById(R.id.check_view);
        lvtpTalentIdentification = (LineViewTakePictures2) view.findViewById(R.id.take_pictures_talent_identification);
        lvtClassificationOfTalent = (LineViewText) view.findViewById(R.id.house_apply_lvt_classification_of_talent);
        lvtpTalentDdentificationCertificate = (LineViewTakePictures2) view.findViewById(R.id.take_pictures_talent_identification_certificate);
        lvtpTationPostdoc = (LineViewTakePictures2) view.findViewById(R.id.take_pictures_tation_postdoc);
        houseBtnApplyThree = (Button) view.findViewById(R.id.house_btn_apply_three);
        lvtCorpCore = (LineViewText) view.findViewById(R.id.house_apply_lvt_corp_core);
        viewH = view.findViewById(R.id.view_h);
        lvtOneCaseOneProject = (LineViewText) view.findViewById(R.id.house_apply_lvt_one_case_one_project);
        lvtKeyProject = (LineViewTakePictures2) view.findViewById(R.id.take_pictures_key_project);
        lvtBylaw = (LineViewTakePictures2) view.findViewById(R.id.take_pictures_bylaw);
        tvUnitShareholdersTip = (TextView) view.findViewById(R.id.tv_unit_shareholders_tip);
        layoutContainerOneCaseOneProject = (LinearLayout) view.findViewById(R.id.ll_container_one_case_one_project);
        setLineViewTakePicturesInfo();//上传图片
    }

    /**
     * Gives the pickers the host activity and fragment manager they use for picking, then sets
     * limits and labels, and finally adds the mail button to the certificate picker.
     */
    private void setLineViewTakePicturesInfo() {
        setActivity();
        setFragmentManager();
        setContext();
        setMailVisible();
    }

    @Override
    public void setData() {
        // Falls back to the host's entity when none was injected, which requires the host to be a
        // HouseApplyActivity.
        if (applyEntity == null) {
            applyEntity = ((HouseApplyActivity) getHoldingActivity()).applyEntity;
        }

        // Three cases set the shareholder row. "yes" with talent type "2" shows "是", hides social
        // security, the contract picker and viewH, and sets isShareholders. Every other
        // combination shows "否" and stores "no", so a stored "yes" with type "1" becomes "no"
        // here.
        if (applyEntity.getCorpInfo() != null && applyEntity.getTalentInfo() != null) {
            lvtEmployer.setText(applyEntity.getCorpInfo().getCorpName());
            lvtDuty.setText(applyEntity.getCorpInfo().getPost());
            if ("yes".equals(applyEntity.getCorpInfo().getIsShareHolder()) && "2".equals(applyEntity.getTalentInfo().getTalentType())) {
                //人才类别为2，单位是公司控股股东
                lvtUnitOfShareholders.setText("是");
                lvtContinuousPaymentSocialSecurityTime.setVisibility(View.GONE);
                lvtpEmploymentServiceContract.setVisibility(View.GONE);
                viewH.setVisibility(View.GONE);
                isShareholders = true;
            } else if ("no".equals(applyEntity.getCorpInfo().getIsShareHolder()) && "2".equals(applyEntity.getTalentInfo().getTalentType())) {
                //人才类别为2，单位不是公司控股股东
                viewH.setVisibility(View.VISIBLE);
                lvtContinuousPaymentSocialSecurityTime.setVisibility(View.GONE);
                lvtUnitOfShareholders.setText("否");
                lvtpEmploymentServiceContract.setVisibility(View.VISIBLE);

                applyEntity.getCorpInfo().setIsShareHolder("no");
            } else {
                viewH.setVisibility(View.VISIBLE);
                lvtContinuousPaymentSocialSecurityTime.setVisibility(View.VISIBLE);
                lvtUnitOfShareholders.setText("否");
                lvtpEmploymentServiceContract.setVisibility(View.VISIBLE);

                applyEntity.getCorpInfo().setIsShareHolder("no");
            }
            // isYes ignores case, and a null value reads as "否".
            lvtCorpCore.setText(isYes(applyEntity.getCorpInfo().getCorpCore()) ? "是" : "否");
            lvtOneCaseOneProject.setText(isYes(applyEntity.getTalentInfo().getOneCaseOneProject()) ? "是" : "否");

            lvtContinuousPaymentSocialSecurityTime.setText(applyEntity.getCorpInfo().getSocialSecurityTime());
        }

        if (applyEntity.getExtendDto() != null) {
            // The talent-identify section is used only when isOpen is "yes"; otherwise both the
            // checkbox and the identification picker are hidden.
            if (applyEntity.getExtendDto().getTalentIdentify().getIsOpen().equals("yes")) {
                if (applyEntity.getExtendDto().getTalentIdentify().getIsTalentIdentify().equals("yes")) {
                    checkView.setChecked(true);
                } else {
                    checkView.setChecked(false);
                }
                // Loads previously saved identification attachments into the picker.
                lvtpTalentIdentification.setData(ApplyExtKt.getAttchList4(applyEntity.getExtendDto().getTalentIdentify().getAttachList()));
            } else {
                checkView.setVisibility(View.GONE);
                lvtpTalentIdentification.setVisibility(View.GONE);
            }
        }

        if (applyEntity.getTalentInfo() != null) {
            lvtProjectName.setText(applyEntity.getTalentInfo().getTalentProjectName());
            lvtClassificationOfTalent.setText(applyEntity.getTalentInfo().getTalentLevelName());
            // A missing talent type defaults to "1" with the label "中高级人才", and the layout for it
            // is built with no level.
            if (!TextUtils.isEmpty(applyEntity.getTalentInfo().getTalentType())) {
                lvtTalentCategory.setText(applyEntity.getTalentInfo().getTalentTypeName());
                showTalentViewsByTalentType(applyEntity.getTalentInfo().getTalentType(),
                        applyEntity.getTalentInfo().getTalentLevel());
            } else {
                lvtTalentCategory.setText("中高级人才");
                applyEntity.getTalentInfo().setTalentType("1");
                showTalentViewsByTalentType("1", null);
            }
        } else {
            // Without talent info an empty entity is attached, so the attachment lookups below
            // have an object to read, and the talent layout pass is skipped.
            applyEntity.setTalentInfo(new HouseApplyPreviewTalentEntity());
        }

        // Runs after the talent layout pass, so the visibility of viewH, social security and the
        // contract picker is finally decided by the stored shareholder value.
        isShareholders((isYes(applyEntity.getCorpInfo().getIsShareHolder()) ? "是" : "否"));
        corpId = applyEntity.getCorpInfo().getCorpId();
        // Asks the server whether this corp already has a bylaw; nothing is sent when corpId is
        // empty.
        queryCorpBylawUpload();

        // Each picker receives the saved attachments of its own type code, the same codes saveDate
        // writes back: "8" from corp info and the others from talent info.
        lvtpEmploymentServiceContract.setData(getAttchList(applyEntity.getCorpInfo().getAttchList(), "8"));
        lvtpDiploma.setData(getAttchList(applyEntity.getTalentInfo().getAttchList(), "9"));
        lvtpOverseasDiploma.setData(getAttchList(applyEntity.getTalentInfo().getAttchList(), "10"));
        lvtpTalentDdentificationCertificate.setData(getAttchList(applyEntity.getTalentInfo().getAttchList(), "11"));
        lvtpTationPostdoc.setData(getAttchList(applyEntity.getTalentInfo().getAttchList(), "14"));
        lvtKeyProject.setData(getAttchList(applyEntity.getTalentInfo().getAttchList(), "13"));

        setViewShow();
    }

    /**
     * Case-insensitive, so "YES" and "Yes" also count, while null and every other value count as
     * no.
     */
    private boolean isYes(String value) {
        return "yes".equalsIgnoreCase(value);
    }

    /**
     * Picks the applicant number the same way as the mail button: an ID card number when
     * credentials type is "1", otherwise the passport number.
     */
    private void queryTalentLeven() {
        String credentialsType = applyEntity.getBaseInfo().getCredentialsType();
        //证件类型为1时使用身份证号，否则使用护照号
        String talentNo = "1".equals(credentialsType) ? applyEntity.getBaseInfo().getIdCardNo() : applyEntity.getBaseInfo().getPassportNo();
        presenter.getTalentLevel(talentNo, credentialsType);
    }

    private void queryCorpBylawUpload() {
        // Only a non-empty id triggers the check; otherwise needUploadBylaw keeps its previous
        // value.
        if (!TextUtils.isEmpty(corpId)) {
            presenter.checkBylawUpload(corpId);
        }
    }

    /**
     * Duty and project name become single-line text inputs that capitalize characters.
     */
    private void setViewShow() {
        lvtDuty.getContentTextView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        lvtDuty.getContentTextView().setMaxLines(1);
        lvtProjectName.getContentTextView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        lvtProjectName.getContentTextView().setMaxLines(1);
    }

    private List<TakePituresEntity> getAttchList(List<HouseApplyAttchEntity> list, String type) {
        return ApplyExtKt.getAttchList(list, type);
    }

    /**
     * Each picker needs the activity to start picking; the fragment-manager step below likewise
     * covers all eight pickers.
     */
    private void setActivity() {
        lvtpEmploymentServiceContract.setActivity(getActivity());
        lvtpDiploma.setActivity(getActivity());
        lvtpOverseasDiploma.setActivity(getActivity());
        lvtpTalentIdentification.setActivity(getActivity());
        lvtpTalentDdentificationCertificate.setActivity(getActivity());
        lvtpTationPostdoc.setActivity(getActivity());
        lvtKeyProject.setActivity(getActivity());
        lvtBylaw.setActivity(getActivity());
    }

    private void setMailVisible() {
        // Only the certificate picker gets the mail button; clicking it requests the talent-level
        // download for the applicant and ignores the other callbacks.
        lvtpTalentDdentificationCertificate.setBtnMailVisible(true, "获取认定证明");//显示获取认定证明按钮
        lvtpTalentDdentificationCertificate.setOnClicks(new LineViewTakePictures.OnClicks() {
            @Override
            public List<TakePituresEntity> getPathList() {
                return null;
            }

            @Override
            public void setOnclickDownload() {

            }

            @Override
            public void setOnclickMail() {
                //证件类型为1时使用身份证号，否则使用护照号
                String credentialsType = applyEntity.getBaseInfo().getCredentialsType();
                // "1" selects the ID card number, anything else the passport number; this repeats
                // the rule in queryTalentLeven.
                String talentNo = "1".equals(credentialsType) ? applyEntity.getBaseInfo().getIdCardNo() : applyEntity.getBaseInfo().getPassportNo();
                presenter.getTalentLevelDownload(talentNo, credentialsType);
            }
        });
    }

    private void setFragmentManager() {
        lvtpEmploymentServiceContract.setFragmentManager(getFragmentManager());
        lvtpDiploma.setFragmentManager(getFragmentManager());
        lvtpOverseasDiploma.setFragmentManager(getFragmentManager());
        lvtpTalentIdentification.setFragmentManager(getFragmentManager());
        lvtpTalentDdentificationCertificate.setFragmentManager(getFragmentManager());
        lvtpTationPostdoc.setFragmentManager(getFragmentManager());
        lvtKeyProject.setFragmentManager(getFragmentManager());
        lvtBylaw.setFragmentManager(getFragmentManager());
    }

    /**
     * Limits are 20 for the contract picker, 30 for the key-project picker and 9 for the rest.
     * Each dictionary entry is then matched by value to one picker; for example an entry with
     * value "50" labels the bylaw picker, while unmatched values are ignored.
     */
    private void setContext() {
        lvtpEmploymentServiceContract.setMaxCount(20);
        lvtpDiploma.setMaxCount(9);
        lvtpOverseasDiploma.setMaxCount(9);
        lvtpTalentIdentification.setMaxCount(9);
        lvtpTalentDdentificationCertificate.setMaxCount(9);
        lvtpTationPostdoc.setMaxCount(9);
        lvtKeyProject.setMaxCount(30);
        lvtBylaw.setMaxCount(9);
        if (!configDictLists.isEmpty()) {
            for (int i = 0; i < configDictLists.size(); i++) {
                //全职正式聘用服务合同
                if (configDictLists.get(i).getValue().equals("8")) {
                    loadAttachment(configDictLists.get(i), lvtpEmploymentServiceContract);
                }
                //最高学历照片、学位证书
                else if (configDictLists.get(i).getValue().equals("9")) {
                    loadAttachment(configDictLists.get(i), lvtpDiploma);
                }
                //海外学历认证
                else if (configDictLists.get(i).getValue().equals("10")) {
                    loadAttachment(configDictLists.get(i), lvtpOverseasDiploma);
                }
                //人才认定证明
                else if (configDictLists.get(i).getValue().equals("11")) {
                    loadAttachment(configDictLists.get(i), lvtpTalentDdentificationCertificate);
                }
                //重点项目扶持协议
                else if (configDictLists.get(i).getValue().equals("13")) {
                    loadAttachment(configDictLists.get(i), lvtKeyProject);
                }
                //博士后进站协议
                else if (configDictLists.get(i).getValue().equals("14")) {
                    loadAttachment(configDictLists.get(i), lvtpTationPostdoc);
                }
                //公司章程
                else if (configDictLists.get(i).getValue().equals("50")) {
                    loadAttachment(configDictLists.get(i), lvtBylaw);
                }
                //人才认定证书
                else if (configDictLists.get(i).getValue().equals("51")) {
                    loadAttachment(configDictLists.get(i), lvtpTalentIdentification);
                }
            }
        }
    }


    /**
     * The label becomes the picker's caption. A non-empty remark shows the hint, and an empty one
     * hides it. The description is applied only when non-empty, so an empty one leaves whatever
     * remark the picker already had.
     */
    private void loadAttachment(ConfigResDictListDto configDictList, LineViewTakePictures2 lineViewTakePicturesV2) {
        lineViewTakePicturesV2.setExplain(configDictList.getLabel());
        if (!configDictList.getRemarks().isEmpty()) {
            lineViewTakePicturesV2.setHintVisible(true, configDictList.getRemarks());
        } else {
            lineViewTakePicturesV2.setHintVisible(false, configDictList.getRemarks());
        }
        if (!configDictList.getDescriptions().isEmpty()) {
            lineViewTakePicturesV2.setRemark(configDictList.getDescriptions());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_info_three_fragment;
    }

    //是否控股股东为是时，隐藏社保时长和劳动合同等布局，否则显示

    private void isShareholders(String isShareholders) {
        if ("是".equals(isShareholders)) {
            viewH.setVisibility(View.GONE);
            lvtContinuousPaymentSocialSecurityTime.setVisibility(View.GONE);
            lvtpEmploymentServiceContract.setVisibility(View.GONE);
        } else if ("否".equals(isShareholders)) {
            viewH.setVisibility(View.VISIBLE);
            lvtContinuousPaymentSocialSecurityTime.setVisibility(View.VISIBLE);
            lvtpEmploymentServiceContract.setVisibility(View.VISIBLE);
        } else {
            viewH.setVisibility(View.VISIBLE);
            lvtContinuousPaymentSocialSecurityTime.setVisibility(View.VISIBLE);
            lvtpEmploymentServiceContract.setVisibility(View.VISIBLE);
        }
    }


    private void showTalentViewsByTalentType(String talentType, String talentLevel) {
        // Shareholder status for the layout comes from the dialog choice if there is one (value
        // "yes" counts as yes), then the stored value, else an empty string, which counts as not a
        // shareholder.
        if (applyDialogs != null) {
            if (applyDialogs.getIsShareHolder() != null) {
                showTalentViewsByTalent(talentType, "yes".equalsIgnoreCase(applyDialogs.getIsShareHolder().getValue()) ? "yes" : "no", talentLevel);
            } else if (!TextUtils.isEmpty(applyEntity.getCorpInfo().getIsShareHolder())) {
                showTalentViewsByTalent(talentType, applyEntity.getCorpInfo().getIsShareHolder(), talentLevel);
            } else {
                showTalentViewsByTalent(talentType, "", talentLevel);
            }
        } else {
            if (!TextUtils.isEmpty(applyEntity.getCorpInfo().getIsShareHolder())) {
                showTalentViewsByTalent(talentType, applyEntity.getCorpInfo().getIsShareHolder(), talentLevel);
            } else {
                showTalentViewsByTalent(talentType, "", talentLevel);
            }
        }

    }

    /**
     * Shareholder "yes" hides the contract and social-security rows. The talent type then picks a
     * layout: "1" and "4" show classification, "3" shows a diploma picker, and "2" shows project
     * name, one-case-one-project, core member and the shareholder tip. Any other type changes only
     * the shareholder rows.
     */
    private void showTalentViewsByTalent(String talentType, String isShareHolder, String talentLevel) {
        if ("yes".equals(isShareHolder)) {
            lvtpEmploymentServiceContract.setVisibility(View.GONE);//劳动合同
            lvtContinuousPaymentSocialSecurityTime.setVisibility(View.GONE);//连续缴纳社保
        } else {
            lvtpEmploymentServiceContract.setVisibility(View.VISIBLE);
            lvtContinuousPaymentSocialSecurityTime.setVisibility(View.VISIBLE);
        }
        if ("1".equals(talentType) || "4".equals(talentType)) {
            lvtProjectName.setVisibility(View.GONE);
            lvtpDiploma.setVisibility(View.GONE);
            lvtpOverseasDiploma.setVisibility(View.GONE);
            lvtClassificationOfTalent.setVisibility(View.VISIBLE);

            lvtOneCaseOneProject.setVisibility(View.GONE);
            lvtUnitOfShareholders.setVisibility(View.VISIBLE);
            tvUnitShareholdersTip.setVisibility(View.GONE);
            lvtCorpCore.setVisibility(View.GONE);
            layoutContainerOneCaseOneProject.setVisibility(View.GONE);
            //人才认定证明
            if (!TextUtils.isEmpty(talentLevel) && talentLevel.equals("7")) {
                checkView.setVisibility(View.GONE);
                lvtpTationPostdoc.setVisibility(View.VISIBLE);
                lvtpTalentIdentification.setVisibility(View.GONE);
                lvtpTalentDdentificationCertificate.setVisibility(View.GONE);
            } else {
                showTalentDentificationCertificateVisible(true);
                // When the identify feature is closed, the certificate picker stays visible from
                // the line above.
                if (applyEntity.getExtendDto().getTalentIdentify().getIsOpen().equals("yes")) {
                    //未通过接口获取人才等级
                    if (jwtTalentLevel == null) {
                        checkView.setVisibility(View.VISIBLE);
                        checkView.setChecked("yes".equals(applyEntity.getExtendDto().getTalentIdentify().getIsTalentIdentify()));
                    } else {//通过接口
                        checkView.setVisibility(View.GONE);
                        checkView.setChecked(false);
                    }
                    lvtpTationPostdoc.setVisibility(View.GONE);
                    if (checkView.isChecked()) {
                        lvtpTalentIdentification.setVisibility(View.VISIBLE);
                        lvtpTalentDdentificationCertificate.setVisibility(View.GONE);
                    } else {
                        lvtpTalentIdentification.setVisibility(View.GONE);
                        lvtpTalentDdentificationCertificate.setVisibility(View.VISIBLE);
                    }
                } else {
                    checkView.setVisibility(View.GONE);
                    lvtpTalentIdentification.setVisibility(View.GONE);
                    lvtpTationPostdoc.setVisibility(View.GONE);
                }
            }
            // Type "4" uses the same layout as "1" but always ends with the certificate picker
            // hidden.
            if ("4".equals(talentType)) {
                showTalentDentificationCertificateVisible(false);
            }
        } else if ("3".equals(talentType)) {
            lvtProjectName.setVisibility(View.GONE);
            // Education "2" swaps the regular diploma picker for the overseas one; no other value
            // does.
            if ("2".equals(applyEntity.getBaseInfo().getEducation())) {
                lvtpDiploma.setVisibility(View.GONE);
                lvtpOverseasDiploma.setVisibility(View.VISIBLE);
            } else {
                lvtpOverseasDiploma.setVisibility(View.GONE);
                lvtpDiploma.setVisibility(View.VISIBLE);
            }
            lvtClassificationOfTalent.setVisibility(View.GONE);
            lvtpTalentDdentificationCertificate.setVisibility(View.GONE);

            lvtOneCaseOneProject.setVisibility(View.GONE);
            lvtUnitOfShareholders.setVisibility(View.VISIBLE);
            tvUnitShareholdersTip.setVisibility(View.GONE);
            lvtCorpCore.setVisibility(View.GONE);
            layoutContainerOneCaseOneProject.setVisibility(View.GONE);
            checkView.setVisibility(View.GONE);
            lvtpTalentIdentification.setVisibility(View.GONE);
            lvtpTationPostdoc.setVisibility(View.GONE);
        } else if ("2".equals(talentType)) {
            lvtProjectName.setVisibility(View.VISIBLE);
            lvtpDiploma.setVisibility(View.GONE);
            lvtpOverseasDiploma.setVisibility(View.GONE);
            lvtClassificationOfTalent.setVisibility(View.GONE);
            showTalentDentificationCertificateVisible(false);

            lvtOneCaseOneProject.setVisibility(View.VISIBLE);
            lvtUnitOfShareholders.setVisibility(View.VISIBLE);
            tvUnitShareholdersTip.setVisibility(View.VISIBLE);
            lvtCorpCore.setVisibility(View.VISIBLE);
            layoutContainerOneCaseOneProject.setVisibility(View.VISIBLE);
            checkView.setVisibility(View.GONE);
            lvtpTalentIdentification.setVisibility(View.GONE);
            lvtpTationPostdoc.setVisibility(View.GONE);
        }
    }

    private void showTalentDentificationCertificateVisible(boolean visible) {
        lvtpTalentDdentificationCertificate.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Tells the host this is page "three" and whether the talent level may be changed, which is
     * false only for "no". It then registers the outcome handler for the host's apply call.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HouseApplyActivity) getHoldingActivity()).page("three");
        if ("no".equals(applyEntity.getTalentInfo().getCanTalentLevelModify())) {
            ((HouseApplyActivity) getHoldingActivity()).isTalentThat(false);
        } else {
            ((HouseApplyActivity) getHoldingActivity()).isTalentThat(true);
        }

        ((HouseApplyActivity) getHoldingActivity()).setApplySuccessListener(new HouseApplyActivity.ApplySuccessListener() {
            @Override
            public void success(boolean flag, String applyInfoNo) {
                // A true flag means the application was submitted: show success, close, and open
                // the mail screen for applyInfoNo. A false flag means a save, which moves on to
                // the fourth step with the same entity, village and a copy of the dictionary list.
                if (flag) {
                    showToast("申请成功");
                    finish();
                    HouseSendMeailActivity.start(getContext(), "applyDetail", applyInfoNo);
                } else {
                    showToast("保存成功");
                    HouseApplyInfoFourFragment houseApplyInfoFourFragment = new HouseApplyInfoFourFragment();
                    houseApplyInfoFourFragment.setApplyEntity(applyEntity);
                    houseApplyInfoFourFragment.setHousevillage(housevillage);
                    houseApplyInfoFourFragment.configDictList.clear();
                    houseApplyInfoFourFragment.configDictList.addAll(configDictLists);
                    addFragment(houseApplyInfoFourFragment);
                }
            }
        });
    }

    @Override
    public void setEvent() {
        // Must be created before any handler below runs, because every dialog click uses it. Each
        // click is throttled to the first event in a second.
        applyDialogs = new HouseApplyDialogs(new WeakReference<>(HouseApplyInfoThreeFragment.this), getChildFragmentManager());

        RxView.clicks(houseBtnApplyThree).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A pending bylaw upload runs first, and its success callback calls
                        // saveApply, so submitting never skips the upload while needUploadBylaw is
                        // true.
                        if (needUploadBylaw) {
                            showBylawUploadConfirmDialog();     //需要上传公司章程
                        } else {
                            saveApply();
                        }
                    }
                });

        //任职单位
        RxView.clicks(lvtEmployer).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The first click loads the employer list, and setDictList then opens the
                        // picker; later clicks open it straight from the cache.
                        if (dictEntits.isEmpty()) {
                            presenter.getDictList();
                        } else {
                            toSelectCorp((Serializable) dictEntits);
                        }
                    }
                });

        //控股股东选择
        RxView.clicks(lvtUnitOfShareholders).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialogs.showIsShareHolder(lvtUnitOfShareholders.getContentTextView(), new DictSelectListener() {
                            @Override
                            public void onSelect(@NotNull DictEntity dictEntity) {
                                // The dialog's label drives the row visibility, and its value sets
                                // isShareholders. Choosing "no" hides the bylaw picker and clears
                                // the flag, while any other choice asks the server again for the
                                // current corp.
                                if (applyDialogs.getIsShareHolder() != null) {
                                    isShareholders(applyDialogs.getIsShareHolder().getLabel());
                                }
                                isShareholders = "yes".equalsIgnoreCase(dictEntity.getValue());
                                if ("no".equalsIgnoreCase(dictEntity.getValue())) {
                                    //关闭章程上传checker
                                    showBylawUpload(false);
                                    needUploadBylaw = false;
                                } else {
                                    queryCorpBylawUpload();
                                }
                            }
                        });
                    }
                });

        //选择连续缴纳社保
        RxView.clicks(lvtContinuousPaymentSocialSecurityTime).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialogs.showSocialSecurityTimeDialog(lvtContinuousPaymentSocialSecurityTime.getContentTextView());
                    }
                });
        //选择人才类别
        RxView.clicks(lvtTalentCategory).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        showSelectTalentCategory();
                    }
                });
        //是否是单位核心成员
        RxView.clicks(lvtCorpCore).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialogs.showIsCorpCore(lvtCorpCore.getContentTextView(), null);
                    }
                });
        //是否是一事一议
        RxView.clicks(lvtOneCaseOneProject).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialogs.showOneCaseOneProjectDialog(lvtOneCaseOneProject.getContentTextView(), new DictSelectListener() {
                            @Override
                            public void onSelect(@NotNull DictEntity dictEntity) {
                            }
                        });
                    }
                });
        //人才分类
        RxView.clicks(lvtClassificationOfTalent).throttleFirst(1, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog depends on the stored type. "4" has its own level list, "1"
                        // is blocked when the level cannot be modified, and any other type does
                        // nothing. A pick re-runs the layout with the new level; for example
                        // choosing "7" switches to the postdoc picker.
                        String talentType = applyEntity.getTalentInfo().getTalentType();
                        if ("4".equals(talentType)) {
                            applyDialogs.showAsHightTalentDialog(lvtClassificationOfTalent.getContentTextView(), new DictSelectListener() {
                                @Override
                                public void onSelect(@NotNull DictEntity dictEntity) {
                                    showTalentViewsByTalentType(applyEntity.getTalentInfo().getTalentType(), dictEntity.getValue());
                                }
                            });
                        } else if ("1".equals(talentType)) {
                            if ("no".equals(applyEntity.getTalentInfo().getCanTalentLevelModify())) {
                                showToast("不能修改人才分类");
                            } else {
                                applyDialogs.showClassificationDialog(lvtClassificationOfTalent.getContentTextView(), new DictSelectListener() {
                                    @Override
                                    public void onSelect(@NotNull DictEntity dictEntity) {
                                        showTalentViewsByTalentType(applyEntity.getTalentInfo().getTalentType(), dictEntity.getValue());
                                    }
                                });
                            }
                        }
                    }
                });


        // Mirrors the rule in showTalentViewsByTalent: checked shows the identification picker,
        // and unchecked shows the certificate picker.
        checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lvtpTalentIdentification.setVisibility(View.VISIBLE);
                    lvtpTalentDdentificationCertificate.setVisibility(View.GONE);
                } else {
                    lvtpTalentIdentification.setVisibility(View.GONE);
                    lvtpTalentDdentificationCertificate.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Writes the picked type and name into the entity at once, then rebuilds the layout with the
     * current stored level. The classification text is reset to the previous level pick for "4" or
     * "1", or cleared for other types. Choosing "1" also asks the server for a level.
     */
    private void showSelectTalentCategory() {
        applyDialogs.showTalentTypeDialog(lvtTalentCategory.getContentTextView(), new DictSelectListener() {
            @Override
            public void onSelect(@NotNull DictEntity dictEntity) {
                applyEntity.getTalentInfo().setTalentType(dictEntity.getValue());
                applyEntity.getTalentInfo().setTalentTypeName(dictEntity.getLabel());
                if (applyDialogs.getTalentTypeData() != null) {
                    showTalentViewsByTalentType(applyDialogs.getTalentTypeData().getValue(), applyEntity.getTalentInfo().getTalentLevel());
                }
                DictEntity classT = null;
                if ("4".equals(dictEntity.getValue())) {
                    classT = applyDialogs.getAsHighTalentLevel();
                } else if ("1".equals(dictEntity.getValue())) {
                    queryTalentLeven();
                    classT = applyDialogs.getClassificationTalentLevel();
                }
                lvtClassificationOfTalent.setText(classT == null ? "" : classT.getLabel());
            }
        });
    }

    private void showKeyProject(boolean visible) {
        lvtKeyProject.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * With no bylaw picked it shows a toast and stops. Otherwise it sends the picked file ids with
     * a corp id, taken from the employer pick first and from the entity second; with neither id
     * nothing is sent.
     */
    private void showBylawUploadConfirmDialog() {
        if (lvtBylaw.getPathList().isEmpty()) {
            showToast("请上传公司章程!");
        } else {
            List<String> list = CollectionsKt.map(lvtBylaw.getPathList(), new Function1<Pair<String, String>, String>() {
                @Override
                public String invoke(Pair<String, String> stringStringPair) {
                    return stringStringPair.first;
                }
            });
            if (dictEntity != null && dictEntity.getValue() != null) {
                presenter.updateBylaw(dictEntity.getValue(), list);
            } else {
                if (applyEntity.getCorpInfo().getCorpId() != null) {
                    presenter.updateBylaw(applyEntity.getCorpInfo().getCorpId(), list);
                }
            }
        }
    }

    /**
     * Runs only when saveDate validates. Talent type "2" first asks the server for the corp's
     * member quota, whose answer arrives in setCheckMember; other types submit straight to the
     * host.
     */
    private void saveApply() {
        if (saveDate(applyDialogs)) {
            if ("2".equals(applyEntity.getTalentInfo().getTalentType())) {
                presenter.CheckNumberPersonnel(applyEntity.getCorpInfo().getCorpId());
            } else {
                ((HouseApplyActivity) getHoldingActivity()).apply(false);
            }
        }
    }

    /**
     * 判断数据是否填的完整
     */
    public boolean saveDate(HouseApplyDialogs applyDialogs) {
        // Copies the form into applyEntity and returns false only when type "1" or "4" has no
        // classification text. Values written before that check stay written even when false is
        // returned.
        houseApplyAttchEntities.clear();
        houseApplyAttchEntities1.clear();
        houseApplyAttchEntities2.clear();

        // Without an employer pick the corp id and name keep their stored values.
        if (dictEntity != null) {
            applyEntity.getCorpInfo().setCorpId(dictEntity.getValue());
            applyEntity.getCorpInfo().setCorpName(dictEntity.getLabel());
        } else {
            applyEntity.getCorpInfo().setCorpId(applyEntity.getCorpInfo().getCorpId());
            applyEntity.getCorpInfo().setCorpName(applyEntity.getCorpInfo().getCorpName());
        }

        if (applyDialogs.getSocialSecurityTime() != null) {
            applyEntity.getCorpInfo().setSocialSecurityTime(applyDialogs.getSocialSecurityTime());   //社保时长
        }

        //单位核心成员
        if (applyDialogs.getIsCorpCore() != null) {
            // The dialog choice comes first, then the stored value, then "no" as the default.
            applyEntity.getCorpInfo().setCorpCore(applyDialogs.getIsCorpCore().getValue());
        } else if (!TextUtils.isEmpty(applyEntity.getCorpInfo().getCorpCore())) {
            applyEntity.getCorpInfo().setCorpCore(applyEntity.getCorpInfo().getCorpCore());
        } else {
            applyEntity.getCorpInfo().setCorpCore("no");
        }

        // The checkbox state is saved only when the identify feature is open; otherwise the stored
        // flag is left unchanged.
        if (applyEntity.getExtendDto().getTalentIdentify().getIsOpen().equals("yes")) {
            if (checkView.isChecked()) {
                applyEntity.getExtendDto().getTalentIdentify().setIsTalentIdentify("yes");
            } else {
                applyEntity.getExtendDto().getTalentIdentify().setIsTalentIdentify("no");
            }
        }

        // Type and level are kept from before any override, so the comparison further down can
        // tell whether either changed.
        String talentType = applyEntity.getTalentInfo().getTalentType();
        String talentLevel = applyEntity.getTalentInfo().getTalentLevel();

        if (applyDialogs.getTalentTypeData() != null) {
            applyEntity.getTalentInfo().setTalentType(applyDialogs.getTalentTypeData().getValue());
            applyEntity.getTalentInfo().setTalentTypeName(applyDialogs.getTalentTypeData().getLabel());
        }
        // A server-supplied level replaces the stored one for type "1", but a classification
        // dialog pick just below replaces it again, so the user's pick takes priority.
        if ("1".equalsIgnoreCase(applyEntity.getTalentInfo().getTalentType()) && jwtTalentLevel != null) {
            applyEntity.getTalentInfo().setTalentLevel(jwtTalentLevel.first);
            applyEntity.getTalentInfo().setTalentLevelName(jwtTalentLevel.second);
        }

        if ("1".equals(applyEntity.getTalentInfo().getTalentType())) {
            if (applyDialogs.getClassificationDialog() != null) {
                applyEntity.getTalentInfo().setTalentLevel(applyDialogs.getClassificationDialog().getValue());
                applyEntity.getTalentInfo().setTalentLevelName(applyDialogs.getClassificationDialog().getLabel());
            }
            // Validation reads the row's text rather than the stored level. Only type "1" collects
            // the certificate ("11") and postdoc ("14") pictures, so other types send neither.
            if (TextUtils.isEmpty(lvtClassificationOfTalent.getText().toString().trim())) {
                showToast("请选择人才分类！");
                return false;
            } else {
                houseApplyAttchEntities1.addAll(getAttchList(lvtpTalentDdentificationCertificate, "11", "人才认定证明"));
                houseApplyAttchEntities1.addAll(getAttchList(lvtpTationPostdoc, "14", "博士后进站协议"));
            }
        } else if ("4".equals(applyEntity.getTalentInfo().getTalentType())) {
            if (applyDialogs.getAsHighTalentLevel() != null) {
                applyEntity.getTalentInfo().setTalentLevel(applyDialogs.getAsHighTalentLevel().getValue());
                applyEntity.getTalentInfo().setTalentLevelName(applyDialogs.getAsHighTalentLevel().getLabel());
            }
            if (TextUtils.isEmpty(lvtClassificationOfTalent.getText().toString().trim())) {
                showToast("请选择人才分类！");
                return false;
            }
        }

        // A missing type or type name resets both to "1" and "中高级人才".
        if (TextUtils.isEmpty(applyEntity.getTalentInfo().getTalentType())
                || TextUtils.isEmpty(applyEntity.getTalentInfo().getTalentTypeName())) {
            applyEntity.getTalentInfo().setTalentType("1");
            applyEntity.getTalentInfo().setTalentTypeName("中高级人才");
        }
        //一事一议
        if (applyDialogs.getIsOneCaseOneProject() != null) {
            applyEntity.getTalentInfo().setOneCaseOneProject(applyDialogs.getIsOneCaseOneProject().getValue());
        }

        // A change of type or level clears the chosen house area, so it has to be picked again.
        // For example "1" with level "3" becoming "4" clears it, while a null level that stays
        // null does not.
        if ((!talentType.equalsIgnoreCase(applyEntity.getTalentInfo().getTalentType()) ||
                (talentLevel == null ? applyEntity.getTalentInfo().getTalentLevel() != null : !talentLevel.equalsIgnoreCase(applyEntity.getTalentInfo().getTalentLevel()))) &&
                applyEntity.getHouseInfo() != null) {
            applyEntity.getHouseInfo().setApplyArea(null);
            applyEntity.getHouseInfo().setApplyAreaName(null);
        }

        applyEntity.getCorpInfo().setPost(lvtDuty.getText().toString().trim());  //职务

        //项目名称
        if (applyDialogs.getTalentTypeData() != null) {
            if (!"3".equals(applyDialogs.getTalentTypeData().getValue())) {
                applyEntity.getTalentInfo().setTalentProjectName(lvtProjectName.getText().toString().trim());
            }
        } else {
            applyEntity.getTalentInfo().setTalentProjectName(lvtProjectName.getText().toString().trim());
        }

        // The shareholder value comes from the dialog first, then from the row text, where "是"
        // means yes and any other text means no, then from the stored value, which defaults to
        // "no" when empty.
        if (applyDialogs.getIsShareHolder() != null) {
            applyEntity.getCorpInfo().setIsShareHolder(applyDialogs.getIsShareHolder().getValue());
        } else if (!TextUtils.isEmpty(lvtUnitOfShareholders.getText().toString().trim())) {
            if ("是".equals(lvtUnitOfShareholders.getText().toString().trim())) {
                applyEntity.getCorpInfo().setIsShareHolder("yes");
            } else {
                applyEntity.getCorpInfo().setIsShareHolder("no");
            }
        } else {
            if (TextUtils.isEmpty(applyEntity.getCorpInfo().getIsShareHolder())) {
                applyEntity.getCorpInfo().setIsShareHolder("no");
            }
        }

        // These four pickers are read whether or not they are visible, so files left in a hidden
        // picker are still saved.
        houseApplyAttchEntities.addAll(getAttchList(lvtpEmploymentServiceContract, "8", "全职正式聘用服务合同"));
        houseApplyAttchEntities1.addAll(getAttchList(lvtpDiploma, "9", "最高学历照片、学位证书"));
        houseApplyAttchEntities1.addAll(getAttchList(lvtpOverseasDiploma, "10", "海外学历认证"));
        houseApplyAttchEntities1.addAll(getAttchList(lvtKeyProject, "13", "重点项目扶持协议"));

        // Identification files are stored as bare file ids, not as attachment entities.
        houseApplyAttchEntities2.addAll(getAttchList(lvtpTalentIdentification));

        applyEntity.getCorpInfo().setAttchList(houseApplyAttchEntities);
        applyEntity.getTalentInfo().setAttchList(houseApplyAttchEntities1);
        applyEntity.getExtendDto().getTalentIdentify().setAttachList(houseApplyAttchEntities2);
        return true;
    }

    /**
     * Turns each picked (id, second) pair into an image attachment with the given type code and
     * name, using the pair's first value as the file id; an empty picker gives an empty list.
     */
    private List<HouseApplyAttchEntity> getAttchList(LineViewTakePictures takePicture, String attchType, String attchTypeName) {
        List<HouseApplyAttchEntity> list = new ArrayList<>(2);
        for (Pair<String, String> stringStringPair : takePicture.getPathList()) {
            HouseApplyAttchEntity entity = new HouseApplyAttchEntity();
            entity.setAttchType(attchType);
            entity.setAttchTypeName(attchTypeName);
            entity.setFileType("image");
            entity.setFileId(stringStringPair.first);
            list.add(entity);
        }
        return list;
    }

    /**
     * Keeps only the first value of each picked pair, in the picker's order.
     */
    private List<String> getAttchList(LineViewTakePictures lineViewTakePictures) {
        List<String> list = new ArrayList<>(2);
        for (Pair<String, String> stringStringPair : lineViewTakePictures.getPathList()) {
            list.add(stringStringPair.first);
        }
        return list;
    }

    private void toSelectCorp(Serializable serializable) {
        // Sends the cached employer list under "list" with request code 1. Only RESULT_OK is
        // handled: the "corp" extra becomes dictEntity, updates the row and corpId, and starts a
        // fresh bylaw check.
        Intent intent = new Intent(getHoldingActivity(), HouseApplyInfoThreeEmployActivity.class);
        intent.putExtra("list", serializable);
        startActivityForResult(intent, 1);
        setActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    dictEntity = ((DictEntits) data.getSerializableExtra("corp"));
                    lvtEmployer.setText(dictEntity.getLabel());
                    corpId = dictEntity.getValue();
                    queryCorpBylawUpload();
                }
            }
        });
    }

    @Override
    public void setDictList(List<DictEntits> list) {
        // Appends rather than replaces, then opens the picker right away, which completes the
        // first employer click.
        dictEntits.addAll(list);
        toSelectCorp((Serializable) dictEntits);
    }

    @Override
    public void isBylawUpload(boolean flag) {
        // The upload is needed only when the employer counts as a shareholder and the flag is
        // false. For example, shareholder with flag false shows the bylaw picker and routes submit
        // through the upload.
        needUploadBylaw = isShareholders && !flag;
        showBylawUpload(needUploadBylaw);
    }

    private void showBylawUpload(boolean visible) {
        lvtBylaw.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void uploadBylawSuccess() {
        // Clears the pending upload and hides the picker before retrying the submit, so saveApply
        // runs with needUploadBylaw false.
        needUploadBylaw = false;
        showBylawUpload(needUploadBylaw);
        saveApply();
    }

    @Override
    public void haveTalentLevel(String talentLevel, String talentLevelName) {
        // The pair is stored even when the name is empty, so the checkbox stays suppressed in
        // later layout passes; the row text changes only for a non-empty name.
        jwtTalentLevel = new Pair<>(talentLevel, talentLevelName);
        if (TextUtils.isEmpty(talentLevelName)) {
            haveTalentLevel = false;
        } else {
            haveTalentLevel = true;
            lvtClassificationOfTalent.setText(talentLevelName);
        }
        // A reported level replaces the self-declared identification, so the checkbox is unchecked
        // and hidden and its picker is hidden.
        checkView.setVisibility(View.GONE);
        checkView.setChecked(false);
        lvtpTalentIdentification.setVisibility(View.GONE);
    }

    @Override
    public void dontHaveTalentLevel() {//无人才等级信息
        haveTalentLevel = false;
    }

    @Override
    public void getDictList(List<ConfigResDictListDto> list) {
    }

    @Override
    public void setApplyClassExplain(String applyClassExplain) {
    }

    @Override
    public void setLoadFile(List<ConfigResDictListDto> list) {
    }

    @Override
    public void setSpouseApply(String spouseApply) {

    }

    @Override
    public void setCheckMember(MobileHouseKeyProjectResCheckMemberDto dto) {
        // Integer.valueOf throws on a non-numeric count. Submission goes ahead only while the
        // current count is below the maximum; for example 5 of 5 shows the server message instead.
        int curCount = Integer.valueOf(dto.getCurCount());
        int maxCount = Integer.valueOf(dto.getMaxCount());
        if (curCount < maxCount) {
            ((HouseApplyActivity) getHoldingActivity()).apply(false);
        } else {
            showToast(dto.getMsg());
        }
    }

    @Override
    public void setTalentLevel(String talentLevelPath) {
        // The single returned path replaces whatever the certificate picker showed before.
        List<String> list = new ArrayList<>();
        list.add(talentLevelPath);
        lvtpTalentDdentificationCertificate.setData(ApplyExtKt.getAttchList4(list));
    }

    @Override
    public void setPresenter(ApplyEmployContrat.Presenter presenter) {

    }

}
