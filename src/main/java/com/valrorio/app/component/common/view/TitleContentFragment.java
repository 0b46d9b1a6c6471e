/*
 * Builds a fragment that puts a subclass's content view under an optional title bar, and swaps
 * that content for error layouts when asked. During initView the presenter is created and
 * registered as a lifecycle observer, the bar views are looked up, and createBaseView's result
 * goes into the content frame before setView gets it. Bar setters and
 * showErrorLayout/showSuccessLayout touch those looked-up views, so they only work once initView
 * has run. Login and real-name checks go to a new LoginUtil on each call, and the verify page
 * opens through a CC component call.
 */
package com.valrorio.app.component.common.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.LoginUtil;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.http.entity.LoginEntity;

import org.jetbrains.annotations.NotNull;

/**
 * P is the presenter type the subclass gives back from createPresenter; its type bound lets it be
 * added to and removed from this fragment's lifecycle.
 */
public abstract class TitleContentFragment<P extends BasePresenter> extends AbsTitleFragment {

    /**
     * Stays null when createPresenter returns null, and every later use checks for that first.
     */
    protected P mPresenter;
    private FrameLayout mContentLayout;
    private FrameLayout mTitleLayout;
    private View baseView;
    private TextView mRigthTv;
    private ImageView mBackIm;
    private TextView mTitleTv;
    private ImageView rightImg;
    private boolean isShowError = false;

    /**
     * Read by isShowTitle while initView runs, so setting this field before the view is built
     * decides whether the title starts visible.
     */
    public boolean isShowBar = true;

    /**
     * Needs initView to have run first, because mTitleLayout and vStatusBar are null until then.
     */
    public void setShowBar(boolean showBar) {
        isShowBar = showBar;

        if (!showBar) {
            mTitleLayout.setVisibility(View.VISIBLE);
            vStatusBar.setVisibility(View.VISIBLE);
        } else {
            mTitleLayout.setVisibility(View.GONE);
            vStatusBar.setVisibility(View.GONE);
        }
    }

    private View vStatusBar;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // 去掉输入法遮挡问题
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Runs before any view lookups, so createPresenter cannot rely on this fragment's views.
        initContractPresenter();

        vStatusBar = rootView.findViewById(R.id.include_status_bar);

        mContentLayout = (FrameLayout) rootView.findViewById(R.id.content_layout);
        mTitleLayout = (FrameLayout) rootView.findViewById(R.id.title_layout);
        mTitleTv = (TextView) rootView.findViewById(R.id.common_title);
        mRigthTv = (TextView) rootView.findViewById(R.id.right_tv);
        rightImg = (ImageView) rootView.findViewById(R.id.right_img);
        mBackIm = (ImageView) rootView.findViewById(R.id.common_back);
        // This instance is kept in baseView so that showSuccessLayout can put the same view back
        // after an error layout.
        baseView = createBaseView();
        // Clears the frame first so that it holds only the new content view if initView runs
        // again.
        mContentLayout.removeAllViews();
        mContentLayout.addView(baseView);

        if (isShowTitle()) {
            mTitleLayout.setVisibility(View.VISIBLE);
        } else {
            mTitleLayout.setVisibility(View.GONE);
        }

        setBackEvent();
        setView(baseView);
        // Runs after setView, so a right image made visible inside setView is hidden again here.
        setRightImgVisibi(View.GONE);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Presenter的创建是每次都要都创建的。如果子类不需要使用presenter的话这里不用写，直接让子类的presenter为null即可
     */
    protected void initContractPresenter() {
        // A new presenter is made on every call and replaces the old one in mPresenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            getLifecycle().addObserver(mPresenter);
        }
    }

    protected abstract P createPresenter();

    @Override
    public boolean keepStatusBar() {
        return true;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public View getStatusBar(@NotNull View container) {
        return container.findViewById(R.id.view_status_bar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.title_content_fragment;
    }

    /**
     * Each call empties the content frame and puts one inflated layout in it.
     */
    public void showErrorLayout(int errorType) {
        isShowError = true;
        mContentLayout.removeAllViews();

        View layout = null;

        // 292: 搜索无内容, 291: 404, 293: 网络错误, 294: 一般错误
        if (errorType == 292) {
            layout = LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent, null);
        } else if (errorType == 291) {
            layout = LayoutInflater.from(getContext()).inflate(R.layout.error_404, null);
        } else if (errorType == 293) {
            layout = LayoutInflater.from(getContext()).inflate(R.layout.error_network, null);

        } else if (errorType == 294) {
            layout = LayoutInflater.from(getContext()).inflate(R.layout.error_normal, null);
        }
        mContentLayout.addView(layout);
    }

    /**
     * 跟进请求情况如果显示成功也需要调用这里
     */
    public void showSuccessLayout() {
        mContentLayout.removeAllViews();
        mContentLayout.addView(baseView);
    }

    /**
     * 右边text点击事件设置
     *
     * @param listener
     */
    public void setRightTvListener(View.OnClickListener listener) {
        mRigthTv.setOnClickListener(listener);
    }

    public void setRightTvColor(int color) {
        // The argument is a color resource id, and it is resolved through getResources before use.
        mRigthTv.setTextColor(getResources().getColor(color));
    }

    public TextView getRightTv() {
        return mRigthTv;
    }

    public ImageView getRightImg() {
        return rightImg;
    }

    public void setRightImgVisibi(int visibility) {
        rightImg.setVisibility(visibility);
    }

    public void setRightTvContent(String text) {
        mRigthTv.setText(text);
    }

    /**
     * 是否显示Title区域，默认取 isShowBar，如果需要改变则在子类中复写该方法
     *
     * @return
     */
    protected boolean isShowTitle() {
        return isShowBar;
    }

    /**
     * 设置Title文字信息
     *
     * @param text
     */
    public void setTextTitle(String text) {
        mTitleTv.setText(text);
    }

    public void setBackImgResource(int back) {
        mBackIm.setImageResource(back);
    }

    public void setTitleColor(int id) {
        mTitleTv.setTextColor(getResources().getColor(id));

    }

    public void setTitleSize(int id) {
        // getDimension already gives pixels, so the PX unit stops the size from being scaled a
        // second time.
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(id));
    }

    /**
     * The argument is a RelativeLayout rule verb such as RelativeLayout.CENTER_IN_PARENT. New
     * wrap-content params replace the title's old params, which drops its earlier rules and
     * margins.
     */
    public void setTitleGravity(int id) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(id);
        mTitleTv.setLayoutParams(layoutParams);

        mTitleTv.setLines(1);
        // Keeps a long title on one line and cuts it off at the end.
        mTitleTv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        mTitleTv.setSingleLine(true);
    }

    public void setBackEvent() {
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default back action, set during initView. The one-argument overload below
                // replaces it.
                removeFragment();
            }
        });
    }

    public void setBackEvent(View.OnClickListener listener) {
        mBackIm.setOnClickListener(listener);
    }

    @Override
    public abstract void setEvent();

    @Override
    public abstract void setData();

    public abstract View createBaseView();

    public abstract void setView(View view);


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter before taking it off as an observer, and only when one was
        // created.
        if (mPresenter != null) {
            mPresenter.detach();
            getLifecycle().removeObserver(mPresenter);
        }
    }

    /**
     * 是否登录
     *
     * @return
     */
    public boolean isLogin() {
        // Each check builds a fresh LoginUtil, so no login state is held in this fragment.
        return new LoginUtil().isLogin();
    }

    public LoginEntity getLoginEntity() {
        LoginEntity loginEntity = new LoginUtil().loginInfo();
        return loginEntity;
    }

    /**
     * 是否实名认证
     *
     * @return
     */
    public boolean isVerifityPass() {
        LoginUtil loginUtil = new LoginUtil();
        return loginUtil.isRealNamePassed();
    }

    public String getIdCard() {
        return new LoginUtil().getIdCardNo();
    }

    /**
     * 判断是否已登录和是否需要实名认证
     *
     * @param isNeed        默认为 no 是否需要 登录
     * @param isNeedRealVt, 默认为 no, 是否需要 实名认证
     */
    public boolean isLoginVerity(String isNeed, String isNeedRealVt) {
        // Only an exact "yes" counts, so null, "no" or "YES" all mean not required. For example,
        // ("yes", null) returns true when logged in; when not logged in it calls onToLogin and
        // returns false. With ("no", "yes") and no real-name pass, it calls toVerity and returns
        // false.
        if (null != isNeed && isNeed.equals("yes")) {     //需要验证登录
            if (isLogin()) {
                if (null != isNeedRealVt && isNeedRealVt.equals("yes")) {
                    if (isVerifityPass()) {
                        return true;
                    } else {
                        toVerity();     //跳转到实名认证
                        return false;
                    }
                } else {
                    return true;
                }
            } else {
                onToLogin();    //跳转到登录
                return false;
            }
        } else {
            if (null != isNeedRealVt && isNeedRealVt.equals("yes")) {
                if (isVerifityPass()) {
                    return true;
                } else {
                    toVerity();     //跳转到 实名认证
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    public String getPhone() {
        return new LoginUtil().getPhone();
    }

    /**
     * 认证页面
     */
    public void toVerity() {
        // Sends the "jumpToVerify" action to the "ComponentUser" component, using the holding
        // activity as context.
        CC.obtainBuilder("ComponentUser")
                .setContext(getHoldingActivity())
                .setActionName("jumpToVerify")
                .build()
                .call();
    }
}
