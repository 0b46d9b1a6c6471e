/*
 * Shows a form to request late rent payment: a delay-time row, a reason field capped at 50
 * characters, and a submit button. There is no presenter, and the only data step is setting the
 * title.
 */
package com.valrorio.app.component.order.fragment;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.order.R;

/**
 * 申请延迟交租
 */
public class OrderLatelyPayFragment extends TitleContentFragment{

    private LineViewText mTimeLvt; //延迟时间
    private EditText mReasonEdit; //延期原因
    private TextView mSumitTv; //点击提交

    public static OrderLatelyPayFragment getInstence(){
        return new OrderLatelyPayFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.order_detail_lately_pay_fragment,null);
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setView(View view) {
        mTimeLvt = (LineViewText) view.findViewById(R.id.lately_time_lvt);
        mReasonEdit = (EditText) view.findViewById(R.id.lately_reason_edit);
        //限制字数
        mReasonEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        mSumitTv = (TextView) view.findViewById(R.id.lately_reason_submit_tv);
    }

    @Override
    public void setData() {
        setTextTitle("延迟交租");
    }
}
