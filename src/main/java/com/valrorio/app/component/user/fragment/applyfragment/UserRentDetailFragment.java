/*
 * Shows the detail screen for one rental application or rental record. It loads the record through
 * the presenter, then renders status text, times and two grids of action buttons from the returned
 * state entity. Control runs from getDetailAPI to setLoadApplyDetail, which stores
 * userApplyStateEntity and then calls setInfo, setRecBtn and setRecBtn1 in that order.
 * getDetailAPI is called on every onStart and after most successful actions. Button handlers and
 * dialogs read that same stored entity and call presenter actions whose success callbacks either
 * reload the detail or close the screen. A countdown for the online selection window runs on an
 * RxJava interval held in the shared disposable field, and the relet flow goes through the
 * FutureHouseViews and ApplyManualViews callbacks before handing off to the house component
 * through CC.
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
import com.valrorio.app.component.applyutil.ApplyManualUtils;
import com.valrorio.app.component.applyutil.tool.FutureHousePeriodDialogUtil;
import com.valrorio.app.component.applyutil.views.ApplyManualViews;
import com.valrorio.app.component.applyutil.views.FutureHouseViews;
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
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseApplyResHouseInfoDto;
import com.valrorio.app.http.res.MobileHouseApplyResLogDto;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;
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

import org.jetbrains.annotations.Nullable;

/**
 * 租房申请详情
 */

public class UserRentDetailFragment extends AbsUserTitleFragment implements UserApplyContract.View,FutureHouseViews.FutureCallback,ApplyManualViews.Callback,FutureHousePeriodDialogUtil.ClickListener {
    /**
     * Bound in initView. setInfo switches their text and visibility for each state. tvHint is also
     * the countdown target and a tap target in setEvent.
     */
    private TextView tvApplyTime, tvCancelTCime, tvSelectTime, tvRentTime, tvEvictionTime, tvHint, tvAuditor, tvNumber, tvWarmPrompt, tvCause, tvContent, tvPhone, tvServeTime, tvAbandon;
    private RecyclerView recBtn, recBtn1;//按钮
    private UserBtnAdp btnAdp, btnAdp1;
    /**
     * Stays null until the first detail response reaches setLoadApplyDetail. Every button handler
     * and dialog below reads it, so they assume a load has already completed.
     */
    private UserApplyStateEntity userApplyStateEntity;//申请状态
    private MobileHouseApplyResHouseInfoDto houseInfo;
    /**
     * Built at field initialisation with this view. setPresenter has an empty body, so this
     * instance is the one every request goes through.
     */
    private UserApplyContract.Presenter presenter = new UserApplyPresenterImpl(this);
    /**
     * Read from the arguments in setData. A non-empty rentalId switches the screen into
     * rental-record mode: getDetailAPI loads by rentalId, the record link is hidden, and the title
     * comes from the rental state description.
     */
    private String houseId, applyId,rentalId;
    private ImageView imgBack;
    /**
     * The give-up panel, holding imgBack, etContent and tvAbandon. GiveUpDialog shows it, and
     * imgBack or a successful give-up hides it.
     */
    private View layoutAbandon;
    private EditText etContent;
    /**
     * Set only in setInfo's audit-failure branch, from the failure log, to build the auditor line.
     */
    private MobileHouseApplyResLogDto dto;
    /**
     * Filled by setRelet. It is then reused by the period dialog, toFutureHouse and the manual
     * callback, and it stays null until a relet request has succeeded.
     */
    private MobileHouseApplyResPreviewDto previewDto;
    private String villageName;
    /**
     * Both helpers need the holding activity, so they are created in onActivityCreated and
     * released in onDestroyView.
     */
    private ApplyManualViews applyManualViews;
    private FutureHouseViews futureHouseViews;

    /**
     * The values are put after setArguments. This still works because the fragment keeps the same
     * Bundle object that is filled afterwards.
     */
    public static UserRentDetailFragment newInstance(String houseId, String applyId,String villageName,String rentalId) {
        Bundle bundle = new Bundle();
        UserRentDetailFragment fragment = new UserRentDetailFragment();
        fragment.setArguments(bundle);
        bundle.putString("houseId",houseId);
        bundle.putString("applyId",applyId);
        bundle.putString("villageName",villageName);
        bundle.putString("rentalId",rentalId);
        return fragment;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The callbacks come back to this fragment: setFutureHouseList from FutureHouseViews, and
        // setApplyManual from ApplyManualViews.
        futureHouseViews = new FutureHouseViews(getHoldingActivity(),this);
        applyManualViews = new ApplyManualViews(getHoldingActivity(),this);
    }

    @Override
    public void setData() {
        super.setData();
        // The detail itself is not requested here; onStart does that. This method only reads the
        // arguments and fetches the service time and phone.
        houseId = getArguments().getString("houseId");
        applyId = getArguments().getString("applyId");
        rentalId = getArguments().getString("rentalId");
        // In rental-record mode the link to the rent records list is hidden. tvContent is used
        // here, so initView must already have bound it.
        if(!TextUtils.isEmpty(rentalId)){
            tvContent.setVisibility(View.GONE);
        }else{
            tvContent.setVisibility(View.VISIBLE);
        }
        villageName = getArguments().getString("villageName");
        // The answers arrive in setServiceTime and setServicePhone, which fill tvServeTime and
        // tvPhone.
        presenter.getServiceTime();
        presenter.getServicePhone();
    }

    protected void initView(View view, Bundle savedInstanceState) {
        tvContent = view.findViewById(R.id.tv_content);
        initTitleView((TitleView) view.findViewById(R.id.user_title));
        // This fixed label is the link text that setEvent turns into navigation to the rent info
        // screen.
        tvContent.setText("租房记录");
        tvApplyTime = view.findViewById(R.id.tv_apply_time);
        tvCancelTCime = view.findViewById(R.id.tv_cancel_time);
        tvSelectTime = view.findViewById(R.id.tv_select_time);
        tvRentTime = view.findViewById(R.id.tv_rent_time);
        tvEvictionTime = view.findViewById(R.id.tv_eviction_time);
        tvHint = view.findViewById(R.id.tv_hint);
        tvAuditor = view.findViewById(R.id.tv_auditor);
        tvNumber = view.findViewById(R.id.tv_number);
        tvWarmPrompt = view.findViewById(R.id.tv_warm_prompt);
        tvCause = view.findViewById(R.id.tv_cause);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvServeTime = view.findViewById(R.id.tv_serve_time);
        layoutAbandon = view.findViewById(R.id.layout_abandon);
        // These three views are looked up inside layoutAbandon rather than the root because they
        // belong to the give-up panel.
        imgBack = layoutAbandon.findViewById(R.id.img_back);
        etContent = layoutAbandon.findViewById(R.id.et_abandon_content);
        tvAbandon = layoutAbandon.findViewById(R.id.tv_abandon);
        recBtn = view.findViewById(R.id.rec_btn);//按钮1
        recBtn1 = view.findViewById(R.id.rec_btn1);//按钮2

    }
    /**
     * 判断请求状态
     */
    private void getDetailAPI(){
        // Picks the request by mode: a non-empty rentalId loads the rental record, otherwise the
        // application is loaded by applyId.
        if(!TextUtils.isEmpty(rentalId)){
            presenter.loadRentDetail(rentalId);
        }else{
            presenter.loadApplyDetail(applyId);
        }
    }

    /**
     * Holds the last formatted countdown value wrapped in font markup. The setInfo branches that
     * have no remaining select time insert this value as it stands, so before any tick it is an
     * empty string.
     */
    String timer = "";
    /**
     * The single active countdown subscription. The onSubscribe step replaces it, and onDestroy
     * disposes it.
     */
    Disposable disposable;
    /**
     * 读秒功能
     *
     * @param remainderSeconds 剩余秒数;
     * @param tv 加载读秒的控件
     */
    private void startPayTimer(final Long remainderSeconds, final TextView tv) {
        // A positive number of seconds starts the countdown; zero or a negative value reloads the
        // detail at once. For example, 90 seconds gives 91 emissions, ending with "0".
        if (remainderSeconds > 0) {
            startTimer(remainderSeconds)//
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // "0" is the last emission and marks the end of the window, so the
                            // detail is reloaded to fetch the state that follows it.
                            if ("0".equals(s)) {
                                getDetailAPI();
                            } else {
                                timer = "<big><font color='#f23030'>" + s + "</font></big>";
                                // An empty permit remainder time selects the "queue again"
                                // wording, and any other value the "cancel" wording. This is the
                                // same split setInfo uses for its static messages, and it is
                                // re-read from the entity on every tick.
                                if(("").equals(userApplyStateEntity.getPermitInfoDto().getPermitRemainderTime())){
                                    tv.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将重新进行排队，请及时处理。"));
                                }else {
                                    tv.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将取消申请，请及时处理。"));
                                }



                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Errors are ignored, so tvHint keeps whatever the last tick wrote.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }, new Action() {//完成
                        @Override
                        public void run() throws Exception {

                        }
                    }, new Consumer<Disposable>() {//开始订阅
                        @Override
                        public void accept(Disposable disposable1) throws Exception {
                            // Disposing the earlier countdown before storing the new one means
                            // that reloading the detail while a timer runs leaves only one timer
                            // writing to tvHint.
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            disposable = disposable1;
                        }
                    });
        } else {
            getDetailAPI();
        }
    }
    /**
     * 启动定时任务
     *
     * @param remainderSeconds 剩余时间
     * @return Observable<String>
     */
    private Observable<String> startTimer(final Long remainderSeconds) {
        // Counts remainderSeconds + 1 ticks, one per second, with the first tick at once. For
        // remainderSeconds 3, ticks 0..3 map to 3, 2, 1 and 0 seconds left, so "0" ends it.
        return Observable.intervalRange(0, remainderSeconds + 1, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return remainderSeconds - aLong;
                    }
                })
                .map(new Function<Long, String>() {  //由long类型转换为string
                             @Override
                             public String apply(Long aLong) throws Exception {
                                 // A zero or negative remainder becomes "0", which the subscriber
                                 // treats as expiry. Positive values are formatted by
                                 // TimerUtils.formatTimeS.
                                 String result = "0";
                                 if (aLong > 0) {
                                     result = new TimerUtils().formatTimeS(aLong);
                                 }
                                 return result;
                             }
                         }
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /*****************************************************
     * 按钮1
     ******************************************************************/
    private void setRecBtn() {
        // getBtnData is called up to four times, and each call builds a fresh list from the same
        // entity. More than 3 buttons gives 2 columns, 1 to 3 buttons give one column each, and
        // none gives 1 column. For example, 4 buttons lay out as a 2x2 grid and 3 as one row.
        btnAdp = new UserBtnAdp(R.layout.user_btn_item, getBtnData(userApplyStateEntity));
        GridLayoutManager manager = null;
        if (getBtnData(userApplyStateEntity).size() > 0) {
            if (getBtnData(userApplyStateEntity).size() > 3) {
                manager = new GridLayoutManager(getContext(), 2);
            } else {
                manager = new GridLayoutManager(getContext(), getBtnData(userApplyStateEntity).size());
            }
        } else {
            // GridLayoutManager rejects a span count below 1, so an empty list still uses one
            // column.
            manager = new GridLayoutManager(getContext(), 1);
        }
        recBtn.setAdapter(btnAdp);
        recBtn.setLayoutManager(manager);
        btnAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is on the type code stored in each entity, not on its label. The codes
                // must match those produced in getBtnData.
                UserApplyBntEntity dto = (UserApplyBntEntity) adapter.getData().get(position);
                if ("ReturnHomePage".equals(dto.getType())) {//返回首页
                    finish();
                } else if ("withoutAny".equals(dto.getType())) {//退房
                    // The surrender screen needs the lease end time, so a missing one stops the
                    // checkout here with a toast.
                    if (TextUtils.isEmpty(userApplyStateEntity.getRentEntTime())) {
                        showToast("没有租期结束时间");
                        return;
                    }
                    showConfirmDialog(userApplyStateEntity.getEvictionTips(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // showConfirmDialog gives the same listener to both buttons, so which
                            // tells them apart: the neutral button confirms and the negative one
                            // dismisses.
                            if (which == DialogInterface.BUTTON_NEUTRAL) {
                                UserApplySurrenderTenancyActivity.surrenderTenancy(getContext(), userApplyStateEntity.getApplyId(), userApplyStateEntity.getRentEntTime());

                            } else {
                                dialog.dismiss();
                            }

                        }
                    });
                } else if ("withoutAnyDetails".equals(dto.getType())) {//退租详情
                    UserCheckDetailsActivity.checkDetails(getContext(), userApplyStateEntity.getApplyId());
                } else if ("giveUp".equals(dto.getType())) {//放弃本次申请
                    GiveUpDialog();

                } else if ("aRenewal".equals(dto.getType())) {//续租
                    // When isVerifityPass returns false, toVerity is called instead of the
                    // request. The relet answer arrives in setRelet.
                    if(isVerifityPass()){
                        presenter.loadRelet(userApplyStateEntity.getApplyId());
                    }else {
                        toVerity();
                    }

                } else if ("MakingRoom".equals(dto.getType())) {
                    // Opens the handover time picker. makingRoomInfoDialog below shows a handover
                    // that is already booked.
                    makingRoomDialog();
                } else if ("MakingRoomInfo".equals(dto.getType())) {
                    makingRoomInfoDialog();
                }

            }
        });

    }


    /**
     * 按钮1数据
     */
    private List<UserApplyBntEntity> getBtnData(UserApplyStateEntity dto) {
        // Builds the top grid from the pair of apply state and eviction state. A null entity gives
        // an empty list. States with no eviction require the eviction state to be exactly "", so a
        // null eviction state matches none of the pairs and gives no buttons.
        List<UserApplyBntEntity> lists = new ArrayList<>();
        if (null != dto) {
            if ("applying".equals(dto.getApplyState()) && "".equals(dto.getEvictionState())) {//审核中
                lists.add(new UserApplyBntEntity("返回首页", "ReturnHomePage", false));
            } else if ("passed".equals(dto.getApplyState()) && "".equals(dto.getEvictionState())) {//待选房源
            } else if ("complete".equals(dto.getApplyState()) && "".equals(dto.getEvictionState())) {//选房成功
                // The info button is offered only when the booked handover has an address, a start
                // time and an end time. makingRoomInfoDialog reads all three.
                if(dto.getBookDeliverTime()!=null){
                    if(!TextUtils.isEmpty(dto.getBookDeliverTime().getAddress()) &&!TextUtils.isEmpty(dto.getBookDeliverTime().getStartTime()) &&
                            !TextUtils.isEmpty(dto.getBookDeliverTime().getEndTime())){
                        lists.add(new UserApplyBntEntity("预约交房信息", "MakingRoomInfo", true));
                    }
                }
                // The order in which buttons are added is the order they appear in the grid. For
                // example, a fully enabled "complete" state gives info, book, give up, checkout,
                // relet, which is 5 buttons in 2 columns.
                if ("yes".equals(dto.getCanSelectDeliverTime())) {//自助预约交房
                    lists.add(new UserApplyBntEntity("预约交房", "MakingRoom", true));
                }
                if ("yes".equals(dto.getCanGiveUp())) {//放弃本次申请
                    lists.add(new UserApplyBntEntity("放弃本次申请", "giveUp", false));
                }
                if ("yes".equals(dto.getCanEviction())) {//发起退房
                    lists.add(new UserApplyBntEntity("发起退房", "withoutAny", true));
                }

                if ("yes".equals(dto.getCanRelet())) {//发起续租
                    lists.add(new UserApplyBntEntity("发起续租", "aRenewal", false));
                }

            } else if ("failure".equals(dto.getApplyState()) && "".equals(dto.getEvictionState())) {//审核失败

            } else if ("cancel".equals(dto.getApplyState()) && "".equals(dto.getEvictionState())) {//取消申请

            } else if ("complete".equals(dto.getApplyState()) && "auditing".equals(dto.getEvictionState())) {//等待退房
                // While the eviction is being audited, and after it is agreed, the only action is
                // viewing the surrender details.
                lists.add(new UserApplyBntEntity("退租详情", "withoutAnyDetails", true));
            } else if ("complete".equals(dto.getApplyState()) && "agree".equals(dto.getEvictionState())) {//退房成功

                lists.add(new UserApplyBntEntity("退租详情", "withoutAnyDetails", true));
            } else if ("complete".equals(dto.getApplyState()) && "end".equals(dto.getEvictionState())) {//退房失败
                // After a refused eviction, checkout and relet are offered again under the same
                // yes flags as the plain "complete" state.
                if ("yes".equals(dto.getCanEviction())) {
                    lists.add(new UserApplyBntEntity("发起退房", "withoutAny", true));
                }
                if ("yes".equals(dto.getCanRelet())) {//发起续租
                    lists.add(new UserApplyBntEntity("发起续租", "aRenewal", false));
                }


            }
        }
        return lists;
    }

    /**
     * 按钮2
     */
    public void setRecBtn1() {
        // Unlike the top grid, there is no column cap: each button gets its own column, so 4
        // buttons sit in a single row of 4.
        btnAdp1 = new UserBtnAdp(R.layout.user_btn_item1, getBtnData1(userApplyStateEntity));
        GridLayoutManager manager = null;
        if (getBtnData1(userApplyStateEntity).size() > 0) {

            manager = new GridLayoutManager(getContext(), getBtnData1(userApplyStateEntity).size());

        } else {
            manager = new GridLayoutManager(getContext(), 1);
        }
        recBtn1.setAdapter(btnAdp1);
        recBtn1.setLayoutManager(manager);
        btnAdp1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserApplyBntEntity dto = (UserApplyBntEntity) adapter.getData().get(position);
                if ("CancellationRequest".equals(dto.getType())) {//取消申请
                    cancleApplydialog();

                } else if ("giveTheUp".equals(dto.getType())) {//放弃本次申请
                    GiveUpDialog();
                } else if ("RentReceipts".equals(dto.getType())) {//租房凭证
                    // The house id and the entity's application id, residence permit and house
                    // selection notice are passed on to the licenses screen.
                    UserApplyRentLicensesActivity.rentLicenses(getContext(), houseId, userApplyStateEntity.getApplyId(), userApplyStateEntity.getResidencePermit(), userApplyStateEntity.getHouseSelectionNotice());
                } else if ("ContactTheMerchant".equals(dto.getType())) {//联系商家
                    // ACTION_DIAL opens the dialer with the shop number filled in and does not
                    // place the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userApplyStateEntity.getShopPhone()));
                    startActivity(intent);
                } else if ("To ApplyFor".equals(dto.getType())) {//重新申请
                    // With no original application info this is a fresh application through
                    // applyHouse. Otherwise it is a relet application, answered by
                    // setChooseApplyRelet.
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
     * Builds the bottom grid. Unlike getBtnData, dto is dereferenced without a null check, so it
     * must be called only after a detail load. It uses two independent chains, so one branch of
     * each chain can add buttons.
     */
    private List<UserApplyBntEntity> getBtnData1(UserApplyStateEntity dto) {
        List<UserApplyBntEntity> lists = new ArrayList<>();


        if ("applying".equals(dto.getApplyState()) && "".equals(dto.getEvictionState())) {//审核中
            // While under review, cancelling and giving up each depend on their own yes flag.
            if ("yes".equals(dto.getCanCancel())) {
                lists.add(new UserApplyBntEntity("取消申请", "CancellationRequest", true));
            }
            if ("yes".equals(dto.getCanGiveUp())) {//放弃本次申请
                lists.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }

        } else if ("passed".equals(dto.getApplyState()) && "".equals(dto.getEvictionState())) {//待选房源
            if ("yes".equals(dto.getCanGiveUp())) {//放弃本次申请
                lists.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }
            // A first application needs only a residence permit, plus, with joint members, all
            // members passed. A relet with joint members also needs getNoticeInfo to be non-null
            // with isNotified set to "yes".
            if (dto.getOriginalApplyInfoDto() == null) {

                if ("yes".equals(dto.getHasJointMembers())) {
                    if ("yes".equals(dto.getIsAllJointMemberPass()) && !TextUtils.isEmpty(dto.getResidencePermit())) {
                        lists.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
                    }
                } else {
                    if (!TextUtils.isEmpty(dto.getResidencePermit())) {
                        lists.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
                    }

                }
            } else {
                if ("yes".equals(dto.getHasJointMembers())) {
                    if ("yes".equals(dto.getIsAllJointMemberPass())) {
                        if ("yes".equals(dto.getNoticeInfo().getIsNotified()) && !TextUtils.isEmpty(dto.getResidencePermit())) {
                            lists.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(dto.getResidencePermit())) {
                        lists.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
                    }

                }
            }

        } else if ("complete".equals(dto.getApplyState()) && "".equals(dto.getEvictionState())) {//选房成功
            // After a successful selection, the voucher appears only when a residence permit
            // exists, and the merchant contact is always offered.
            if (!TextUtils.isEmpty(dto.getResidencePermit())) {
                lists.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
            }
            lists.add(new UserApplyBntEntity("联系商家", "ContactTheMerchant", false));

        }

        // contains is used rather than equals, so any value holding "yes" enables re-applying. It
        // is added after the first chain's buttons and before the second chain's. For example, the
        // cancel state with both flags set gives 重新申请 followed by 放弃本次申请.
        if (!TextUtils.isEmpty(dto.getCanReapply()) && dto.getCanReapply().contains("yes")) {
            lists.add(new UserApplyBntEntity("重新申请", "To ApplyFor", false));
        }
        // Second chain: the cancel state and the three eviction states, checked independently of
        // the first chain above.
        if ("cancel".equals(dto.getApplyState()) && "".equals(dto.getEvictionState())) {//取消申请
            if ("yes".equals(dto.getCanGiveUp())) {//放弃本次申请
                lists.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }

        } else if ("complete".equals(dto.getApplyState()) && "auditing".equals(dto.getEvictionState())) {//等待退房
            if ("yes".equals(dto.getCanGiveUp())) {//放弃本次申请
                lists.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }
            lists.add(new UserApplyBntEntity("联系商家", "ContactTheMerchant", false));
        } else if ("complete".equals(dto.getApplyState()) && "agree".equals(dto.getEvictionState())) {//退房成功
            if ("yes".equals(dto.getCanGiveUp())) {//放弃本次申请
                lists.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }


        } else if ("complete".equals(dto.getApplyState()) && "end".equals(dto.getEvictionState())) {//退房失败
            if ("yes".equals(dto.getCanGiveUp())) {//放弃本次申请
                lists.add(new UserApplyBntEntity("放弃本次申请", "giveTheUp", true));
            }
            if (!TextUtils.isEmpty(dto.getResidencePermit())) {
                lists.add(new UserApplyBntEntity("租房凭证", "RentReceipts", true));
            }
            lists.add(new UserApplyBntEntity("联系商家", "ContactTheMerchant", false));

        }
        return lists;
    }


    /**
     * Each state pair has one branch that sets the title, hint, icon and which time and queue rows
     * show. A shared block then adds the lease and eviction rows for every "complete" state.
     * Finally, a server-supplied state description, when present, overrides the title set earlier.
     */
    private void setInfo() {
        houseInfo = userApplyStateEntity.getHouseInfo();
        // The pairs are matched exactly, so a null or unexpected eviction state skips every branch
        // and leaves the views as they were.
        if ("applying".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//审核中
            setTitle("审核中");
            tvHint.setText("您的申请已提交，请耐心等待审核结果！");
            tvAuditor.setVisibility(View.GONE);//审核人
            tvNumber.setVisibility(View.GONE);//排队序号
            tvWarmPrompt.setVisibility(View.GONE);//温馨提示
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());//申请时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);//取消时间
            tvSelectTime.setVisibility(View.GONE);//选房时间

        } else if ("passed".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//待选房源
            // A null original application info means a first application; otherwise this is a
            // relet waiting for a house selection.
            if (userApplyStateEntity.getOriginalApplyInfoDto() == null) {
                setTitle("待选房源");
                // With joint members, the success hint and queue row are shown only when every
                // member has passed. "no" shows the waiting message, and any other value leaves
                // the hint untouched.
                if ("yes".equals(userApplyStateEntity.getHasJointMembers())) {
                    if ("yes".equals(userApplyStateEntity.getIsAllJointMemberPass())) {

                        Drawable drawable = getResources().getDrawable(R.drawable.find_result_pic_success);
                        /// 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvHint.setCompoundDrawables(null, drawable, null, null);
                        tvHint.setText("近期会有商家通知您选房，请耐心等待。");

                        // The queue row shows only when the queue object exists and both the queue
                        // number and the round are non-empty. Both getters must return non-null
                        // for isEmpty. For example, round 3 and number 12 render as 第3期选房顺序号：12
                        // with the number enlarged.
                        if (userApplyStateEntity.getElectionQueue() == null || userApplyStateEntity.getElectionQueue().getQueueNumber().isEmpty() || userApplyStateEntity.getElectionQueue().getRound().isEmpty()) {
                            tvNumber.setVisibility(View.GONE);//排队序号
                            tvWarmPrompt.setVisibility(View.GONE);//温馨提示
                        } else {
                            tvNumber.setVisibility(View.VISIBLE);//排队序号
                            tvWarmPrompt.setVisibility(View.VISIBLE);//温馨提示
                            String a = "<big><font color='#f23030'>" + userApplyStateEntity.getElectionQueue().getQueueNumber() + "</font></big>";
                            tvNumber.setText(Html.fromHtml("第" + userApplyStateEntity.getElectionQueue().getRound() + "期选房顺序号：" + a));//排队序号
                            tvWarmPrompt.setText("温馨提示:\n" + userApplyStateEntity.getElectionQueue().getTips());//温馨提示
                        }
                    } else if ("no".equals(userApplyStateEntity.getIsAllJointMemberPass())) {
                        tvHint.setText("恭喜您！您申请的租房信息已经通过申请，与您合租的人员资料还未上传或审核，请耐心等待！");
                    }
                } else {//个人
                    // An individual applicant gets the same queue-row rule without the
                    // joint-member check, and the hint is set after it.
                    if (userApplyStateEntity.getElectionQueue() == null || userApplyStateEntity.getElectionQueue().getQueueNumber().isEmpty() || userApplyStateEntity.getElectionQueue().getRound().isEmpty()) {
                        tvNumber.setVisibility(View.GONE);//排队序号
                        tvWarmPrompt.setVisibility(View.GONE);//温馨提示
                    } else {

                        tvNumber.setVisibility(View.VISIBLE);//排队序号
                        tvWarmPrompt.setVisibility(View.VISIBLE);//温馨提示
                        String a = "<big><font color='#f23030'>" + userApplyStateEntity.getElectionQueue().getQueueNumber() + "</font></big>";
                        tvNumber.setText(Html.fromHtml("第" + userApplyStateEntity.getElectionQueue().getRound() + "期选房顺序号：" + a));//排队序号
                        tvWarmPrompt.setText("温馨提示:\n" + userApplyStateEntity.getElectionQueue().getTips());//温馨提示
                    }
                    tvHint.setText("近期会有商家通知您选房，请耐心等待。");
                }
            } else {//续租待选房
                setTitle("续租选房");
                if ("yes".equals(userApplyStateEntity.getHasJointMembers())) {
                    if ("yes".equals(userApplyStateEntity.getIsAllJointMemberPass())) {

                        Drawable drawable = getResources().getDrawable(R.drawable.find_result_pic_success);
                        /// 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvHint.setCompoundDrawables(null, drawable, null, null);
                        // When notified and still inside the wait window, the expiration date of
                        // the original application is shown. Once the window is over, the
                        // countdown wording is chosen from the permit state.
                        if ("yes".equals(userApplyStateEntity.getNoticeInfo().getIsNotified())) {
                            // WaitRemainderTime turns an empty string into -1, so an empty wait
                            // time counts as outside the window, while "0" counts as inside.
                            if (WaitRemainderTime(userApplyStateEntity.getNoticeInfo().getWaitRemainderTime()) >= 0) {//还在选房时间内
                                String a = "<big><font color='#f23030'>" + userApplyStateEntity.getOriginalApplyInfoDto().getExpirationDate() + "</font></big>";
                                tvHint.setText(Html.fromHtml("恭喜您！您申请的续租租房信息已经通过申请，请于" + a + "之前进行在线选房，逾期将进行排队，请及时处理。"));

                            } else {
                                // An invalid permit means "cancel" wording. A valid permit with an
                                // empty permit remainder means "queue again", and a non-empty one
                                // means "cancel". A non-empty remaining select time always starts
                                // the countdown, which then writes its own wording on every tick.
                                if ("yes".equals(userApplyStateEntity.getPermitInfoDto().getIsPermitInvalid())) {
                                    if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                        // Long.parseLong requires the remaining select time to be
                                        // a plain decimal number of seconds; other text throws
                                        // NumberFormatException.
                                        startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                    } else {
                                        tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将取消申请，请及时处理。"));
                                    }

                                } else if ("no".equals(userApplyStateEntity.getPermitInfoDto().getIsPermitInvalid())) {
                                    if (("").equals(userApplyStateEntity.getPermitInfoDto().getPermitRemainderTime())) {
                                        if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                            startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                        } else {
                                            tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将重新进行排队，请及时处理。"));
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                            startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                        } else {
                                            tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将取消申请，请及时处理。"));
                                        }
                                    }


                                }


                            }
                        } else if ("no".equals(userApplyStateEntity.getNoticeInfo().getIsNotified())) {
                            // Not yet notified: the hint shows how many applicants are ahead in
                            // the queue, with the count enlarged.
                            String a = "<big><font color='#f23030'>" + userApplyStateEntity.getNoticeInfo().getQueueCount() + "</font></big>";
                            tvHint.setText(Html.fromHtml("您的申请正在排队，前面还有" + a + "人排队，请耐心等待！"));

                        }


                    } else if ("no".equals(userApplyStateEntity.getIsAllJointMemberPass())) {
                        tvHint.setText("恭喜您！您申请的租房信息已经通过申请，与您合租的人员资料还未上传或审核，请耐心等待！");
                    }
                } else {//个人
                    Drawable drawable = getResources().getDrawable(R.drawable.find_result_pic_success);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvHint.setCompoundDrawables(null, drawable, null, null);
                    tvHint.setText("恭喜您！您申请的租房信息已经通过申请，与您合租的人员资料还未上传或审核，请耐心等待！");

                    if ("yes".equals(userApplyStateEntity.getNoticeInfo().getIsNotified())) {
                        if (WaitRemainderTime(userApplyStateEntity.getNoticeInfo().getWaitRemainderTime()) >= 0) {//还在选房时间内
                            String a = "<big><font color='#f23030'>" + userApplyStateEntity.getOriginalApplyInfoDto().getExpirationDate() + "</font></big>";
                            tvHint.setText(Html.fromHtml("恭喜您！您申请的续租租房信息已经通过申请，请于" + a + "之前进行在线选房，逾期将进行排队，请及时处理。"));

                        } else {
                            if ("yes".equals(userApplyStateEntity.getPermitInfoDto().getIsPermitInvalid())) {
                                if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                    startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                } else {
                                    tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将取消申请，请及时处理。"));
                                }

                            } else if ("no".equals(userApplyStateEntity.getPermitInfoDto().getIsPermitInvalid())) {
                                if (("").equals(userApplyStateEntity.getPermitInfoDto().getPermitRemainderTime())) {
                                    if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                        startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                    } else {
                                        tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将重新进行排队，请及时处理。"));
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(userApplyStateEntity.getRemainderSelectTime())) {
                                        startPayTimer(Long.parseLong(userApplyStateEntity.getRemainderSelectTime()), tvHint);
                                    } else {
                                        tvHint.setText(Html.fromHtml("恭喜您！您申请的租房信息已经通过申请，还剩" + timer + "可进行在线选房，逾期将取消申请，请及时处理。"));
                                    }
                                }


                            }
                        }
                    } else if ("no".equals(userApplyStateEntity.getNoticeInfo().getIsNotified())) {
                        String a = "<big><font color='#f23030'>" + userApplyStateEntity.getNoticeInfo().getQueueCount() + "</font></big>";
                        tvHint.setText(Html.fromHtml("您的申请正在排队，前面还有" + a + "人排队，请耐心等待！"));

                    }

                }


            }


            // These rows are shared by both passed sub-cases: no chosen-house line and no cancel
            // or selection time, and the apply time only when present.
            tvCause.setVisibility(View.GONE);//已选房源
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());//申请时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);//取消时间
            tvSelectTime.setVisibility(View.GONE);//选房时间


        } else if ("complete".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//选房成功
            setTitle("选房成功");
            // In rental-record mode the hint is plain. In application mode it is colored and ends
            // with an arrow, because setEvent makes a tap on it in this state open the rent info
            // screen.
            if (!TextUtils.isEmpty(rentalId)) {
                tvHint.setText("恭喜您！您申请的租房信息已经通过申请。");
            } else {
                tvHint.setText("恭喜您，申请成功，请查看租房记录。＞");
                tvHint.setTextColor(Color.parseColor("#f23030"));
            }
            Drawable drawable = getHoldingActivity().getResources().getDrawable(R.drawable.find_result_pic_success);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHint.setCompoundDrawables(null, drawable, null, null);

            // The chosen-house line joins address, village, building and room with no separator.
            // When houseInfo is null the text is not set, but the row is still made visible.
            if (houseInfo != null) {
                tvCause.setText("已选：" + houseInfo.getAddress() + houseInfo.getVillageName() + houseInfo.getBuildingName() + houseInfo.getRoomName());//已选房
            }
            tvCause.setVisibility(View.VISIBLE);//已选房源
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());//申请时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);//取消时间
            tvSelectTime.setText("选房时间：" + userApplyStateEntity.getSelectTime());//选房时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getSelectTime())) {
                tvSelectTime.setVisibility(View.VISIBLE);
            } else {
                tvSelectTime.setVisibility(View.GONE);
            }
            tvNumber.setVisibility(View.GONE);//排队序号
            tvWarmPrompt.setVisibility(View.GONE);//温馨提示

        } else if ("failure".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//审核失败
            setTitle("审核失败");
            tvHint.setText("非常抱歉！审核失败，请重新申请。");
            Drawable drawable = getResources().getDrawable(R.drawable.find_result_pic_fail);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHint.setCompoundDrawables(null, drawable, null, null);
            tvCause.setVisibility(View.VISIBLE);//审核失败原因

            tvAuditor.setVisibility(View.VISIBLE);//审核人
            tvNumber.setVisibility(View.GONE);//排队序号
            tvWarmPrompt.setVisibility(View.GONE);//温馨提示
            // The auditor line is the department name followed by "+" when a department exists,
            // then the person's name, or the unit name when the name is empty. For example,
            // department A, an empty name and unit U give 审核人：A+U.
            if (userApplyStateEntity.getFailureLog() != null) {
                dto = userApplyStateEntity.getFailureLog();
                tvAuditor.setText("审核人：" + ((TextUtils.isEmpty(dto.getDepartmentName())) ? "" : (dto.getDepartmentName() + "+")) + ((TextUtils.isEmpty(dto.getName())) ? dto.getUnitName() : dto.getName()));
                tvCause.setText("审核失败原因：" + userApplyStateEntity.getFailureReason());
            }
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());//申请时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);//取消时间
            tvSelectTime.setVisibility(View.GONE);//选房时间

        } else if ("cancel".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//取消申请
            setTitle("取消申请");
            tvHint.setText("您的申请已取消，您可重新编辑申请资料。");
            tvAuditor.setVisibility(View.GONE);//审核人
            tvNumber.setVisibility(View.GONE);//排队序号
            tvWarmPrompt.setVisibility(View.GONE);//温馨提示
            tvCause.setVisibility(View.GONE);//审核失败原因
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());//申请时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }

            // The cancel time row is set and shown only in the cancel state; every other branch
            // hides it.
            tvCancelTCime.setText("取消时间：" + userApplyStateEntity.getCancelTime());//取消时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getCancelTime())) {
                tvCancelTCime.setVisibility(View.VISIBLE);
            } else {
                tvCancelTCime.setVisibility(View.GONE);
            }

            tvSelectTime.setVisibility(View.GONE);//选房时间
        } else if ("complete".equals(userApplyStateEntity.getApplyState()) && "auditing".equals(userApplyStateEntity.getEvictionState())) {//等待退房
            setTitle("等待退房");
            tvHint.setText("您的退租申请已提交，请耐心等待处理结果！");
            Drawable drawable = getResources().getDrawable(R.drawable.find_result_pic_success);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvHint.setCompoundDrawables(null, drawable, null, null);
            if (houseInfo != null) {
                tvCause.setText("已选：" + houseInfo.getAddress() + houseInfo.getVillageName() + houseInfo.getBuildingName() + houseInfo.getRoomName());//已选房
            }
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());//申请时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);//取消时间
            tvSelectTime.setText("选房时间：" + userApplyStateEntity.getSelectTime());//选房时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getSelectTime())) {
                tvSelectTime.setVisibility(View.VISIBLE);
            } else {
                tvSelectTime.setVisibility(View.GONE);
            }

            tvNumber.setVisibility(View.GONE);//排队序号
            tvWarmPrompt.setVisibility(View.GONE);//温馨提示
        } else if ("complete".equals(userApplyStateEntity.getApplyState()) && "agree".equals(userApplyStateEntity.getEvictionState())) {//退房成功
            setTitle("退房成功");
            tvHint.setText("恭喜您，退租成功，您可再次发起租房申请。");
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());//申请时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);//取消时间
            tvSelectTime.setText("选房时间：" + userApplyStateEntity.getSelectTime());//选房时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getSelectTime())) {
                tvSelectTime.setVisibility(View.VISIBLE);
            } else {
                tvSelectTime.setVisibility(View.GONE);
            }
            tvNumber.setVisibility(View.GONE);//排队序号
            tvWarmPrompt.setVisibility(View.GONE);//温馨提示

        } else if ("complete".equals(userApplyStateEntity.getApplyState()) && "end".equals(userApplyStateEntity.getEvictionState())) {//退房失败
            setTitle("退房失败");
            tvHint.setText("非常抱歉！商家不同意退租，请重新申请。");
            if (houseInfo != null) {
                tvCause.setText("已选：" + houseInfo.getAddress() + houseInfo.getVillageName() + houseInfo.getBuildingName() + houseInfo.getRoomName());//已选房
            }
            tvApplyTime.setText("申请时间：" + userApplyStateEntity.getApplyTime());//申请时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getApplyTime())) {
                tvApplyTime.setVisibility(View.VISIBLE);
            } else {
                tvApplyTime.setVisibility(View.GONE);
            }
            tvCancelTCime.setVisibility(View.GONE);//取消时间

            tvSelectTime.setText("选房时间：" + userApplyStateEntity.getSelectTime());//选房时间
            if (!TextUtils.isEmpty(userApplyStateEntity.getSelectTime())) {
                tvSelectTime.setVisibility(View.VISIBLE);
            } else {
                tvSelectTime.setVisibility(View.GONE);
            }

            tvNumber.setVisibility(View.GONE);//排队序号
            tvWarmPrompt.setVisibility(View.GONE);//温馨提示

        }
        // Shared by all "complete" states. The lease row shows 暂无 when the start time is empty,
        // otherwise start 至 end. The eviction date row is visible only for "end" and "agree".
        if ("complete".equals(userApplyStateEntity.getApplyState())) {//发起退房申请
            tvRentTime.setVisibility(View.VISIBLE);//租期
            if (TextUtils.isEmpty(userApplyStateEntity.getRentStartTime())) {
                tvRentTime.setText(String.format("租期：%s", "暂无"));
            } else {
                tvRentTime.setText(String.format("租期：%s至%s", userApplyStateEntity.getRentStartTime(), userApplyStateEntity.getRentEntTime()));//租期
            }
            tvEvictionTime.setVisibility(("end".equals(userApplyStateEntity.getEvictionState()) || "agree".equals(userApplyStateEntity.getEvictionState())) ? View.VISIBLE : View.GONE);
            tvEvictionTime.setText(String.format("退房日期：%s", userApplyStateEntity.getEvictionTime()));
            // For a refused eviction, the failure icon and the refusal reason are shown, reusing
            // tvAuditor for the reason, and the chosen house is shown again.
            if ("end".equals(userApplyStateEntity.getEvictionState())) {
                // This variant takes its bounds from the drawable's intrinsic size, so it needs
                // none of the setBounds calls used above.
                tvHint.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.find_result_pic_fail, 0, 0);
                tvAuditor.setText(String.format("审核失败原因：%s", userApplyStateEntity.getEvictionMsg()));
                tvAuditor.setVisibility(View.VISIBLE);
                if (houseInfo != null) {
                    tvCause.setText("已选：" + houseInfo.getAddress() + houseInfo.getVillageName() + houseInfo.getBuildingName() + houseInfo.getRoomName());//已选房
                    tvCause.setVisibility(View.VISIBLE);//已选房源
                }
            }
            tvNumber.setVisibility(View.GONE);//排队序号
            tvWarmPrompt.setVisibility(View.GONE);//温馨提示
        }

        // The title follows the mode: rental-record mode uses the rental state description and
        // application mode the apply state description, each only when non-empty.
        if(!TextUtils.isEmpty(rentalId)){
            if(!TextUtils.isEmpty(userApplyStateEntity.getRentalStateDesc())){
                setTitle(userApplyStateEntity.getRentalStateDesc());
            }
        }else {
            if(!TextUtils.isEmpty(userApplyStateEntity.getApplyStateDesc())){
                setTitle(userApplyStateEntity.getApplyStateDesc());
            }
        }

    }
    /**
     * Converts a remaining-time string to int, with "" mapped to -1. Callers treat a value of 0 or
     * more as still inside the window. For example, "120" gives 120 (inside) and "" gives -1
     * (outside). Non-numeric text throws NumberFormatException.
     */
    private int WaitRemainderTime(String remainderSelectTime) {
        int a;
        if (remainderSelectTime.equals("")) {
            a = -1;
        } else {
            a = Integer.parseInt(remainderSelectTime);
        }
        return a;

    }

    public void setEvent() {
        // A tap on the hint navigates only in the successful-selection state, the same state in
        // which setInfo styles the hint as a link.
        RxView.clicks(tvHint)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Taps that arrive before the first detail load are ignored.
                        if (null == userApplyStateEntity) {
                            return;
                        }
                        if ("complete".equals(userApplyStateEntity.getApplyState()) && "".equals(userApplyStateEntity.getEvictionState())) {//选房成功
                            UserApplyRentInfoActivity.start(getContext());
                        }
                    }
                });
        // throttleFirst passes the first tap and drops any further taps within the next second, so
        // the phone, link, back and give-up actions fire at most once per second.
        RxView.clicks(tvPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.callService();
                    }
                });
        RxView.clicks(tvContent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        UserApplyRentInfoActivity.start(getContext());
                    }
                });
        RxView.clicks(imgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Hides the give-up panel without clearing the remark, so reopening it
                        // shows the earlier text.
                        layoutAbandon.setVisibility(View.GONE);
                    }
                });

        RxView.clicks(tvAbandon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A non-empty remark is required. The request sends the application id and
                        // the remark, and giveUpApplySuccess then hides the panel and reloads.
                        if (!TextUtils.isEmpty(etContent.getText().toString())) {
                            presenter.giveUpApply(userApplyStateEntity.getApplyId(), etContent.getText().toString());
                        } else {
                            showToast("请填写备注");
                        }
                    }
                });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows a warning, on every change while the text is longer than 200
                // characters; the text itself is left as typed.
                if (s.length() > 200) {
                    showToast("最多只能填写200个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 询问框
     *
     * @param msg
     */
    private void showConfirmDialog(String msg, DialogInterface.OnClickListener onClickListener) {
        // Both buttons share the caller's listener, and confirm is the neutral button, so callers
        // must check for BUTTON_NEUTRAL to tell confirm from cancel.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setNeutralButton("确定", onClickListener);

        builder.setNegativeButton("取消", onClickListener);
        builder.show();
    }

    /*******************************************
     * 取消申请
     *******************************************/

    private void cancleApplydialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setTitle("确定要取消申请吗？取消后可编辑资料重新提交。");
        builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A first application and a relet use different cancel requests. Their success
                // callbacks, cancleApplySuccess and cancleReletSuccess, both show a toast and
                // close the screen.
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

    /*****************************************
     * 重新选房
     *****************************************************/

    private void toChooseRoomDialoge() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        // The title depends on whether the remaining select time is still inside the window. An
        // empty value gives -1 and so the "time has passed, requeue" wording.
        if (WaitRemainderTime(userApplyStateEntity.getRemainderSelectTime()) >= 0) {
            builder.setTitle("在签订合同前您只有一次重新选房的机会，确定重新选房后您当前的房源可被他人租赁。");
        } else {
            builder.setTitle("在签订合同前您只有一次重新选房的机会，当前选房时间已过，重新选房需要进行排队，确定重新选房后您当前的房源可被他人租赁。");
        }

        builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A remaining time of exactly "0" reloads the detail instead of sending the
                // request. On success the request answers in setLoadToChooseRoom.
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

    /********************************************
     * 去续租对话框
     ******************************************************/

    private void reletHouseDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());

        // The dialog's options come from the original application info flags: re-apply, keep the
        // original house, or choose another.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_relet_dialog, null);
        builder.setView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvAlreadyLived = view.findViewById(R.id.tv_already_lived);
        TextView tvChooseRoom = view.findViewById(R.id.tv_choose_room);
        TextView tvApply = view.findViewById(R.id.tv_apply);
        TextView tvClose = view.findViewById(R.id.tv_close);
        tvTitle.setText(userApplyStateEntity.getOriginalApplyInfoDto().getReletTipMsg());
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
        // The close option is shown only when re-applying is the sole choice, meaning re-apply is
        // "yes" and both selection flags are "no".
        if ("yes".equals(userApplyStateEntity.getOriginalApplyInfoDto().getCanReApply()) && ("no").equals(userApplyStateEntity.getOriginalApplyInfoDto().getCanSelectOriginal()) && "no".equals(userApplyStateEntity.getOriginalApplyInfoDto().getCanSelectOther())) {
            tvClose.setVisibility(View.VISIBLE);
        } else {
            tvClose.setVisibility(View.GONE);
        }
        tvAlreadyLived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success, alreadyLivedSuccess and reletLineUpSuccess each show a toast and
                // reload the detail.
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

    /*******************************************
     * 放弃本次申请
     *******************************************/

    private void GiveUpDialog() {
        // Confirming only reveals the remark panel. The actual request is sent by the tvAbandon
        // tap in setEvent once a remark is entered.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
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

    /*******************************************
     * 预约交房
     *******************************************/
    private void makingRoomDialog() {
        // The picker is opened for this application id. Only the third selected entity is used,
        // for its time configuration id. submitTimeSuccess then reloads so the button grids
        // reflect the booking.
        new TakeAddrWheelHelper(getChildFragmentManager(),this)
                .setInitDefault2("","","").setOnSelectedCompleteListener4(new TakeMakingRoomDialog.OnSelectedComplete() {

                    @Override
                    public void selectedDatas(MakingRoomEntity data1, MakingRoomEntity data2, MakingRoomEntity data3) {

                        presenter.submitTime(userApplyStateEntity.getApplyId(), data3.getTimeConfigId());

                    }


                }).show6(userApplyStateEntity.getApplyId());

    }

    /*******************************************
     * 预约交房信息
     *******************************************/
    private void makingRoomInfoDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_making_room_info_dialog, null,
                false);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        TextView tvContactMerchant = (TextView) view.findViewById(R.id.tv_contact_merchant);
        TextView tvAppointmentTime = (TextView) view.findViewById(R.id.tv_appointment_time);
        LinearLayout linTime= (LinearLayout) view.findViewById(R.id.ll_time);
        TextView tvAppointmentAddress = (TextView) view.findViewById(R.id.tv_appointment_address);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        // builder.show returns the created dialog. It is kept in a final local so the close and
        // contact listeners can dismiss it.
        final Dialog dialog = builder.show();
        String a="<big><font color='#f23030'>"+userApplyStateEntity.getShopPhone()+"</font></big>";
        tvContactMerchant.setText(Html.fromHtml("商家电话："+a));

        // The start time is expected in the form yyyy-MM-dd HH:mm with at least 16 characters. The
        // line shows the date part, five spaces, the start HH:mm, "-" and the end HH:mm; a shorter
        // string throws StringIndexOutOfBoundsException.
        tvAppointmentTime.setText(userApplyStateEntity.getBookDeliverTime().getStartTime().substring(0, 10) + "     " + userApplyStateEntity.getBookDeliverTime().getStartTime().substring(11, 16)
                +"-"+ userApplyStateEntity.getBookDeliverTime().getEndTime().substring(11, 16));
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
                // Opens the dialer with the shop number, as the bottom grid's contact button does,
                // and then dismisses the dialog.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userApplyStateEntity.getShopPhone()));
                startActivity(intent);
                dialog.dismiss();
            }
        });

    }

    public void onStart() {
        super.onStart();
        // The detail is reloaded every time the fragment starts, so coming back from the
        // surrender, licenses or house selection screens shows the current state.
        getDetailAPI();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_apply_detail_fragment;
    }


    @Override
    public void setLoadApplyDetail(UserApplyStateEntity applyStateEntity) {
        // The entity is stored before rendering, because setInfo and both button builders read the
        // field rather than taking a parameter. setInfo runs first, then the top grid, then the
        // bottom grid.
        this.userApplyStateEntity = applyStateEntity;
        setInfo();
        setRecBtn();
        setRecBtn1();
    }


    @Override
    public void setLoadApplyData(List<UserMyApplyEntity> lists) {

    }

    @Override
    public void setLoadState(UserApplyStateEntity userApplyStateEntity) {

    }



    @Override
    public void setServiceTime(String mobileBusinessHoursResultDto) {
        // The text is shown as received after the label; the presenter delivers it already as a
        // string.
        tvServeTime.setText("服务时间：" + mobileBusinessHoursResultDto);
    }

    @Override
    public void setServicePhone(String mobileServicePhoneResultDto) {

        // The phone number is wrapped in font markup and rendered with Html.fromHtml, so it
        // appears highlighted after the label.
        String a = "<font color='#f23030'>" + mobileServicePhoneResultDto + "</font>";
        tvPhone.setText(Html.fromHtml("客服电话:" + a));
    }

    @Override
    public void setPreviewData(MobileHouseApplyResPreviewDto mobileHouseApplyResPreviewDto) {
        // An empty house info object is passed along with the preview. The type "apply" here and
        // "relet" in setChooseApplyRelet tell the house component which flow it is running.
        MobileHouseResHouseInfoDto houseInfoDto=new MobileHouseResHouseInfoDto();
        CC.obtainBuilder("ComponentHouse")
                .setActionName("toApply")
                .setContext(this.getHoldingActivity())
                .addParam("preview",mobileHouseApplyResPreviewDto)
                .addParam("houseInfo",houseInfoDto)
                .addParam("type","apply")
                .build()
                .call();
    }

    @Override
    public void setLoadToChooseRoom() {
        // Inside the window, the house selection screen is opened by implicit action with the
        // application id and village name. Otherwise the detail is reloaded to show the expired
        // state.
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
        showToast("取消成功");
        finish();
    }

    @Override
    public void setRelet(MobileHouseApplyResPreviewDto mobileHouseApplyResPreviewDto) {
        // The preview is kept for the later steps, then the future house list is requested; its
        // answer arrives in setFutureHouseList.
        this.previewDto = mobileHouseApplyResPreviewDto;
        futureHouseViews.getFutureHouseList();

    }

    @Override
    public void cancleReletSuccess() {
        showToast("取消续租成功");
        finish();
    }

    @Override
    public void setChooseApplyRelet(MobileHouseApplyResPreviewDto mobileHouseApplyResPreviewDto) {
        MobileHouseResHouseInfoDto houseInfoDto=new MobileHouseResHouseInfoDto();
        CC.obtainBuilder("ComponentHouse")
                .setActionName("toApply")
                .setContext(this.getHoldingActivity())
                .addParam("preview",mobileHouseApplyResPreviewDto)
                .addParam("houseInfo",houseInfoDto)
                .addParam("type","relet")
                .build()
                .call();
    }

    @Override
    public void alreadyLivedSuccess() {
        showToast("选原房源成功");
        getDetailAPI();
    }

    @Override
    public void reletLineUpSuccess() {
        showToast("重新排队成功");
        getDetailAPI();
    }

    @Override
    public void setPresenter(UserApplyContract.Presenter presenter) {

    }

    @Override
    public void giveUpApplySuccess() {
        layoutAbandon.setVisibility(View.GONE);
        getDetailAPI();
    }

    @Override
    public void submitTimeSuccess() {
        getDetailAPI();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the countdown stops further ticks from writing to tvHint or reloading the
        // detail after the fragment is gone.
        if(disposable != null){
            disposable.dispose();
        }
    }
    @Override
    public void setFutureHouseList(List<MobileHouseFutureHouseResListDto> list) {
        // A non-empty list opens the future house list, passing its size. A null or empty list
        // opens the period dialog, whose callbacks are periodRoomIntent and isSkipOnclick.
        if(list!=null && list.size()>0){
            toFutureHouse(list.size());
        }else {
            new FutureHousePeriodDialogUtil(getHoldingActivity(),this).setPeriodRoomInformation(previewDto,"yes");
        }
    }

    @Override
    public void setApplyManual(CommonConfigResDictListDto configResDictListDto, Object object) {
        // Only a value of "1" shows the operation manual; any other value does nothing. getValue
        // must be non-null here. After the manual, the callback opens the application flow with
        // the stored preview and type "apply".
        if(configResDictListDto!=null && configResDictListDto.getValue().equals("1")){
            new ApplyManualUtils(getHoldingActivity()).tryToManual(configResDictListDto, "operationManual", new ApplyManualUtils.ManualCallback() {
                @Override
                public void callback() {
                    MobileHouseResHouseInfoDto houseInfoDto=new MobileHouseResHouseInfoDto();
                    CC.obtainBuilder("ComponentHouse")
                            .setActionName("toApply")
                            .setContext(getHoldingActivity())
                            .addParam("preview",previewDto)
                            .addParam("houseInfo",houseInfoDto)
                            .addParam("type","apply")
                            .build()
                            .call();
                }
            });
        }
    }
    /**
     * Routes to the house component's future list, passing the given count, the "homePage" type
     * and the preview stored by setRelet.
     */
    private void toFutureHouse(int size){
        CC.obtainBuilder("ComponentHouse")
                .setActionName("futureList")
                .setContext(getHoldingActivity())
                .addParam("size",size)
                .addParam("type","homePage")
                .addParam("previewDto",previewDto)
                .build()
                .call();

    }

    @Override
    public void periodRoomIntent() {
        //待选房源列表
        toFutureHouse(0);
    }

    /**
     * typeCode is ignored. The manual is always requested with "operationManual" and "1", and the
     * answer arrives in setApplyManual.
     */
    @Override
    public void isSkipOnclick(String typeCode) {
        //获取操作手册，之后跳转至申请资料页面
        applyManualViews.getApplyManual("operationManual", "1", previewDto);
    }

    @Override
    public void onDestroyView() {
        // The helper views are released before the base class tears down the view, because both
        // were created against the holding activity in onActivityCreated.
        futureHouseViews.onDestroy();
        applyManualViews.onDestroy();
        super.onDestroyView();
    }
}
