/*
 * Starts a move-out request: a time row and a list of reasons above a submit button. setData sets
 * the title and asks the presenter for reasons, which return through setReasonData into the same
 * reason adapter type the cancel screen uses. Submitting opens a dialog warning that the request
 * cannot be undone; its confirm button shows just a toast and sends nothing to the presenter.
 */
package com.valrorio.app.component.order.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.dialog.BaseDialog;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.adpter.OrderCancleResaonAdp;
import com.valrorio.app.component.order.contract.OrderOutHouseContract;
import com.valrorio.app.component.order.contract.impl.OrderOutHousePresenter;
import com.valrorio.app.component.order.entitiy.OrderCancleReasonEntity;

import java.util.List;

/**
 * 发起退房
 */
public class OrderDetaIlOutHouseFragment extends TitleContentFragment<OrderOutHouseContract.Presenter> implements OrderOutHouseContract.View {
    private LineViewText mTimeLvt;
    private RecyclerView mReasonRecy;
    private OrderCancleResaonAdp mReasonAdp;
    private TextView mSubmitTv;

    public static OrderDetaIlOutHouseFragment getInstence() {
        return new OrderDetaIlOutHouseFragment();
    }

    @Override
    protected OrderOutHouseContract.Presenter createPresenter() {
        return new OrderOutHousePresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.order_detail_out_house_fragment, null);
    }

    @Override
    public void setView(View view) {
        mTimeLvt = view.findViewById(R.id.order_out_house_time_lvt);
        mReasonAdp = new OrderCancleResaonAdp(getHoldingActivity());
        // The reason list and the submit button use the cancel-reason view ids, so this layout
        // must declare those ids or the calls on them below would throw NullPointerException.
        mReasonRecy = view.findViewById(R.id.order_cancle_reason_recy);
        mReasonRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mReasonRecy.setAdapter(mReasonAdp);
        mSubmitTv = view.findViewById(R.id.order_cancle_reason_tv);
    }

    @Override
    public void setEvent() {
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning says the move-out cannot be reversed once started, which is why a
                // confirmation step comes before submitting.
                showTipDialog("确定要发起退房吗？发起后不可恢复。");
            }
        });

    }

    @Override
    public void setData() {
        setTextTitle("发起退房");
        // The reasons come back asynchronously through setReasonData, after the title is set.
        mPresenter.getReasonData();
    }

    @Override
    public void setReasonData(List<OrderCancleReasonEntity> mData) {
        mReasonAdp.setData(mData);
    }

    @Override
    public void setSubmitResluts() {

    }

    @Override
    public void setPresenter(OrderOutHouseContract.Presenter presenter) {

    }


    /**
     * Builds a dialog that cannot be dismissed by touching outside, with 取消 and 确定 buttons.
     */
    private void showTipDialog(String content) {
        BaseDialog.Builder request = new BaseDialog.Builder();
        request.setContentText(content);
        request.setCancelTouchOutside(false);
        request.setLeftText("取消");
        request.setRightText("确定");
        request.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("确认");
            }
        });
        request.setRightBtnVisibility(View.VISIBLE);
        BaseDialog baseDialog = request.build();
        // The dialog is attached to this fragment's child fragment manager under a fixed tag.
        baseDialog.show(getChildFragmentManager(), "orderFailAlertDialog");
    }
}
