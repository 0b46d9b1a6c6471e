/*
 * Collects a tenancy surrender request made up of an end date picked from a dialog, a written
 * cause and up to nine proof photos, and sends it through the presenter once the user confirms.
 * newInstance stores the tenancy end time in the arguments. setEvent reads it to limit the date
 * picker to the range from today to that end. The next-step button validates the input before
 * showing the confirmation dialog. On success the presenter calls surrenderTenancySuccess, which
 * shows a toast and closes the screen; the apply id comes from the host activity's intent rather
 * than the arguments.
 */
package com.valrorio.app.component.user.fragment.applyfragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.DateHelper;
import com.valrorio.app.component.common.utils.TakeDateDialog;
import com.valrorio.app.component.common.utils.TakeDateDialogHelper;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.contract.UserApplySurrenderTenancyContact;
import com.valrorio.app.component.user.contract.impl.UserApplySurrenderTenancyPresenterImpl;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述：申请退租Fragment
 */
public class UserApplySurrenderTenancyFragment extends AbsTitleFragment implements UserApplySurrenderTenancyContact.View {
    private TextView tvNextStep;
    private EditText etCause;
    private LineViewTakePictures lvtpProof;
    private String applyId;
    private LineViewText lvtTenancy;
    /**
     * Filled by the date picker callback; the request itself sends the formatted text shown in the
     * tenancy row, not these fields.
     */
    String yearstr, monthstr, daystr;  //年月日
    private String endTime;
    /**
     * Built with this view when the field is initialised; setPresenter ignores any presenter
     * passed in later, so this instance is the one used.
     */
    private UserApplySurrenderTenancyContact.Presenter presenter = new UserApplySurrenderTenancyPresenterImpl(this);
    /**
     * Reusable buffer that setImg clears and refills on each submission.
     */
    private List<String> strings = new ArrayList<>();

    /**
     * endTime is put into the bundle after setArguments, which still works because the fragment
     * holds that same Bundle object.
     */
    public static UserApplySurrenderTenancyFragment newInstance(String endTime) {
        Bundle args = new Bundle();
        UserApplySurrenderTenancyFragment fragment = new UserApplySurrenderTenancyFragment();
        fragment.setArguments(args);
        args.putString("endTime", endTime);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        applyId = getHoldingActivity().getIntent().getStringExtra("applyId");
        initTitleView((TitleView) view.findViewById(R.id.common_title_view));
        setTitle("退租原因");
        tvNextStep = (TextView) view.findViewById(R.id.tv_next_step);
        etCause = (EditText) view.findViewById(R.id.et_cause);
        lvtpProof = (LineViewTakePictures) view.findViewById(R.id.take_pictures_proof);
        lvtTenancy = (LineViewText) view.findViewById(R.id.lvt_tenancy);
        setLineViewTakePicturesInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 添加凭证
     */
    private void setLineViewTakePicturesInfo() {
        // Hands the photo picker the host activity and the fragment manager, then applies its
        // limit and label.
        setActivity();
        setFragmentManager();
        setContext();
    }

    /**
     * 设置上传图片信息
     */
    private void setContext() {
        // At most nine proof photos; the explain label is drawn at text size 14.
        lvtpProof.setMaxCount(9);
        lvtpProof.setExplain("上传凭证：");
        lvtpProof.setTextSizeExplain(14);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_apply_surrender_tenancy_fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("CheckResult")
    @Override
    public void setEvent() {
        // Falls back to null when the argument is absent; the value is then parsed by
        // DateHelper.getDate to set the picker's upper bound.
        endTime = getArguments().getString("endTime", null);
        RxView.clicks(tvNextStep)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Validation runs first, so any failing check throws, its message becomes
                        // a toast, and the confirmation dialog is never shown.
                        try {
                            setException();
                            dialog();
                        } catch (Exception e) {
                            showToast(e.getMessage().toString());
                        }
                    }
                });
        // The picker's lower bound is the current moment, so dates before today cannot be chosen.
        setTenancy(new Date(), DateHelper.getDate(endTime));
    }

    /**
     * 时间选择
     */
    private void setTenancy(Date start, Date end) {
        // Uses the child fragment manager, so the date dialog is tied to this fragment rather than
        // to the activity.
        TakeDateDialogHelper takeDate = new TakeDateDialogHelper(getChildFragmentManager());
        takeDate.setListener(new TakeDateDialog.OnTakeDateListener() {
            @Override
            public void takeTime(int year, int month, int day) {
                yearstr = String.valueOf(year);
                monthstr = String.valueOf(month);
                daystr = String.valueOf(day);
                // Zero-pads the parts, so month 3 and day 5 show as "03" and "05" after a
                // four-digit year; this text is what the request later submits.
                String mToast = String.format("%04d-%02d-%02d", year, month, day);
                lvtTenancy.getContentTextView().setText(mToast);
            }
        }).
                bind(lvtTenancy, lvtTenancy.getContentTextView()).setStart(start).setEnd(end).show();
    }

    /**
     * 提示框
     */
    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The neutral slot acts as confirm; the negative button only dismisses the dialog without
        // sending anything.
        builder.setTitle("确定要发起退房吗？发起后不可恢复。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Sends the apply id, the picked photo paths, the cause text and the displayed
                // date string exactly as shown on screen.
                presenter.surrenderTenancy(applyId, setImg(lvtpProof), etCause.getText().toString(), lvtTenancy.getContentTextView().getText().toString());
            }
        });
        builder.show();
    }

    /**
     * 验证
     */
    private void setException() throws Exception {
        // Checks run in order and stop at the first failure: a missing date is reported before any
        // cause problem, and an empty cause gets its own message before the length rule, so a
        // nine-character cause reaches only the third check.
        if (lvtTenancy.getContentTextView().getText().toString().isEmpty()) {
            throw new Exception("请选择退租时间！");
        }
        if (etCause.getText().toString().isEmpty()) {
            throw new Exception("请填写退租原因！");
        }
        if (etCause.getText().toString().length() < 10) {
            throw new Exception("请填写至少10个字的退房原因。");
        }
    }

    private List<String> setImg(LineViewTakePictures takePictures) {
        // Clearing first keeps a second confirmation from adding the photo paths twice; the same
        // list instance is returned on every call.
        strings.clear();
        // Only the first element of each pair is sent as the image value.
        for (Pair<String, String> imgList : takePictures.getPathList()) {
            String img = imgList.first;
            strings.add(img);
        }
        return strings;
    }

    /**
     * 设置FragmentManager
     */
    private void setFragmentManager() {
        // The photo picker gets the fragment manager from getFragmentManager, unlike the date
        // picker, which uses the child manager.
        lvtpProof.setFragmentManager(getFragmentManager());
    }

    /**
     * 设置当前Activity
     */
    private void setActivity() {
        lvtpProof.setActivity(getActivity());
    }

    /*
     * 退租请求回调
     */
    @Override
    public void surrenderTenancySuccess() {
        // finish closes the host screen once the toast has been posted.
        showToast("退租成功");
        finish();
    }

    /**
     * Left empty because the presenter is fixed at field initialisation.
     */
    @Override
    public void setPresenter(UserApplySurrenderTenancyContact.Presenter presenter) {

    }
}
