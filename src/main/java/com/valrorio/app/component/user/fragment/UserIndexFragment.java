/*
 * Builds the user's "mine" page: a header that reflects login state, entry rows that open per-user
 * screens, a FAQ list, the service time, a complaint number, a list of homepage items and an
 * optional talent-code button. setView binds the views and builds both list adapters, setEvent
 * attaches click handlers, and setData asks the presenter (and a dictionary model) to load
 * content. The presenter answers through the View callbacks, which fill the bound views. Two
 * fields carry state between calls: strings, the list shared with UserMattersAdp and read by its
 * click handler, and mPhone, stored by setConfiguration and read when the complaint number is
 * tapped.
 */
package com.valrorio.app.component.user.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.CollectActivity;
import com.valrorio.app.component.user.activity.UserFeedBackActivity;
import com.valrorio.app.component.user.activity.UserInfoActivity;
import com.valrorio.app.component.user.activity.UserMessageActivity;
import com.valrorio.app.component.user.activity.UserMyBankActivity;
import com.valrorio.app.component.user.activity.UserNormalProblemActivity;
import com.valrorio.app.component.user.activity.UserSetActivity;
import com.valrorio.app.component.user.adpter.ProblemAdp2;
import com.valrorio.app.component.user.adpter.UserMattersAdp;
import com.valrorio.app.component.user.contract.UserIndexContract;
import com.valrorio.app.component.user.contract.impl.UserIndexPresenter;
import com.valrorio.app.component.user.entity.ProblemEntity;
import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.entity.LoginEntity;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.ConfigResDictListDto;
import com.valrorio.app.http.res.MobileAppHomepageResListDto;
import com.valrorio.app.http.res.MobileMemberResInfoDto;
import com.valrorio.app.model.impl.DictModelImpl;
import com.valrorio.app.utils.RxUtils;
import com.meg7.widget.CircleImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserIndexFragment extends ContetnWithoutFragment<UserIndexContract.Presenter>
        implements UserIndexContract.View {

    private TextView mUserNameTv;
    private TextView mPersonalProfileTv;
    private CircleImageView mIconIm;
    private ImageView mSetIm;
    private LinearLayout mOrderLin;
    private TextView mOrderNumTv;
    private LinearLayout mCollectLin;
    private TextView mCollectNumTv;
    private LinearLayout mPointsLin;
    private TextView mPointsNumTv;
    private LineViewText mCarLvt;
    private LineViewText mInvoiceLvt;
    private LineViewText mBankLvt;
    private RecyclerView mSereviceRecy;
    private TextView mServiceMoreTv;
    /**
     * Created in setView and given its rows later by setProblemListData; setEvent also attaches
     * its item listener, so it must exist before setEvent runs.
     */
    private ProblemAdp2 problemAdp2;
    private LineViewText mPhoneLvt;
    private LineViewText mFeedbackLvt;
    private TextView mServiceTimeTv;
    private ImageView mMessageIm;
    private RelativeLayout mLoginRel;
    private TextView userMessageNum;
    LineViewText tvTest;
    private View collectionView;
    private TextView mComplaints;
    private RecyclerView recMatters;

    //服务号appID
    String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Stays null until setR runs; login dereferences it.
     */
    IWXAPI api;
    /**
     * Handed to UserMattersAdp by reference, so setUserList refills this same list in place and
     * the click handler can index it by adapter position.
     */
    private List<MobileAppHomepageResListDto> strings = new ArrayList<>();
    private UserMattersAdp userMattersAdp;

    /**
     * Returns a new fragment on each call, with no arguments attached.
     */
    public static UserIndexFragment getInstance() {
        return new UserIndexFragment();
    }

    /**
     * Runs each time the fragment comes back to the foreground, so a login or logout done in
     * another screen shows up here. When logged out, the header shows a fixed label, hides the
     * profile line and resets the avatar to the default drawable.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLogin()) {
            setUserInfo();
            mPersonalProfileTv.setVisibility(View.VISIBLE);
        } else {
            mUserNameTv.setText("未登录");
            mPersonalProfileTv.setVisibility(View.GONE);

            mIconIm.setImageResource(R.drawable.mine_head);
        }
    }

    @Override
    protected UserIndexContract.Presenter createPresenter() {
        // The presenter holds this fragment as its view and reports results through the View
        // callbacks below.
        return new UserIndexPresenter(this);
    }

    @Override
    public View createBaseView() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(getHoldingActivity());
        // Inflating with a null root means no parent layout params are applied to the layout's
        // root.
        View mView = mLayoutInflater.inflate(R.layout.user_user_index, null);
        return mView;
    }

    @Nullable
    @Override
    public View getStatusBar(@NotNull View parentView) {
        // Returns null when the layout has no view with this id.
        return parentView.findViewById(R.id.status_bar);
    }

    /**
     * Every handler in setEvent and every callback that fills a view uses fields assigned here, so
     * this must run before them.
     */
    @Override
    public void setView(View view) {
        mMessageIm = view.findViewById(R.id.user_message_im);

        userMessageNum = view.findViewById(R.id.user_message_num_tv);
        mUserNameTv = view.findViewById(R.id.user_username_tv);
        mPersonalProfileTv = view.findViewById(R.id.user_personal_profile_tv);
        mIconIm = view.findViewById(R.id.user_icon_im);
        mSetIm = view.findViewById(R.id.user_set);
        mOrderLin = view.findViewById(R.id.user_order_lin);
        mOrderNumTv = view.findViewById(R.id.user_order_num_tv);
        mCollectLin = view.findViewById(R.id.user_collect_lin);
        mCollectNumTv = view.findViewById(R.id.user_collect_num_tv);
        mPointsLin = view.findViewById(R.id.user_points_lin);
        mPointsNumTv = view.findViewById(R.id.user_points_num_tv);
        mCarLvt = view.findViewById(R.id.user_my_card_lvt);
        mInvoiceLvt = view.findViewById(R.id.user_invoice_lvt);
        mBankLvt = view.findViewById(R.id.user_bank_lvt);
        mServiceMoreTv = view.findViewById(R.id.user_fuwu_more);
        problemAdp2 = new ProblemAdp2(getHoldingActivity());
        mSereviceRecy = view.findViewById(R.id.user_fuwu_recy);
        // Stops this list from taking part in nested scrolling.
        mSereviceRecy.setNestedScrollingEnabled(false);
        mSereviceRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mSereviceRecy.setAdapter(problemAdp2);//recycleadapter
        mPhoneLvt = view.findViewById(R.id.user_problem_lvt);
        mFeedbackLvt = view.findViewById(R.id.user_feedback_lvt);
        mServiceTimeTv = view.findViewById(R.id.user_fuwu_time);
        mLoginRel = view.findViewById(R.id.user_login_rel);
        collectionView = view.findViewById(R.id.user_my_collection);
        tvTest = view.findViewById(R.id.user_test);
        mComplaints = view.findViewById(R.id.user_complaints);
        recMatters = view.findViewById(R.id.rec_matters);
        // Needs recMatters, which is bound on the line above.
        setRecMatters();
    }


    /**
     * Screens tied to an account check isLogin when clicked, not when the listener is attached, so
     * a login that happens later still opens them; otherwise onToLogin is called.
     */
    @Override
    public void setEvent() {
        mLoginRel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    UserInfoActivity.start(getHoldingActivity());
                } else {
                    onToLogin();
                }
            }
        });

        mServiceMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getHoldingActivity(), UserNormalProblemActivity.class);
                startActivity(intent);
            }
        });

        mFeedbackLvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {

                    UserFeedBackActivity.start(getHoldingActivity());
                } else {
                    onToLogin();
                }
            }
        });

        mPhoneLvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dialing the service line is left to the presenter.
                mPresenter.callService();
            }
        });


        mSetIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSetActivity.start(getHoldingActivity());
            }
        });

        mMessageIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {

                    UserMessageActivity.start(getHoldingActivity());
                } else {
                    onToLogin();
                }
            }
        });


        mBankLvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    UserMyBankActivity.start(getHoldingActivity());
                } else {
                    onToLogin();
                }
            }
        });

        collectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    CollectActivity.start(getHoldingActivity());
                } else {
                    onToLogin();
                }
            }
        });

        mCarLvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isLogin()) {
                    // Routes the request through the CC component bus to the component and action
                    // named here, passing typeId and an empty appId as given.
                    CC.obtainBuilder("ComponentFound")
                            .setActionName("getIndexCardFound")
                            .setContext(getHoldingActivity())
                            .addParam("typeId", "4")
                            .addParam("appId", "")
                            .build()
                            .call();
                } else {
                    onToLogin();
                }
            }
        });

        mOrderLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order entry only shows a toast and opens no screen.
                showToast("非常抱歉，此功能正在开发，敬请期待！");
            }
        });


        problemAdp2.setProblemListener(new ProblemAdp2.ProblemListener() {
            @Override
            public void onItemClick(ProblemEntity problemEntity) {
                // Builds the CMS page URL from the article id; the page opens with the problem's
                // name as its title.
                String cmsHtmlUrlById = new BaseRequest().getCMSHtmlUrlById(problemEntity.getArticleId(), null);

                CommonWebActivity.startWithUrl(getHoldingActivity(), problemEntity.getName(), cmsHtmlUrlById);
            }
        });

        // A view keeps only one click listener, so this one replaces the listener set on
        // mFeedbackLvt above; both behave the same.
        mFeedbackLvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    UserFeedBackActivity.start(getHoldingActivity());
                } else {
                    onToLogin();
                }
            }
        });

        tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mComplaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mPhone stays null until setConfiguration delivers it, so an early tap or a
                // missing label does nothing.
                if (mPhone != null && mPhone.getLabel() != null) {
                    PhoneUtils.dial(mPhone.getLabel());
                }
            }
        });
    }

    public void setRecMatters() {
        // The adapter wraps the shared strings list, so later in-place changes appear after a
        // notify.
        userMattersAdp = new UserMattersAdp(strings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recMatters.setAdapter(userMattersAdp);
        recMatters.setLayoutManager(layoutManager);
        userMattersAdp.notifyDataSetChanged();
        userMattersAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes strings, the same list the adapter shows.
                MobileAppHomepageResListDto mobileAppHomepageResListDto = strings.get(position);

                if (mobileAppHomepageResListDto.getUrl().contains("http://") || mobileAppHomepageResListDto.getUrl().contains("https://")) {

                    // isLoginVerity receives the item's login and real-name flags, and nothing
                    // opens unless it returns true.
                    if (isLoginVerity(mobileAppHomepageResListDto.getLoginRequired(), mobileAppHomepageResListDto.getRealNameRequired())) {

                        if (mobileAppHomepageResListDto.getUrl().contains("?")) {
                            CommonWebActivity.startWithUrl(getHoldingActivity(), "", mobileAppHomepageResListDto.getUrl() + "&mobile=" + getPhone(), false);
                        } else {
                            CommonWebActivity.startWithUrl(getHoldingActivity(), "", mobileAppHomepageResListDto.getUrl() + "?mobile=" + getPhone(), false);
                        }
                    }

                } else {
                    if (isLoginVerity(mobileAppHomepageResListDto.getLoginRequired(), mobileAppHomepageResListDto.getRealNameRequired())) {
                        // startActivity throws when no installed app handles the URI; the catch
                        // turns that into a toast instead of a crash.
                        try {
                            Uri uri = Uri.parse(mobileAppHomepageResListDto.getUrl());
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("非常抱歉，正在开发中！");
                        }
                    }
                }


            }
        });
    }

    /**
     * Creates the WeChat API with APP_ID and registers it, which login needs first.
     */
    private void setR() {
        api = WXAPIFactory.createWXAPI(getContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }


    /**
     * Asks WeChat for a user-info authorization; WeChat returns the state value with its response.
     */
    private void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }


    /**
     * User info is requested only when logged in; service phone, service time, FAQ list, complaint
     * number and homepage items are requested either way.
     */
    @Override
    public void setData() {
        if (isLogin()) {
            mPresenter.getUserInfo();
        }
        mPresenter.getServicePhone();
        mPresenter.getServiceTime();
        mPresenter.getProblemList();
        mPresenter.getConfiguration("globale", "complaintCall");
        mPresenter.getUserList();

        // The talent-code flag is read from the dictionary model directly, not through the
        // presenter.
        new DictModelImpl().getDictInfo("service", "talentCode")
                .compose(RxUtils.tranMain())
                .subscribe(new Consumer<ConfigResDictListDto>() {
                    @Override
                    public void accept(ConfigResDictListDto commonConfigResDictListDto) throws Exception {
                        // The button is made visible only when the label is exactly "yes";
                        // otherwise it keeps the visibility set in the layout.
                        if ("yes".equals(commonConfigResDictListDto.getLabel())) {
                            showTalentCodeButton(commonConfigResDictListDto);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors without a message are dropped with no toast.
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            showToast(throwable.getMessage());
                        }
                    }
                });

    }

    /**
     * Calls getView(), so the response must arrive while the fragment still has its view. The
     * dictionary entry's remarks become the page title and its descriptions the URL, and login is
     * checked when the button is tapped.
     */
    private void showTalentCodeButton(final ConfigResDictListDto dict) {
        ImageView talentCode = getView().findViewById(R.id.talent_code);
        talentCode.setVisibility(View.VISIBLE);
        talentCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    CommonWebActivity.startWithUrl(getHoldingActivity(), dict.getRemarks(), dict.getDescriptions());
                } else {
                    onToLogin();
                }
            }
        });
    }

    /**
     * Null until setConfiguration runs; the complaint-number tap reads it.
     */
    CommonConfigResDictListDto mPhone;


    /**
     * The unread count is requested on each start while logged in; logged out, the badge is hidden
     * without a request.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isLogin()) {
            mPresenter.getMeaggesNumber();
        } else {
            userMessageNum.setVisibility(View.GONE);
        }
    }

    public void setUserInfo() {
        // Header data comes from the locally stored login entity, not from a server call.
        LoginEntity loginEntity = getLoginEntity();

        // The avatar loads through Glide with options built from the default head drawable.
        Glide.with(getHoldingActivity()).load(loginEntity.getHeadImage()).apply(Constants.defaultOptions(R.drawable.mine_head)).into(mIconIm);
        // Mask characters 3..6 of the account
        if (!TextUtils.isEmpty(loginEntity.getAccount()) && loginEntity.getAccount().length() > 6) {
            // Worked example: an account "abcdefghij" becomes "abc****hij". An account of 6
            // characters or fewer is shown unmasked.
            StringBuilder info = new StringBuilder();
            for (int i = 0; i < loginEntity.getAccount().length(); i++) {
                char head = loginEntity.getAccount().charAt(i);
                if (i >= 3 && i <= 6) {
                    info.append('*');
                } else {
                    info.append(head);
                }
            }

            mUserNameTv.setText(info.toString());
        } else {
            mUserNameTv.setText(loginEntity.getAccount());
        }
    }


    /**
     * The presenter comes from createPresenter; this body leaves mPresenter unchanged.
     */
    @Override
    public void setPresenter(UserIndexContract.Presenter presenter) {

    }

    @Override
    public void setProblemListData(List<ProblemEntity> problemList) {
        // Replaces the FAQ rows shown by problemAdp2.
        problemAdp2.setData(problemList);
    }

    @Override
    public void setServiceTime(String time) {
        // The time is placed after a fixed label, so "9:00-18:00" is shown as "服务时间：9:00-18:00".
        mServiceTimeTv.setText(String.format("服务时间：%s", time));

    }

    /**
     * The value must be a decimal integer string, because parseInt throws on anything else, null
     * included. "0" hides the badge, "120" shows "99+", and "5" shows "5". "00" parses to 0 but
     * fails the "0" test, so it is shown as "00".
     */
    @Override
    public void setMeaggesNumber(String number) {
        if ("0".equals(number)) {
            userMessageNum.setVisibility(View.GONE);
        } else if (Integer.parseInt(number) > 99) {
            userMessageNum.setText("99+");
            userMessageNum.setVisibility(View.VISIBLE);
        } else {
            userMessageNum.setText(number);
            userMessageNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setConfiguration(CommonConfigResDictListDto mPhone) {
        this.mPhone = mPhone;
        mComplaints.setText(String.format("投诉电话：%s", mPhone.getLabel()));
    }

    /**
     * The header is filled from the login entity by the no-argument setUserInfo, so this callback
     * changes nothing.
     */
    @Override
    public void setUserInfo(MobileMemberResInfoDto mobileMemberResInfoDto) {

    }

    @Override
    public void setUserList(List<MobileAppHomepageResListDto> mobileAppHomepageResListDtos) {
        // Cleared and refilled in place rather than reassigned, because UserMattersAdp and the
        // click handler hold this list; a null argument would throw in addAll.
        strings.clear();
        strings.addAll(mobileAppHomepageResListDtos);
        // Without this notify the list would keep showing the old rows.
        userMattersAdp.notifyDataSetChanged();
    }

    @Override
    public boolean keepStatusBar() {
        return true;
    }
}
