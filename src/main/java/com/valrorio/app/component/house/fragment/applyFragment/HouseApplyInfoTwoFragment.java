/*
 * Runs the second step of an online housing application. It shows a nationality choice, a
 * household-registration choice and four picture-upload rows, then writes the choices and uploaded
 * file ids back into the shared HouseApplyEntity. initView binds the views and sets up the upload
 * rows from configDictList, so that list must be filled before the view is created. setData fills
 * the fields from the entity's census info and picks which rows are visible, while setEvent wires
 * throttled clicks for the two dialogs and the next button. The next button runs saveDate; if that
 * passes, HouseApplyActivity.apply(false) runs, and the listener registered in onStart either
 * closes the screen or pushes the third step.
 */
package com.valrorio.app.component.house.fragment.applyFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import com.valrorio.app.component.common.entitiy.DictEntity;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.LineViewTakePictures2;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseApplyActivity;
import com.valrorio.app.component.house.activity.HouseSendMeailActivity;
import com.valrorio.app.component.house.contract.ApplyEmployContrat;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.house.entity.HouseApplyEntity;
import com.valrorio.app.component.house.entity.HouseApplyPreviewCensusEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.model.impl.HouseApplyStringModelImpl;
import com.valrorio.app.component.house.utils.ApplyExtKt;
import com.valrorio.app.component.house.utils.DictSelectListener;
import com.valrorio.app.component.house.utils.HouseApplyDialogs;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.res.ConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseResHouseVillageDto;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class HouseApplyInfoTwoFragment extends ApplyFragment implements ApplyEmployContrat.View {
    /**
     * Label rows filled by dialogs; isNationVisibility and isCensusRegisterVisibility match their
     * displayed text against exact label strings.
     */
    private LineViewText lvtTalentNation, lvtHouseholdTypeWeithin;
    private LineViewClearEdit lveNumber;
    /**
     * Upload rows, each tied to one attachment type code: foreign proof "3", affidavit "5",
     * account book "6", housing proof "7". setData prefills them, setContext labels them and
     * saveDate collects them under the same codes.
     */
    private LineViewTakePictures2 lvtpForeignProve, lvtpAffidavit, lvtpAccountOfThe, lvtpHousingWhthinProve;
    private HouseApplyDialogs applyDialogs;
    /**
     * Cleared and refilled on every saveDate call, then passed to the census info as its
     * attachment list.
     */
    private List<HouseApplyAttchEntity> houseApplyAttchEntities = new ArrayList<>();
    /**
     * Built with this fragment as its view; results requested in onStart come back through
     * setLoadFile.
     */
    private ApplyEmployContrat.Presenter presenter = new HouseApplyStringModelImpl(this);
    /**
     * Download entries delivered by setLoadFile; the affidavit row's download button scans it for
     * the value "attchNoRoom".
     */
    private List<ConfigResDictListDto> loadFiles = new ArrayList<>() ;
    private HouseApplyPreviewCensusEntity houseApplyPreviewCensusEntity;
    /**
     * Shared application data. It can be injected by setApplyEntity before display, otherwise
     * setData takes the holding activity's entity; saveDate writes into it.
     */
    public HouseApplyEntity applyEntity;
    /**
     * Re-read from applyEntity in setData, isTalentNation and saveDate; getAttchList(String)
     * filters its stored attachments.
     */
    private HouseApplyPreviewCensusEntity censusInfo;
    private Button houseBtnApplyTwo;
    /**
     * Not used by this step; passed unchanged to the third step.
     */
    public MobileHouseResHouseVillageDto housevillage;

    /**
     * Attachment config entries keyed by type code; setContext reads them once during initView to
     * set labels, hints and remarks, and onStart copies them into the third step.
     */
    public List<ConfigResDictListDto> configDictList = new ArrayList<>() ;

    public static BaseFragment instantiate() {
        return new HouseApplyInfoTwoFragment();
    }

    public void setHousevillage(MobileHouseResHouseVillageDto housevillage) {
        this.housevillage = housevillage;
    }

    public void setApplyEntity(HouseApplyEntity entity){
        this.applyEntity = entity;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        TitleView titleView = rootView.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        setTitle("在线申请");
        houseBtnApplyTwo = rootView.findViewById(R.id.house_btn_apply_two);
        lvtTalentNation = rootView.findViewById(R.id.house_apply_lvt_talent_nation);//国籍 dialog
        lveNumber = rootView.findViewById(R.id.house_apply_lvt_number);//护照或永久居留证明号码
        lvtpForeignProve = rootView.findViewById(R.id.take_pictures_foreign_prove);//外籍护照或永居证明
        lvtHouseholdTypeWeithin = rootView.findViewById(R.id.house_apply_lvt_household_type_weithin);//户籍类型 dialog
        lvtpAffidavit = rootView.findViewById(R.id.take_pictures_affidavit_my);//无房申明
        lvtpAccountOfThe = rootView.findViewById(R.id.take_pictures_account_of_the_my);//户口本首页，个人首页
        lvtpHousingWhthinProve = rootView.findViewById(R.id.take_pictures_housing_whthin_prove_my);//本人及配偶（如果已婚）、未成年子女（如果有未成年子女）的住房查档证明
        // Runs last because it configures the four upload rows bound just above.
        setLineViewTakePicturesInfo();

    }

    @Override
    public void setData() {
        // Falls back to the holding activity's entity when none was injected, so the holding
        // activity must be a HouseApplyActivity.
        if(this.applyEntity == null){
            applyEntity = ((HouseApplyActivity) getHoldingActivity()).applyEntity;
        }

        // Without census info only the registration label gets its default; the nation label and
        // row visibility keep their layout state.
        if(applyEntity.getCensusInfo() != null){
            censusInfo = applyEntity.getCensusInfo();
            // Visibility is chosen from the displayed label text, not the code, so a stored name
            // other than the exact strings checked in isNationVisibility leaves every row as laid
            // out.
            if("1".equals(censusInfo.getNation())){//中国籍
                lvtTalentNation.setText(censusInfo.getNationName());
                //设置中国籍
                isNationVisibility(censusInfo,lvtTalentNation.getText().toString().trim());
            }else if("2".equals(censusInfo.getNation())){//港澳台/外籍
                // For nation "2" the number field prefers the passport number and falls back to
                // the id card number when the passport number is empty.
                if(!TextUtils.isEmpty(applyEntity.getBaseInfo().getPassportNo())){
                    lveNumber.setText(applyEntity.getBaseInfo().getPassportNo());
                }else{
                    lveNumber.setText(applyEntity.getBaseInfo().getIdCardNo());
                }
                lvtTalentNation.setText(censusInfo.getNationName());
                //设置港澳台/外籍
                isNationVisibility(censusInfo,lvtTalentNation.getText().toString().trim());
            }else{
                // Any other code, including empty, is shown as "中国籍", which matches the default
                // saveDate stores for an empty nation.
                lvtTalentNation.setText("中国籍");
                //设置中国籍
                isNationVisibility(censusInfo,lvtTalentNation.getText().toString().trim());
                lveNumber.setVisibility(View.GONE);
            }
            // An empty stored name shows "萧山区内户籍", the same default that saveDate stores when the
            // type is empty.
            if (!TextUtils.isEmpty(censusInfo.getCensusRegisterTypeName())) {
                lvtHouseholdTypeWeithin.setText(censusInfo.getCensusRegisterTypeName());
            } else {
                lvtHouseholdTypeWeithin.setText("萧山区内户籍");
            }
        }else {
            lvtHouseholdTypeWeithin.setText("萧山区内户籍");
        }
        //外籍护照或者永居证明attachType
        lvtpForeignProve.setData(getAttchList("3"));
        //无房申明
        lvtpAffidavit.setData(getAttchList("5"));
        //户口本首页，个人首页
        lvtpAccountOfThe.setData(getAttchList("6"));
        //住房查档证明
        lvtpHousingWhthinProve.setData(getAttchList("7"));
        setViewShow();
    }


    private void setViewShow() {
        // Forces capital letters and a single line so passport or residence numbers are typed in
        // upper case.
        lveNumber.getContentTextView().setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        lveNumber.getContentTextView().setMaxLines(1);
    }

    private List<TakePituresEntity> getAttchList(String string) {
        // Keeps only stored attachments whose type matches the given code, via the Kotlin helper.
        List<TakePituresEntity> entities = ApplyExtKt.getAttchList(censusInfo.getAttchList(), string);
        return entities;
    }

    //根据国籍设置显示
    private void isNationVisibility(HouseApplyPreviewCensusEntity model, String data) {
        //港澳台/外籍
        if ("港澳台/外籍".equals(data)) {
            // For foreign applicants, the isCensusRegisterVisibility call can make the
            // account-book row visible, but the GONE set after it runs later and wins, so that row
            // stays hidden.
            lvtpForeignProve.setVisibility(View.VISIBLE);
            lveNumber.setVisibility(View.VISIBLE);
            lvtHouseholdTypeWeithin.setVisibility(View.GONE);
            isCensusRegisterVisibility(lvtHouseholdTypeWeithin.getText().toString().trim());
            lvtpAffidavit.setVisibility(View.VISIBLE);
            lvtpAccountOfThe.setVisibility(View.GONE);
            lvtpHousingWhthinProve.setVisibility(View.VISIBLE);
        } else if ("中国籍".equals(data)) {
            // For "中国籍" the foreign-proof row is left as it was. The registration rule uses the
            // shown text and falls back to the model's stored name when the text is blank, e.g.
            // blank text with stored "其他户籍" shows the three rows.
            lveNumber.setVisibility(View.GONE);
            lvtpAffidavit.setVisibility(View.VISIBLE);
            lvtpAccountOfThe.setVisibility(View.VISIBLE);
            lvtpHousingWhthinProve.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(lvtHouseholdTypeWeithin.getText().toString().trim())) {
                isCensusRegisterVisibility(model.getCensusRegisterTypeName());
            } else {
                isCensusRegisterVisibility(lvtHouseholdTypeWeithin.getText().toString().trim());
            }
        }
    }

    //根据户籍类型名称设置显示
    private void isCensusRegisterVisibility(String data) {
        // Both known registration names show the same three rows; any other name, including null,
        // changes nothing.
        if ("萧山区内户籍".equals(data)) {
            lvtpAffidavit.setVisibility(View.VISIBLE);
            lvtpAccountOfThe.setVisibility(View.VISIBLE);
            lvtpHousingWhthinProve.setVisibility(View.VISIBLE);
        } else if ("其他户籍".equals(data)) {
            lvtpAffidavit.setVisibility(View.VISIBLE);
            lvtpAccountOfThe.setVisibility(View.VISIBLE);
            lvtpHousingWhthinProve.setVisibility(View.VISIBLE);
        }
    }

    private void setLineViewTakePicturesInfo() {
        // Per-row setup grouped in one place; it is called once from initView after the rows are
        // bound.
        setActivity();
        setFragmentManager();
        setContext();
        setMailVisible();
    }

    private void setMailVisible() {
        // Only the affidavit row gets mail and download buttons; their clicks are handled by the
        // OnClicks set in setContext.
        lvtpAffidavit.setBtnMailVisible(true, "发送邮件");
        lvtpAffidavit.setBtnDownVisible(true,"下载模板");
    }

    private void setContext() {
        // Each row accepts at most nine pictures.
        lvtpForeignProve.setMaxCount(9);
        lvtpAffidavit.setMaxCount(9);
        lvtpAffidavit.setOnClicks(new LineViewTakePictures.OnClicks() {
            @Override
            public void setOnclickMail() {
                // Opens the mail screen with the "noRoom" type and id "0".
                HouseSendMeailActivity.start(getContext(),"noRoom","0");
            }

            @Override
            public void setOnclickDownload() {
                // Every entry with value "attchNoRoom" opens its file URL through ACTION_VIEW. If
                // setLoadFile has not delivered yet, the list is empty and the button does
                // nothing; several matching entries open several viewers.
                for(ConfigResDictListDto model : loadFiles){
                    if(model != null && model.getValue().equals("attchNoRoom")){
                        String url = new BaseRequest().getDownloadFileUrl(model.getDescriptions());
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public List<TakePituresEntity> getPathList() {
                return null;
            }
        });

        lvtpAccountOfThe.setMaxCount(9);
        lvtpHousingWhthinProve.setMaxCount(9);
        // Housing-proof pictures are kept uncompressed; the other rows keep their default
        // compression setting.
        lvtpHousingWhthinProve.setIsCompressImage(false);

        // Entries with values other than "3", "5", "6" and "7" are ignored; a repeated value
        // overwrites the earlier entry's label, hint and remark on the same row.
        if(!configDictList.isEmpty()){
            for(int i = 0; i < configDictList.size(); i++){
                if(configDictList.get(i).getValue().equals("3")){
                    loadAttachment(configDictList.get(i),lvtpForeignProve);
                }else if(configDictList.get(i).getValue().equals("5")){
                    loadAttachment(configDictList.get(i),lvtpAffidavit);
                }else if(configDictList.get(i).getValue().equals("6")){
                    loadAttachment(configDictList.get(i),lvtpAccountOfThe);
                }else if(configDictList.get(i).getValue().equals("7")){
                    loadAttachment(configDictList.get(i),lvtpHousingWhthinProve);
                }
            }
        }
    }

    private void loadAttachment(ConfigResDictListDto configDictList,LineViewTakePictures2 lineViewTakePictures2){

        // The hint is shown only when remarks are non-empty, and the remark is set only when
        // descriptions are non-empty, so an empty description leaves the row's existing remark.
        lineViewTakePictures2.setExplain(configDictList.getLabel());
        if(!configDictList.getRemarks().isEmpty()){
            lineViewTakePictures2.setHintVisible(true,configDictList.getRemarks());
        }else{
            lineViewTakePictures2.setHintVisible(false,configDictList.getRemarks());
        }
        if(!configDictList.getDescriptions().isEmpty()){
            lineViewTakePictures2.setRemark(configDictList.getDescriptions());

        }
    }

    private void setActivity() {
        lvtpForeignProve.setActivity(getActivity());
        lvtpAffidavit.setActivity(getActivity());
        lvtpAccountOfThe.setActivity(getActivity());
        lvtpHousingWhthinProve.setActivity(getActivity());

    }

    private void setFragmentManager() {
        lvtpForeignProve.setFragmentManager(getFragmentManager());
        lvtpAffidavit.setFragmentManager(getFragmentManager());
        lvtpAccountOfThe.setFragmentManager(getFragmentManager());
        lvtpHousingWhthinProve.setFragmentManager(getFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_info_two_fragment;
    }

    //判断港澳台 国籍
    private void isTalentNation(String type) {
        // Called with the value picked in the nation dialog. For "2" the number field gets the
        // passport number only, with no id-card fallback as in setData, and the same late GONE
        // keeps the account-book row hidden. For "1" the number and foreign-proof rows are hidden
        // and the registration rules are reapplied from the shown text.
        censusInfo = applyEntity.getCensusInfo();
        if ("2".equals(type)) {
            lveNumber.setText(applyEntity.getBaseInfo().getPassportNo());
            lvtpForeignProve.setVisibility(View.VISIBLE);
            lveNumber.setVisibility(View.VISIBLE);
            lvtHouseholdTypeWeithin.setVisibility(View.GONE);
            isCensusRegisterVisibility(lvtHouseholdTypeWeithin.getText().toString().trim());
            lvtpAffidavit.setVisibility(View.VISIBLE);
            lvtpAccountOfThe.setVisibility(View.GONE);
            lvtpHousingWhthinProve.setVisibility(View.VISIBLE);
        } else if ("1".equals(type)) {
            lveNumber.setVisibility(View.GONE);
            lvtpForeignProve.setVisibility(View.GONE);
            lvtHouseholdTypeWeithin.setVisibility(View.VISIBLE);
            isCensusRegisterVisibility(lvtHouseholdTypeWeithin.getText().toString().trim());
        }
    }

    //根据户籍类型设置显示
    private void isType(String type) {
        // Both registration codes show the same three rows; other values leave visibility
        // unchanged.
        if ("1".equals(type)) {
            lvtpAffidavit.setVisibility(View.VISIBLE);
            lvtpAccountOfThe.setVisibility(View.VISIBLE);
            lvtpHousingWhthinProve.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            lvtpAffidavit.setVisibility(View.VISIBLE);
            lvtpAccountOfThe.setVisibility(View.VISIBLE);
            lvtpHousingWhthinProve.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Requests the download file list each time the fragment starts; each delivery replaces
        // loadFiles in setLoadFile.
        presenter.loadFile("globale");
        ((HouseApplyActivity) getHoldingActivity()).page("two");
        ((HouseApplyActivity) getHoldingActivity()).setApplySuccessListener(new HouseApplyActivity.ApplySuccessListener() {
            // Called after the activity's apply finishes. On a submitted application it closes
            // this screen and opens the mail screen for the returned id. Otherwise it treats the
            // result as a save and pushes the third step with the same entity, village and config
            // entries.
            @Override
            public void success(boolean isApply,String applyId) {
                if(isApply){
                    showToast("申请成功");
                    finish();
                    HouseSendMeailActivity.start(getContext(),"applyDetail",applyId);
                }else{
                    HouseApplyInfoThreeFragment houseApplyInfoThreeFragment = new HouseApplyInfoThreeFragment();
                    houseApplyInfoThreeFragment.setApplyEntity(applyEntity);
                    houseApplyInfoThreeFragment.setHousevillage(housevillage);
                    // Cleared first so the third step holds exactly this step's config entries.
                    houseApplyInfoThreeFragment.configDictLists.clear();
                    houseApplyInfoThreeFragment.configDictLists.addAll(configDictList);
                    addFragment(houseApplyInfoThreeFragment);
                    showToast("保存成功");
                }
            }
        });
    }

    @Override
    public void setEvent() {
        // Dialogs keep their last selection; saveDate and both dialog callbacks read it back from
        // here, so setEvent must run before any click.
        applyDialogs = new HouseApplyDialogs(new WeakReference<>(this), getChildFragmentManager());
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap can't start two saves.
        RxView.clicks(houseBtnApplyTwo).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Submission starts only when saveDate validated and stored the data; the outcome
                // arrives in the listener registered in onStart.
                if (saveDate(applyDialogs)) {
                    ((HouseApplyActivity) getHoldingActivity()).apply(false);
                }
            }
        });
        //国籍
        RxView.clicks(lvtTalentNation).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog writes the chosen label into the row's text view; onSelect then reads
                // the selection back from applyDialogs, not from dictEntity, to drive visibility.
                applyDialogs.showNationDialog(lvtTalentNation.getContentTextView(), new DictSelectListener() {
                    @Override
                    public void onSelect(@NotNull DictEntity dictEntity) {
                        if (applyDialogs.getNation() != null) {
                            isTalentNation(applyDialogs.getNation().getValue());
                        }
                    }
                });
            }
        });
        //户籍类型
        RxView.clicks(lvtHouseholdTypeWeithin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same pattern as the nation dialog, using the stored registration selection to
                // choose which rows show.
                applyDialogs.showCensusRegisterTypeNameDialog(lvtHouseholdTypeWeithin.getContentTextView(), new DictSelectListener() {
                    @Override

                    public void onSelect(@NotNull DictEntity dictEntity) {
                        if (applyDialogs.getcensusRegisterTypeName() != null) {
                            isType(applyDialogs.getcensusRegisterTypeName().getValue());
                        }
                    }
                });

            }
        });
    }

    public boolean saveDate(HouseApplyDialogs applyDialogs) {
        // A dialog selection overrides the stored nation. An empty code becomes "1" with "中国籍",
        // "2" always gets the name "港澳台/外籍", and any other non-empty code is kept unchanged.
        censusInfo = applyEntity.getCensusInfo();
        if (applyDialogs.getNation() != null) {
            censusInfo.setNation(applyDialogs.getNation().getValue());
            censusInfo.setNationName(applyDialogs.getNation().getLabel());
        }
        if (TextUtils.isEmpty(censusInfo.getNation())) {
            censusInfo.setNation("1");
            censusInfo.setNationName("中国籍");
        } else if ("1".equals(censusInfo.getNation())) {
            censusInfo.setNation("1");
            censusInfo.setNationName("中国籍");
        } else if ("2".equals(censusInfo.getNation())) {
            censusInfo.setNation("2");
            censusInfo.setNationName("港澳台/外籍");
        }
        // The native flag follows the same pattern: a dialog value wins, empty becomes "no", and
        // any other value is kept as it is.
        if (applyDialogs.getIsHzNativeData() != null) {
            censusInfo.setIsHangZhouNative(applyDialogs.getIsHzNativeData().getValue());
        }
        if (TextUtils.isEmpty(censusInfo.getIsHangZhouNative())) {
            censusInfo.setIsHangZhouNative("no");
        } else if ("no".equals(censusInfo.getIsHangZhouNative())) {
            censusInfo.setIsHangZhouNative("no");
        } else if ("yes".equals(censusInfo.getIsHangZhouNative())) {
            censusInfo.setIsHangZhouNative("yes");
        }

        // A dialog selection wins; an empty type becomes "1" with "萧山区内户籍", while a present type
        // keeps whatever name it has.
        if (applyDialogs.getcensusRegisterTypeName() != null) {
            censusInfo.setCensusRegisterType(applyDialogs.getcensusRegisterTypeName().getValue());
            censusInfo.setCensusRegisterTypeName(applyDialogs.getcensusRegisterTypeName().getLabel());
        }
        if (TextUtils.isEmpty(censusInfo.getCensusRegisterType())) {
            censusInfo.setCensusRegisterType("1");
            censusInfo.setCensusRegisterTypeName("萧山区内户籍");
        }
        // Nation "2" requires a number. Returning false here still leaves the nation, native flag
        // and registration changes already written into censusInfo.
        if ("2".equals(censusInfo.getNation())) {
            if (TextUtils.isEmpty(lveNumber.getText().toString().trim())) {
                showToast("请填写护照/永居证明号码");
                return false;
            }
            applyEntity.getBaseInfo().setCredentialsType("2");
            applyEntity.getBaseInfo().setPassportNo(lveNumber.getText().toString().trim());
            applyEntity.getBaseInfo().setCredentialsTypeNo(lveNumber.getText().toString().trim());
        }else {
            // Other nations use the id card as credential type "1" when one exists; otherwise type
            // "2" with the number field's text.
            if(!TextUtils.isEmpty(applyEntity.getBaseInfo().getIdCardNo())){
                applyEntity.getBaseInfo().setCredentialsType("1");
                applyEntity.getBaseInfo().setCredentialsTypeNo(applyEntity.getBaseInfo().getIdCardNo());
            }else{
                applyEntity.getBaseInfo().setCredentialsType("2");
                applyEntity.getBaseInfo().setPassportNo(applyEntity.getBaseInfo().getPassportNo());
                applyEntity.getBaseInfo().setCredentialsTypeNo(lveNumber.getText().toString().trim());
            }
        }
        // Rebuilds attachments in type order 3, 5, 6, 7 from all four rows, hidden ones included,
        // so pictures in a hidden row are still submitted.
        houseApplyAttchEntities.clear();
        houseApplyAttchEntities.addAll(getAttchList(lvtpForeignProve, "3", "外籍护照或永居证明"));
        houseApplyAttchEntities.addAll(getAttchList(lvtpAffidavit, "5", "无房申明具结书"));
        houseApplyAttchEntities.addAll(getAttchList(lvtpAccountOfThe, "6", "户口本首页，个人首页，包括本人、配偶（如果已婚）及未成年子女（如果有未成年子女）"));
        houseApplyAttchEntities.addAll(getAttchList(lvtpHousingWhthinProve, "7", "申请人及配偶（如果已婚）、未成年子女（如果有未成年子女）的住房查档证明"));
        censusInfo.setAttchList(houseApplyAttchEntities);
        return true;
    }

    private List<HouseApplyAttchEntity> getAttchList(LineViewTakePictures lineViewTakePictures, String attchType, String attchTypeName) {
        // Each path pair becomes one image attachment whose file id is the pair's first element;
        // the second element is not used and the capacity of 2 is only an initial size.
        List<HouseApplyAttchEntity> houseApplyAttchEntities = new ArrayList<>(2);
        List<Pair<String, String>> pairs = lineViewTakePictures.getPathList();
        for (Pair<String, String> p : pairs) {
            HouseApplyAttchEntity entity = new HouseApplyAttchEntity();
            entity.setAttchType(attchType);
            entity.setAttchTypeName(attchTypeName);
            entity.setFileType("image");
            entity.setFileId(p.first);
            houseApplyAttchEntities.add(entity);
        }
        return houseApplyAttchEntities;
    }


    /**
     * This step needs no dictionary lists, explanations or spouse data, so these contract
     * callbacks do nothing.
     */
    @Override
    public void setDictList(List<DictEntits> data) {

    }

    @Override
    public void getDictList(List<ConfigResDictListDto> data) {

    }

    @Override
    public void setLoadFile(List<ConfigResDictListDto> data) {
        // Replaces the entries already held with each delivery.
        loadFiles.clear();
        loadFiles.addAll(data);
    }

    @Override
    public void setApplyClassExplain(String data) {

    }

    @Override
    public void setSpouseApply(String data) {

    }

    @Override
    public void setPresenter(ApplyEmployContrat.Presenter presenter) {

    }

}
