/*
 * Lets the user add or edit one family member of a housing application, then save or delete that
 * member. setData copies the shared familyMember into the input views. The throttled save button
 * then runs saveDate to copy the inputs back, checkFamilyMemberData to validate them, and
 * presenter.family to submit. The presenter answers through updateFamilySuccess or deteleFamily,
 * which pass the result to the FamilyEditListener and remove the fragment. setFamilyMember and
 * setListener must be called before the view is populated and before a save completes.
 */
package com.valrorio.app.component.house.fragment.applyFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.dialog.TakePictureDialog;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseApplyActivity;
import com.valrorio.app.component.house.contract.HouseApplyContract;
import com.valrorio.app.component.house.contract.impl.HouseApplyPresenterImpl;
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.house.entity.HouseApplyEntity;
import com.valrorio.app.component.house.entity.HouseApplyPreviewFamilyEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.utils.ApplyExtKt;
import com.valrorio.app.component.house.utils.HouseApplyDialogs;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class HouseApplyInfoFourPeopleFragment extends ApplyFragment implements HouseApplyContract.View {

    /**
     * Callbacks to the screen that opened this editor: onResult gets the saved member with its
     * server id and onRemove gets the deleted member's id; the fragment removes itself after
     * either one.
     */
    public interface FamilyEditListener{
        void onResult(HouseApplyPreviewFamilyEntity familyMember);
        void onRemove(String memId);
    }

    /**
     * Starts as an empty entity, so setData and saveDate have an object when setFamilyMember is
     * never called. The same instance is filled by saveDate and handed to the presenter and the
     * listener.
     */
    private HouseApplyPreviewFamilyEntity familyMember = new HouseApplyPreviewFamilyEntity();
    /**
     * Empty list that saveDate attaches to the member only when the member has no attachment list
     * of its own.
     */
    private List<HouseApplyAttchEntity> houseApplyAttchEntities = new ArrayList<>();

    private LineViewClearEdit lvtFamilyName;
    private LineViewText lvtFamilyRelation;
    private LineViewClearEdit lvtIdentityCard;
    private LineViewClearEdit lvtContactWay;
    private Button btnApplySave;

    private ImageView imgHint;
    private TextView tvContent;

    private HouseApplyDialogs applyDialogs;
    /**
     * Built with this fragment as its view, so results come back through updateFamilySuccess,
     * deteleFamily and nullPointerException.
     */
    private HouseApplyContract.Presenter presenter = new HouseApplyPresenterImpl(this);
    private EditText edtRelation;
    private FamilyEditListener listener;
    public void  setListener(FamilyEditListener listener){
        this.listener = listener;
    }

    /**
     * Stores the caller's reference rather than a copy, so saveDate writes the edits straight into
     * the caller's object; it must be called before setData to show the member's values.
     */
    public void setFamilyMember(HouseApplyPreviewFamilyEntity familyMember){
        this.familyMember = familyMember;
    }

    public HouseApplyInfoFourPeopleFragment(){}

    public static BaseFragment instantiate() {
        return new HouseApplyInfoFourPeopleFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.house_apply_info_four_people_fragment;
    }

    @Override protected void initView(View view, Bundle savedInstanceState) {
        initTitleView((TitleView) view.findViewById(R.id.user_title));
        setTitle("在线申请");
        lvtFamilyName = view.findViewById(R.id.house_apply_lvt_family_name);
        lvtFamilyRelation = view.findViewById(R.id.house_apply_lvt_family_relation);
        edtRelation = view.findViewById(R.id.edt_relation);
        lvtIdentityCard = view.findViewById(R.id.house_apply_lvt_identity_card);
        lvtContactWay = view.findViewById(R.id.house_apply_lvt_contact_way);
        btnApplySave = view.findViewById(R.id.house_btn_apply_save);
        imgHint = view.findViewById(R.id.img_hint);
        tvContent = view.findViewById(R.id.tv_content);
    }
    /**
     * Fills the inputs from familyMember and gives an empty census register type the default code
     * "1" with its name. The delete text is hidden for a member that has no memberId yet.
     */
    @Override public void setData() {
        tvContent.setText("删除");
        if(familyMember != null){
            if(TextUtils.isEmpty(familyMember.getCensusRegisterType())){
                familyMember.setCensusRegisterType("1");
                familyMember.setCensusRegisterTypeName("萧山区内户籍");
            }
            lvtFamilyName.setText(familyMember.getName());
            lvtFamilyRelation.setText(familyMember.getRelationName());
            // edtRelation holds the member's company name (getCorpName), not the relation; the
            // relation is shown in lvtFamilyRelation.
            edtRelation.setText(familyMember.getCorpName());
            lvtIdentityCard.setText(familyMember.getCredentialsNo());
            lvtContactWay.setText(familyMember.getPhone());
        }
        // A member without a memberId has never been saved, so there is nothing on the server to
        // delete.
        if(TextUtils.isEmpty(familyMember.getMemberId())){
            tvContent.setVisibility(View.GONE);
        }
        setViewShow();
    }

    /**
     * Keeps every field on one line and capitalises letters in the name, company and ID fields.
     * The contact field accepts digits only and at most 11 characters, so a twelfth typed digit is
     * dropped.
     */
    private void setViewShow() {
        lvtFamilyName.getContentTextView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        lvtFamilyName.getContentTextView().setMaxLines(1);//设置输入框单行显示

        // 配置输入类型
        edtRelation.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        edtRelation.setMaxLines(1);//设置输入框单行显示

        lvtIdentityCard.getContentTextView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        lvtIdentityCard.getContentTextView().setMaxLines(1);//设置输入框单行显示

        // 配置输入类型
        lvtContactWay.getContentTextView().setInputType(InputType.TYPE_CLASS_NUMBER);
        // 配置最大长度
        lvtContactWay.getContentTextView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        //设置输入框单行显示
        lvtContactWay.getContentTextView().setMaxLines(1);
    }


    private List<TakePituresEntity> getAttchList(String key){
        return ApplyExtKt.getAttchList(familyMember.getAttchList(), key);
    }

    /**
     * The cast requires the fragment to be hosted by HouseApplyActivity; any other host throws
     * ClassCastException here.
     */
    @Override public void onStart() {
        super.onStart();
        ((HouseApplyActivity)getHoldingActivity()).page("");
    }

    /**
     * applyDialogs is created here, before any click handler can use it. Each click stream keeps
     * only the first tap in any one second, so a double tap on save submits once.
     */
    @Override public void setEvent() {
        applyDialogs = new HouseApplyDialogs(new WeakReference<>(this), getChildFragmentManager());
        RxView.clicks(btnApplySave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // The order matters: saveDate must fill familyMember before the checks
                        // read it. A failed check throws, its message becomes the toast, and
                        // presenter.family is not reached.
                        try {
                            saveDate(applyDialogs);
                            checkFamilyMemberData(applyDialogs);
                            presenter.family(familyMember);
                        }catch (Exception e){
                            showToast(e.getMessage());
                        }
                    }
                });

        RxView.clicks(imgHint)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // Shows the hint in a popup that is measured first, so its height is known
                        // before the popup is placed.
                        TakePictureDialog takePictureDialog= new TakePictureDialog(getContext(),"若没有单位，可填写“无”");
                        takePictureDialog.getContentView().measure(makeDropDownMeasureSpec
                                (takePictureDialog.getHeight()),
                                makeDropDownMeasureSpec(takePictureDialog.getWidth()));
                        // Centres the popup vertically on the icon. With content 120 px tall and
                        // an icon 40 px tall, offsetY = -(120+40)/2 = -80. The popup top moves
                        // from the icon's bottom to 80 px above it, and its centre lands 20 px
                        // above the bottom, level with the icon's centre.
                        int offsetY = -(takePictureDialog.getContentView().getMeasuredHeight() + imgHint.getHeight())/2;
                        PopupWindowCompat.showAsDropDown(takePictureDialog, imgHint,0,offsetY,5);
                    }
                });
        RxView.clicks(lvtFamilyRelation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // The dialog writes the chosen label into the relation text view and keeps
                        // the choice, which saveDate later reads through getFamilyRelation.
                        applyDialogs.showFamilyRelationDialog(lvtFamilyRelation.getContentTextView(), null);
                    }
                });
        RxView.clicks(tvContent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        Dialog();
                    }
                });
    }
    /**
     * Asks for confirmation before deleting. Only the confirm button calls loadDelete with the
     * current memberId; the result arrives in deteleFamily, and cancel just closes the dialog.
     */
    private void  Dialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle("确定要删除此家庭成员吗？");
        alertDialogBuilder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        alertDialogBuilder.setNeutralButton("确认",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                presenter.loadDelete(familyMember.getMemberId());
            }});
        alertDialogBuilder.show();
    }
    /**
     * Turns a LayoutParams size into a MeasureSpec. WRAP_CONTENT becomes UNSPECIFIED; any other
     * value becomes EXACTLY with that size, so 300 gives EXACTLY 300.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }


    /**
     * 检查家庭成员数据是否填完
     */
    public void checkFamilyMemberData(@NotNull HouseApplyDialogs applyDialogs) throws Exception{

        if(TextUtils.isEmpty(familyMember.getName())){
            throw new Exception("请填写姓名！");
        }
        if(TextUtils.isEmpty(familyMember.getRelation())){
            throw new Exception("请选择与本人关系！");
        }
        if(TextUtils.isEmpty(familyMember.getCorpName())){
            throw new Exception("请填写所在单位！");
        }
        if(TextUtils.isEmpty(familyMember.getCredentialsNo())){
            throw new Exception("请填写身份证/护照号码！");
        }
        if(TextUtils.isEmpty(familyMember.getPhone())){
            throw new Exception("请填写联系方式！");
        }
    }
    /**
     * Copies the trimmed inputs into familyMember. The relation changes only when the dialog holds
     * a choice with a non-empty label. Otherwise the member keeps the relation it already had, as
     * when a loaded member is saved without the dialog being opened.
     */
    public void saveDate(@NotNull HouseApplyDialogs applyDialogs){
        familyMember.setName(lvtFamilyName.getText().toString().trim());
        familyMember.setCorpName(edtRelation.getText().toString().trim());
        familyMember.setCredentialsNo(lvtIdentityCard.getText().toString().trim());
        familyMember.setPhone(lvtContactWay.getText().toString().trim());

        if(applyDialogs.getFamilyRelation()!=null){
            if(TextUtils.isEmpty(applyDialogs.getFamilyRelation().getLabel())||TextUtils.isEmpty(applyDialogs.getFamilyRelation().getLabel())){
                familyMember.setRelation(familyMember.getRelation());
                familyMember.setRelationName(familyMember.getRelationName());
            }else{
                familyMember.setRelation(applyDialogs.getFamilyRelation().getValue());
                familyMember.setRelationName(applyDialogs.getFamilyRelation().getLabel());
            }
        }

        // Gives familyMember this fragment's list only when it has no attachment list yet.
        if(familyMember.getAttchList() == null){
            familyMember.setAttchList(houseApplyAttchEntities);
        }
    }

    /**
     * Creates one image attachment per picked path, using the pair's first value as the file id.
     * The capacity of 2 only sizes the list at first; more paths make it grow.
     */
    private List<HouseApplyAttchEntity> getAttchList(LineViewTakePictures lineViewTakePictures, String key, String value){
        List<HouseApplyAttchEntity> entityList = new ArrayList<>(2);
        List<Pair<String, String>> pathList = lineViewTakePictures.getPathList();
        for (Pair<String, String> path : pathList) {
            HouseApplyAttchEntity entity = new HouseApplyAttchEntity();
            entity.setAttchType(key);
            entity.setAttchTypeName(value);
            entity.setFileType("image");
            entity.setFileId(path.first);
            entityList.add(entity);
        }
        return entityList;
    }

    /**
     * Stores the server's memberId on the member before notifying, so the listener receives a
     * member that now has an id, then closes this editor.
     */
    @Override public void updateFamilySuccess(@NotNull String memberId) {
        showToast("保存成功");
        familyMember.setMemberId(memberId);
        if(listener != null){
            listener.onResult(familyMember);
        }
        removeFragment();
    }

    /**
     * Passes the deleted member's id to the listener, then closes this editor.
     */
    @Override public void deteleFamily() {
        if(listener != null){
            listener.onRemove(familyMember.getMemberId());
        }
        removeFragment();
    }

    @Override public void applySuccess(boolean flag, @NotNull String msg) {

    }

    /**
     * Shows the presenter's error message as a toast.
     */
    @Override public void nullPointerException(@NotNull String msg) {
        showToast(msg);
    }
    @Override public void SensitiveWords(@NotNull List<? extends SensitiveWordsFindBatchEntity> list) {}

    @Override
    public void setPresenter(HouseApplyContract.Presenter presenter) {

    }

    @NotNull @Override public HouseApplyEntity getApplyParam() {
        return null;
    }
}
