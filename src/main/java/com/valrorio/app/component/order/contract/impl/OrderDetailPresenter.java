/*
 * Builds the order detail screen from an order type code and fixed in-class data, and pushes each
 * section to the contract view. getOrderDetailData is the single entry point and calls the section
 * setters in a fixed order. The title, bill visibility, action buttons and record visibility
 * switch on the type, while the house, price, bill, time and record data ignore it. For types 113,
 * 114 and 116 the title step also starts a once-per-second RxJava countdown, whose Disposable is
 * kept in mTimeDisposable and shared with onDetch, which stops the ticks when the screen goes
 * away.
 */
package com.valrorio.app.component.order.contract.impl;

import android.util.Log;
import android.view.View;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.utils.TimeUtils;
import com.valrorio.app.component.order.contract.OrderDetailContract;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;
import com.valrorio.app.component.order.entitiy.OrderRecordEntity;
import com.valrorio.app.lib.log.Logs;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {
    /**
     * Receives all section data; it is checked for null before each use, so a null view turns
     * every setter into a no-op.
     */
    private OrderDetailContract.View mContractView;
    /**
     * Handle of the running countdown; set in onSubscribe and cleared to null once disposed,
     * either by the countdown ending or by onDetch, so a second dispose is skipped.
     */
    private Disposable mTimeDisposable;
    /**
     * Price rows: keys, values and extras are read by the same index in setPriceInfo, so all three
     * must keep the length of keys; the last index is painted red.
     */
    private String[] keys = {"年付", "服务费", "押金", "合计"};
    private String[] values = {"1230元/月", "1100元/年", "1230/元", "17090元"};
    private String[] extras = {"x12", "x1", "x1", ""};
    /**
     * Bill rows read in parallel by setBillInfo; values1 must be at least as long as keys1, and
     * only the first row is black.
     */
    private String[] keys1 = {"已交房租", "待交房租",};
    private String[] values1 = {"¥12300", "¥1230"};
    /**
     * Time rows read in parallel by setTimeInfo, all painted black.
     */
    private String[] keys2 = {"订单编号", "下单时间", "完成时间", "入住时间段"};
    private String[] values2 = {"28176627", "2018.02.11 12:12:35", "2018.09.11 12:12:35", "2018.09.11-2019.09.11"};

    public OrderDetailPresenter(OrderDetailContract.View cv) {
        mContractView = cv;
    }

    /**
     * The order of calls decides the order in which the view receives sections; a type code
     * matched by no switch still fills the house, price, bill, time and record data but makes no
     * title, bill visibility, button or record visibility call.
     */
    @Override
    public void getOrderDetailData(int type) {
        //获取订单状态
        setTitleInfo(type);
        //获取房屋信息
        setHousInfo();
        //获取账单信息可见性
        setBillVisibily(type);
        //获取费用信息
        setPriceInfo();
        //获取账单信息
        setBillInfo();
        //公共时间信息
        setTimeInfo();
        //操作按钮可见性
        setActionTvVisibily(type);
        //记录可见性
        setRecordVisibily(type);

        // Record data is pushed for every type, but only type 117 makes its view visible, and no
        // type hides it here.
        setRecordData();
    }

    private void setRecordData() {
        if (null != mContractView) {
            mContractView.setRecordData(getRecordData());
        }
    }

    /**
     * Only 117 sets the record view visible; other types make no call, so the view keeps whatever
     * visibility it already had.
     */
    private void setRecordVisibily(int type) {
        switch (type) {
            case 117:
                if (null != mContractView) {
                    mContractView.setRecordViewVisibiliy(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts down from time, one step per second, and reports each remaining value to the view
     * prefixed with tips.
     */
    public void getOrderCountDown(final String tips, final long time) {
        // interval emits 0, 1, 2, ... starting one second after subscribe, so the first value
        // reaches the view after a one second delay.
        Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        Logs.d("map","apply:" + aLong);
                        // Turns the tick count into remaining seconds; with time 3 the values are
                        // 3, 2, 1, 0, -1, the fifth tick arriving about five seconds after
                        // subscribe.
                        return time - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle so onNext and onDetch can stop the stream.
                        mTimeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (null != mContractView) {
                            // Zero still shows as a normal tick; only the first negative value,
                            // one second after zero, ends the countdown. With time 3, values 3 to
                            // 0 are formatted by TimeUtils.formatSecond and -1 calls
                            // getOrderCountDownEnd.
                            if (aLong >= 0) {
                                mContractView.getOrderCountDownResults(tips + TimeUtils.formatSecond(aLong));
                            } else {
                                mContractView.getOrderCountDownEnd();
                                // Disposing here stops further ticks, so getOrderCountDownEnd is
                                // called once for this stream; nulling the field lets onDetch skip
                                // it.
                                if (null != mTimeDisposable) {
                                    mTimeDisposable.dispose();
                                    mTimeDisposable = null;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view is not told and its countdown text
                        // stays at the last shown value.
                        Log.e("onError",e.getMessage(),e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Picks the icon, status text and the two extra fields for each type. Types 113, 114, 116 and
     * 117 pass the number 96400 as the third argument while the rest pass text, and only 113, 114
     * and 116 start a countdown from that same number. Types outside 112 to 121 and 128 set no
     * title.
     */
    private void setTitleInfo(int type) {
        if (null != mContractView) {
            switch (type) {
                case 112:
                    mContractView.setTitle(R.drawable.list_icon8, "等待确认", "", "", View.GONE, View.GONE);
                    break;
                case 113:
                    mContractView.setTitle(R.drawable.list_icon5, "待签合同", 96400, "剩余时间：", View.VISIBLE, View.GONE);
                    getOrderCountDown("剩余时间：",96400);
                    break;
                case 114:
                    mContractView.setTitle(R.drawable.list_icon10, "等待支付", 96400, "剩余时间：", View.VISIBLE, View.GONE);
                    getOrderCountDown("剩余时间：",96400);
                    break;
                case 115:
                    mContractView.setTitle(R.drawable.list_icon6, "等待入住", "", "", View.GONE, View.GONE);
                    break;
                case 116:
                    mContractView.setTitle(R.drawable.list_icon1, "正在入住", 96400, "下次支付时间：", View.VISIBLE, View.GONE);
                    getOrderCountDown("下次支付时间：",96400);
                    break;
                case 117:
                    // Same status text as 116, but the first trailing flag is GONE and no
                    // countdown is started.
                    mContractView.setTitle(R.drawable.list_icon1, "正在入住", 96400, "剩余时间：", View.GONE, View.GONE);
                    break;
                case 118:
                    // The only case where both trailing visibility flags are View.VISIBLE.
                    mContractView.setTitle(R.drawable.list_icon7, "等待退房", "退房日期： 2018.08.08", "退房原因： 不想租了", View.VISIBLE, View.VISIBLE);
                    break;
                case 119:
                    mContractView.setTitle(R.drawable.list_icon4, "等待退款", "", "", View.GONE, View.GONE);
                    break;
                case 120:
                    mContractView.setTitle(R.drawable.list_icon9, "等待补交(账单有异议)", "", "", View.GONE, View.GONE);
                    break;
                case 121:
                    mContractView.setTitle(R.drawable.list_icon3, "交易成功", "", "", View.GONE, View.GONE);
                    break;
                case 128:
                    mContractView.setTitle(R.drawable.list_icon2, "交易失败", "", "", View.GONE, View.GONE);
                    break;
            }
        }
    }

    /**
     * The bill section is hidden for 112, 113, 114 and 117 and shown for 115, 116, 118 to 121 and
     * 128; any other type makes no call.
     */
    private void setBillVisibily(int type) {
        if (null != mContractView) {
            switch (type) {
                case 112:
                    mContractView.setBillVisibiliy(View.GONE);
                    break;
                case 113:
                    mContractView.setBillVisibiliy(View.GONE);
                    break;
                case 114:
                    mContractView.setBillVisibiliy(View.GONE);
                    break;
                case 115:
                    mContractView.setBillVisibiliy(View.VISIBLE);
                    break;
                case 116:
                    mContractView.setBillVisibiliy(View.VISIBLE);
                    break;
                case 117:
                    mContractView.setBillVisibiliy(View.GONE);
                    break;
                case 118:
                    mContractView.setBillVisibiliy(View.VISIBLE);
                    break;
                case 119:
                    mContractView.setBillVisibiliy(View.VISIBLE);
                    break;
                case 120:
                    mContractView.setBillVisibiliy(View.VISIBLE);
                    break;
                case 121:
                    mContractView.setBillVisibiliy(View.VISIBLE);
                    break;
                case 128:
                    mContractView.setBillVisibiliy(View.VISIBLE);
                    break;
            }

        }
    }

    //获取房屋信息
    private void setHousInfo() {
        if (null != mContractView) {
            // Fixed house details; the first argument is an empty string and the tag list comes
            // from getSpecials.
            mContractView.setHouseInfo("", "独栋 糖果和公寓 闸弄口精品公寓 3室2厅", "1900/月", "合租/1室1厅/15楼/朝南/25㎡", getSpecials());
        }

    }

    /**
     * Alternates two tags by index parity: indices 0 and 2 take the even-branch label and index 1
     * the odd one, so the list always holds three entries.
     */
    private List<String> getSpecials() {
        List<String> mData = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (i % 2 != 0) {
                mData.add("公寓");
            } else {
                mData.add("押一付二");
            }
        }
        return mData;
    }

    //获取费用信息
    private void setPriceInfo() {
        List<OrderKeyValueEntity> mData = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            OrderKeyValueEntity kv = new OrderKeyValueEntity();
            kv.setExtra(extras[i]);
            kv.setKey(keys[i]);
            kv.setValue(values[i]);
            // The last row, index 3, is red; every other row is black.
            if (i == keys.length - 1) {
                kv.setColor(R.color.text_normal_red);
            } else {
                kv.setColor(R.color.text_normal_black);
            }
            mData.add(kv);
        }
        if (null != mContractView) {
            mContractView.setPriceInfo(mData);
        }
    }

    //获取账单信息
    private void setBillInfo() {
        List<OrderKeyValueEntity> mData = new ArrayList<>();
        for (int i = 0; i < keys1.length; i++) {
            OrderKeyValueEntity kv = new OrderKeyValueEntity();
            kv.setKey(keys1[i]);
            kv.setValue(values1[i]);
            // The first row is black and every later row red.
            if (i == 0) {
                kv.setColor(R.color.text_normal_black);
            } else {
                kv.setColor(R.color.text_normal_red);
            }
            mData.add(kv);
        }
        if (null != mContractView) {
            mContractView.setBillInfo(mData);
        }
    }

   //获取时间信息
    private void setTimeInfo() {
        List<OrderKeyValueEntity> mData = new ArrayList<>();
        for (int i = 0; i < keys2.length; i++) {
            OrderKeyValueEntity ov = new OrderKeyValueEntity();
            ov.setKey(keys2[i]);
            ov.setValue(values2[i]);
            ov.setColor(R.color.text_normal_black);
            mData.add(ov);
        }
        if (null != mContractView) {
            mContractView.setTimeInfo(mData);
        }
    }

    /**
     * Ten positional visibility flags per type, whose order must match the view method's parameter
     * order. For example, 128 shows only the ninth flag, and 121 is the only type that shows the
     * fifth. Any other type makes no call.
     */
    private void setActionTvVisibily(int type) {
        if (null != mContractView) {
            switch (type) {
                case 112:
                    mContractView.setActionTvVisibily(View.VISIBLE, View.GONE, View.GONE, View.GONE,View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
                case 113:
                    mContractView.setActionTvVisibily(View.VISIBLE, View.GONE, View.GONE, View.GONE,View.GONE,  View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                    break;
                case 114:
                    mContractView.setActionTvVisibily(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE,View.GONE,  View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                    break;
                case 115:
                    mContractView.setActionTvVisibily(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE,View.GONE,  View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
                case 116:
                    mContractView.setActionTvVisibily(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE,View.GONE,  View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                    break;
                case 117:
                    mContractView.setActionTvVisibily(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE,View.GONE,  View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
                case 118:
                    mContractView.setActionTvVisibily(View.GONE, View.GONE, View.GONE, View.VISIBLE,View.GONE,  View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
                case 119:
                    mContractView.setActionTvVisibily(View.GONE, View.GONE, View.GONE, View.VISIBLE,View.GONE,  View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    break;
                case 120:
                    mContractView.setActionTvVisibily(View.GONE, View.GONE, View.GONE, View.VISIBLE,View.GONE,  View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    break;
                case 121:
                    mContractView.setActionTvVisibily(View.GONE, View.GONE, View.GONE, View.VISIBLE,View.VISIBLE,  View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    break;
                case 128:
                    mContractView.setActionTvVisibily(View.GONE, View.GONE, View.GONE, View.GONE,View.GONE,  View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    break;
            }
        }
    }

    /**
     * Empty; releasing the countdown is done in onDetch instead.
     */
    @Override
    public void detach() {
    }

    /**
     * Stops a running countdown so no further ticks reach the view; calling it twice, or with no
     * countdown running, does nothing because of the null check.
     */
    @Override
    public void onDetch() {
        if (null != mTimeDisposable) {
            mTimeDisposable.dispose();
            mTimeDisposable = null;
        }
    }

    /**
     * Builds two identical records with fixed text; a new list is made on each call.
     */
    private List<OrderRecordEntity> getRecordData() {
        List<OrderRecordEntity> mOrderRecordData = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            OrderRecordEntity oe = new OrderRecordEntity();
            oe.setDate("时间段：2017.09.01-2017.12.01");
            oe.setmPayTime("2017-09-01 13:53:20");
            oe.setLessPrice("剩余房租: 0元");
            oe.setPrice("支付: 1230元");
            oe.setService("服务费: 0元");
            mOrderRecordData.add(oe);
        }
        return mOrderRecordData;
    }
}
