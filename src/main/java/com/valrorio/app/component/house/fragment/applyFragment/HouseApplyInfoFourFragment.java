/*
 * Shows and edits the last step of a housing application held in a shared HouseApplyEntity: joint
 * renting and cotenants, family members, village, requested area, expected check-in month, remarks
 * and picture attachments. initView binds the views, asks the presenter for two config flags and
 * dictionary data, and builds the cotenant and family lists. setData copies the entity into the
 * views, and setEvent wires each row to a dialog, a child fragment or the village picker activity.
 * The item clicks, the add links and submit first run saveDate, which writes view text and dialog
 * picks back into the entity. Presenter callbacks store config results that later gate the area
 * dialog, the submit and the saved check-in fields.
 */
package com.valrorio.app.component.house.fragment.applyFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.entitiy.AreaEntity;
import com.valrorio.app.component.common.entitiy.DictEntity;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.fragment.CommonWebFragment;
import com.valrorio.app.component.common.utils.TakeDateDialog;
import com.valrorio.app.component.common.utils.TakeDateDialogHelper;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.LineViewTakePictures2;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseApplyActivity;
import com.valrorio.app.component.house.activity.HouseSendMeailActivity;
import com.valrorio.app.component.house.activity.applyActivity.HouseApplyInfoVillageActivity;
import com.valrorio.app.component.house.adpter.HouseCotenantInfoAdp;
import com.valrorio.app.component.house.adpter.HouseFamilyInfoAdp;
import com.valrorio.app.component.house.contract.HouseApplyListInfoContract;
import com.valrorio.app.component.house.contract.impl.HouseApplyListInfoPresenterImpl;
import com.valrorio.app.component.house.entity.HouseApplyEntity;
import com.valrorio.app.component.house.entity.HouseApplyJointMemberEditEntity;
import com.valrorio.app.component.house.entity.HouseApplyPreviewFamilyEntity;
import com.valrorio.app.component.house.entity.HouseApplyVillageEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.utils.ApplyExtKt;
import com.valrorio.app.component.house.utils.DictAreaListener;
import com.valrorio.app.component.house.utils.DictSelectListener;
import com.valrorio.app.component.house.utils.HouseApplyDialogs;
import com.valrorio.app.component.lib.core.utils.RxBus2;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.ConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseResHouseVillageDto;
import com.valrorio.app.module.framework.BaseFragment;
import com.valrorio.app.module.framework.OnActivityResultListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the View of HouseApplyListInfoContract. The presenter is built with this fragment at
 * field initialisation, so its callbacks land in the overridden methods at the end of the class.
 */
public class HouseApplyInfoFourFragment extends ApplyFragment implements HouseApplyListInfoContract.View {


    private LineViewText lvtShareWithOthers;
    private LineViewText lvtIsPrimaryApply;
    private LineViewText lvtFamilApplication;
    private RecyclerView rvFamilyInformation;
    private Button btnApplySubmit;
    private TextView tvAddPeopleInfo;
    private RecyclerView rvCotenant;
    private TextView tvAddCotenantInfo;
    private LineViewText lvtVillageName;
    private LinearLayout llExpected;
    private LineViewText lvtIsExpectedStay;
    private LineViewText lvtExpectedStayTime;
    private TextView tvAnnotation;
    private EditText etRemark;
    private LineViewTakePictures2 lvtPicturesRemark;
    private LineViewTakePictures2 lvtPicturesHealthCode;

    private HouseApplyDialogs applyDialogs;
    /**
     * The application being edited, set by setApplyEntity or, in setData, taken from
     * HouseApplyActivity. initView dereferences it directly, so it must already be set when the
     * view is built. Every read and write on this page goes through this object.
     */
    public HouseApplyEntity applyEntity;
    private HouseFamilyInfoAdp houseFamilyInfoAdp;
    private HouseCotenantInfoAdp houseCotenantInfoAdp;
    /**
     * Fallback village. setData shows its name when the entity's house info has none, and saveDate
     * takes its id when neither a picked village nor a stored id exists.
     */
    public MobileHouseResHouseVillageDto housevillage;
    /**
     * Read only by setContext during initView, so entries have to be in place before the view is
     * built for the health-code row to get its label and hints.
     */
    public List<ConfigResDictListDto> configDictList = new ArrayList<>();
    /**
     * Expected-check-in config result. It stays null until isRoomReservation runs; while null,
     * saveDate records check-in as not open.
     */
    private CommonConfigResDictListDto isExpectCheckOpen;

    /**
     * Created with this fragment as its view, which is why setPresenter has nothing to do.
     */
    private HouseApplyListInfoContract.Presenter presenter = new HouseApplyListInfoPresenterImpl(this);
    private List<HouseApplyJointMemberEditEntity> cotenantInfo = new ArrayList<>();
    private List<HouseApplyPreviewFamilyEntity> houseApplyPreviewFamilyEntities = new ArrayList<>();

    /**
     * The village picked in HouseApplyInfoVillageActivity. It starts as an empty entity so
     * saveDate can test its id without a null check and fall back when nothing was picked.
     */
    private HouseApplyVillageEntity villageEntity = new HouseApplyVillageEntity();
    /**
     * Collects every list handed to setLoadVillage. Nothing in this class clears it.
     */
    private List<HouseApplyVillageEntity> villageEntities = new ArrayList<>();

    private TitleView titleView;
    private LineViewText lvtAcreage;
    private LinearLayout llCause;
    private EditText lvtCause;

    /**
     * Both talent fields are copied from the entity's talent info in setData and passed to the
     * area dialog. They stay empty strings until setData runs.
     */
    private String talentType = "";
    private String talentLevel = "";
    /**
     * Set to yes or no on each area-row click from the shown joint-rent label, then passed to the
     * area dialog.
     */
    private String isJoin;
    /**
     * Config result for applying to an area without free rooms. It is null until iscanApplyNoRoom
     * runs.
     */
    private CommonConfigResDictListDto iscanApplyNoRoomArea;

    /**
     * Returns an instance with no entity. The caller sets one through setApplyEntity, or setData
     * takes the activity's.
     */
    public static BaseFragment instantiate() {
        return new HouseApplyInfoFourFragment();
    }

    public void setApplyEntity(HouseApplyEntity applyEntity) {
        this.applyEntity = applyEntity;
    }

    public void setHousevillage(MobileHouseResHouseVillageDto housevillage) {
        this.housevillage = housevillage;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        titleView = view.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        setTitle("在线申请");

        lvtShareWithOthers = view.findViewById(R.id.house_apply_lvt_share_with_others);
        lvtIsPrimaryApply = view.findViewById(R.id.house_apply_lvt_is_primary_apply);
        lvtFamilApplication = view.findViewById(R.id.house_apply_lvt_famil_application);

        rvFamilyInformation = view.findViewById(R.id.rv_family_information);
        btnApplySubmit = view.findViewById(R.id.house_btn_apply_submit);
        tvAddPeopleInfo = view.findViewById(R.id.tv_add_people_info);

        rvCotenant = view.findViewById(R.id.rv_cotenant);
        tvAddCotenantInfo = view.findViewById(R.id.tv_add_cotenant_info);

        lvtVillageName = view.findViewById(R.id.house_apply_lvt_village_name);
        llExpected = view.findViewById(R.id.ll_expected);
        lvtIsExpectedStay = view.findViewById(R.id.house_apply_lvt_is_expected_stay);
        lvtExpectedStayTime = view.findViewById(R.id.house_apply_lvt_expected_stay_time);

        tvAnnotation = view.findViewById(R.id.tv_annotation);
        etRemark = view.findViewById(R.id.et_remark);
        lvtPicturesRemark = view.findViewById(R.id.lvt_take_pictures_remark);
        lvtPicturesHealthCode = view.findViewById(R.id.lvt_take_pictures_health_code);
        lvtAcreage = view.findViewById(R.id.house_apply_lvt_acreage);
        llCause = view.findViewById(R.id.ll_cause);
        lvtCause = view.findViewById(R.id.house_apply_lvt_cause);

        // The reason box stays hidden until setData finds a stored reason, the area dialog picks
        // an area flagged as needing one, or isCause reports yes.
        llCause.setVisibility(View.GONE);


        // Two config lookups under "applyConfig". Until they answer, iscanApplyNoRoomArea and
        // isExpectCheckOpen stay null. The acreage dialog and submit treat a missing first one
        // as "no".
        presenter.iscanApplyNoRoomArea("applyConfig", "canApplyNoRoomArea");

        presenter.iscanApplyNoRoomArea("applyConfig", "isExpectCheckOpen");

        // Requests dictionary data for the current apply type, talent type and level, joint-rent
        // flag and area. Base info, talent info and house info must all be non-null here.
        presenter.getDect(applyEntity.getBaseInfo().getApplyType(), applyEntity.getTalentInfo().getTalentType(),
                applyEntity.getTalentInfo().getTalentLevel(), applyEntity.getIsJointRent(), applyEntity.getHouseInfo().getApplyArea());


        // The adapters receive the entity's own list objects. The add handlers in setEvent append
        // to those same lists through applyEntity and then notify.
        setContenant();

        setFamily();

        setLineViewTakePicturesInfo();


    }

    /**
     * Gives both picture rows the host activity and the fragment manager, caps each row at 20
     * pictures and applies config labels to the health-code row.
     */
    private void setLineViewTakePicturesInfo() {
        setActivity();
        setFragmentManager();
        setContext();
    }

    private void setActivity() {
        lvtPicturesRemark.setActivity(getActivity());
        lvtPicturesHealthCode.setActivity(getActivity());
    }

    private void setFragmentManager() {
        lvtPicturesRemark.setFragmentManager(getFragmentManager());
        lvtPicturesHealthCode.setFragmentManager(getFragmentManager());
    }

    private void setContext() {
        lvtPicturesRemark.setMaxCount(20);
        lvtPicturesHealthCode.setMaxCount(20);


        // Only dictionary entries whose value is "52" are applied, and only to the health-code
        // row; the remark row gets no config here. With an empty list nothing is applied.
        if (!configDictList.isEmpty()) {
            for (int i = 0; i < configDictList.size(); i++) {
                if (configDictList.get(i).getValue().equals("52")) {
                    loadAttachment(configDictList.get(i), lvtPicturesHealthCode);
                }
            }
        }
    }

    /**
     * The label becomes the row's explain text. The hint is shown with the remarks text only when
     * remarks is non-empty, and descriptions set the remark only when non-empty. Both must be
     * non-null, because isEmpty is called on them.
     */
    private void loadAttachment(ConfigResDictListDto dto, LineViewTakePictures2 lineViewTakePictures) {
        lineViewTakePictures.setExplain(dto.getLabel());


        if (!dto.getRemarks().isEmpty()) {
            lineViewTakePictures.setHintVisible(true, dto.getRemarks());
        } else {
            lineViewTakePictures.setHintVisible(false, dto.getRemarks());
        }

        if (!dto.getDescriptions().isEmpty()) {
            lineViewTakePictures.setRemark(dto.getDescriptions());
        }

    }


    /**
     * Clicking a cotenant saves the page and then opens HouseApplyInfoFourCotenantFragment on that
     * member object. onResult ignores the returned entity and only redraws the clicked row, so the
     * row shows whatever the passed object now holds.
     */
    private void setContenant() {
        cotenantInfo = applyEntity.getJointMembers();
        houseCotenantInfoAdp = new HouseCotenantInfoAdp(cotenantInfo);
        houseCotenantInfoAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saving first keeps this page's unsaved input in the entity before the child
                // fragment is added on top.
                saveDate(applyDialogs);
                HouseApplyInfoFourCotenantFragment houseApplyInfoFourCotenantFragment = new HouseApplyInfoFourCotenantFragment();
                houseApplyInfoFourCotenantFragment.setCotenantInfo((HouseApplyJointMemberEditEntity) houseCotenantInfoAdp.getData().get(position));
                houseApplyInfoFourCotenantFragment.setListener(new HouseApplyInfoFourCotenantFragment.Cotenant() {
                    @Override
                    public void onResult(HouseApplyJointMemberEditEntity data) {
                        houseCotenantInfoAdp.notifyItemChanged(position);
                    }

                    @Override
                    public void onRemove(String id) {
                        // The member is removed only if the item still at the captured click
                        // position has the reported id. If the list has shifted since the click,
                        // nothing is removed, and the list is redrawn either way.
                        if (houseCotenantInfoAdp.getData().get(position).getJointId().equals(id)) {
                            houseCotenantInfoAdp.getData().remove(houseCotenantInfoAdp.getData()
                                    .get(position));
                        }
                        houseCotenantInfoAdp.notifyDataSetChanged();
                    }
                });
                addFragment(houseApplyInfoFourCotenantFragment);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvCotenant.setAdapter(houseCotenantInfoAdp);
        rvCotenant.setNestedScrollingEnabled(false);
        rvCotenant.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds the family list the same way as the cotenant list: a click saves the page, opens
     * HouseApplyInfoFourPeopleFragment on the clicked member, and redraws or removes by position.
     */
    private void setFamily() {
        houseApplyPreviewFamilyEntities = applyEntity.getFamilyMemberList();
        houseFamilyInfoAdp = new HouseFamilyInfoAdp(houseApplyPreviewFamilyEntities);
        houseFamilyInfoAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                saveDate(applyDialogs);
                HouseApplyInfoFourPeopleFragment houseApplyInfoFourFragment = new HouseApplyInfoFourPeopleFragment();
                houseApplyInfoFourFragment.setFamilyMember((HouseApplyPreviewFamilyEntity) houseFamilyInfoAdp.getData().get(position));
                houseApplyInfoFourFragment.setListener(new HouseApplyInfoFourPeopleFragment.FamilyEditListener() {
                    @Override
                    public void onResult(HouseApplyPreviewFamilyEntity data) {
                        houseFamilyInfoAdp.notifyItemChanged(position);
                    }

                    @Override
                    public void onRemove(String id) {
                        // Removal requires a member id match at the captured position, as in the
                        // cotenant list.
                        if (houseFamilyInfoAdp.getData().get(position).getMemberId().equals(id)) {
                            houseFamilyInfoAdp.getData().remove(houseFamilyInfoAdp.getData()
                                    .get(position));
                        }
                        houseFamilyInfoAdp.notifyDataSetChanged();
                    }
                });
                addFragment(houseApplyInfoFourFragment);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvFamilyInformation.setAdapter(houseFamilyInfoAdp);
        rvFamilyInformation.setNestedScrollingEnabled(false);
        rvFamilyInformation.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setData() {


        if (applyEntity == null) {
            applyEntity = ((HouseApplyActivity) getHoldingActivity()).applyEntity;
        }

        // The entity's own village name wins, and housevillage only fills an empty one. The area
        // row shows the stored area name.
        if (applyEntity.getHouseInfo() != null) {
            if (!TextUtils.isEmpty(applyEntity.getHouseInfo().getVillageName())) {
                lvtVillageName.setText(applyEntity.getHouseInfo().getVillageName());
            } else if (housevillage != null) {
                lvtVillageName.setText(housevillage.getVillageName());
            }
            lvtAcreage.setText(applyEntity.getHouseInfo().getApplyAreaName());
        }


        // A stored reason reopens the reason box and marks the reason as present, so an earlier
        // answer survives reloading the page.
        if (!TextUtils.isEmpty(applyEntity.getExtendDto().getReletChangeAreaReason())) {
            llCause.setVisibility(View.VISIBLE);
            lvtCause.setText(applyEntity.getExtendDto().getReletChangeAreaReason());
            applyEntity.getExtendDto().setIsreletChangeAreaReason("yes");
        }


        // yes shows 是 and no shows 否. Any other non-empty value leaves the label unchanged before
        // isCotenant reads it. An empty flag shows 否, which hides the cotenant list, its add link
        // and the primary-applicant row.
        if (!TextUtils.isEmpty(applyEntity.getIsJointRent())) {
            if (!TextUtils.isEmpty(applyEntity.getIsJointRent())) {
                if ("yes".equals(applyEntity.getIsJointRent())) {
                    lvtShareWithOthers.setText("是");
                } else if ("no".equals(applyEntity.getIsJointRent())) {
                    lvtShareWithOthers.setText("否");
                }
                isCotenant();
            } else {
                rvCotenant.setVisibility(View.GONE);
                tvAddCotenantInfo.setVisibility(View.GONE);
            }
        } else {
            lvtShareWithOthers.setText("否");
            isCotenant();
        }


        if ("yes".equals(applyEntity.getExpectedCheckIn())) {
            lvtIsExpectedStay.getContentTextView().setText("是");
            lvtExpectedStayTime.setVisibility(View.VISIBLE);
            // Shows the first seven characters of the stored time, its yyyy-MM part. A non-empty
            // value shorter than seven characters would throw here.
            if (!TextUtils.isEmpty(applyEntity.getExpectedCheckInTimen())) {
                lvtExpectedStayTime.getContentTextView().setText(applyEntity.getExpectedCheckInTimen().substring(0, 7));
            }
            isShowTime(applyEntity.getExpectedCheckInTimen());
        } else {
            // Without a yes, the time row is hidden and its text cleared.
            lvtIsExpectedStay.getContentTextView().setText("否");
            lvtExpectedStayTime.setVisibility(View.GONE);
            lvtExpectedStayTime.getContentTextView().setText("");
        }

        // Remarks and remark pictures are loaded only when present. Otherwise the views keep what
        // they had.
        if (!TextUtils.isEmpty(applyEntity.getRemarks())) {
            etRemark.setText(applyEntity.getRemarks());
        }

        if (applyEntity.getRemarkImages() != null && applyEntity.getRemarkImages().size() > 0) {
            lvtPicturesRemark.setData(getAttchList(applyEntity.getRemarkImages()));
        }


        // Compared without regard to case, unlike the other yes/no flags. An empty value shows 否.
        if (!TextUtils.isEmpty(applyEntity.getIsPrimaryApply())) {
            if ("yes".equalsIgnoreCase(applyEntity.getIsPrimaryApply())) {
                lvtIsPrimaryApply.setText("是");
            } else {
                lvtIsPrimaryApply.setText("否");
            }
        } else {
            lvtIsPrimaryApply.setText("否");
        }


        talentType = applyEntity.getTalentInfo().getTalentType();
        talentLevel = applyEntity.getTalentInfo().getTalentLevel();


        // An empty family flag defaults to 是 and shows the family list. yes and no set the label,
        // and isFamilyRent then shows or hides the list from that label.
        if (!TextUtils.isEmpty(applyEntity.getIsFamilyRent())) {
            if (!TextUtils.isEmpty(applyEntity.getIsFamilyRent())) {
                if ("yes".equals(applyEntity.getIsFamilyRent())) {
                    lvtFamilApplication.setText("是");
                    isFamilyRent();
                } else if ("no".equals(applyEntity.getIsFamilyRent())) {
                    lvtFamilApplication.setText("否");
                    isFamilyRent();
                }
            } else {
                rvFamilyInformation.setVisibility(View.GONE);
                tvAddPeopleInfo.setVisibility(View.GONE);
            }
        } else {
            lvtFamilApplication.setText("是");
            isFamilyRent();
        }


        // Health-code pictures are loaded only when the health code's isOpen is yes. extendDto,
        // the health code and isOpen must be non-null. Otherwise the row is hidden and saveDate
        // leaves the stored list untouched.
        if (applyEntity.getExtendDto().getHealthCode().getIsOpen().equals("yes")) {
            lvtPicturesHealthCode.setData(ApplyExtKt.getAttchList4(applyEntity.getExtendDto().getHealthCode().getHealthCodeList()));
        } else {
            lvtPicturesHealthCode.setVisibility(View.GONE);
        }
    }

    /**
     * Turns stored file ids into picture entries that hold each id and a URL built by
     * Request.getFileUrl, keeping their order. An empty list gives an empty result.
     */
    private List<TakePituresEntity> getAttchList(List<String> list) {
        List<TakePituresEntity> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TakePituresEntity takePituresEntity = new TakePituresEntity();
            takePituresEntity.setFileId(list.get(i));
            takePituresEntity.setPath(new Request().getFileUrl(list.get(i)));
            list1.add(takePituresEntity);
        }
        return list1;
    }

    /**
     * Reads the label rather than the entity, so it has to run after the label has been set.
     */
    private void isFamilyRent() {
        if ("是".equals(lvtFamilApplication.getText().toString().trim())) {
            rvFamilyInformation.setVisibility(View.VISIBLE);
            tvAddPeopleInfo.setVisibility(View.VISIBLE);
        } else {
            rvFamilyInformation.setVisibility(View.GONE);
            tvAddPeopleInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the shown label. Besides the cotenant list and its add link, it shows the
     * primary-applicant row only for joint renting.
     */
    private void isCotenant() {
        if ("是".equals(lvtShareWithOthers.getText().toString().trim())) {
            rvCotenant.setVisibility(View.VISIBLE);
            tvAddCotenantInfo.setVisibility(View.VISIBLE);
            lvtIsPrimaryApply.setVisibility(View.VISIBLE);

        } else {
            rvCotenant.setVisibility(View.GONE);
            tvAddCotenantInfo.setVisibility(View.GONE);
            lvtIsPrimaryApply.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the check-in time row only for the label 是.
     */
    private void isExpectedStay(String i) {
        if ("是".equals(i)) {
            lvtExpectedStayTime.setVisibility(View.VISIBLE);
        } else {
            lvtExpectedStayTime.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the label of a fresh dialog pick and shows the add link and the family list only for
     * 是.
     */
    private void isFamilyRent(String label) {
        if ("是".equals(label)) {
            tvAddPeopleInfo.setVisibility(View.VISIBLE);
            rvFamilyInformation.setVisibility(View.VISIBLE);
        } else {
            tvAddPeopleInfo.setVisibility(View.GONE);
            rvFamilyInformation.setVisibility(View.GONE);
        }
    }

    /**
     * Besides toggling the cotenant rows, it clears the chosen area in the view and in the entity
     * and shows a toast asking to choose the area again. The area dialog is filtered by the
     * joint-rent flag passed as isJoin, so an earlier area may not fit the new answer.
     */
    private void isCotenant(String label) {
        if ("是".equals(label)) {
            rvCotenant.setVisibility(View.VISIBLE);
            tvAddCotenantInfo.setVisibility(View.VISIBLE);
            lvtIsPrimaryApply.setVisibility(View.VISIBLE);
        } else {
            rvCotenant.setVisibility(View.GONE);
            tvAddCotenantInfo.setVisibility(View.GONE);
            lvtIsPrimaryApply.setVisibility(View.GONE);
        }
        lvtAcreage.setText("");
        applyEntity.getHouseInfo().setApplyAreaName("");
        applyEntity.getHouseInfo().setApplyArea("");
        showToast("请重新选择面积");
    }

    /**
     * Expects yyyy-MM at the start of the string. A leading zero in the month is skipped, and
     * months returns the previous month. Examples: month part 07 gives 6 with the same year, and
     * month part 01 gives 12 with the year lowered by one. The result fills the house_annotation
     * format, while an empty input hides the annotation.
     */
    private void isShowTime(String year) {
        if (!TextUtils.isEmpty(year)) {
            tvAnnotation.setVisibility(View.VISIBLE);
            String Year = year.substring(0, 4);
            int Month;
            if ("0".equals(year.substring(5, 6))) {
                Month = months(Integer.valueOf(year.substring(6, 7)));
            } else {
                Month = months(Integer.valueOf(year.substring(5, 7)));
            }
            if (Month == 12) {
                Year = String.valueOf(Integer.valueOf(Year) - 1);
            }
            tvAnnotation.setText(String.format(getString(R.string.house_annotation), Year + "年" + Month + "月"));
        } else {
            tvAnnotation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HouseApplyActivity) getHoldingActivity()).page("four");
        ((HouseApplyActivity) getHoldingActivity()).setApplySuccessListener((success, msg) -> {
            if (success) {
                showToast("申请成功");
                RxBus2.Companion.getInstance().post("USER_INDEX");
                HouseSendMeailActivity.start(getHoldingActivity(), "applyDetail", msg);
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHoldingActivity().finish();
                    }
                }, 16);
            } else {
                showToast("保存成功");
            }

        });
    }

    @Override
    public void setEvent() {
        // The dialogs hold this fragment through a weak reference. Their getters return the last
        // pick of each dialog or null, and saveDate prefers those picks over the row labels.
        applyDialogs = new HouseApplyDialogs(new WeakReference<>(this), getChildFragmentManager());


        RxView.clicks(tvAddPeopleInfo).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //保存当前数据
                        saveDate(applyDialogs);
                        // Adding a family member saves the page and then opens an empty
                        // HouseApplyInfoFourPeopleFragment. Its result is appended to the entity's
                        // family list and the list is redrawn, while onRemove does nothing for a
                        // new member.
                        HouseApplyInfoFourPeopleFragment houseApplyInfoFourFragment = new HouseApplyInfoFourPeopleFragment();
                        houseApplyInfoFourFragment.setListener(new HouseApplyInfoFourPeopleFragment.FamilyEditListener() {
                            @Override
                            public void onResult(HouseApplyPreviewFamilyEntity data) {
                                applyEntity.getFamilyMemberList().add(data);
                                houseFamilyInfoAdp.notifyDataSetChanged();
                            }

                            @Override
                            public void onRemove(String id) {

                            }
                        });
                        addFragment(houseApplyInfoFourFragment);
                    }
                });

        RxView.clicks(tvAddCotenantInfo).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        saveDate(applyDialogs);

                        HouseApplyInfoFourCotenantFragment houseApplyInfoFourCotenantFragment = new HouseApplyInfoFourCotenantFragment();
                        houseApplyInfoFourCotenantFragment.setListener(new HouseApplyInfoFourCotenantFragment.Cotenant() {
                            @Override
                            public void onResult(HouseApplyJointMemberEditEntity data) {
                                // With no joint-member list on the entity, the returned cotenant
                                // is dropped and only the redraw runs.
                                if (applyEntity.getJointMembers() != null) {
                                    applyEntity.getJointMembers().add(data);
                                }
                                houseCotenantInfoAdp.notifyDataSetChanged();
                            }

                            @Override
                            public void onRemove(String id) {

                            }

                        });
                        addFragment(houseApplyInfoFourCotenantFragment);
                    }
                });

        RxView.clicks(lvtShareWithOthers).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The picked value goes straight into the entity. The label of the
                        // dialog's current pick then drives isCotenant, which also clears the
                        // chosen area.
                        applyDialogs.showIsJointRent(lvtShareWithOthers.getContentTextView(), new DictSelectListener() {
                            @Override
                            public void onSelect(@NotNull DictEntity dict) {
                                applyEntity.setIsJointRent(dict.getValue());
                                if (applyDialogs.getIsJointRent() != null) {
                                    isCotenant(applyDialogs.getIsJointRent().getLabel());
                                }
                            }
                        });
                    }
                });

        RxView.clicks(lvtIsPrimaryApply).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The pick is only held by the dialog and shown in the row. saveDate
                        // copies it into the entity.
                        applyDialogs.showIsPrimaryApply(lvtIsPrimaryApply.getContentTextView());
                    }
                });

        RxView.clicks(lvtIsExpectedStay).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only toggles the time row. The yes/no answer is saved later from the row
                        // text in saveDate.
                        applyDialogs.showIsExpectedStay(lvtIsExpectedStay.getContentTextView(), new DictSelectListener() {
                            @Override
                            public void onSelect(@NotNull DictEntity dict) {
                                if (applyDialogs.getisExpectedStay() != null) {
                                    isExpectedStay(applyDialogs.getisExpectedStay().getLabel());
                                }
                            }
                        });
                    }
                });

        // The picker allows dates from three to six months after today, because the second add
        // builds on the first. Both bounds are formatted as yyyy-MM-dd.
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.MONTH, 3);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH, 3);
        String endDate = simpleDateFormat.format(calendar.getTime());

        Log.i("startCalendar", startDate);
        Log.i("startCalendar", endDate);
        // The picker is bound to the time row and hides the day, so only a year and month are
        // chosen. show runs as part of this setup.
        new TakeDateDialogHelper(getChildFragmentManager())
                .setTimeLimit(startDate, endDate)
                .setListener(new TakeDateDialog.OnTakeDateListener() {
                    @Override
                    public void takeTime(int year, int month, int day) {

                        // Builds a zero-padded yyyy-MM string, so month 3 becomes -03. isShowTime
                        // then rebuilds the annotation from that text and replaces the one set
                        // just above, including the year step back for January.
                        String stringDate = String.format("%04d-%02d", year, month);
                        lvtExpectedStayTime.getContentTextView().setText(stringDate);
                        int Month = months(month);
                        tvAnnotation.setText(String.format(getString(R.string.house_annotation), year + "年" + Month + "月"));
                        isShowTime(stringDate);

                    }
                })
                .hideDay(true)
                .bind(lvtExpectedStayTime, lvtExpectedStayTime.getContentTextView())
                .show();


        RxView.clicks(lvtFamilApplication).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // The picked value goes into the entity at once, and the label of the pick
                        // toggles the family list.
                        applyDialogs.showIsFamilyRent(lvtFamilApplication.getContentTextView(), new DictSelectListener() {
                            @Override
                            public void onSelect(@NotNull DictEntity dict) {
                                applyEntity.setIsFamilyRent(dict.getValue());
                                if (applyDialogs.getIsFamilyRent() != null) {
                                    isFamilyRent(applyDialogs.getIsFamilyRent().getLabel());
                                }
                            }
                        });
                        // This redraw runs on the row click itself, outside the select callback.
                        houseFamilyInfoAdp.notifyDataSetChanged();
                    }
                });

        // Saves the page, then requires an area. An area name containing 暂无房源 (no rooms available)
        // is submitted only when the iscanApplyNoRoomArea label is yes, and every other area is
        // submitted directly through HouseApplyActivity.apply(true).
        RxView.clicks(btnApplySubmit).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        //保存当前数据
                        saveDate(applyDialogs);

                        if (!TextUtils.isEmpty(applyEntity.getHouseInfo().getApplyAreaName())) {
                            if (applyEntity.getHouseInfo().getApplyAreaName().indexOf("暂无房源") != -1) {
                                if (iscanApplyNoRoomArea != null && iscanApplyNoRoomArea.getLabel().equals("yes")) {
                                    ((HouseApplyActivity) getHoldingActivity()).apply(true);
                                } else {
                                    showToast("非常抱歉，此面积暂无空余房源");
                                }
                            } else {
                                ((HouseApplyActivity) getHoldingActivity()).apply(true);
                            }
                        } else {
                            showToast("请选择房源面积");
                        }

                    }
                });

        RxView.clicks(lvtVillageName).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // On the run flagged by CommonWebFragment.IS_FIRSTRUN, the flag is cleared
                        // and villages are requested from the presenter. After that, the cached
                        // HouseApplyVillageEntity.getDateVillage list is used when non-null, and a
                        // null cache requests again.
                        List<HouseApplyVillageEntity> villageNames = HouseApplyVillageEntity.getDateVillage();
                        if (CommonWebFragment.IS_FIRSTRUN) {
                            CommonWebFragment.IS_FIRSTRUN = false;
                            presenter.loadVillage("", "", "normal");
                        } else {
                            if (villageNames != null) {
                                getDictList();
                            } else {
                                presenter.loadVillage("", "", "normal");
                            }
                        }
                    }
                });

        RxView.clicks(lvtAcreage).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // isJoin comes from the shown joint-rent label rather than the entity, so
                        // an answer picked a moment ago is used.
                        if ("是".equals(lvtShareWithOthers.getContentTextView().getText().toString())) {
                            isJoin = "yes";
                        } else {
                            isJoin = "no";
                        }

                        // Without base info or with an empty apply type the click does nothing. A
                        // null config result is passed as no.
                        if (applyEntity.getBaseInfo() != null && !applyEntity.getBaseInfo().getApplyType().isEmpty()) {

                            applyDialogs.showAcreageDialog(applyEntity.getBaseInfo().getApplyType(), talentType, talentLevel, isJoin, iscanApplyNoRoomArea != null ? iscanApplyNoRoomArea.getLabel() : "no", lvtAcreage.getContentTextView(),
                                    new DictAreaListener() {
                                        @Override
                                        public void onSelect(@NotNull AreaEntity dict) {

                                            // An area flagged isCause yes shows the reason box and
                                            // marks the reason as needed, and any other area hides
                                            // the box and marks it not needed. The value and label
                                            // are stored in the house info, and the row shows the
                                            // area text.
                                            if (dict.getIsCause().equals("yes")) {
                                                llCause.setVisibility(View.VISIBLE);
                                                applyEntity.getExtendDto().setIsreletChangeAreaReason("yes");
                                            } else {
                                                llCause.setVisibility(View.GONE);
                                                applyEntity.getExtendDto().setIsreletChangeAreaReason("no");
                                            }
                                            applyEntity.getHouseInfo().setApplyArea(dict.getValue());
                                            applyEntity.getHouseInfo().setApplyAreaName(dict.getLabel());
                                            lvtAcreage.setText(dict.getArea());
                                        }
                                    });
                        }

                    }
                });


    }


    /**
     * Copies the page back into applyEntity. Check-in fields are written only when the
     * expected-check-in config label is yes. In that case the time is the yyyy-MM row text plus
     * -01, which gives a full day, and otherwise check-in is marked as not open.
     */
    private void saveDate(HouseApplyDialogs applyDialogs) {
        if (isExpectCheckOpen != null && isExpectCheckOpen.getLabel().equals("yes")) {
            if ("是".equals(lvtIsExpectedStay.getContentTextView().getText())) {
                applyEntity.setExpectedCheckIn("yes");
                applyEntity.setExpectedCheckInTime(lvtExpectedStayTime.getContentTextView().getText().toString() + "-01");
            } else {
                applyEntity.setExpectedCheckIn("no");
            }
            applyEntity.setIsexpectedCheckIn(isExpectCheckOpen.getLabel());
        } else {
            applyEntity.setIsexpectedCheckIn("no");

        }

        // The reason and the remarks overwrite stored values only when non-empty, so clearing
        // either field keeps the old text in the entity.
        if (!TextUtils.isEmpty(lvtCause.getText().toString())) {
            applyEntity.getExtendDto().setReletChangeAreaReason(lvtCause.getText().toString());
        }


        if (!TextUtils.isEmpty(etRemark.getText().toString())) {
            applyEntity.setRemarks(etRemark.getText().toString());
        }

        // Remark pictures are stored only when at least one is present.
        if (remarkImage(lvtPicturesRemark).size() > 0) {
            applyEntity.setRemarkImages(remarkImage(lvtPicturesRemark));
        }
        // A dialog pick wins over the stored joint-rent flag. With no pick and an empty flag,
        // joint rent becomes no.
        if (applyDialogs.getIsJointRent() != null) {
            applyEntity.setIsJointRent(applyDialogs.getIsJointRent().getValue());
        }

        if (TextUtils.isEmpty(applyEntity.getIsJointRent())) {
            applyEntity.setIsJointRent("no");
        }

        // For family renting and primary applicant, the row labels are read when no dialog pick
        // exists. A label other than 是 or 否 leaves the entity value unchanged.
        if (applyDialogs.getIsFamilyRent() != null) {
            applyEntity.setIsFamilyRent(applyDialogs.getIsFamilyRent().getValue());
        } else {
            if ("是".equals(lvtFamilApplication.getText().toString().trim())) {
                applyEntity.setIsFamilyRent("yes");
            } else if ("否".equals(lvtFamilApplication.getText().toString().trim())) {
                applyEntity.setIsFamilyRent("no");
            }
        }
        if (applyDialogs.getIsPrimaryApply() != null) {
            applyEntity.setIsPrimaryApply(applyDialogs.getIsPrimaryApply().getValue());
        } else {
            if ("是".equals(lvtIsPrimaryApply.getText().toString().trim())) {
                applyEntity.setIsPrimaryApply("yes");
            } else if ("否".equals(lvtIsPrimaryApply.getText().toString().trim())) {
                applyEntity.setIsPrimaryApply("no");
            }
        }
        if (TextUtils.isEmpty(applyEntity.getIsJointRent())) {
            applyEntity.setIsJointRent("yes");
        }

        // An area picked in the dialog replaces the stored one, and without a pick the stored area
        // stays as it is.
        if (applyDialogs.getAcreageDialog() != null) {
            applyEntity.getHouseInfo().setApplyArea(applyDialogs.getAcreageDialog().getValue());
            applyEntity.getHouseInfo().setApplyAreaName(applyDialogs.getAcreageDialog().getLabel());
        } else {
            if (applyEntity.getHouseInfo() != null) {
                applyEntity.getHouseInfo().setApplyAreaName(applyEntity.getHouseInfo().getApplyAreaName());
                applyEntity.getHouseInfo().setApplyArea(applyEntity.getHouseInfo().getApplyArea());
            }

        }

        // Village order: a village picked on this page, then the id already in the house info,
        // then housevillage. The stored name is kept unless a village was picked here.
        if (!TextUtils.isEmpty(villageEntity.getVillageId())) {
            applyEntity.getHouseInfo().setVillageId(villageEntity.getVillageId());
            applyEntity.getHouseInfo().setVillageName(villageEntity.getName());
        } else if (applyEntity.getHouseInfo() != null) {
            if (!TextUtils.isEmpty(applyEntity.getHouseInfo().getVillageId())) {
                applyEntity.getHouseInfo().setVillageId(applyEntity.getHouseInfo().getVillageId());
            } else if (housevillage != null) {
                applyEntity.getHouseInfo().setVillageId(housevillage.getVillageId());
            }

            applyEntity.getHouseInfo().setVillageName(applyEntity.getHouseInfo().getVillageName());
        } else {
            applyEntity.getHouseInfo().setVillageId(housevillage.getVillageId());
            applyEntity.getHouseInfo().setVillageName(housevillage.getVillageName());
        }

        // When the health code is open, its list is replaced by the row's current picture ids,
        // even if the row is empty.
        if (applyEntity.getExtendDto().getHealthCode().getIsOpen().equals("yes")) {
            applyEntity.getExtendDto().getHealthCode().setHealthCodeList(remarkImage(lvtPicturesHealthCode));
        }
    }

    /**
     * Collects the first element of each path pair from a picture row, in row order. The callers
     * pass LineViewTakePictures2 rows here.
     */
    private List<String> remarkImage(LineViewTakePictures lvtPicturesRemark) {
        List<String> list = new ArrayList<>();
        for (Pair<String, String> stringStringPair : lvtPicturesRemark.getPathList()) {
            list.add(stringStringPair.first);
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_info_four_fragment;
    }


    /**
     * Opens the village picker with request code 1 on the cached list and registers a result
     * listener. On RESULT_OK the listener takes the picked village from the corp extra and shows
     * its name, and any other result leaves the earlier pick in place.
     */
    private void getDictList() {

        List<HouseApplyVillageEntity> villageNames = HouseApplyVillageEntity.getDateVillage();
        Intent intent = new Intent(getHoldingActivity(), HouseApplyInfoVillageActivity.class);

        intent.putExtra("village", (Serializable) villageNames);
        startActivityForResult(intent, 1);

        setActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    villageEntity = (HouseApplyVillageEntity) data.getSerializableExtra("corp");
                    lvtVillageName.setText(villageEntity.getName());
                }
            }
        });

    }

    @Override
    public void setPresenter(HouseApplyListInfoContract.Presenter presenter) {

    }

    @Override
    public void setLoadVillage(List<HouseApplyVillageEntity> villageEntities) {

        this.villageEntities.addAll(villageEntities);

        Intent intent = new Intent(getHoldingActivity(), HouseApplyInfoVillageActivity.class);
        intent.putExtra("village", (Serializable) this.villageEntities);
        startActivityForResult(intent, 1);
        setActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    villageEntity = (HouseApplyVillageEntity) data.getSerializableExtra("corp");
                    lvtVillageName.setText(villageEntity.getName());
                }
            }
        });

    }

    @Override
    public void iscanApplyNoRoom(CommonConfigResDictListDto isNull) {
        iscanApplyNoRoomArea = isNull;
    }


    @Override
    public void isRoomReservation(CommonConfigResDictListDto isRoomReservation) {
        isExpectCheckOpen = isRoomReservation;
        if (!TextUtils.isEmpty(isRoomReservation.toString()) && isRoomReservation.getLabel().equals("yes")) {
            llExpected.setVisibility(View.VISIBLE);
        } else {
            llExpected.setVisibility(View.GONE);
        }
    }

    @Override
    public void isCause(String value) {
        if (!TextUtils.isEmpty(value)) {
            if (value.equals("yes")) {
                llCause.setVisibility(View.VISIBLE);

            } else {
                llCause.setVisibility(View.GONE);
            }
        } else {
            llCause.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the month before the given one, wrapping January to December: 1 gives 12, 5 gives 4.
     * The year is not changed here; isShowTime moves it back a year for January.
     */
    private int months(int month) {
        int Month;
        if (month == 1) {
            Month = 12;
        } else {
            Month = month - 1;
        }
        return Month;
    }

}
