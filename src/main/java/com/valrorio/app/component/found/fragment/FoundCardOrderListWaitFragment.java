/*
 * Shows the card orders still waiting to be used as a pull-to-refresh list with paging, and lets
 * each row open its detail, start the dialer or show a QR code. Paging runs through the presenter
 * as in the ended list: loadList and loadMoreList lead to setOrderList, addOrderList,
 * setEnableLoadMore and loadComplete. A QR tap first records the order id in a field and then asks
 * the presenter for the code. setQrCodeImg later opens a dialog that cannot be dismissed and hands
 * it that stored id.
 */
package com.valrorio.app.component.found.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.activity.FoundOrderDetailActivity;
import com.valrorio.app.component.found.adpter.FoundStartAdpter;
import com.valrorio.app.component.found.contract.FoundCardOrderListStartContract;
import com.valrorio.app.component.found.contract.impl.FoundCardOrderListStartPresenter;
import com.valrorio.app.component.found.dialog.QRCodeDialog;
import com.valrorio.app.component.found.entity.FoundOrderListEntity;
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FoundCardOrderListWaitFragment extends ContetnWithoutFragment<FoundCardOrderListStartContract.Presenter> implements FoundCardOrderListStartContract.View {
    private static final String KEY_TYPE_ID = "typeID";

    private FoundStartAdpter mAdp;
    private EmptyRecyclerView mRecy;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the order id from the most recent QR tap, for use in setQrCodeImg.
     */
    private String orderId;

    public static FoundCardOrderListWaitFragment newInstance(String typeId) {
        Bundle bundle = new Bundle();
        FoundCardOrderListWaitFragment fragment = new FoundCardOrderListWaitFragment();
        fragment.setArguments(bundle);
        bundle.putString(KEY_TYPE_ID, typeId);
        return fragment;
    }

    @Override
    protected FoundCardOrderListStartContract.Presenter createPresenter() {
        // The presenter receives the type id once, when it is created.
        return new FoundCardOrderListStartPresenter(this,getArguments().getString(KEY_TYPE_ID));
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.found_card_order_start_fragment, null);
    }

    @Override
    public void setView(View view) {
        mAdp = new FoundStartAdpter(getHoldingActivity());
        mRefreshLayout = view.findViewById(R.id.refesh_layout);
        mRecy = view.findViewById(R.id.card_order_start_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mAdp);
        ListViewUtils.setDefaultEmpty(mRecy);
    }

    @Override
    public void setEvent() {
        mAdp.setFoundStartListener(new FoundStartAdpter.FoundStartListener() {
            @Override
            public void onItemClick(FoundOrderListEntity entity) {
                FoundOrderDetailActivity.start(getHoldingActivity(),entity.getId());
            }

            @Override
            public void onPhoneClick() {
                // The CALL_BUTTON action opens the dialer, and since onPhoneClick gets no row, no
                // number is passed to it.
                Intent intent = new Intent("android.intent.action.CALL_BUTTON");
                startActivity(intent);
            }

            @Override
            public void onCodeClick(FoundOrderListEntity entity) {
                // The field must be set before the request, because setQrCodeImg reads the id from
                // it, not from the reply.
                orderId = entity.getOrderId();
                mPresenter.getQrCodeImg(entity.getOrderId());
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreList();
            }
        });
    }

    @Override
    public void setData() {

    }

    @Override
    public void setOrderList(List<FoundOrderListEntity> list) {
        mAdp.setData(list);
    }

    @Override
    public void addOrderList(List<FoundOrderListEntity> list) {
        // Appends a page to the adapter, whereas setOrderList replaces the list.
        mAdp.addData(list);
    }

    @Override
    public void setQrCodeImg(MobileUserAppServiceResUpdateQRDto dto) {
        QRCodeDialog dialog = new QRCodeDialog();
        // The dialog gets the order id saved by onCodeClick and the host activity.
        dialog.setOrderId(orderId);
        dialog.setBaseActivity(getHoldingActivity());
        // Applied to the dialog when the fragment creates it, so back and outside touches cannot
        // dismiss it.
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(),"qrcode");

        // show only schedules the dialog fragment's transaction, so getDialog() may still be null
        // right after it; these settings are applied only if the dialog already exists.
        if (dialog.getDialog() != null) {
            dialog.getDialog().setCancelable(false);
            dialog.getDialog().setCanceledOnTouchOutside(false);
            dialog.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    //屏蔽返回键
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    // Any other key returns false and keeps its default handling.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reports the rows the adapter holds, which includes every page added so far.
        return mAdp.getItemCount();
    }

    @Override
    public void loadComplete() {
        // Both indicators are finished because nothing here records which gesture started the
        // load.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // While load-more is turned off, onLoadMore does not fire.
        mRefreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void setPresenter(FoundCardOrderListStartContract.Presenter presenter) {

    }
}
