/*
 * Screen for adding, editing or deleting one co-tenant of a housing application. The account row
 * accepts up to 11 digits. When it loses focus holding exactly 11, the presenter looks the member
 * up and setJoinInfo fills the name row. Saving copies the three rows into cotenantInfo and, if
 * the mobile is 11 characters, sends it through the presenter; setContenantLoad then stores the
 * returned joint id, passes the entity to the Cotenant listener and closes the screen. Deleting
 * asks for confirmation and sends the joint id; deteleSuccess then reports that id. The caller
 * should set the listener and any existing entity before setData runs.
 */
package com.valrorio.app.component.house.fragment.applyFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseApplyActivity;
import com.valrorio.app.component.house.contract.HouseApplyCotenantContract;
import com.valrorio.app.component.house.contract.impl.HouseApplyCotenantPresenterImpl;
import com.valrorio.app.component.house.entity.HouseApplyJointMemberEditEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MobileMemberResFindMemberDto;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class HouseApplyInfoFourCotenantFragment extends ApplyFragment implements HouseApplyCotenantContract.View {
    private TextView tvContent;
    private LineViewText lvtIdentityCard,lvtJointName;
    private LineViewClearEdit lvtCotenantAccount;
    private Button saveCotenant;
    /**
     * Optional callback target; every use checks it for null first.
     */
    Cotenant listener;

    /**
     * Starts as an empty entity for a new co-tenant and is replaced by setCotenantInfo when an
     * existing one is edited.
     */
    private HouseApplyJointMemberEditEntity cotenantInfo = new HouseApplyJointMemberEditEntity();
    /**
     * Built during field initialisation with this fragment as its view, so presenter results
     * return to the callbacks below.
     */
    private HouseApplyCotenantContract.Presenter presenter = new HouseApplyCotenantPresenterImpl(this);
    private MobileMemberResFindMemberDto dto;

    /**
     * onResult receives the saved entity with its joint id, and onRemove receives the id of the
     * deleted co-tenant.
     */
    public interface Cotenant{
        void onResult(HouseApplyJointMemberEditEntity infoEntity);
        void onRemove(String id);
    }

    public void setListener(Cotenant listener){
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_info_four_cotenant_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        TitleView titleView = (TitleView) view.findViewById(R.id.user_title);
        initTitleView(titleView);
        setTitle("在线申请");

        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("删除");

        lvtCotenantAccount = (LineViewClearEdit) view.findViewById(R.id.house_apply_lvt_cotenant_account);
        lvtIdentityCard = (LineViewText) view.findViewById(R.id.house_apply_lvt_identity_card);
        saveCotenant = (Button) view.findViewById(R.id.house_btn_apply_save_cotenant);
        lvtJointName = (LineViewText) view.findViewById(R.id.house_apply_lvt_joint_name);

        lvtCotenantAccount.getContentTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Runs only when focus is lost. An empty field is ignored silently, a length other
                // than 11 (for example "1381234", 7 characters) shows a toast, and only an
                // 11-character value triggers the lookup.
                if (!b) {
                    String cotenantAccount = lvtCotenantAccount.getText().toString().trim();
                    if (TextUtils.isEmpty(cotenantAccount))
                        return;
                    if (cotenantAccount.length() != 11) {
                        showToast("合租人账号填写有误！");
                        return;
                    }
                    presenter.loadQueryJoinInfo(cotenantAccount);
                }
            }
        });

    }
    public void setCotenantInfo(HouseApplyJointMemberEditEntity cotenantInfo){
        this.cotenantInfo = cotenantInfo;
    }

    @Override
    public void setData() {
        if (cotenantInfo != null){
            lvtCotenantAccount.setText(cotenantInfo.getMobile());
            lvtJointName.setText(cotenantInfo.getMemberName());
            lvtIdentityCard.setText(cotenantInfo.getCredentialsNo());
        }
        setViewShow();
        // An empty joint id means the co-tenant has not been saved yet, so there is nothing to
        // delete and the delete action is hidden.
        if (TextUtils.isEmpty(cotenantInfo.getJointId()))
            tvContent.setVisibility(View.GONE);
        lvtJointName.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        lvtIdentityCard.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

    }

    /**
     * One line, digits only and at most 11 characters, which matches the 11-character checks on
     * focus loss and on save.
     */
    private void setViewShow() {
        lvtCotenantAccount.getContentTextView().setMaxLines(1);
        lvtCotenantAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        lvtCotenantAccount.getContentTextView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HouseApplyActivity) getHoldingActivity()).page("");
    }

    @Override
    public void setEvent() {
        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // open one dialog and send one save request.
        RxView.clicks(tvContent).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object click) throws Exception {
                Dialog();
            }
        });
        RxView.clicks(saveCotenant).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object click) throws Exception {
                // Copies the rows in first so the length check and the presenter both see the
                // current text. An empty account fails the check and nothing is sent.
                saveDate();
                if (cotenantInfo.getMobile().length() != 11){
                    showToast("请填写合租人信息！");
                    return;
                }
                presenter.contenantLoad(cotenantInfo);
            }
        });
    }

    private void Dialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("确定要删除此合租人吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Only the confirm button acts. The cancel button has an empty handler and simply closes
        // the dialog.
        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.deteleJoint(cotenantInfo.getJointId());
            }
        });
        builder.show();
    }

    private void saveDate(){
        cotenantInfo.setMobile(lvtCotenantAccount.getText().toString().trim());
        cotenantInfo.setMemberName(lvtJointName.getText().toString().trim());
        cotenantInfo.setCredentialsNo(lvtIdentityCard.getText().toString().trim());
    }

    @Override
    public void setPresenter(HouseApplyCotenantContract.Presenter presenter) {
    }

    @Override
    public void setContenantLoad(String jointId) {
        showToast("保存成功");
        // The returned id is stored before the listener is called, so the receiver gets an entity
        // that already carries its joint id.
        cotenantInfo.setJointId(jointId);
        if (listener != null)
            listener.onResult(cotenantInfo);
        removeFragment();
    }

    @Override
    public void setJoinInfo(MobileMemberResFindMemberDto dto) {
        this.dto = dto;
        // A null result changes nothing. An empty user name shows a toast and clears the name
        // row.
        if (dto != null){
            if (TextUtils.isEmpty(dto.getUserName()))
                showToast("暂无数据，合租人资料未完善。");
            if (!TextUtils.isEmpty(dto.getUserName()))
                lvtJointName.setText(dto.getUserName());
            else
                lvtJointName.setText(null);
        }
    }

    @Override
    public void Error(String throwable) {
        // Also clears the name row, so a name left over from an earlier lookup is not saved with a
        // different account.
        showToast(throwable);
        lvtJointName.setText(null);
    }

    @Override
    public void deteleSuccess() {
        // Reports the id that was just deleted, then closes the screen.
        if (listener != null)
            listener.onRemove(cotenantInfo.getJointId());
        removeFragment();
    }

    @Override
    public void nullPointerException(String msg) {
        showToast(msg);
    }
}
