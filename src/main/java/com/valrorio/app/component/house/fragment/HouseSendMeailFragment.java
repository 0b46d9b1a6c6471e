/*
 * Collects an email address and asks the presenter to mail a document template to it. The host
 * activity's intent supplies type, applyId, applyClass and matterId. type chooses the prompt text
 * in setInfo, and a non-empty applyClass recolours the prompt and button and picks its own prompt.
 * A click is throttled, validated, then sent through sendMail or sendAttach depending on these
 * extras. When the presenter reports success, setSendMail closes the page, which lets onStop act
 * in applyDetail mode.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.contract.HouseSendMailContract;
import com.valrorio.app.component.house.contract.impl.HouseSendMailPresenterImpl;
import com.valrorio.app.component.lib.core.utils.RxBus2;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 发送邮件页面
 */
public class HouseSendMeailFragment extends AbsTitleFragment implements HouseSendMailContract.View {

    /**
     * Created in initView. setPresenter does not assign it, so this field is the reference the
     * click handler uses.
     */
    HouseSendMailContract.Presenter presenter;
    private TextView tvMail;
    private DelEditText editMail;
    private Button sendMail;
    private String type;
    private String applyId;
    private TitleView titleView;
    private String applyClass;
    private String matterId;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.title_view);
        initTitleView(titleView);
        setTitle("发送邮件");
        presenter=new HouseSendMailPresenterImpl(this);
        // The extras come from the host activity's intent, not from fragment arguments, and a
        // missing extra gives null.
        type=getHoldingActivity().getIntent().getStringExtra("type");
        applyId =getHoldingActivity().getIntent().getStringExtra("applyId");
        applyClass = getHoldingActivity().getIntent().getStringExtra("applyClass");
        matterId = getHoldingActivity().getIntent().getStringExtra("matterId");
        editMail = view.findViewById(R.id.edit_mail);
        sendMail =  view.findViewById(R.id.btn_send);
        tvMail =  view.findViewById(R.id.tv_send_mail);

        if(!TextUtils.isEmpty(this.type)) {
            setInfo();
        }

        // This block runs after setInfo. When both extras are set, its prompt replaces the one
        // setInfo wrote, while sending still follows type because type is checked first in
        // setEvent.
        if( !TextUtils.isEmpty(applyClass)) {
            tvMail.setTextColor(Color.argb(255, 16, 77, 255));
            sendMail.setBackgroundResource(R.color.main_title);

            if("talentIdentificationApplyDetail".equals(applyClass)) {
                tvMail.setText("请填写正确的邮箱，保证模板能以邮件的方式发送至您的邮箱。您下载《人才认定申请》后可以打印盖章或签字后通过app拍照上传。");
            } else if("rentalSubsidyApplyDetail".equals(applyClass)) {
                tvMail.setText("请填写正确的邮箱，保证模板能以邮件的方式发送至您的邮箱。您下载《租房补贴资格申请》后可以打印盖章或签字后通过app拍照上传。");
            } else if("lifeAllowanceApplyDetail".equals(applyClass)) {
                tvMail.setText("请填写正确的邮箱，保证模板能以邮件的方式发送至您的邮箱。您下载《生活津贴申请》后可以打印盖章或签字后通过app拍照上传。");
            } else {
                // Any other applyClass gets the generic prompt, which names no document.
                tvMail.setText("请填写正确的邮箱，保证模板能以邮件的方式发送至您的邮箱。");
            }
        }
    }

    private void setInfo() {
        // A type value not listed here leaves the text that the layout provides.
        if ("single".equals(type)) {
            tvMail.setText("请填写正确的邮箱，保证模板能以邮件的方式发送至您的邮箱。您下载《单身申明具结书》后可以打印盖章或签字后通过app拍照上传。");
        } else if ("noRoom".equals(type)) {
            tvMail.setText("请填写正确的邮箱，保证模板能以邮件的方式发送至您的邮箱。您下载本人的《无房申明具结书》后可以打印盖章或签字后通过app拍照上传。");
        } else if ("buildRoom".equals(type)) {
            tvMail.setText("请填写正确的邮箱，保证模板能以邮件的方式发送至您的邮箱。您下载《批地建房份额证明》后可以打印提交至单位HR。");
        } else if ("applyDetail".equals(type)) {
            tvMail.setText("请填写正确的邮箱，保证模板能以邮件的方式发送至您的邮箱。您下载《租赁住房申请表》后可以打印提交至单位HR。");
        } else if ("residencePermit".equals(type)) {
            tvMail.setText("请填写正确的邮箱，保证模板能以邮件的方式发送至您的邮箱。您下载《准住证》后可以通过此证入住。");
        }
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_house_send_meail;
    }

    @Override
    public void setPresenter(HouseSendMailContract.Presenter presenter) {

    }

    @Override
    public void setEvent() {
        // throttleFirst passes the first click and drops any further clicks in the following
        // second, so a double tap sends one request.
        RxView.clicks(sendMail)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                try{
                    // Throws with a message when the address is empty or invalid. The catch shows
                    // that message as a toast, so no request is made.
                    checkInformationIsNotNull();
                    if(!TextUtils.isEmpty(type)) {
                        // applyDetail is sent with sendMail, and every other non-empty type is
                        // sent with sendAttach. Both pass applyId and the type itself.
                        if("applyDetail".equals(type)) {
                            presenter.sendMail(applyId,type,editMail.getText().toString().trim());
                        } else {
                            presenter.sendAttach(applyId,type,editMail.getText().toString().trim());
                        }
                    }else if(!TextUtils.isEmpty(applyClass)) {
                        // Used only when type is empty. This passes matterId in place of applyId
                        // and applyClass in place of type.
                        presenter.sendMail(matterId,applyClass,editMail.getText().toString().trim() );
                    }
                }catch (Exception e) {
                    showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * 验证内容
     * @throws Exception 邮箱为空或格式无效
     */
    private void checkInformationIsNotNull() throws Exception {
        // Trimmed before checking, so an input of only spaces counts as empty, and the same
        // trimmed text is what gets sent.
        String mail = editMail.getText().toString().trim();
        if (TextUtils.isEmpty(mail)) {
            throw new Exception("请输入邮箱！");
        }

        // RegexUtils.isEmail from the utilcode library checks the address format.
        if (!RegexUtils.isEmail(mail)) {
            throw new Exception("无效的邮箱地址！");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This runs in applyDetail mode when the page closes, sent or not, but not when the app
        // only goes to the background. It opens the my-application page by deep link and posts
        // three refresh events.
        if("applyDetail".equals(type) && getActivity() != null && getActivity().isFinishing()) {
            Uri uri = Uri.parse("talenthome://apply/myapply");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            // 打开我的申请页面并通知相关页面刷新数据
            RxBus2.Companion.getInstance().post("RENTING_HOUSE");
            RxBus2.Companion.getInstance().post("APPLY");
            RxBus2.Companion.getInstance().post("HOUSE_DETAIL");
        }
    }

    @Override
    public void setSendMail() {
        // finish() marks the activity as finishing, which the applyDetail branch in onStop
        // requires.
        showToast("发送成功！");
        finish();
    }
}
