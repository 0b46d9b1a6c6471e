/*
 * Fragment for cancelling an order that lists cancel reasons as a single-choice list and submits
 * one with the order id from its arguments. setView creates the adapter, the list and the submit
 * button. setEvent wires the button to the presenter. setData sets the title, reads the order id
 * and asks the presenter for reasons, which come straight back through setCancelOrderData into the
 * adapter.
 */
package com.valrorio.app.component.found.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.adpter.FoundOrderCancleAdpter;
import com.valrorio.app.component.found.contract.FoundCardOrderCancleContract;
import com.valrorio.app.component.found.contract.impl.FoundCardOrderCanclePresenter;
import com.valrorio.app.component.found.entity.FoundOrderCancelEntity;

import java.util.List;

public class FoundCardCancleOrderFragment
        extends TitleContentFragment<FoundCardOrderCancleContract.Presenter>
        implements FoundCardOrderCancleContract.View {

    /**
     * 取消订单点击操作传值key
     * foundOrderId 会员办卡订单号
     */
    public static final String TYPEIDKEY = "typeid";

    /**
     * Holds the order id read in setData. It stays null when the fragment has no arguments.
     */
    private String typeid;
    private EmptyRecyclerView mRecy;
    private FoundOrderCancleAdpter mAdp;
    private TextView mSubmitTv;

    public static FoundCardCancleOrderFragment getInstence(String foundOrderId) {
        FoundCardCancleOrderFragment cardCancleOrderFragment = new FoundCardCancleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPEIDKEY, foundOrderId);
        cardCancleOrderFragment.setArguments(bundle);
        return cardCancleOrderFragment;
    }

    /**
     * Creates the fragment without arguments, so typeid stays null and a submit sends null as the
     * order id.
     */
    public static FoundCardCancleOrderFragment getInstence() {
        FoundCardCancleOrderFragment cardCancleOrderFragment = new FoundCardCancleOrderFragment();
        return cardCancleOrderFragment;
    }

    @Override
    protected FoundCardOrderCancleContract.Presenter createPresenter() {
        return new FoundCardOrderCanclePresenter(this);
    }

    @Override
    public View createBaseView() {
        // Inflated with no parent, so layout_* attributes on the layout's root element are not
        // applied.
        return LayoutInflater.from(getHoldingActivity())
                .inflate(R.layout.found_card_order_cancle_fragment, null);
    }

    @Override
    public void setView(View view) {
        mAdp = new FoundOrderCancleAdpter(getHoldingActivity());
        mRecy = view.findViewById(R.id.card_order_cancle_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mAdp);
        ListViewUtils.setDefaultEmpty(mRecy);
        mSubmitTv = view.findViewById(R.id.card_order_next_tv);
    }

    @Override
    public void setEvent() {
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未选择取消原因时不提交
                if (mAdp.getSelectDatas() == null || mAdp.getSelectDatas().isEmpty()) {
                    return;
                }
                // Only the first selected entry is used, and its reason text, not its type, is
                // passed to the presenter.
                mPresenter.submit(
                        typeid,
                        mAdp.getSelectDatas().get(0).getReason() );
            }
        });
    }

    @Override
    public void setData() {
        setTextTitle("取消订单");
        if (getArguments() != null) {
            //取消订单点击操作传值
            //foundOrderId 会员办卡订单号
            this.typeid = getArguments().getString(TYPEIDKEY, "-1");
        }
        // The presenter answers synchronously through setCancelOrderData, so mAdp must already
        // have been created in setView.
        mPresenter.getCancelOrderData();
    }

    @Override
    public void setCancelOrderData(List<FoundOrderCancelEntity> list) {
        mAdp.setData(list);
    }

    @Override
    public void setSubmitResults() {

    }

    @Override
    public void setPresenter(FoundCardOrderCancleContract.Presenter presenter) {

    }

}
