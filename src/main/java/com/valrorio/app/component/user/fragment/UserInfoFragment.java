/*
 * Shows the signed-in user's profile (avatar, account, nickname, gender, birthday, verification
 * state) with rows that open the password and phone change screens. Views are bound in setView and
 * listeners attached in setEvent. Profile data arrives through setUserInfo, setVerifyState,
 * setHeadImage and takePhotoSuccess. Each edit updates its own row on screen first and then sends
 * one field name and value pair to mPresenter.changedUserInfo. The param and nickName fields keep
 * the last profile delivered, and the click and focus handlers compare against them.
 */
package com.valrorio.app.component.user.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.dialog.BottomTwoItemDialog;
import com.valrorio.app.component.common.utils.TakeDateDialog;
import com.valrorio.app.component.common.utils.TakeDateDialogHelper;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.permission.PermissionBuilder;
import com.valrorio.app.component.permission.Permissions;
import com.valrorio.app.component.permission.ReqPermissionCallback;
import com.valrorio.app.component.photo.DpUtils;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.UserVerifyActivity;
import com.valrorio.app.component.user.contract.UserInfoContract;
import com.valrorio.app.component.user.contract.impl.UserInfoPresenter;
import com.valrorio.app.http.entity.LoginEntity;
import com.meg7.widget.CircleImageView;

public class UserInfoFragment extends TitleContentFragment<UserInfoContract.Presenter>
    implements UserInfoContract.View {

  private FrameLayout mMineIconFrame;
  private CircleImageView mIconIm;
  private LineViewText mAccountLvt;
  private LineViewClearEdit mNicknameLvce;
  private LineViewText mGenderLvt;
  private LineViewText mBirthdayLvt;
  private LineViewText mVerifyLvt;

  /**
   * Filled from the most recent date picked in the birthday dialog.
   */
  String yearstr;
  String monthstr;
  String daystr;
  /**
   * Starts as an empty entity rather than null, so the verify row's click handler can call
   * getRealState before setUserInfo has delivered a profile.
   */
  private LoginEntity param = new LoginEntity();
  /**
   * Last nickname known to match the stored profile, compared on focus loss so an unchanged name
   * is not sent again.
   */
  private String nickName;
  private LineViewText mModifyPwdLtv;
  private LineViewText mModifyPhoneLvt;

  /**
   * Builds a fresh fragment each call and sets no arguments.
   */
  public static UserInfoFragment getInstence() {
    return new UserInfoFragment();
  }

  /**
   * Intentionally does nothing: mPresenter is not assigned here.
   */
  @Override public void setPresenter(UserInfoContract.Presenter presenter) {
  }

  @Override protected UserInfoContract.Presenter createPresenter() {
    return new UserInfoPresenter(this);
  }

  @Override public View createBaseView() {
    return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_info_fragment, null);
  }

  @Override public void setView(View view) {
    DpUtils.init(getHoldingActivity());
    mMineIconFrame = (FrameLayout) view.findViewById(R.id.mine_layout_icon);
    mIconIm = (CircleImageView) view.findViewById(R.id.profile_img_icon);
    mAccountLvt = (LineViewText) view.findViewById(R.id.mine_profile_lnv_account);
    mNicknameLvce = (LineViewClearEdit) view.findViewById(R.id.mine_profile_lnv_nickname);
    mGenderLvt = (LineViewText) view.findViewById(R.id.mine_profile_lnv_gender);
    mBirthdayLvt = (LineViewText) view.findViewById(R.id.mine_profile_lnv_birthday);
    mVerifyLvt = (LineViewText) view.findViewById(R.id.user_profile_verify);
    mModifyPhoneLvt = (LineViewText) view.findViewById(R.id.user_change_phone_lvt);
    mModifyPwdLtv = (LineViewText) view.findViewById(R.id.user_modify_pwd_lvt);
  }

  @Override public void setEvent() {
    mModifyPwdLtv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        addFragment(UserModifyPwdFragment.getInstance());
      }
    });
    mVerifyLvt.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The verification screen opens only while the real-name state is anything other than
        // "passed"; calling equals on the literal also makes a null state count as not passed.
        if (!"passed".equals(param.getRealState())) {
          UserVerifyActivity.start(getHoldingActivity());
        }
      }
    });
    mModifyPhoneLvt.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        addFragment(UserModifyPhoneFragment.getInstance());
      }
    });
    mMineIconFrame.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // Asks for camera and storage access together; photo capture through the presenter starts
        // only from the granted callback, and a denial just shows a toast.
        new PermissionBuilder(getHoldingActivity()).addPermission(Permissions.CAMERA)
            .addPermission(Permissions.EXTERNAL_STORAGE)
            .setCallback(new ReqPermissionCallback() {
              @Override public void granted(String permission) {

                mPresenter.takePhoto(getHoldingActivity(), getChildFragmentManager());
              }

              @Override public void denied(boolean neverShowToast) {
                showToast("需要相关权限");

              }
            })
            .request();
      }
    });
    mGenderLvt.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setGenderEvent();

      }
    });

    // The nickname is saved when the field loses focus, not on each keystroke; empty text is never
    // sent.
    mNicknameLvce.getContentTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {

        if (!hasFocus) {
          String nickName = mNicknameLvce.getContentTextView().getText().toString();
          if (!TextUtils.isEmpty(nickName)) {
            // This branch covers a null or empty baseline, where calling equals on the stored name
            // would fail. Example: stored "Amy" and typed "Amy" sends nothing, while typed "Ann"
            // sets the baseline to "Ann" before sending, so a second blur does not resend it.
            if (TextUtils.isEmpty(UserInfoFragment.this.nickName)){
              UserInfoFragment.this.nickName=nickName;
              mPresenter.changedUserInfo("nickname", nickName);
            }else if (!UserInfoFragment.this.nickName.equals(nickName)){
              UserInfoFragment.this.nickName=nickName;
              mPresenter.changedUserInfo("nickname", nickName);
            }
          }
        }
      }
    });

    setDateLsvEvent();
  }

  @Override public void setData() {
    setTextTitle("我的账户");
  }

  @Override public void setUserInfo(LoginEntity param) {
    this.param = param;
    // Resetting the baseline here keeps the text set just below from counting as a user edit on
    // the next blur.
    nickName = param.getNickName();
    setHeadImage(param.getHeadImage());
    mNicknameLvce.getContentTextView().setText(param.getNickName());
    mBirthdayLvt.getContentTextView().setText(param.getBirthDate());
    mAccountLvt.setText(param.getAccount());
    mGenderLvt.setText(param.getSexDesc());
  }

  @Override public void takePhotoSuccess(String path) {
    Glide.with(getHoldingActivity()).load(path).into(mIconIm);
  }

  @Override public void takePhotoError() {
    showToast("获取照片出错");
  }

  /**
   * Clickability and the trailing arrow drawable follow the same flag; passing 0 as the resource
   * id removes the arrow.
   */
  @Override public void setVerifyState(String state, boolean isClickable) {
    mVerifyLvt.setText(state);
    mVerifyLvt.setClickable(isClickable);
    mVerifyLvt.getContentTextView()
        .setCompoundDrawablesWithIntrinsicBounds(0, 0, isClickable ? R.drawable.public_arrow1 : 0,
            0);
  }

  @Override public void setHeadImage(String url) {
    Glide.with(getHoldingActivity()).load(url).into(mIconIm);
  }

  /**
   * Binds the date picker helper to the birthday row and its text view. A picked date is shown and
   * sent at once under the key "birthdata".
   */
  private void setDateLsvEvent() {
    TakeDateDialogHelper dateDialogHelper =
        new TakeDateDialogHelper(getChildFragmentManager());
    dateDialogHelper.setListener(new TakeDateDialog.OnTakeDateListener() {
      @Override public void takeTime(int year, int month, int day) {
        yearstr = String.valueOf(year);
        monthstr = String.valueOf(month);
        daystr = String.valueOf(day);
        // Zero-padded formatting, for example year 1990, month 3, day 7 gives "1990-03-07".
        String date = String.format("%04d-%02d-%02d", year, month, day);
        mBirthdayLvt.getContentTextView().setText(date);
        mPresenter.changedUserInfo("birthdata", date);
      }
    })
        .bind(mBirthdayLvt, mBirthdayLvt.getContentTextView())
        .showEndNow();
  }

  /**
   * A two-item bottom dialog in which each choice writes its label to the gender row and sends
   * "man" or "woman" under the key "sex". It is shown on the fragment manager with an empty tag.
   */
  private void setGenderEvent() {
    new BottomTwoItemDialog.Builder().setFirstItemText("男")
        .setSecondItemText("女")
        .setFirstItemClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            mGenderLvt.setText("男");
            mPresenter.changedUserInfo("sex", "man");
          }
        })
        .setSecondItemClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            mGenderLvt.setText("女");
            mPresenter.changedUserInfo("sex", "woman");
          }
        })
        .build()
        .show(getFragmentManager(), "");
  }
}
