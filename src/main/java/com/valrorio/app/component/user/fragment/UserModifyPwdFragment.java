/*
 * Builds a password-change screen that passes user input to a ModifyPwdContract presenter and
 * reacts to its callbacks. setView binds the widgets, and setEvent and setData use those fields,
 * so they need setView to have run first. setEvent wires clicks to presenter calls and subscribes
 * to text-change streams that enable the SMS-code and submit buttons, while setData sets the
 * title, requests an image code and fills the account field. The presenter reads field values
 * through the getters and reports back through setImageCode, setSmsCode, remainTime and
 * setSubmitResult. Both subscriptions are kept in fields so onDestroy can dispose them.
 */
package com.valrorio.app.component.user.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.utils.UserInfoHelper;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.contract.ModifyPwdContract;
import com.valrorio.app.component.user.contract.impl.ModifyPwdPresenter;
import com.valrorio.app.http.entity.LoginEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

public class UserModifyPwdFragment extends TitleContentFragment<ModifyPwdContract.Presenter> implements ModifyPwdContract.View{

   private TextView phoneTv, smsCodeTv, mSubmitTv,tvPhone;
   private ImageView imageCodeImg;
   private EditText imageCodeEdt, smsCodeEdt,oldPwdEdt, newPwdEdt, newConfirmEdt;
   /**
    * Subscription that enables or disables the SMS-code button from the image-code field; disposed
    * in onDestroy.
    */
   private Disposable disposable ;
   /**
    * Subscription that enables or disables the submit button from the combined field states;
    * disposed in onDestroy.
    */
   private Disposable disposable2 ;
    public static UserModifyPwdFragment getInstance() {
        return new UserModifyPwdFragment();
    }

    @Override
    protected ModifyPwdContract.Presenter createPresenter() {
        return new ModifyPwdPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_modify_pwd_fragment, null);
    }

    @Override
    public void setView(View mBaseView) {
        phoneTv = (TextView) mBaseView.findViewById(R.id.modify_pwd_phone);
        imageCodeEdt = (EditText) mBaseView.findViewById(R.id.modify_pwd_img_code);
        imageCodeImg = (ImageView) mBaseView.findViewById(R.id.modify_pwd_image_code_img);
        smsCodeEdt = (EditText) mBaseView.findViewById(R.id.modify_pwd_sms_code_edt);
        smsCodeTv = (TextView) mBaseView.findViewById(R.id.modify_pwd_sms_action_tv);
        newPwdEdt = (EditText) mBaseView.findViewById(R.id.modify_pwd_new_pwd_edt);
        newConfirmEdt = (EditText) mBaseView.findViewById(R.id.modify_pwd_new_confirm_edt);
        mSubmitTv = (TextView) mBaseView.findViewById(R.id.modify_pwd_action_tv);
        oldPwdEdt=(EditText)mBaseView.findViewById(R.id.modify_old_pwd);
        tvPhone = (TextView)mBaseView.findViewById(R.id.tv_phone);
    }

    @Override
    public void setEvent() {
        smsCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone comes from phoneTv, which setData fills with the stored account, not
                // from typed input; the image code is whatever the user typed.
                mPresenter.setSmsCode(getPhone(),getImageCode());
            }
        });
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.modifyPwd();
            }
        });
        imageCodeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setImageCode();
            }
        });
        // The SMS-code button is enabled only while the image-code field is non-empty, with black
        // text when enabled and grey text otherwise.
        disposable = isEditTextInputTextObservable(imageCodeEdt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        setSmsCodeEnable(aBoolean,aBoolean?R.color.text_normal_black:R.color.text_normal_gary);
                    }
                });
        // combineLatest emits only after each of the four fields has produced a value and then
        // re-evaluates on every change; the result is true only when image code, SMS code, new
        // password and confirmation are all non-empty.
        Observable<Boolean> obs1 = Observable.combineLatest(isEditTextInputTextObservable(imageCodeEdt), isEditTextInputTextObservable(smsCodeEdt), isEditTextInputTextObservable(newPwdEdt), isEditTextInputTextObservable(newConfirmEdt), new Function4<Boolean, Boolean, Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(@io.reactivex.annotations.NonNull Boolean aBoolean, @io.reactivex.annotations.NonNull Boolean aBoolean2, @io.reactivex.annotations.NonNull Boolean aBoolean3, @io.reactivex.annotations.NonNull Boolean aBoolean4) throws Exception {
                return aBoolean && aBoolean2 && aBoolean3 && aBoolean4;
            }
        });
        // The old-password field joins the check only when a stored user exists and hasPassword()
        // is true, the same condition under which setData shows that field; otherwise obs1 is used
        // unchanged.
        Observable<Boolean> obs2 = UserInfoHelper.getInstance().getUserInfoObject() != null && UserInfoHelper.getInstance().getUserInfoObject().hasPassword()?
                Observable.combineLatest(obs1, isEditTextInputTextObservable(oldPwdEdt), new BiFunction<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(@io.reactivex.annotations.NonNull Boolean aBoolean, @io.reactivex.annotations.NonNull Boolean aBoolean2) throws Exception {
                return aBoolean && aBoolean2;
            }
        }):obs1;

        disposable2 = obs2
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Submit gets the red background when every required field is filled and the
                // lighter red background otherwise.
                setSubmitEnable(aBoolean,aBoolean?R.color.text_normal_red:R.color.bg_ligth_red);
            }
        });
        tvPhone.setText(getLoginEntity().getAccount());
    }

    /**
     * Maps each after-text-change event of the given field to whether its text is non-empty;
     * typing "a" yields true, and deleting it again yields false.
     */
    private Observable<Boolean> isEditTextInputTextObservable(TextView editText) {
        return RxTextView.afterTextChangeEvents(editText).map(new Function<TextViewAfterTextChangeEvent, Boolean>() {
            @Override
            public Boolean apply(@io.reactivex.annotations.NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                return !TextUtils.isEmpty(textViewAfterTextChangeEvent.view().getText());
            }
        });
    }

    @Override
    public void setData() {
        setTextTitle("修改密码");
        // Requests the first image code; the presenter answers through setImageCode, and tapping
        // the image requests a new one.
        mPresenter.setImageCode();
        LoginEntity objectInfo = UserInfoHelper.getInstance().getUserInfoObject();
        phoneTv.setText(objectInfo != null ? objectInfo.getAccount() : "");
        // GONE hides the old-password field when no user is stored or the user has no password,
        // the same case in which setEvent leaves it out of the submit check.
        oldPwdEdt.setVisibility(objectInfo != null && objectInfo.hasPassword()?View.VISIBLE : View.GONE );
    }

    @Override
    public void setPresenter(ModifyPwdContract.Presenter presenter) {
    }

    @Override
    public void setSmsCodeEnable(boolean enable,int colorId) {
        smsCodeTv.setEnabled(enable);
        smsCodeTv.setTextColor(getHoldingActivity().getResources().getColor(colorId));
    }

    @Override
    public void setSubmitEnable(boolean enable,int colorId) {
        mSubmitTv.setEnabled(enable);
        mSubmitTv.setBackgroundColor(getResources().getColor(colorId));
    }

    @Override
    public void setImageCode(byte[] bytes) {
        // Decodes the image-code bytes sent by the presenter into a bitmap for the image view.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        imageCodeImg.setImageBitmap(bitmap);
    }

    @Override
    public void setSmsCode(String code) {
        showToast("已向手机号发送短信，请注意查收！");
    }

    @Override
    public void setSubmitResult(String result) {
        showToast("操作成功！");
        // After a successful change the fragment removes itself.
        UserModifyPwdFragment.this.removeFragment();
    }

    @Override
    public void remainTime(String str, boolean isAbleSmsCode) {
        // Called by the presenter with the label and enabled state; whichever of this and
        // setSmsCodeEnable runs last decides whether the button can be tapped.
        smsCodeTv.setEnabled(isAbleSmsCode);
        smsCodeTv.setText(str);
    }

    @Override
    public String getPhone() {
        // Returns the account shown in phoneTv, not user input.
        return phoneTv.getText().toString() ;
    }

    @Override
    public String getImageCode() {
        return imageCodeEdt.getText().toString() ;
    }

    @Override
    public String getSmsCode() {
        // Codes and passwords are trimmed of surrounding whitespace, while getPhone and
        // getImageCode return their text unchanged.
        return smsCodeEdt.getText().toString().trim();
    }

    @Override
    public String getOldPwd() {
        return oldPwdEdt.getText().toString().trim();
    }

    @Override
    public String getNewPwd() {
        return newPwdEdt.getText().toString().trim();
    }

    @Override
    public String getConfirmPwd() {
        return newConfirmEdt.getText().toString().trim();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both text-change subscriptions so they no longer update the views after
        // destruction.
        disposable.dispose();
        disposable2.dispose();
    }
}
