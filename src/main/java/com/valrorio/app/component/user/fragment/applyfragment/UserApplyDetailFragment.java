/*
 * Shows the detail screen for one housing application or, when a rental id is given, one rental
 * record, and offers the actions its current state allows. onStart asks the presenter for the
 * detail. setLoadApplyDetail stores the returned state entity, and setInfo then fills the title,
 * hint and time rows while setRecBtn and setRecBtn1 build two button grids from that same entity.
 * Button taps and dialogs call back into the presenter, and most success callbacks reload the
 * detail so the whole screen is redrawn from fresh state. A one-second countdown, started from
 * setInfo, rewrites the hint on each tick and reloads the detail when it reaches zero.
 */
package com.valrorio.app.component.user.fragment.applyfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.dialog.wheel.TakeAddrWheelHelper;
import com.valrorio.app.component.common.dialog.wheel.TakeMakingRoomDialog;
import com.valrorio.app.component.common.entitiy.MakingRoomEntity;
import com.valrorio.app.component.common.view.AbsUserTitleFragment;
import com.valrorio.app.component.lib.core.utils.TimerUtils;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplyRentInfoActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplyRentLicensesActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplySurrenderTenancyActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserCheckDetailsActivity;
import com.valrorio.app.component.user.adpter.UserBtnAdp;
import com.valrorio.app.component.user.contract.UserApplyContract;
import com.valrorio.app.component.user.contract.impl.UserApplyPresenterImpl;
import com.valrorio.app.component.user.entity.UserApplyBntEntity;
import com.valrorio.app.component.user.entity.UserApplyStateEntity;
import com.valrorio.app.component.user.entity.UserMyApplyEntity;
import com.valrorio.app.http.res.MobileHouseApplyResHouseInfoDto;
import com.valrorio.app.http.res.MobileHouseApplyResLogDto;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View side of the apply contract: the presenter drives it through the overridden callbacks below,
 * and the fragment keeps the newest state entity in userApplyStateEntity for every handler, dialog
 * and builder to read.
 */
public class UserApplyDetailFragment extends AbsUserTitleFragment implements UserApplyContract.View {
    /**
     * Created during field initialisation with this fragment as its view, so it exists before any
     * lifecycle method runs; setPresenter further down ignores its argument, so this instance is
     * the only presenter used.
     */
    private UserApplyContract.Presenter presenter = new UserApplyPresenterImpl(this);
    /**
     * btnAdp feeds recBtn with the top-row buttons from getBtnData, while btnAdp1 and recBtn1 hold
     * the bottom row from getBtnData1; both adapters are created anew on every detail response.
     */
    private UserBtnAdp btnAdp;
    private UserBtnAdp btnAdp1;
    private RecyclerView recBtn;
    private RecyclerView recBtn1;
    private TextView tvContent;
    private TextView tvPhone;
    private TextView tvApplyTime;
    private TextView tvCancelTCime;
    private TextView tvSelectTime;
    private TextView tvServeTime;
    /**
     * Newest detail from the presenter, null until setLoadApplyDetail first runs. setInfo, both
     * button builders, the click handlers and the dialogs all read it; the tvHint click handler
     * checks it for null before use.
     */
    private UserApplyStateEntity userApplyStateEntity;
    private TextView tvHint;
    private TextView tvRentTime;
    private TextView tvEvictionTime;
    /**
     * Taken from the entity at the start of setInfo and used to build the "selected" line from
     * address, village, building and room; when it is null that line keeps its earlier text.
     */
    private MobileHouseApplyResHouseInfoDto houseInfo;
    /**
     * Panel holding the note field, a back image and a submit text; it stays hidden until the
     * give-up dialog is confirmed and is hidden again by the back image or by giveUpApplySuccess.
     */
    private View layoutAbandon;
    private EditText etContent;
    private TextView tvAbandon;
    /**
     * Failure log from the failed-audit branch of setInfo, read only to build the auditor line.
     */
    private MobileHouseApplyResLogDto dto;
    /**
     * applyId, houseId, villageName and rentalId come from the arguments in setData; a non-empty
     * rentalId switches the screen into rental mode for loading, titles and the completed hint.
     */
    private String applyId;
    private ImageView imgBack;
    private TextView tvAuditor;
    private TextView tvNumber;
    private TextView tvWarmPrompt;
    private TextView tvCause;
    private String rentalId;
    private String villageName;
    private String houseId;
    /**
     * Current countdown subscription, replaced each time startPayTimer subscribes and disposed in
     * onDestroy.
     */
    Disposable disposable;
    /**
     * The last formatted countdown as HTML (large red text), reused by setInfo when no remainder
     * time is given. Empty until the first countdown tick.
     */
    String timer = "";

    /**
     * Packs the four identifiers into the arguments Bundle under the same keys setData reads back.
     * The values are put after setArguments, which still reaches the fragment because it holds the
     * same Bundle object rather than a copy.
     */
    public static UserApplyDetailFragment newInstance(String houseId, String applyId, String villageName, String rentalId) {
        Bundle args = new Bundle();
        UserApplyDetailFragment fragment = new UserApplyDetailFragment();
        fragment.setArguments(args);
        args.putString("houseId", houseId);
        args.putString("applyId", applyId);
        args.putString("villageName", villageName);
        args.putString("rentalId", rentalId);
        return fragment;
    }

    /**
     * Reads the identifiers from the arguments. A non-empty rentalId hides tvContent, otherwise it
     * is shown. Since tvContent is used here, initView must already have bound the views. Only
     * service time and phone are requested here; the detail itself is requested in onStart.
     */
    @Override
    public void setData() {
        super.setData();
        houseId = getArguments().getString("houseId");
        applyId = getArguments().getString("applyId");
        rentalId = getArguments().getString("rentalId");
        if (!TextUtils.isEmpty(rentalId)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
        villageName = getArguments().getString("villageName");
        presenter.getServiceTime();
        presenter.getServicePhone();
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        tvContent = rootView.findViewById(R.id.tv_content);
        TitleView titleView = rootView.findViewById(R.id.user_title);
        initTitleView(titleView);
        tvContent.setText("租房记录");
        tvApplyTime = rootView.findViewById(R.id.tv_apply_time);
        tvCancelTCime = rootView.findViewById(R.id.tv_cancel_time);
        tvSelectTime = rootView.findViewById(R.id.tv_select_time);
        tvRentTime = rootView.findViewById(R.id.tv_rent_time);
        tvEvictionTime = rootView.findViewById(R.id.tv_eviction_time);
        tvHint = rootView.findViewById(R.id.tv_hint);
        tvAuditor = rootView.findViewById(R.id.tv_auditor);
        tvNumber = rootView.findViewById(R.id.tv_number);
        tvWarmPrompt = (TextView) rootView.findViewById(R.id.tv_warm_prompt);
        tvCause = rootView.findViewById(R.id.tv_cause);
        tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
        tvServeTime = rootView.findViewById(R.id.tv_serve_time);
        layoutAbandon = rootView.findViewById(R.id.layout_abandon);
        imgBack = (ImageView) layoutAbandon.findViewById(R.id.img_back);
        etContent = (EditText) layoutAbandon.findViewById(R.id.et_abandon_content);
        tvAbandon = (TextView) layoutAbandon.findViewById(R.id.tv_abandon);
        recBtn = (RecyclerView) rootView.findViewById(R.id.rec_btn);
        recBtn1 = (RecyclerView) rootView.findViewById(R.id.rec_btn1);

    }

    /**
     * Single reload path: rental mode asks the presenter for the rental detail by rentalId,
     * otherwise for the application detail by applyId. onStart, the countdown end, a non-positive
     * countdown, the choose-room paths and most success callbacks all come through here.
     */
    private void getDetailAPI() {
        if (!TextUtils.isEmpty(rentalId)) {
            presenter.loadRentDetail(rentalId);
        } else {
            presenter.loadApplyDetail(applyId);
        }
    }

    /**
     * Starts the selection countdown for a positive number of seconds and rewrites tvHint on each
     * tick; zero or a negative value skips the countdown and reloads at once. Example: 0 goes
     * straight to getDetailAPI, while 90 gives 90 formatted ticks and then "0", which triggers the
     * reload. The parameter named timer hides the String field of the same name, hence the
     * qualified UserApplyDetailFragment.this.timer inside the consumer.
     */
    private void startPayTimer(Long timer, TextView tvHint) {
        if (timer > 0) {
            startTimer(timer).subscribe(new Consumer<String>() {
                @Override
                public void accept(String time) throws Exception {
                    // The last emission is the literal "0" from startTimer; reloading then lets
                    // setInfo decide the new state, which may start a fresh countdown through this
                    // method again.
                    if (time.equals("0")) {
                        getDetailAPI();
                    } else {
                        // The tick is stored in the field, already wrapped as large red HTML, so a
                        // later setInfo call without a remainder time can show the last value
                        // reached.
                        UserApplyDetailFragment.this.timer = "<big><font color='#f23030'>" + time + "</font></big>";
                        // isPermitInvalid "no" with an empty permitRemainderTime picks the wording
                        // that says the application will re-queue after expiry. Any other case picks
                        // the wording that says it will be cancelled. setInfo makes the same choice.
                        if ("no".equals(userApplyStateEntity.getPermitInfoDto().getIsPermitInvalid()) && "".equals(userApplyStateEntity.getPermitInfoDto().getPermitRemainderTime())) {
                            tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + UserApplyDetailFragment.this.timer + "可进行在线选房，逾期将重新进行排队，请及时处理。"));
                        } else {
                            tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + UserApplyDetailFragment.this.timer + "可进行在线选房，逾期将取消申请，请及时处理。"));
                        }

                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            }, new Action() {
                @Override
                public void run() throws Exception {

                }
            }, new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    // Only the most recent countdown subscription is kept here; an earlier one is
                    // disposed first, and onDestroy disposes the last one.
                    if (UserApplyDetailFragment.this.disposable != null) {
                        UserApplyDetailFragment.this.disposable.dispose();
                    }
                    UserApplyDetailFragment.this.disposable = disposable;
                }
            });
        } else {
            getDetailAPI();
        }

    }

    // Counts down from timer to 0 once per second, emitting "0" at the end
    private Observable<String> startTimer(final Long timer) {
        // intervalRange(0, timer + 1, 0, 1, SECONDS) emits 0 up to timer, the first one at once,
        // and the first map turns each into seconds left. Example with timer 3: emits 0, 1, 2, 3
        // at 0 s, 1 s, 2 s and 3 s, mapped to 3, 2, 1, 0, so the consumer sees three formatted
        // strings and then "0". observeOn the Android main thread lets the consumer update views
        // directly.
        return Observable.intervalRange(0, timer + 1, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long along) throws Exception {
                        return timer - along;
                    }
                })
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        String text;
                        // Any value at or below zero becomes "0", the end signal startPayTimer
                        // tests for; positive seconds are turned into display text by
                        // TimerUtils.formatTimeS.
                        if (aLong <= 0) {
                            text = "0";
                        } else {
                            TimerUtils timerUtils = new TimerUtils();
                            text = timerUtils.formatTimeS(aLong);
                        }
                        return text;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Builds the top grid. Column count follows the button count: an empty list still uses 1
     * column because GridLayoutManager needs a span of at least 1, 1 to 3 buttons get one column
     * each so they share one row, and more than 3 wrap into 2 columns, so 5 buttons give rows of
     * 2, 2 and 1. Each size check calls getBtnData again, building a new list from the same
     * entity.
     */
    private void setRecBtn() {
        btnAdp = new UserBtnAdp(R.layout.user_btn_item, getBtnData(userApplyStateEntity));
        GridLayoutManager gridLayoutManager;
        if (getBtnData(userApplyStateEntity).size() > 0) {
            if (getBtnData(userApplyStateEntity).size() > 3) {
                gridLayoutManager = new GridLayoutManager(getContext(), 2);
            } else {
                gridLayoutManager = new GridLayoutManager(getContext(), getBtnData(userApplyStateEntity).size());
            }
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 1);
        }

        recBtn.setAdapter(btnAdp);
        recBtn.setLayoutManager(gridLayoutManager);
        btnAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch uses the type key of the tapped button, not its label, so the keys
                // written in getBtnData and the strings tested here must match exactly; an unknown
                // key does nothing.
                UserApplyBntEntity entity = (UserApplyBntEntity) adapter.getData().get(position);
                if ("ReturnHomePage".equals(entity.getType())) {//返回首页
                    finish();
                } else if ("withoutAny".equals(entity.getType())) {//发起退房
                    // Starting a surrender needs the rent end time; without it only a toast is
                    // shown and no screen opens.
                    if (TextUtils.isEmpty(userApplyStateEntity.getRentEntTime())) {
                        showToast("没有租期结束时间");
                        return;
                    }
                    UserApplySurrenderTenancyActivity.surrenderTenancy(getContext(), userApplyStateEntity.getApplyId(), userApplyStateEntity.getRentEntTime());
                } else if ("withoutAnyDetails".equals(entity.getType())) {//退房详情
                    UserCheckDetailsActivity.checkDetails(getContext(), userApplyStateEntity.getApplyId());
                } else if ("giveUp".equals(entity.getType())) { //放弃本次申请

                    GiveUpDialog();
                } else if ("aRenewal".equals(entity.getType())) {//续租申请

                    // The relet request is sent only when isVerifityPass returns true; otherwise
                    // toVerity runs and no presenter call is made.
                    if (isVerifityPass()) {
                        presenter.loadRelet(userApplyStateEntity.getApplyId());
                    } else {
                        toVerity();//去认证
                    }
                } else if ("MakingRoom".equals(entity.getType())) {
                    makingRoomDialog();
                } else if ("MakingRoomInfo".equals(entity.getType())) {
                    makingRoomInfoDialog();
                } else if ("reletHouse".equals(entity.getType())) {
                    reletHouseDialog();
                } else if ("toChooseRoom".equals(entity.getType())) {
                    toChooseRoomDialoge();
                }
            }
        });

    }

    /**
     * Chooses top-row buttons from the apply state together with the eviction state, where an
     * empty eviction state means no move-out has started. Only four pairs add anything: applying
     * gives a home button, passed with original apply info gives relet selection, complete with no
     * eviction tests each yes flag in turn, and complete with eviction end offers move-out and
     * relet again. A null entity or any other pair yields an empty list.
     */
    private List<UserApplyBntEntity> getBtnData(UserApplyStateEntity entity) {
        List<UserApplyBntEntity> list = new ArrayList<>();
        if (entity != null) {
            if ("applying".equals(entity.getApplyState()) && "".equals(entity.getEvictionState())) {//审核中
                // 按钮：返回首页
                list.add(new UserApplyBntEntity("返回首页", "ReturnHomePage", false));
            } else if ("passed".equals(entity.getApplyState()) && "".equals(entity.getEvictionState())) {//待选房源
                if (entity.getOriginalApplyInfoDto() != null) list.add(new UserApplyBntEntity("续租选房", "reletHouse", true));
            } else if ("complete".equals(entity.getApplyState()) && "".equals(entity.getEvictionState())) {//已完成
                if ("yes".equals(entity.getCanReselection())) list.add(new UserApplyBntEntity("重新选房", "toChooseRoom", false));
                // The delivery-info button needs a booking with address, start and end all
                // non-empty; makingRoomInfoDialog depends on this when it slices the start and end
                // times. Example for complete with canGiveUp and canRelet both yes and no booking:
                // give up, then relet, in that order.
                if (entity.getBookDeliverTime() != null && !TextUtils.isEmpty(entity.getBookDeliverTime().getAddress()) && !TextUtils.isEmpty(entity.getBookDeliverTime().getStartTime()) && !TextUtils.isEmpty(entity.getBookDeliverTime().getEndTime())) {
                    list.add(new UserApplyBntEntity("预约交房信息", "MakingRoomInfo", true));
                }
                if ("yes".equals(entity.getCanSelectDeliverTime())) {
                    list.add(new UserApplyBntEntity("预约交房", "MakingRoom", true));
                }
                if ("yes".equals(entity.getCanGiveUp())) {
                    list.add(new UserApplyBntEntity("放弃本次申请", "giveUp", false));
                }
                if ("yes".equals(entity.getCanEviction())) {
                    list.add(new UserApplyBntEntity("发起退房", "withoutAny", true));
                }
                if ("yes".equals(entity.getCanRelet())) {
                    list.add(new UserApplyBntEntity("发起续租", "aRenewal", false));
                }

            } else if ("failure".equals(entity.getApplyState()) && "".equals(entity.getEvictionState())) {//审核失败
            } else if ("cancel".equals(entity.getApplyState()) && "".equals(entity.getEvictionState())) {//取消申请
            } else if ("complete".equals(entity.getApplyState()) && "auditing".equals(entity.getEvictionState())) {//等待退房审核
            } else if ("complete".equals(entity.getApplyState()) && "agree".equals(entity.getEvictionState())) {//退房成功
            } else if ("complete".equals(entity.getApplyState()) && "end".equals(entity.getEvictionState())) {//退房失败
                if ("yes".equals(entity.getCanEviction())) {
                    list.add(new UserApplyBntEntity("发起退房", "withoutAny", true));
                }
                if ("yes".equals(entity.getCanRelet())) {
                    list.add(new UserApplyBntEntity("发起续租", "aRenewal", false));
                }
            }
        }
        return list;
    }

    /**
     * Builds the bottom grid with one column per button, so all its buttons always share a single
     * row; an empty list falls back to 1 column because the span must be at least 1.
     */
    public void setRecBtn1() {
        btnAdp1 = new UserBtnAdp(R.layout.user_btn_item1, getBtnData1(userApplyStateEntity));
        GridLayoutManager gridLayoutManager;
        if (getBtnData1(userApplyStateEntity).size() > 0) {
            gridLayoutManager = new GridLayoutManager(getContext(), getBtnData1(userApplyStateEntity).size());
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 1);
        }
        recBtn1.setAdapter(btnAdp1);
        recBtn1.setLayoutManager(gridLayoutManager);
        btnAdp1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserApplyBntEntity entity = (UserApplyBntEntity) adapter.getData().get(position);
                if ("CancellationRequest".equals(entity.getType())) {//取消申请
                    cancleApplydialog();
                } else if ("giveTheUp".equals(entity.getType())) {//放弃本次申请
                    GiveUpDialog();
                } else if ("RentReceipts".equals(entity.getType())) {//租房凭证
                    UserApplyRentLicensesActivity.rentLicenses(getContext(), houseId, userApplyStateEntity.getApplyId(), userApplyStateEntity.getResidencePermit(), userApplyStateEntity.getHouseSelectionNotice());
                } else if ("ContactTheMerchant".equals(entity.getType())) {//联系商家
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userApplyStateEntity.getShopPhone()));
                    startActivity(intent);
                } else if ("To ApplyFor".equals(entity.getType())) {//重新申请
                    // Reapply goes through applyHouse with houseId and applyId for a normal
                    // application, and through loadChooseApplyRelet when the entity carries
                    // original apply info, which the code's own comments mark as a relet.
                    if (userApplyStateEntity.getOriginalApplyInfoDto() == null) {
                        presenter.applyHouse(houseId, applyId);
                    } else {
                        presenter.loadChooseApplyRelet(userApplyStateEntity.getApplyId());
                    }

                }
            }
        });

    }

    /**
     * Reads the entity directly, so a non-null entity is a precondition here, met when called from
     * setLoadApplyDetail. Buttons are added in three steps in this order: the state-specific
     * buttons for applying, passed and complete; then the reapply button; then the buttons for
     * cancel and the three eviction states. Example: cancel with canReapply "yes" and canGiveUp
     * "yes" lists reapply first and give up second.
     */
    private List<UserApplyBntEntity> getBtnData1(UserApplyStateEntity entity) {
        List<UserApplyBntEntity> list = new ArrayList<>();
        if ("applying".equals(entity.getApplyState()) && "".equals(entity.getEvictionState())) {//审核中
            // 按钮：取消申请 / 放弃本次申请
            if ("yes".equals(entity.getCanCancel())) {
                list.add(new UserApplyBntEntity("取消申请", "CancellationRequest", true));
            }
            if ("yes".equals(entity.getCanGiveUp())) {
                list.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }
        } else if ("passed".equals(entity.getApplyState()) && "".equals(entity.getEvictionState())) {//待选房源
            // 按钮：放弃本次申请/租房凭证
            if ("yes".equals(entity.getCanGiveUp())) {
                list.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }
            // For a normal passed application the voucher appears when residencePermit is set and
            // either there are no joint members or all of them passed; the relet path below adds
            // the rule that noticeInfo must be marked notified when joint members exist.
            if (entity.getOriginalApplyInfoDto() == null) {//正常
                if ("yes".equals(entity.getHasJointMembers())) {//有合租人
                    if ("yes".equals(entity.getIsAllJointMemberPass())) {//所有人审核通过
                        if (!TextUtils.isEmpty(entity.getResidencePermit())) {
                            list.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
                        }

                    }
                } else {
                    if (!TextUtils.isEmpty(entity.getResidencePermit())) {
                        list.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
                    }

                }
            } else {//续租
                if ("yes".equals(entity.getHasJointMembers())) {//有合租人
                    if ("yes".equals(entity.getIsAllJointMemberPass())) {//所有人审核通过
                        if ("yes".equals(entity.getNoticeInfo().getIsNotified())) {
                            if (!TextUtils.isEmpty(entity.getResidencePermit())) {
                                list.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
                            }
                        }


                    }
                } else {
                    if (!TextUtils.isEmpty(entity.getResidencePermit())) {
                        list.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
                    }

                }
            }


        } else if ("complete".equals(entity.getApplyState()) && "".equals(entity.getEvictionState())) {//已完成
            if (!TextUtils.isEmpty(entity.getResidencePermit())) {
                list.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
            }
            list.add(new UserApplyBntEntity("联系商家", "ContactTheMerchant", false));
        }
        // canReapply is matched with contains, so any value holding "yes" adds the button, placed
        // after whatever the state branch already added.
        if (!TextUtils.isEmpty(entity.getCanReapply()) && entity.getCanReapply().contains("yes")) {
            list.add(new UserApplyBntEntity("重新申请", "To ApplyFor", false));
        }

        // This second chain runs after the reapply check, so for these states the reapply button
        // comes before give up, voucher and contact buttons.
        if ("cancel".equals(entity.getApplyState()) && "".equals(entity.getEvictionState())) {//取消申请
            if ("yes".equals(entity.getCanGiveUp())) {
                list.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }
        } else if ("complete".equals(entity.getApplyState()) && "auditing".equals(entity.getEvictionState())) {//等待退房审核
            if ("yes".equals(entity.getCanGiveUp())) {
                list.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }
            list.add(new UserApplyBntEntity("联系商家", "ContactTheMerchant", false));
        } else if ("complete".equals(entity.getApplyState()) && "agree".equals(entity.getEvictionState())) {//退房成功
            if ("yes".equals(entity.getCanGiveUp())) {
                list.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }

        } else if ("complete".equals(entity.getApplyState()) && "end".equals(entity.getEvictionState())) {//退房失败
            if ("yes".equals(entity.getCanGiveUp())) {
                list.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }
            if (!TextUtils.isEmpty(entity.getResidencePermit())) {
                list.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
            }
            list.add(new UserApplyBntEntity("联系商家", "ContactTheMerchant", false));
        }


        return list;
    }

    /**
     * Redraws the status area in three passes that must stay in this order: a branch per
     * apply/eviction pair sets title, hint, icon and row visibility; a shared pass for every
     * complete state then fixes the rent and eviction rows; finally a non-empty server state
     * description replaces the title. A pair matching no branch leaves the views from the previous
     * response in place.
     */
    private void setInfo() {
        houseInfo = userApplyStateEntity.getHouseInfo();

        // Applying: the auditor, queue number and tips rows are hidden, and only the apply time
        // row can show.
        if ("applying".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//审核中
            setTitle("审核中");
            tvHint.setText("您的申请已提交，请耐心等待审核结果！");
            tvAuditor.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
            tvWarmPrompt.setVisibility(View.GONE);
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);
            tvSelectTime.setVisibility(View.GONE);
        } else if ("passed".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//待选房源
            // A null original apply info is the normal path; anything else takes the relet path
            // below. On the normal path the queue number and tips show only when electionQueue has
            // both a non-empty queue number and a non-empty round.
            if (userApplyStateEntity.getOriginalApplyInfoDto() == null) {//正常
                setTitle("待选房源");
                if ("yes".equals(userApplyStateEntity.getHasJointMembers())) {//有合租人
                    if ("yes".equals(userApplyStateEntity.getIsAllJointMemberPass())) {//所有人审核通过
                        Drawable drawable = getResources().getDrawable(R.drawable.find_result_pic_success);
                        /// 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvHint.setCompoundDrawables(null, drawable, null, null);
                        tvHint.setText("近期会有商家通知您选房，请耐心等待。");

                        // getQueueNumber and getRound are dereferenced after the null check on
                        // electionQueue, so both must be non-null strings; the number is shown in
                        // large red through Html.fromHtml.
                        if (userApplyStateEntity.getElectionQueue() != null && !userApplyStateEntity.getElectionQueue().getQueueNumber().isEmpty() && !userApplyStateEntity.getElectionQueue().getRound().isEmpty()) {
                            tvNumber.setVisibility(View.VISIBLE);
                            tvWarmPrompt.setVisibility(View.VISIBLE);
                            String number = "<big><font color='#f23030'>" + userApplyStateEntity.getElectionQueue().getQueueNumber() + "</font></big>";
                            tvNumber.setText(Html.fromHtml("第" + userApplyStateEntity.getElectionQueue().getRound() + "期选房顺序号：" + number));
                            tvWarmPrompt.setText("温馨提示:\n" + userApplyStateEntity.getElectionQueue().getTips());
                        } else {
                            tvNumber.setVisibility(View.GONE);
                            tvWarmPrompt.setVisibility(View.GONE);
                        }
                    } else if ("no".equals(userApplyStateEntity.getIsAllJointMemberPass())) {//所有人审核未通过
                        tvHint.setText("恭喜您！您申请的租房信息已经通过申请，与您合租的人员资料还未上传或审核，请耐心等待！");
                    }
                } else {
                    if (userApplyStateEntity.getElectionQueue() != null && !userApplyStateEntity.getElectionQueue().getQueueNumber().isEmpty() && !userApplyStateEntity.getElectionQueue().getRound().isEmpty()) {
                        tvNumber.setVisibility(View.VISIBLE);
                        tvWarmPrompt.setVisibility(View.VISIBLE);
                        String number = "<big><font color='#f23030'>" + userApplyStateEntity.getElectionQueue().getQueueNumber() + "</font></big>";
                        tvNumber.setText(Html.fromHtml("第" + userApplyStateEntity.getElectionQueue().getRound() + "期选房顺序号：" + number));
                        tvWarmPrompt.setText("温馨提示:\n" + userApplyStateEntity.getElectionQueue().getTips());
                    } else {
                        tvNumber.setVisibility(View.GONE);
                        tvWarmPrompt.setVisibility(View.GONE);
                    }
                    tvHint.setText("近期会有商家通知您选房，请耐心等待。");
                }
            } else {//续租
                setTitle("续租选房");
                if ("yes".equals(userApplyStateEntity.getHasJointMembers())) {//有合租人
                    if ("yes".equals(userApplyStateEntity.getIsAllJointMemberPass())) {//所有人审核通过
                        Drawable drawable = getResources().getDrawable(R.drawable.find_result_pic_success);
                        /// 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvHint.setCompoundDrawables(null, drawable, null, null);
                        // Relet with all joint members passed and notified: a non-negative
                        // waitRemainderTime shows the expiration date as the deadline, while an
                        // empty one, read as -1 by WaitRemainderTime, moves on to the countdown
                        // chosen by permit state.
                        if ("yes".equals(userApplyStateEntity.getNoticeInfo().getIsNotified())) {
                            if (WaitRemainderTime(userApplyStateEntity.getNoticeInfo().getWaitRemainderTime()) >= 0) {
                                String number = "<big><font color='#f23030'>" + userApplyStateEntity.getOriginalApplyInfoDto().getExpirationDate() + "</font></big>";
                                tvHint.setText(Html.fromHtml("恭喜您！您申请的续租租房信息已经通过申请，请于" + number + "之前进行在线选房，逾期将进行排队，请及时处理。"));

                            } else {

                                // The three permit cases all lead to the same remainderSelectTime
                                // test and differ only in the fallback wording. When that time is
                                // present startPayTimer takes over the hint; Long.parseLong throws
                                // NumberFormatException if it is not a whole number. When it is
                                // empty the last timer string is reused, which is empty before the
                                // first tick.
                                if ("yes".equals(userApplyStateEntity.getPermitInfoDto().getIsPermitInvalid())) {

                                    if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                        startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                    } else {
                                        tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将取消申请，请及时处理。"));
                                    }
                                } else if ("no".equals(userApplyStateEntity.getPermitInfoDto().getIsPermitInvalid())) {
                                    if ("".equals(userApplyStateEntity.getPermitInfoDto().getPermitRemainderTime())) {
                                        if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                            startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                        } else {
                                            tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将重新进行排队，请及时处理。"));
                                        }
                                    } else {//不等于空
                                        if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                            startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                        } else {
                                            tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将取消申请，请及时处理。"));
                                        }
                                    }

                                }

                            }

                        } else if ("no".equals(userApplyStateEntity.getNoticeInfo().getIsNotified())) {
                            // Not yet notified: the number of people queued ahead is shown in
                            // large red instead of a deadline or countdown.
                            String number = "<big><font color='#f23030'>" + userApplyStateEntity.getNoticeInfo().getQueueCount() + "</font></big>";
                            tvHint.setText(Html.fromHtml("您的申请正在排队，前面还有" + number + "人排队，请耐心等待！"));
                        }
                    } else if ("no".equals(userApplyStateEntity.getIsAllJointMemberPass())) {//所有人审核未通过
                        tvHint.setText("恭喜您！您申请的租房信息已经通过申请，与您合租的人员资料还未上传或审核，请耐心等待！");
                    }
                } else {
                    // Relet without joint members: the hint first gets the joint-member waiting
                    // text, and the notified branches below overwrite it; when isNotified is
                    // neither "yes" nor "no" that first text stays.
                    Drawable drawable = getResources().getDrawable(R.drawable.find_result_pic_success);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvHint.setCompoundDrawables(null, drawable, null, null);
                    tvHint.setText("恭喜您！您申请的租房信息已经通过申请，与您合租的人员资料还未上传或审核，请耐心等待！");
                    if ("yes".equals(userApplyStateEntity.getNoticeInfo().getIsNotified())) {

                        if (WaitRemainderTime(userApplyStateEntity.getNoticeInfo().getWaitRemainderTime()) >= 0) {
                            String number = "<big><font color='#f23030'>" + userApplyStateEntity.getOriginalApplyInfoDto().getExpirationDate() + "</font></big>";
                            tvHint.setText(Html.fromHtml("恭喜您！您申请的续租租房信息已经通过申请，请于" + number + "之前进行在线选房，逾期将进行排队，请及时处理。"));

                        } else {

                            if ("yes".equals(userApplyStateEntity.getPermitInfoDto().getIsPermitInvalid())) {

                                if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                    startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                } else {
                                    tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将取消申请，请及时处理。"));
                                }
                            } else if ("no".equals(userApplyStateEntity.getPermitInfoDto().getIsPermitInvalid())) {
                                if ("".equals(userApplyStateEntity.getPermitInfoDto().getPermitRemainderTime())) {
                                    if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                        startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                    } else {
                                        tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将重新进行排队，请及时处理。"));
                                    }
                                } else {//不等于空
                                    if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                        startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                    } else {
                                        tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将取消申请，请及时处理。"));
                                    }
                                }

                            }

                        }
                    } else if ("no".equals(userApplyStateEntity.getNoticeInfo().getIsNotified())) {
                        String number = "<big><font color='#f23030'>" + userApplyStateEntity.getNoticeInfo().getQueueCount() + "</font></big>";
                        tvHint.setText(Html.fromHtml("您的申请正在排队，前面还有" + number + "人排队，请耐心等待！"));
                    }

                }
            }
            // These rows are set after both passed paths, so the reason row stays hidden and the
            // apply time row shows only when apply time is non-empty.
            tvCause.setVisibility(View.GONE);
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);
            tvSelectTime.setVisibility(View.GONE);


        } else if ("complete".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//已完成
            // In rental mode the hint is plain text; otherwise it is red and reads as a link, and
            // the tvHint click handler in setEvent opens the rental records only in this same
            // complete state with no eviction.
            setTitle("选房成功");
            if (!TextUtils.isEmpty(rentalId)) {
                tvHint.setText("恭喜您！您申请的租房信息已经通过申请。");
            } else {
                tvHint.setText("恭喜您，申请成功，请查看租房记录。＞");
                tvHint.setTextColor(Color.parseColor("#f23030"));
            }
            Drawable drawable = getResources().getDrawable(R.drawable.find_result_pic_success);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHint.setCompoundDrawables(null, drawable, null, null);
            if (houseInfo != null) {
                tvCause.setText("已选：" + houseInfo.getAddress() + houseInfo.getVillageName() + houseInfo.getBuildingName() + houseInfo.getRoomName());
            }

            tvCause.setVisibility(View.VISIBLE);
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }

            tvCancelTCime.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(userApplyStateEntity.getSelectTime())) {
                tvSelectTime.setVisibility(View.VISIBLE);
            } else {
                tvSelectTime.setVisibility(View.GONE);
            }
            tvNumber.setVisibility(View.GONE);
            tvWarmPrompt.setVisibility(View.GONE);
        } else if ("failure".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//审核失败
            setTitle("审核失败");
            tvHint.setText("非常抱歉！审核失败，请重新申请。");
            Drawable drawable = getResources().getDrawable(R.drawable.find_result_pic_fail);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHint.setCompoundDrawables(null, drawable, null, null);
            tvCause.setVisibility(View.VISIBLE);
            tvAuditor.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.GONE);
            tvWarmPrompt.setVisibility(View.GONE);
            if (userApplyStateEntity.getFailureLog() != null) {
                dto = userApplyStateEntity.getFailureLog();
                // Joins the department name and a plus sign when the department is present, then
                // the person name or, when that is empty, the unit name. Example: department "A",
                // empty name and unit "B" give "审核人：A+B".
                tvAuditor.setText("审核人：" + (!TextUtils.isEmpty(dto.getDepartmentName()) ? dto.getDepartmentName() + "+" : "") + (!TextUtils.isEmpty(dto.getName()) ? dto.getName() : dto.getUnitName()));
                tvCause.setText("审核失败原因：" + userApplyStateEntity.getFailureReason());
            }


            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);
            tvSelectTime.setVisibility(View.GONE);
        } else if ("cancel".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//取消申请
            setTitle("取消申请");
            tvHint.setText("您的申请已取消，您可重新编辑申请资料。");
            tvAuditor.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
            tvWarmPrompt.setVisibility(View.GONE);


            tvCause.setVisibility(View.GONE);
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            // Cancel is the only state that shows the cancel time row, and only when the cancel
            // time is non-empty.
            tvCancelTCime.setText("取消时间：" + userApplyStateEntity.getCancelTime());
            if (!TextUtils.isEmpty(userApplyStateEntity.getCancelTime())) {
                tvCancelTCime.setVisibility(View.VISIBLE);
            } else {
                tvCancelTCime.setVisibility(View.GONE);
            }

            tvSelectTime.setVisibility(View.GONE);
        } else if ("complete".equals(userApplyStateEntity.getApplyState()) && "auditing".equals(userApplyStateEntity.getEvictionState())) {//等待退房审核
            setTitle("等待退房");
            tvHint.setText("您的退租申请已提交，请耐心等待处理结果！");
            Drawable drawable = getResources().getDrawable(R.drawable.find_result_pic_success);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHint.setCompoundDrawables(null, drawable, null, null);
            if (houseInfo != null) {
                tvCause.setText("已选：" + houseInfo.getAddress() + houseInfo.getVillageName() + houseInfo.getBuildingName() + houseInfo.getRoomName());
            }

            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(userApplyStateEntity.getSelectTime())) {
                tvSelectTime.setVisibility(View.VISIBLE);
            } else {
                tvSelectTime.setVisibility(View.GONE);
            }
            tvNumber.setVisibility(View.GONE);
            tvWarmPrompt.setVisibility(View.GONE);
        } else if ("complete".equals(userApplyStateEntity.getApplyState()) && "agree".equals(userApplyStateEntity.getEvictionState())) {//退房成功
            setTitle("退房成功");
            tvHint.setText("恭喜您，退租成功，您可再次发起租房申请。");
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(userApplyStateEntity.getSelectTime())) {
                tvSelectTime.setVisibility(View.VISIBLE);
            } else {
                tvSelectTime.setVisibility(View.GONE);
            }
            tvNumber.setVisibility(View.GONE);
            tvWarmPrompt.setVisibility(View.GONE);
        } else if ("complete".equals(userApplyStateEntity.getApplyState()) && "end".equals(userApplyStateEntity.getEvictionState())) {//退房失败
            setTitle("退房失败");
            tvHint.setText("非常抱歉！商家不同意退租，请重新申请。");
            if (houseInfo != null) {
                tvCause.setText("已选：" + houseInfo.getAddress() + houseInfo.getVillageName() + houseInfo.getBuildingName() + houseInfo.getRoomName());
            }

            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(userApplyStateEntity.getSelectTime())) {
                tvSelectTime.setVisibility(View.VISIBLE);
            } else {
                tvSelectTime.setVisibility(View.GONE);
            }
            tvNumber.setVisibility(View.GONE);
            tvWarmPrompt.setVisibility(View.GONE);
        }


        // Runs after the branch above for every complete state, so its settings win: the rent row
        // always shows, the eviction date only for end or agree, and for end the icon becomes the
        // failure picture with the eviction message as the reason.
        // setCompoundDrawablesWithIntrinsicBounds sets the bounds itself, so no setBounds call is
        // needed here.
        if ("complete".equals(userApplyStateEntity.getApplyState())) {
            tvRentTime.setVisibility(View.VISIBLE);
            tvEvictionTime.setVisibility(("end".equals(userApplyStateEntity.getEvictionState()) || "agree".equals(userApplyStateEntity.getEvictionState())) ? View.VISIBLE : View.GONE);
            tvEvictionTime.setText(String.format("退房日期：%s", userApplyStateEntity.getEvictionTime()));
            if ("end".equals(userApplyStateEntity.getEvictionState())) {
                tvHint.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.find_result_pic_fail, 0, 0);
                tvAuditor.setText(String.format("审核失败原因：%s", userApplyStateEntity.getEvictionMsg()));
                tvAuditor.setVisibility(View.VISIBLE);
                if (houseInfo != null) {
                    tvCause.setText("已选：" + houseInfo.getAddress() + houseInfo.getVillageName() + houseInfo.getBuildingName() + houseInfo.getRoomName());
                    tvCause.setVisibility(View.VISIBLE);
                }
            }
            tvNumber.setVisibility(View.GONE);
            tvWarmPrompt.setVisibility(View.GONE);
        }

        // Last step: a non-empty rental or apply state description from the server replaces
        // whatever title the state branch set, choosing the field by rental mode.
        if (!TextUtils.isEmpty(rentalId)) {
            if (!TextUtils.isEmpty(userApplyStateEntity.getRentalStateDesc())) {
                setTitle(userApplyStateEntity.getRentalStateDesc());
            }
        } else {
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyStateDesc())) {
                setTitle(userApplyStateEntity.getApplyStateDesc());
            }
        }


    }

    // Empty string means no remaining time (-1)
    private int WaitRemainderTime(String Time) {
        // Any other value is parsed as an int, so "120" gives 120 and "0" gives 0, which callers
        // handle like any remaining time because they test for >= 0; a non-numeric string makes
        // Integer.parseInt throw NumberFormatException.
        if (Time.equals("")) {
            return -1;
        } else {
            return Integer.parseInt(Time);
        }
    }


    @Override
    public void setEvent() {
        // Clicks are routed through RxView with throttleFirst, so further taps inside the window
        // after the first are dropped; tvHint uses a window of zero seconds and the other controls
        // one second.
        RxView.clicks(tvHint).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Acts only for the completed state with no eviction, the one state where setInfo
                // gives the hint its red link wording.
                if (userApplyStateEntity != null && "complete".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//已完成
                    UserApplyRentInfoActivity.start(getContext());
                }
            }
        });
        RxView.clicks(tvPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                presenter.callService();

            }
        });
        RxView.clicks(tvContent).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                UserApplyRentInfoActivity.start(getContext());

            }
        });
        RxView.clicks(imgBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                layoutAbandon.setVisibility(View.GONE);
            }
        });
        RxView.clicks(tvAbandon).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A note is required before giveUpApply is sent with the apply id;
                // giveUpApplySuccess later hides the panel and reloads the detail.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    presenter.giveUpApply(userApplyStateEntity.getApplyId(), etContent.getText().toString());
                } else {
                    showToast("请填写备注");
                }

            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows a toast on each change while the text is longer than 200 characters; the
                // text itself is left as typed.
                if (charSequence.length() > 200) {
                    showToast("最多只能填写200个字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Confirm is the neutral button: a normal application is cancelled with loadCancleApply and a
     * relet with loadCanaleRelet, and both success callbacks show a toast and close the screen.
     */
    private void cancleApplydialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("确定要取消申请吗？取消后可编辑资料重新提交。");
        builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (userApplyStateEntity.getOriginalApplyInfoDto() == null) {
                    presenter.loadCancleApply(userApplyStateEntity.getApplyId());
                } else {
                    presenter.loadCanaleRelet(userApplyStateEntity.getApplyId());
                }

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void toChooseRoomDialoge() {//重新选房
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Title depends on remainderSelectTime: an empty value, read as -1, gives the text saying
        // the selection time has passed and re-queuing is needed; any number, 0 included, gives
        // the shorter text.
        if (WaitRemainderTime(userApplyStateEntity.getRemainderSelectTime()) >= 0) {
            builder.setTitle("在签订合同前您只有一次重新选房的机会，确定重新选房后您当前的房源可被他人租赁。");
        } else {
            builder.setTitle("在签订合同前您只有一次重新选房的机会，当前选房时间已过，重新选房需要进行排队，确定重新选房后您当前的房源可被他人租赁。");

        }

        builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On confirm, exactly "0" reloads the detail instead of calling loadToChooseRoom;
                // after a request, setLoadToChooseRoom repeats the remaining-time test before
                // opening the selection screen.
                if ("0".equals(userApplyStateEntity.getRemainderSelectTime())) {
                    getDetailAPI();
                } else {
                    presenter.loadToChooseRoom(userApplyStateEntity.getApplyId());
                }

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shows the relet choices from originalApplyInfoDto: reapply, keep the current house and
     * choose another, each visible only when its flag is "yes". tvClose shows only when reapply is
     * the sole option, meaning reapply "yes" and both select flags "no". Each action calls the
     * presenter directly.
     */
    private void reletHouseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.user_relet_dialog, null);
        builder.setView(dialogView);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvAlreadyLived = dialogView.findViewById(R.id.tv_already_lived);
        TextView tvChooseRoom = dialogView.findViewById(R.id.tv_choose_room);
        TextView tvApply = dialogView.findViewById(R.id.tv_apply);
        TextView tvClose = dialogView.findViewById(R.id.tv_close);
        // getBtnData offers this dialog only when original apply info is present, and these
        // dereferences rely on that.
        tvTitle.setText(userApplyStateEntity.getOriginalApplyInfoDto().getReletTipMsg());
        //选房源显示 按钮:再次申请、选房源、选房时间
        if ("yes".equals(userApplyStateEntity.getOriginalApplyInfoDto().getCanReApply())) {
            tvApply.setVisibility(View.VISIBLE);
        } else {
            tvApply.setVisibility(View.GONE);
        }
        if ("yes".equals(userApplyStateEntity.getOriginalApplyInfoDto().getCanSelectOriginal())) {
            tvAlreadyLived.setVisibility(View.VISIBLE);
        } else {
            tvAlreadyLived.setVisibility(View.GONE);
        }
        if ("yes".equals(userApplyStateEntity.getOriginalApplyInfoDto().getCanSelectOther())) {
            tvChooseRoom.setVisibility(View.VISIBLE);
        } else {
            tvChooseRoom.setVisibility(View.GONE);
        }
        if ("yes".equals(userApplyStateEntity.getOriginalApplyInfoDto().getCanReApply()) && "no".equals(userApplyStateEntity.getOriginalApplyInfoDto().getCanSelectOriginal()) && "no".equals(userApplyStateEntity.getOriginalApplyInfoDto().getCanSelectOther())) {
            tvClose.setVisibility(View.VISIBLE);
        } else {
            tvClose.setVisibility(View.GONE);
        }
        tvAlreadyLived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectAlreadyLived(userApplyStateEntity.getApplyId());
            }
        });
        tvChooseRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reletLineUp(userApplyStateEntity.getApplyId());
            }
        });
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.applyHouse(houseId, applyId);
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        builder.show();
    }

    /**
     * Confirming makes no presenter call; it only reveals layoutAbandon, where the note is typed
     * and then submitted through tvAbandon.
     */
    private void GiveUpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("一个注册账号只有一次放弃申请机会，确定要放弃本次申请吗？");
        builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                layoutAbandon.setVisibility(View.VISIBLE);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    private void makingRoomDialog() {
        // Opens the wheel picker for this apply id; only the day choice's timeConfigId goes to
        // submitTime, while the year and month values are not read. submitTimeSuccess then reloads
        // the detail.
        new TakeAddrWheelHelper(getChildFragmentManager(), this)
                .setInitDefault2("", "", "")
                .setOnSelectedCompleteListener4(new TakeMakingRoomDialog.OnSelectedComplete() {
                    @Override
                    public void selectedDatas(MakingRoomEntity year, MakingRoomEntity month, MakingRoomEntity day) {
                        presenter.submitTime(userApplyStateEntity.getApplyId(), day.getTimeConfigId());
                    }
                })
                .show6(userApplyStateEntity.getApplyId());
    }

    /**
     * Reached only from the MakingRoomInfo button, which getBtnData adds only when the booking has
     * address, start and end. The date is the first ten characters of the start time and the hours
     * are characters 11 to 15 of start and end, so both strings need at least 16 characters or
     * substring throws StringIndexOutOfBoundsException.
     */
    private void makingRoomInfoDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_making_room_info_dialog, null, false);
        ImageView imgClose = view.findViewById(R.id.img_close);
        TextView tvContactMerchant = view.findViewById(R.id.tv_contact_merchant);
        TextView tvAppointmentTime = view.findViewById(R.id.tv_appointment_time);
        LinearLayout llTime = view.findViewById(R.id.ll_time);
        TextView tvAppointmentAddress = view.findViewById(R.id.tv_appointment_address);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        // builder.show returns the shown dialog, kept final so the close and contact listeners can
        // dismiss it; the texts set afterwards still appear because the views belong to this
        // dialog's layout.
        final Dialog dialog = builder.show();
        String number = "<big><font color='#f23030'>" + userApplyStateEntity.getShopPhone() + "</font></big>";
        tvContactMerchant.setText(Html.fromHtml("商家电话：" + number));
        tvAppointmentTime.setText(userApplyStateEntity.getBookDeliverTime().getStartTime().substring(0, 10) + "     " + userApplyStateEntity.getBookDeliverTime().getStartTime().substring(11, 16) + "-" + userApplyStateEntity.getBookDeliverTime().getEndTime().substring(11, 16));
        tvAppointmentAddress.setText(userApplyStateEntity.getBookDeliverTime().getAddress());


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvContactMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the shop number filled in and leaves placing
                // the call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userApplyStateEntity.getShopPhone()));
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the detail each time the fragment starts, so coming back from the surrender,
        // check-details, voucher or house-selection screens shows the current state.
        getDetailAPI();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.user_apply_detail_fragment;
    }

    @Override
    public void setLoadApplyData(List<UserMyApplyEntity> data) {

    }

    @Override
    public void setLoadApplyDetail(UserApplyStateEntity entity) {
        // The entity is stored first because setInfo and both button builders read the field
        // instead of taking a parameter; each new response redraws the status area and rebuilds
        // both grids.
        userApplyStateEntity = entity;
        setInfo();
        setRecBtn();
        setRecBtn1();
    }

    @Override
    public void setServiceTime(String data) {
        // Fills the service-hours row from the presenter's result, prefixed with its label.
        tvServeTime.setText("服务时间：" + data);
    }

    @Override
    public void setServicePhone(String data) {
        // Only the number is wrapped in red font HTML; Html.fromHtml renders it after the plain
        // label.
        String number = "<font color='#f23030'>" + data + "</font>";
        tvPhone.setText(Html.fromHtml("客服电话:" + number));
    }

    @Override
    public void setPresenter(UserApplyContract.Presenter presenter) {

    }

    @Override
    public void setLoadState(UserApplyStateEntity userApplyStateEntity) {

    }

    @Override
    public void setPreviewData(MobileHouseApplyResPreviewDto data) {
        // The preview is sent with an empty house info object and type "apply"; setRelet and
        // setChooseApplyRelet send the same call with type "relet", the only difference between
        // the three.
        MobileHouseResHouseInfoDto info = new MobileHouseResHouseInfoDto();

        CC.obtainBuilder("ComponentHouse")
                .setActionName("toApply")
                .setContext(getHoldingActivity())
                .addParam("preview", data)
                .addParam("houseInfo", info)
                .addParam("type", "apply")
                .build()
                .call();
    }

    @Override
    public void setLoadToChooseRoom() {
        // Any non-negative remaining time, 0 included, starts house selection through the implicit
        // action with applyId and villageName; an empty value, read as -1, reloads the detail
        // instead.
        if (WaitRemainderTime(userApplyStateEntity.getRemainderSelectTime()) >= 0) {
            Intent intent = new Intent("com.valrorio.action.SELECT_HOUSE");
            intent.putExtra("applyId", userApplyStateEntity.getApplyId());
            intent.putExtra("villageName", villageName);
            startActivity(intent);
        } else {
            getDetailAPI();
        }
    }

    @Override
    public void cancleApplySuccess() {
        // Shows a toast and closes the screen rather than reloading it.
        showToast("取消成功");
        finish();
    }

    @Override
    public void setRelet(MobileHouseApplyResPreviewDto data) {
        MobileHouseResHouseInfoDto info = new MobileHouseResHouseInfoDto();

        CC.obtainBuilder("ComponentHouse")
                .setActionName("toApply")
                .setContext(getHoldingActivity())
                .addParam("preview", data)
                .addParam("houseInfo", info)
                .addParam("type", "relet")
                .build()
                .call();

    }

    @Override
    public void cancleReletSuccess() {
        // Same ending as cancleApplySuccess, used after a relet is cancelled.
        showToast("取消续租成功");
        finish();
    }

    @Override
    public void setChooseApplyRelet(MobileHouseApplyResPreviewDto data) {
        MobileHouseResHouseInfoDto info = new MobileHouseResHouseInfoDto();

        CC.obtainBuilder("ComponentHouse")
                .setActionName("toApply")
                .setContext(getHoldingActivity())
                .addParam("preview", data)
                .addParam("houseInfo", info)
                .addParam("type", "relet")
                .build()
                .call();
    }

    @Override
    public void alreadyLivedSuccess() {
        // After keeping the current house, the detail is reloaded so both button rows reflect the
        // new state.
        showToast("选原房源成功");
        getDetailAPI();

    }

    @Override
    public void reletLineUpSuccess() {
        // After re-queuing, the reload lets setInfo show the queue position or countdown.
        showToast("重新排队成功");
        getDetailAPI();
    }

    @Override
    public void giveUpApplySuccess() {
        // Hides the note panel before reloading, so it does not stay over the redrawn state.
        layoutAbandon.setVisibility(View.GONE);
        getDetailAPI();
    }

    @Override
    public void submitTimeSuccess() {
        // Reloading picks up the booking, so the delivery-info button can appear in the top row.
        getDetailAPI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the last countdown stops ticks that would otherwise keep updating tvHint and
        // calling getDetailAPI after the fragment is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
