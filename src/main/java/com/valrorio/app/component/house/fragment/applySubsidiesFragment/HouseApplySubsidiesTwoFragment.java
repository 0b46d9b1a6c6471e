/*
 * Edits the second page of a rental-subsidy application: spouse details, the applicant's children
 * list and four yes/no declarations, all read from and written back to one shared
 * HouseSubsidiesApplyEntity. setData fills the views from that entity, setEvent builds the dialog
 * helper and the children adapter and wires the clicks, and saveData copies the edited values
 * back. The limit on the number of children arrives later from the presenter through
 * setChildrenCount and gates the add button. Moving forward goes through
 * HouseSubsidiesApplyActivity: save-and-next calls apply("no"), and the listener registered in
 * onStart adds the third page when it is told key "no" with a nonzero number.
 */
package com.valrorio.app.component.house.fragment.applySubsidiesFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseSubsidiesApplyActivity;
import com.valrorio.app.component.house.adpter.HouseChildrenInfoAdp;
import com.valrorio.app.component.house.contract.HouseApplySubsidiesContract;
import com.valrorio.app.component.house.contract.impl.HouseApplySubsidiesPresenterImpl;
import com.valrorio.app.component.house.entity.HouseRentalSubsidiesEntity;
import com.valrorio.app.component.house.entity.HouseSubsidiesApplyEntity;
import com.valrorio.app.component.house.entity.HouseSubsidiesFamilyEntity;
import com.valrorio.app.component.house.entity.HouseSubsidiesInfoEntity;
import com.valrorio.app.component.house.entity.HouseSubsidiesSpouseEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.utils.HouseSubsidiesApplyDialogs;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MatterConfigResDictInfoDto;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 租赁补贴申请：(二)
 */
public class HouseApplySubsidiesTwoFragment extends ApplyFragment implements HouseApplySubsidiesContract.View {

    private TitleView titleView;
    private TextView tvOptional;                     //配偶信息可选标识，按婚姻状态显示或隐藏
    /**
     * tvDelete doubles as a mode switch: its text "删除" means rows are not in delete mode, "完成"
     * means they are, and the add and delete handlers both read that text to decide row state.
     */
    private TextView tvSaveAndNext,tvAdd,tvDelete;             //保存并下一步
    private LineViewClearEdit lvtSpouseName;             //姓名
    private LineViewText lvtDocumentType;                //证件类型
    private LineViewClearEdit lvtIdNumber;               //证件号码
    private LineViewClearEdit lvtWorkUnits;              //工作单位
    private LineViewClearEdit lvtPhone;                  //联系电话
    private LineViewText lvtNoHousing;                   //1.在未确定为拟配租住房的公租房轮候期间是否属实
    private LineViewText lvtDidNotEnjoy;                 //2.是否因公租房轮候期间发放了租赁补贴的原因未享受公租房轮候优惠政策
    private LineViewText lvtNotRentHouse;                //3.租赁补贴发放至申请人本人已满1年后，是否确不存在申请之日起向前倒推12个月内租住公租房的情况
    private LineViewText lvtIsTalentRentalHousing;       //行政、国有企事业单位和高校所需人才租用的人才租赁住房是否属实
    private RecyclerView recChildrenInfo;                //申请人子女信息
    /**
     * Working copy of the children shown by the adapter; it is filled from the entity in setData
     * and written back to the entity only in saveData.
     */
    private List<HouseSubsidiesFamilyEntity> childrenLists = new ArrayList<>();//申请人子女信息
    /**
     * Created in setEvent and shared by the dialog helper and the children adapter, so it must
     * exist before setRecChildrenInfo runs.
     */
    private WeakReference weakReference;
    private List<MatterConfigResDictListDto> matterInfo;                //事项数据源
    /**
     * The same entity object is handed on to the third page in onStart, so every change saveData
     * makes carries forward to later pages.
     */
    private HouseSubsidiesApplyEntity subsidiesApply;                   //所有租赁补贴申请的数据源保存
    /**
     * Built at construction with this fragment as its view, so setPresenter below has nothing to
     * replace.
     */
    private HouseApplySubsidiesContract.Presenter presenter = new HouseApplySubsidiesPresenterImpl(this);
    private HouseSubsidiesApplyDialogs applyDialogs;
    private HouseChildrenInfoAdp childrenInfoAdp;
    /**
     * Stays null until the presenter calls setChildrenCount; while it is null the add button does
     * nothing.
     */
    private MatterConfigResDictInfoDto infoDto;

    /**
     * Both arguments go straight into fields rather than into the Bundle, which is left empty, so
     * they are not restored if the system recreates the fragment.
     */
    public static HouseApplySubsidiesTwoFragment newInstance(List<MatterConfigResDictListDto> matterInfo,HouseSubsidiesApplyEntity subsidiesApply) {
        Bundle args = new Bundle();
        HouseApplySubsidiesTwoFragment rentalSubsidiesApplyFragment = new HouseApplySubsidiesTwoFragment();
        rentalSubsidiesApplyFragment.matterInfo = matterInfo;
        rentalSubsidiesApplyFragment.subsidiesApply = subsidiesApply;
        rentalSubsidiesApplyFragment.setArguments(args);
        return rentalSubsidiesApplyFragment;
    }

    //初始化View
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        // Asks for the children limit config; the answer is delivered asynchronously to
        // setChildrenCount.
        presenter.getChildrenCount("rentalSubsidyApply","childrenCount");

        titleView = rootView.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        setTitle("租房补贴资格申请");

        tvOptional = rootView.findViewById(R.id.tv_optional);
        lvtSpouseName = rootView.findViewById(R.id.lvt_spouse_name);
        lvtDocumentType = rootView.findViewById(R.id.lvt_document_type);
        lvtIdNumber = rootView.findViewById(R.id.lvt_id_number);
        lvtWorkUnits = rootView.findViewById(R.id.lvt_work_units);
        lvtPhone = rootView.findViewById(R.id.lvt_phone);
        lvtNoHousing = rootView.findViewById(R.id.lvt_no_housing);
        lvtDidNotEnjoy = rootView.findViewById(R.id.lvt_did_not_enjoy);
        lvtNotRentHouse = rootView.findViewById(R.id.lvt_not_rent_house);
        lvtIsTalentRentalHousing = rootView.findViewById(R.id.lvt_is_talent_rental_housing);
        tvAdd = rootView.findViewById(R.id.tv_add);
        tvDelete = rootView.findViewById(R.id.tv_delete);
        tvSaveAndNext = rootView.findViewById(R.id.tv_save_and_next);
        recChildrenInfo = rootView.findViewById(R.id.rec_children_info);

        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HouseSubsidiesApplyActivity) getHoldingActivity()).page(5);

                // Saves the current inputs before going back so that returning to this page later
                // shows them; page(5) is reported to the activity before the save and
                // removeFragment runs last.
                saveData(applyDialogs);
                ((HouseSubsidiesApplyActivity) getHoldingActivity()).matterInfos(matterInfo);
                ((HouseSubsidiesApplyActivity) getHoldingActivity()).apply("no");
                removeFragment();
            }
        });
    }

    //获取数据来设置View
    @Override
    public void setData() {
        //条线中取值借配偶身份信息和是否已婚数据
        HouseSubsidiesInfoEntity basicInfo = subsidiesApply.getBasicInfo();
        HouseSubsidiesSpouseEntity spouseInfo = subsidiesApply.getSpouseInfo();
        if(basicInfo != null){
            // Marital status "1" hides the optional marker; any other value, including null, shows
            // it. A null basicInfo leaves the marker as it is.
            if("1".equals(basicInfo.getMaritalStatus())){
                //婚姻状态为"1"时隐藏可选标识
                tvOptional.setVisibility(View.GONE);
            }else {
                tvOptional.setVisibility(View.VISIBLE);
            }
        }

        // Without spouseInfo the spouse fields keep whatever text they had, and saveData likewise
        // skips the spouse fields.
        if(spouseInfo != null){
            //获取配偶信息
            lvtSpouseName.setText(spouseInfo.getSpouseUserName());
            lvtDocumentType.setText(spouseInfo.getSpouseCredentialsTypeName());
            lvtIdNumber.setText(spouseInfo.getSpouseCredentialsNo());
            lvtWorkUnits.setText(spouseInfo.getSpouseEmployer());
            lvtPhone.setText(spouseInfo.getSpouseMobile());
        }

        //获取子女个数信息
        List<HouseSubsidiesFamilyEntity> familyList = subsidiesApply.getFamilyList();
        if(familyList != null){
            // Only a non-empty list replaces childrenLists; a null or empty familyList leaves its
            // current contents untouched.
            if(familyList.size() > 0){
                childrenLists.clear();
                childrenLists.addAll(familyList);
            }
        }

        //获取租房补贴相关信息
        HouseRentalSubsidiesEntity houseInfo = subsidiesApply.getHouseInfo();
        // Defaults of "" let the display helpers below show "否" for any missing answer.
        String isPeriodHouse = "",isEnjoyOffer = "",isEnjoyPublicHouse = "",isRenterHouse = "";

        if(houseInfo != null){
            isPeriodHouse = houseInfo.getIsPeriodHouse();
            isEnjoyOffer = houseInfo.getIsEnjoyOffer();
            isEnjoyPublicHouse = houseInfo.getIsEnjoyPublicHouse();
            isRenterHouse = houseInfo.getIsRenterHouse();

            // Each helper shows "是" only for the exact value "yes"; empty, null or anything else
            // shows "否", matching the "no" default that saveData writes.
            isNoHousing(!TextUtils.isEmpty(houseInfo.getIsPeriodHouse())?(isPeriodHouse):"");
            isDidNotEnjoy(!TextUtils.isEmpty(houseInfo.getIsEnjoyOffer())?(isEnjoyOffer):"");
            isNotRentHouse(!TextUtils.isEmpty(houseInfo.getIsEnjoyPublicHouse())?(isEnjoyPublicHouse):"");
            isTalentRentalHousing(!TextUtils.isEmpty(houseInfo.getIsRenterHouse())?(isRenterHouse):"");
        }else {
            isNoHousing("");
            isDidNotEnjoy("");
            isNotRentHouse("");
            isTalentRentalHousing("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HouseSubsidiesApplyActivity) getHoldingActivity()).page(2);

        //加载下一页面
        ((HouseSubsidiesApplyActivity) getHoldingActivity()).setApplySuccessListener(new HouseSubsidiesApplyActivity.SubsidiesApplySuccessListener() {
            @Override
            public void success(@NotNull String key, int number) {
                // Only key "no" with a nonzero number opens page three; for example number 0
                // leaves the user on this page with no toast.
                if(number != 0){
                    if("no".equals(key)){
                        addFragment(HouseApplySubsidiesThreeFragment.newInstance(matterInfo,subsidiesApply));
                        showToast("保存成功");
                    }
                }
            }
        });
    }

    //显示第1项的是/否
    private void isNoHousing(String key) {
        if ("yes".equals(key)) {
            lvtNoHousing.setText("是");
        } else {
            lvtNoHousing.setText("否");
        }
    }

    //显示第2项的是/否
    private void isDidNotEnjoy(String key) {
        if ("yes".equals(key)) {
            lvtDidNotEnjoy.setText("是");
        } else {
            lvtDidNotEnjoy.setText("否");
        }
    }

    //显示第3项的是/否
    private void isNotRentHouse(String key) {
        if ("yes".equals(key)) {
            lvtNotRentHouse.setText("是");
        } else {
            lvtNotRentHouse.setText("否");
        }
    }

    //显示人才租赁住房项的是/否
    private void isTalentRentalHousing(String key) {
        if ("yes".equals(key)) {
            lvtIsTalentRentalHousing.setText("是");
        } else {
            lvtIsTalentRentalHousing.setText("否");
        }
    }

    /**
     * The adapter is given childrenLists itself, so the add and delete handlers change the list
     * and then only call notifyDataSetChanged.
     */
    private void setRecChildrenInfo() {
        childrenInfoAdp = new HouseChildrenInfoAdp(childrenLists,getChildFragmentManager(),weakReference,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recChildrenInfo.setLayoutManager(layoutManager);
        recChildrenInfo.setNestedScrollingEnabled(false);
        recChildrenInfo.setAdapter(childrenInfoAdp);

        //是否删除
        childrenInfoAdp.setShowDetele(new HouseChildrenInfoAdp.isShowDetele() {
            @Override
            public void show() {
                // Callback from the adapter: "完成" is shown while it still has rows, otherwise the
                // button falls back to "删除", so removing the last row ends delete mode.
                if(childrenInfoAdp.getData() != null){
                    if(childrenInfoAdp.getData().size() > 0){
                        tvDelete.setText("完成");
                    }else {
                        tvDelete.setText("删除");
                    }
                }else {
                    tvDelete.setText("删除");
                }
            }
        });
    }

    //设置事件
    @Override
    public void setEvent() {

        // The order here matters: the reference is used by the dialog helper and by the adapter
        // built in setRecChildrenInfo.
        weakReference = new WeakReference(this);
        applyDialogs = new HouseSubsidiesApplyDialogs(weakReference,getChildFragmentManager());
        setRecChildrenInfo();

        //申请人子女信息：添加
        RxView.clicks(tvAdd).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // The limit is Integer.parseInt of the config label, so the label must be a
                // decimal integer string. With label "3" and three children already listed, the
                // click shows the config's descriptions text instead of adding a row.
                if(infoDto != null){
                    if(childrenLists != null){
                        if(childrenLists.size() < Integer.parseInt(infoDto.getLabel())){
                            //子女个数上限取自配置的label字段
                            HouseSubsidiesFamilyEntity familyEntity = new HouseSubsidiesFamilyEntity();

                            // A new row joins delete mode when the list is already in it, so all
                            // rows stay in the same state.
                            if("完成".equals(tvDelete.getText().toString())){
                                familyEntity.setDelete(true);
                            }

                            childrenLists.add(familyEntity);
                            childrenInfoAdp.notifyDataSetChanged();
                        }else{
                            showToast(infoDto.getDescriptions());
                        }
                    }else{
                        showToast(infoDto.getDescriptions());
                    }
                }
            }
        });

        //申请人子女信息：删除或者完成
        RxView.clicks(tvDelete).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Flips each row's delete flag separately, then the button text is switched
                // between "删除" and "完成" to match the new mode.
                for (int i = 0; i < childrenLists.size(); i++) {
                    if(childrenLists.get(i).getDelete()){
                        childrenLists.get(i).setDelete(false);
                    }else {
                        childrenLists.get(i).setDelete(true);
                    }
                }

                String text = tvDelete.getText().toString();
                // With no rows the button is forced back to "删除" whatever its previous text, so an
                // empty list never stays in delete mode.
                if(childrenInfoAdp.getData() != null){
                    if(childrenInfoAdp.getData().size() > 0){
                        if("删除".equals(text)){
                            tvDelete.setText("完成");
                        }else {
                            tvDelete.setText("删除");
                        }
                    }else {
                        tvDelete.setText("删除");
                    }
                }else {
                    tvDelete.setText("删除");
                }
                childrenInfoAdp.notifyDataSetChanged();
            }
        });

        //保存并下一步
        RxView.clicks(tvSaveAndNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // saveData has to run before apply so that the entity already holds this page's
                // edits when the activity acts on it.
                saveData(applyDialogs);
                ((HouseSubsidiesApplyActivity) getHoldingActivity()).apply("no");
            }
        });

        //证件类型
        RxView.clicks(lvtDocumentType).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showDocumentTypeDialog(lvtDocumentType.getContentTextView());
            }
        });

        //1.在未确定为拟配租住房的公租房轮候期间是否属实
        RxView.clicks(lvtNoHousing).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showNoHousingDialog(lvtNoHousing.getContentTextView());
            }
        });

        //2.是否因公租房轮候期间发放了租赁补贴的原因未享受公租房轮候优惠政策
        RxView.clicks(lvtDidNotEnjoy).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showDidNotEnjoyDialog(lvtDidNotEnjoy.getContentTextView());
            }
        });

        //3.租赁补贴发放至申请人本人已满1年后，是否确不存在申请之日起向前倒推12个月内租住公租房的情况
        RxView.clicks(lvtNotRentHouse).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showNotRentHouseDialog(lvtNotRentHouse.getContentTextView());
            }
        });

        //行政、国有企事业单位和高校所需人才租用的人才租赁住房是否属实
        RxView.clicks(lvtIsTalentRentalHousing).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showIsTalentRentalHousingDialog(lvtIsTalentRentalHousing.getContentTextView());
            }
        });

    }

    //保存数据到subsidiesApply
    private void saveData(HouseSubsidiesApplyDialogs applyDialogs) {
        //获取配偶信息
        HouseSubsidiesSpouseEntity spouseInfo = subsidiesApply.getSpouseInfo();
        if(spouseInfo != null){

            //姓名
            String spouseUserName = lvtSpouseName.getText().toString().trim();
            // Trimmed text is stored, and an empty field is saved as "" rather than as null.
            spouseInfo.setSpouseUserName(TextUtils.isEmpty(spouseUserName)?"":spouseUserName);

            //证件类型
            if(applyDialogs.getDocumentType() != null){
                // A selection made in the dialog wins; without one the existing type and name are
                // kept, with null turned into "".
                spouseInfo.setSpouseCredentialsType(!TextUtils.isEmpty(applyDialogs.getDocumentType().getValue())?applyDialogs.getDocumentType().getValue():"");
                spouseInfo.setSpouseCredentialsTypeName(!TextUtils.isEmpty(applyDialogs.getDocumentType().getLabel())?applyDialogs.getDocumentType().getLabel():"");
            }else {
                spouseInfo.setSpouseCredentialsType(!TextUtils.isEmpty(spouseInfo.getSpouseCredentialsType())?spouseInfo.getSpouseCredentialsType():"");
                spouseInfo.setSpouseCredentialsTypeName(!TextUtils.isEmpty(spouseInfo.getSpouseCredentialsTypeName())?spouseInfo.getSpouseCredentialsTypeName():"");
            }

            //证件号码
            String spouseCredentialsNo = lvtIdNumber.getText().toString().trim();
            spouseInfo.setSpouseCredentialsNo(TextUtils.isEmpty(spouseCredentialsNo)?"":spouseCredentialsNo);

            //工作单位
            String spouseEmployer = lvtWorkUnits.getText().toString().trim();
            spouseInfo.setSpouseEmployer(TextUtils.isEmpty(spouseEmployer)?"":spouseEmployer);

            //联系电话
            String spouseMobile = lvtPhone.getText().toString().trim();
            spouseInfo.setSpouseMobile(TextUtils.isEmpty(spouseMobile)?"":spouseMobile);
        }

        //申请人子女信息
        List<HouseSubsidiesFamilyEntity> familyList = subsidiesApply.getFamilyList();
        // The entity's list is cleared and refilled from the adapter data; if the entity has no
        // list at all, the children edited here are not saved.
        if(familyList != null){
            familyList.clear();
            familyList.addAll(childrenInfoAdp.getData());
        }

        //租房补贴相关信息
        HouseRentalSubsidiesEntity houseInfo = subsidiesApply.getHouseInfo();
        if(houseInfo != null){

            //1.在未确定为拟配租住房的公租房轮候期间是否属实
            if(applyDialogs.getNoHousing() != null){
                // Each of the four answers follows the same rule: dialog choice first, then the
                // stored value, and "no" when both are empty.
                houseInfo.setIsPeriodHouse(!TextUtils.isEmpty(applyDialogs.getNoHousing().getValue())?applyDialogs.getNoHousing().getValue():"no");
            }else {
                houseInfo.setIsPeriodHouse(!TextUtils.isEmpty(houseInfo.getIsPeriodHouse())?houseInfo.getIsPeriodHouse():"no");
            }

            //2.是否因公租房轮候期间发放了租赁补贴的原因未享受公租房轮候优惠政策
            if(applyDialogs.getDidNotEnjoy() != null){
                houseInfo.setIsEnjoyOffer(!TextUtils.isEmpty(applyDialogs.getDidNotEnjoy().getValue())?applyDialogs.getDidNotEnjoy().getValue():"no");
            }else {
                houseInfo.setIsEnjoyOffer(!TextUtils.isEmpty(houseInfo.getIsEnjoyOffer())?houseInfo.getIsEnjoyOffer():"no");
            }

            //3.租赁补贴发放至申请人本人已满1年后，是否确不存在申请之日起向前倒推12个月内租住公租房的情况
            if(applyDialogs.getNotRentHouse() != null){
                houseInfo.setIsEnjoyPublicHouse(!TextUtils.isEmpty(applyDialogs.getNotRentHouse().getValue())?applyDialogs.getNotRentHouse().getValue():"no");
            }else {
                houseInfo.setIsEnjoyPublicHouse(!TextUtils.isEmpty(houseInfo.getIsEnjoyPublicHouse())?houseInfo.getIsEnjoyPublicHouse():"no");
            }

            //4.行政、国有企事业单位和高校所需人才租用的人才租赁住房是否属实
            if(applyDialogs.getIsTalentRentalHousing() != null){
                houseInfo.setIsRenterHouse(!TextUtils.isEmpty(applyDialogs.getIsTalentRentalHousing().getValue())?applyDialogs.getIsTalentRentalHousing().getValue():"no");
            }else {
                houseInfo.setIsRenterHouse(!TextUtils.isEmpty(houseInfo.getIsRenterHouse())?houseInfo.getIsRenterHouse():"no");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_subsidies_two_fragment;
    }

    /**
     * The presenter field is fixed at construction, so the presenter passed in here is ignored.
     */
    @Override
    public void setPresenter(HouseApplySubsidiesContract.Presenter presenter) {

    }

    /**
     * 获取子女限制个数
     */
    @Override
    public void setChildrenCount(MatterConfigResDictInfoDto infoDto) {
        // Stored for the add handler; the label gives the maximum number of children and the
        // descriptions give the message shown when that limit is reached.
        this.infoDto = infoDto;
    }
}
