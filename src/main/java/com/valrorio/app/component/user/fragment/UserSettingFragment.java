/*
 * Settings screen. Privacy and about rows open CMS pages in the web activity, and the version row
 * runs UpdateManager. The cache row clears the cache after the user confirms, and logout goes
 * through the presenter, which calls logoutSuccess to close the activity. setData shows the logout
 * button only when the user is logged in, and sets the cache row to the current cache size.
 */
package com.valrorio.app.component.user.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.dialog.BaseDialog;
import com.valrorio.app.component.common.utils.GlideCatchUtil;
import com.valrorio.app.component.common.utils.UserInfoHelper;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.contract.UserSettingContract;
import com.valrorio.app.component.user.contract.impl.UserSettingPresenter;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.update.UpdateManager;

public class UserSettingFragment extends TitleContentFragment<UserSettingContract.Presenter> implements UserSettingContract.View{

    private LineViewText mPrivacyLvt;
    private LineViewText mAboutLvt;
    private LineViewText mUpdateLvt;
    private LineViewText mClearLvt;
    private TextView mLogoutTv;

    public static UserSettingFragment getInstence(){
        return new UserSettingFragment();
    }

    @Override
    protected UserSettingContract.Presenter createPresenter() {
        return new UserSettingPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_setting_fragment,null);
    }

    @Override
    public void setView(View viewRoot) {
        mPrivacyLvt=viewRoot.findViewById(R.id.user_set_privacy_lvt);
        mAboutLvt=viewRoot.findViewById(R.id.user_set_about_lvt);
        mUpdateLvt=viewRoot.findViewById(R.id.user_set_update_lvt);
        mClearLvt =viewRoot.findViewById(R.id.user_set_clean_lvt);
        mLogoutTv=viewRoot.findViewById(R.id.user_set_logout_tv);
        // Shows the app version name with a "v" prefix; a version name of 2.3.1 is shown as
        // "v2.3.1".
        mUpdateLvt.setText(String.format("v%s", AppUtils.getAppVersionName()));
    }

    @Override
    public void setEvent() {
        mLogoutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.logout();
                // The button is hidden right after logout is requested, before logoutSuccess
                // closes the activity.
                mLogoutTv.setVisibility(View.GONE);
            }
        });
        mPrivacyLvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CMS page is looked up by a fixed key with an empty id; the about row does
                // the same with its own key.
                String url= new Request().getCMSHtmlUrlById("","privacyStatement");
                CommonWebActivity.startWithUrl(getHoldingActivity(),"隐私声明",url);

            }
        });
        mAboutLvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url= new Request().getCMSHtmlUrlById("","about");
                CommonWebActivity.startWithUrl(getHoldingActivity(),"关于我们",url);
            }
        });
        mUpdateLvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateManager manager= new UpdateManager(getHoldingActivity());
                // The loading indicator and toast are turned on, so the user sees progress and the
                // result of a manual check.
                manager.setShowLoading(true);
                manager.setShowToast(true);
                manager.update();

            }
        });
        mClearLvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });
    }

    @Override
    public void setData() {
        setTextTitle("设置");
        // Visibility is set again on each setData call from the current login state, not only once
        // in setView.
        if (UserInfoHelper.getInstance().isLogin()){
            mLogoutTv.setVisibility(View.VISIBLE);
        }else{
            mLogoutTv.setVisibility(View.GONE);
        }
        // The cache row shows the size string computed by GlideCatchUtil.
        mClearLvt.setText(GlideCatchUtil.getInstance().getCacheSize());
    }

    @Override
    public void logoutSuccess() {
        getHoldingActivity().finish();
    }

    private void showClearDialog(){
        BaseDialog.Builder  builder = new BaseDialog.Builder();
        builder.setContentText("确定要清除缓存吗？");
        // Touching outside does not close the dialog; it ends only through its buttons.
        builder.setCancelTouchOutside(false);
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clearCache();
                // The label is set to a fixed "0.0MB" right after clearCache is called, not read
                // back from the cache.
                mClearLvt.setText("0.0MB");
                showToast("清除缓存成功");
            }
        });
        builder.setRightBtnVisibility(View.VISIBLE);
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        builder.build().show(getChildFragmentManager(), "orderFailAlertDialog");
    }

    @Override
    public void setPresenter(UserSettingContract.Presenter presenter) {

    }
}
