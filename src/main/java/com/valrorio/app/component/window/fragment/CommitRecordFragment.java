/*
 * Collects a business record's credential and qualification fields from the user and submits them.
 * The WindowInfoEntity comes from the arguments Bundle or from saved state. Each row's listener,
 * wired in setEvent, writes the user's choice straight into that one shared entity. The commit
 * button hands bus_id and the entity to the presenter, which reports success through
 * bindBusinessRecord; that callback closes this screen and opens the record details screen for the
 * returned id. setEvent uses the views that initView looks up, so it has to run after initView.
 */
package com.valrorio.app.component.window.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.window.R;
import com.valrorio.app.component.window.activity.RecordDetailsAcitvity;
import com.valrorio.app.component.window.contract.CommitRecordContract;
import com.valrorio.app.component.window.contract.impl.CommitRecordPresenter;
import com.valrorio.app.component.window.dialog.ApplyConfigDialogs;
import com.valrorio.app.component.window.dialog.OptionSelectListener;
import com.valrorio.app.component.window.dialog.ZhiChengDialog;
import com.valrorio.app.component.window.dialog.ZhiChengDialogHelper;
import com.valrorio.app.component.window.entity.ConfigOption;
import com.valrorio.app.component.window.entity.WindowInfoEntity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommitRecordFragment extends AbsTitleFragment implements CommitRecordContract.View{

    /**
     * Built in setEvent, where the child fragment manager is available. Every picker row except
     * the certificate row opens its option dialog through it.
     */
    private ApplyConfigDialogs applyDialog;

    /**
     * Created with this fragment at field initialisation, so it exists before any lifecycle
     * callback. setPresenter ignores its argument, so this instance stays in use.
     */
    private CommitRecordContract.Presenter presenter = new CommitRecordPresenter(this);
    /**
     * The single record object that every listener mutates and that the commit button sends. It is
     * filled by newInstance, handleSavedInstanceState or initView, and the listeners use it
     * without a null check.
     */
    private WindowInfoEntity infoEntity;
    private LineViewText lvtIdType;  // 证件类别
    private LineViewClearEdit lvtIdNumber;  // 证件号码 （身份证号码）
    private LineViewText lvtEdu;  // 学历
    private LineViewText lvtDegree;  // 学位
    private LineViewText lvtZhiCheng;  // 资格证（有证 无证）
    private LineViewText lvtTech;  // 技术职称
    private LineViewText lvtSkill;  // 技术技能
    private TextView commitBtn;

    /**
     * 获取传递过来的个人信息
     * @param bundle
     */
    @Override
    public void handleSavedInstanceState(@Nullable Bundle bundle) {
        super.handleSavedInstanceState(bundle);
        // The field is replaced only when the bundle holds a non-null "userInfo"; a bundle without
        // it keeps whatever the field already holds.
        if (bundle != null  && bundle.getSerializable("userInfo") != null) {
            infoEntity = (WindowInfoEntity) bundle.getSerializable("userInfo");
        }
    }
    /**
     * busId is stored in the arguments Bundle, which the framework keeps when the fragment is
     * recreated. userInfo is kept in the field and in the arguments Bundle.
     */
    public static CommitRecordFragment newInstance(int busId, WindowInfoEntity userInfo){
        Bundle args = new Bundle();
        CommitRecordFragment fragment = new CommitRecordFragment();
        // Setting the field directly lets a freshly built instance use the entity without reading
        // it back from the arguments.
        fragment.infoEntity = userInfo;
        args.putInt("bus_id",busId);
        args.putSerializable("userInfo", userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // After recreation the field starts out null, so the copy stored in the arguments by
        // newInstance is read back here.
        if (infoEntity == null && getArguments() != null) {
            infoEntity = (WindowInfoEntity) getArguments().getSerializable("userInfo");
        }
        initTitleView((TitleView) view.findViewById(R.id.user_title));
        setTitle(getString(R.string.window_activity_commit));
        lvtIdType = (LineViewText) view.findViewById(R.id.lvt_id_type);
        lvtIdNumber = (LineViewClearEdit) view.findViewById(R.id.lvt_id_number);
        lvtEdu = (LineViewText) view.findViewById(R.id.lvt_education);
        lvtDegree = (LineViewText) view.findViewById(R.id.lvt_degree);
        lvtZhiCheng = (LineViewText) view.findViewById(R.id.lvt_zhicheng);
        lvtTech = (LineViewText) view.findViewById(R.id.lvt_zige_technical);
        lvtSkill = (LineViewText) view.findViewById(R.id.lvt_zige_skill);
        commitBtn = (TextView) view.findViewById(R.id.tv_commit_btn);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_frag_commit_record;
    }

    @Override
    public void setEvent() {
        super.setEvent();

        applyDialog = new ApplyConfigDialogs(new WeakReference<>(this),
                getChildFragmentManager());
        // 证件号码
        lvtIdNumber.getContentTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text is ignored, so clearing the field leaves the last
                // non-blank number in the entity. The stored value is trimmed; for example " 123 "
                // is stored as "123".
                if (s != null && !TextUtils.isEmpty(s.toString().trim())){
                    infoEntity.setCredentialsNo(s.toString().trim());
                }
            }
        });



        //证件类型
        RxView.clicks(lvtIdType).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialog.showCategoryDialog(lvtIdType.getContentTextView(), new OptionSelectListener() {
                            @Override
                            public void onSelect(@NotNull ConfigOption option) {
                                // The credentials type is stored as a String through
                                // String.valueOf, while the other pickers pass option.getValue()
                                // to their setters as is.
                                infoEntity.setCredentialsType(String.valueOf(option.getValue()));
                            }
                        });
                    }
                });
        // 学历
        RxView.clicks(lvtEdu).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialog.showHighestSchoolDialog(lvtEdu.getContentTextView(), new OptionSelectListener() {
                            @Override
                            public void onSelect(@NotNull ConfigOption option) {
                                infoEntity.setEdu(option.getValue());
                            }
                        });

                    }
                });
        //学位
        RxView.clicks(lvtDegree).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialog.showHighestDegreeDialog(lvtDegree.getContentTextView(),
                                new OptionSelectListener() {
                                    @Override
                                    public void onSelect(@NotNull ConfigOption option) {
                                        infoEntity.setDegree(option.getValue());

                                    }
                                });

                    }
                });
        //资格证
        RxView.clicks(lvtZhiCheng).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 两项相同时只显示一项，否则拼接显示
                        ZhiChengDialogHelper zhiChengDialogHelper1 = new ZhiChengDialogHelper(getChildFragmentManager(),
                                CommitRecordFragment.this)
                                .setDefault("\u65e0", "\u65e0")
                                .setOnSelectedCompleteListener(new ZhiChengDialog.OnSelectedComplete() {
                                    @Override
                                    public void selectedDatas(ConfigOption first, ConfigOption second) {
                                        // When the names differ they are joined with no separator;
                                        // for example "A" and "B" show as "AB". Both values are
                                        // stored with setZhichengId in either case.
                                        if (first.getName().equals(second.getName())){
                                            lvtZhiCheng.setText(first.getName());
                                        }else {
                                            lvtZhiCheng.setText( first.getName()  + second.getName());
                                        }
                                        infoEntity.setZhichengId(first.getValue(), second.getValue());
                                    }
                                });
                        // show is called only after the completion listener is attached, so the
                        // first selection is never missed.
                        zhiChengDialogHelper1.show();
                    }
                });
        // 技术职称
        RxView.clicks(lvtTech).throttleFirst(0,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialog.showTechDialog(lvtTech.getContentTextView(),
                                new OptionSelectListener() {
                                    @Override
                                    public void onSelect(@NotNull ConfigOption option) {
                                        infoEntity.setTechnology(option.getValue());
                                    }
                                });
                    }
                });
        // 技术技能
        RxView.clicks(lvtSkill).throttleFirst(0,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialog.showSkillDialog(lvtSkill.getContentTextView(), new OptionSelectListener() {
                            @Override
                            public void onSelect(@NotNull ConfigOption option) {
                                infoEntity.setSkill(option.getValue());
                            }
                        });
                    }
                });

        // 提交
        RxView.clicks(commitBtn).throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // newInstance always stores bus_id in the arguments. A value of -1000
                        // makes the click do nothing, with no message to the user.
                        int bus_id = getArguments().getInt("bus_id");
                        if (bus_id != -1000){
                            presenter.postBusinessRecord(bus_id, infoEntity);
                        }
                    }
                });

    }

    @Override
    public void bindBusinessRecord(int id) {
        // Called by the presenter after a successful post. It hides the loading indicator, closes
        // this screen and opens the details screen.
        Toast.makeText(getContext(), R.string.window_toast_commit_successfully, Toast.LENGTH_LONG).show();
        dismissLoading();
        finish();
        Intent intent = new Intent(getContext(), RecordDetailsAcitvity.class);
        // The new record's id is passed under the "rec_id" extra key.
        intent.putExtra("rec_id", id);
        getContext().startActivity(intent);
    }

    /**
     * Left empty on purpose, so the presenter created in the field initialiser is never replaced.
     */
    @Override
    public void setPresenter(CommitRecordContract.Presenter presenter) {

    }
}
