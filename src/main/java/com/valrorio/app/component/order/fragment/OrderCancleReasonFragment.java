/*
 * Lists cancellation reasons for an order and leads to a confirmation dialog. setData stores the
 * order state from the arguments in orderstate, sets the title and asks the presenter for reasons,
 * which come back through setReasonData. Pressing next passes the stored state to the presenter's
 * showDialog, and the presenter answers through setDialogContent. So the dialog text comes from
 * the presenter, but the dialog is built here.
 */
package com.valrorio.app.component.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.dialog.BaseDialog;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.adpter.OrderCancleResaonAdp;
import com.valrorio.app.component.order.contract.OrderCancleReasonContract;
import com.valrorio.app.component.order.contract.impl.OrderCancleReasonPresenter;
import com.valrorio.app.component.order.entitiy.OrderCancleReasonEntity;

import java.util.List;

/**
 * 取消原因
 */
public class OrderCancleReasonFragment extends TitleContentFragment<OrderCancleReasonContract.Presenter> implements OrderCancleReasonContract.View {
    private RecyclerView mReasonRecy;
    /**
     * Stays -1 when the fragment has no arguments or the key is missing, and the presenter
     * receives that -1 on click.
     */
    private int orderstate = -1;
    private OrderCancleResaonAdp mReasonAdp;
    private TextView mNextTv;

    /**
     * The position argument is stored under the same "ORDERSTATE" key that setData reads.
     */
    public static OrderCancleReasonFragment getInstence(int position) {
        OrderCancleReasonFragment mFragment = new OrderCancleReasonFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("ORDERSTATE", position);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected OrderCancleReasonContract.Presenter createPresenter() {
        return new OrderCancleReasonPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.order_cancle_reson_fragment, null);
    }

    @Override
    public void setView(View view) {
        mReasonAdp = new OrderCancleResaonAdp(getHoldingActivity());
        mReasonRecy = view.findViewById(R.id.order_cancle_reason_recy);
        mReasonRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mReasonRecy.setAdapter(mReasonAdp);
        mNextTv = view.findViewById(R.id.order_cancle_reason_tv);
    }

    @Override
    public void setEvent() {
        mNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads orderstate at click time, so it sees the value setData assigned rather
                // than the initial -1.
                mPresenter.showDialog(orderstate);
            }
        });
    }

    @Override
    public void setData() {
        if (getArguments() != null)
            orderstate = getArguments().getInt("ORDERSTATE", -1);
        setTextTitle("取消原因");
        // The reason request is sent after the title is set, and its answer fills mReasonAdp
        // through setReasonData.
        mPresenter.getReasonData();
    }

    @Override
    public void setReasonData(List<OrderCancleReasonEntity> mData) {
        mReasonAdp.setData(mData);
    }

    @Override
    public void setDialogContent(String content) {
        showTipDialog(content);
    }

    @Override
    public void setPresenter(OrderCancleReasonContract.Presenter presenter) {
    }

    /**
     * Same two-button dialog as the other order screens: it cannot be dismissed by touching
     * outside, and its 确定 button only shows a toast.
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
        // The child fragment manager ties the dialog to this fragment. The tag is a fixed string
        // shared with the other screens.
        baseDialog.show(getChildFragmentManager(), "orderFailAlertDialog");
    }

    @Override
    public void setSubmitResluts() {

    }
}
