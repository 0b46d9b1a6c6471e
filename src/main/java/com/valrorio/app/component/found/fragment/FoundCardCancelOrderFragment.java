/*
 * Lets the user pick a cancellation reason for an order and submit it. getInstance stores the
 * order id in the arguments. setData reads the id back, sets the title and asks the presenter for
 * the reason list, which arrives in setCancelOrderData. The submit button sends the first selected
 * reason together with the order id. On success the page posts a cancel event on RxBus2 and
 * finishes its hosting activity.
 */
package com.valrorio.app.component.found.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.adpter.FoundOrderCancleAdpter;
import com.valrorio.app.component.found.contract.FoundCardOrderCancleContract;
import com.valrorio.app.component.found.contract.impl.FoundCardOrderCancelPresenter;
import com.valrorio.app.component.found.entity.FoundOrderCancelEntity;

import java.util.List;

/**
 * 订单取消页
 */

public class FoundCardCancelOrderFragment extends TitleContentFragment<FoundCardOrderCancleContract.Presenter> implements FoundCardOrderCancleContract.View {

    /**
     * Argument key under which getInstance stores the order id and setData reads it back.
     */
    public static final String KEY_ORDER_ID = "orderId";

    private EmptyRecyclerView mRecy;
    private FoundOrderCancleAdpter mAdp;

    private TextView mSubmitTv;

    private String orderId;
    /**
     * Passing the id through fragment arguments, not a field, keeps it in the arguments Android
     * restores when it recreates the fragment.
     */
    public static FoundCardCancelOrderFragment getInstance(String orderId) {
        FoundCardCancelOrderFragment f = new FoundCardCancelOrderFragment();
        Bundle data = new Bundle();
        data.putString(KEY_ORDER_ID, orderId);
        f.setArguments(data);
        return f;
    }

    @Override
    protected FoundCardOrderCancleContract.Presenter createPresenter() {
        return new FoundCardOrderCancelPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.found_card_order_cancle_fragment, null);
    }

    @Override
    public void setView(View v) {
        mAdp = new FoundOrderCancleAdpter(getHoldingActivity());
        mRecy = (EmptyRecyclerView) v.findViewById(R.id.card_order_cancle_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mAdp);
        // Applies the shared default empty view from ListViewUtils to the reason list.
        ListViewUtils.setDefaultEmpty(mRecy);

        mSubmitTv = (TextView) v.findViewById(R.id.card_order_next_tv);
    }

    @Override
    public void setData() {
        setTextTitle("取消订单");
        if (getArguments() != null) {
            // A missing key yields "-1"; if there are no arguments at all, orderId stays null.
            orderId = getArguments().getString(KEY_ORDER_ID, "-1");
        }
        mPresenter.getCancelOrderData();
    }

    @Override
    public void setEvent() {
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when no reason is selected; otherwise only the first selected
                // entry's reason is submitted, however many are selected.
                if (mAdp.getSelectDatas().isEmpty()) {
                    return;
                }
                mPresenter.submit(orderId, mAdp.getSelectDatas().get(0).getReason());
            }
        });
    }

    @Override
    public void setPresenter(FoundCardOrderCancleContract.Presenter presenter) {

    }

    @Override
    public void setCancelOrderData(List<FoundOrderCancelEntity> datas) {
        mAdp.setData(datas);
    }

    @Override
    public void setSubmitResults() {
        // Posts the cancel-success event on RxBus2 before finishing the hosting activity.
        RxBus2.getInstance().post("CARD_SERVICE_CANCEL_SUCCESS");
        getHoldingActivity().finish();
    }
}
