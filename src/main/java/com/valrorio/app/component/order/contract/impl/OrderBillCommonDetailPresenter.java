/*
 * Fills the bill detail screen with fixed sample data for two order states, catch-up payment and
 * refund. getBillCommonDetailData calls eight private helpers in turn. Each helper checks that the
 * view is non-null. It then either branches on the state code to pick visibility, title and
 * heading, or turns parallel key, value and color arrays into key-value entities for the view's
 * three lists. Any other state code skips every branch, so only the list sections and pictures get
 * pushed.
 */
package com.valrorio.app.component.order.contract.impl;

import android.view.View;

import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.contract.OrderBillCommonDetailContract;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.ArrayList;
import java.util.List;

import static com.valrorio.app.component.order.constonts.Constonts.ORDER_WAIT_CATCH_UP;
import static com.valrorio.app.component.order.constonts.Constonts.ORDER_WAIT_REFUND;

public class OrderBillCommonDetailPresenter implements OrderBillCommonDetailContract.Presenter {

    private OrderBillCommonDetailContract.View mContractView;

    /**
     * keys, values and colors are parallel arrays read by index, so all three must keep the same
     * length; the loop bound is the key array's length, so a shorter values or colors array would
     * throw an index exception.
     */
    private String[] keys = {"入住时间段","状态","退房日期","退房原因"};
    private String[] values = {"2018.02.01 - 2018.08.31","提前退房","2018.07.01","原因"};
    private int[] colors = {R.color.text_normal_black, R.color.text_normal_black, R.color.text_normal_black, R.color.text_normal_black};
    private String [] keys1 = {"房租","押金","合计"};
    /**
     * The sample total is the sum of the two rows above it: 14760 + 1230 = 15990; the last color
     * index marks the total row in red.
     */
    private String [] values1 = {"¥14760","¥1230","¥15990"};
    private int [] colors1 = {R.color.text_normal_black,R.color.text_normal_black,R.color.text_normal_red};

    private String[] keys2 = {"房租","财务损失","合计","损失说明"};
    /**
     * Here the total 12400 is rent 12300 plus loss 100, and the red color again sits at index 2,
     * the total row.
     */
    private String[] values2 = {"¥12300","¥100","¥12400","损坏门、空调"};
    private int[] colors2 = {R.color.text_normal_black,R.color.text_normal_black,R.color.text_normal_red,R.color.text_normal_black};

    public OrderBillCommonDetailPresenter(OrderBillCommonDetailContract.View view){
        mContractView = view;
    }

    /**
     * 跟踪订单状态，
     * 显示 补交/退款 时间，
     * 显示 补交金额/应退金额，
     * 显示 补交/退款明细
     * 底部 显示 支付/无
     */
    @Override
    public void getBillCommonDetailData(int type) {
        setTimeVisibily(type);
        setBottomActionVisibily(type);
        setDeductionInfoData();
        setHasPaidInfo();
        setHouseInfo();
        setTitleInfo(type);
        setTopTitle(type);
        setPicData();
    }

    private void setTimeVisibily(int type){
        if(mContractView != null) {
            // Only the catch-up and refund codes change anything; other codes leave the time row's
            // visibility as the view already has it.
            if (type == ORDER_WAIT_CATCH_UP){
                //隐藏时间
                mContractView.setTimeVisibily(View.GONE);

            }else if(type == ORDER_WAIT_REFUND){
                //显示退款时间
                mContractView.setTimeVisibily(View.VISIBLE);
            }

        }
    }

    private void setBottomActionVisibily(int type){
        if(mContractView != null) {
            // For catch-up the first slot (pay now) is shown and the second hidden; for refund it
            // flips, so exactly one bottom slot is visible in either state.
            if (type == ORDER_WAIT_CATCH_UP){
                //显示 立即支付
                mContractView.setBottomActionVisibily(View.VISIBLE,View.GONE);
            }else if(type == ORDER_WAIT_REFUND){
                //隐藏 立即支付
                mContractView.setBottomActionVisibily(View.GONE,View.VISIBLE);
            }
        }
    }

    private void setHouseInfo(){
        if(mContractView != null){
            List<OrderKeyValueEntity> data = new ArrayList<>();
            for(int i=0;i<keys.length;i++){
                OrderKeyValueEntity entity = new OrderKeyValueEntity();
                entity.setKey(keys[i]);
                entity.setValue(values[i]);
                entity.setColor(colors[i]);
                data.add(entity);
            }
            mContractView.setHousInfoData(data);
        }
    }

    private void setHasPaidInfo(){
        if(mContractView != null){
            List<OrderKeyValueEntity> data = new ArrayList<>();
            for(int i=0;i<keys1.length;i++){
                OrderKeyValueEntity entity = new OrderKeyValueEntity();
                entity.setKey(keys1[i]);
                entity.setValue(values1[i]);
                entity.setColor(colors1[i]);
                data.add(entity);
            }
            mContractView.setHasPaidInfoData(data);
        }
    }

    private void setTimeInfo(){

    }

    private void setDeductionInfoData(){
        if(mContractView != null){
            List<OrderKeyValueEntity> data = new ArrayList<>();
            for(int i=0;i<keys2.length;i++){
                OrderKeyValueEntity entity = new OrderKeyValueEntity();
                entity.setKey(keys2[i]);
                entity.setValue(values2[i]);
                entity.setColor(colors2[i]);
                data.add(entity);
            }
            mContractView.setDeductionInfoData(data);
        }
    }

    private void setTitleInfo(int type){
        if(mContractView != null){
            if (type == ORDER_WAIT_CATCH_UP){
                // The title pair is a label plus amount; catch-up shows 100, matching the loss row
                // of the deduction sample, and refund shows 1230, matching the deposit row of the
                // paid sample.
                mContractView.setTitleInfo("补交金额","¥100");
            }else if(type == ORDER_WAIT_REFUND){
                mContractView.setTitleInfo("应退金额","¥1230");
            }
        }
    }

    private void setTopTitle(int type){
        if(mContractView != null){
            if (type == ORDER_WAIT_CATCH_UP){
                mContractView.setTopTitle("补交明细");
            }else if(type == ORDER_WAIT_REFUND){
                mContractView.setTopTitle("退款明细");
            }
        }
    }

    private void setPicData(){
        if(mContractView != null){
            List<String> data = new ArrayList<>();
            // Adds the same fixed string five times, so the picture list always has five entries.
            for(int i=0;i<5;i++){
                data.add("xxxxx");
            }
            mContractView.setPicData(data);
        }
    }
    @Override
    public void detach() {

    }
}
