/*
 * Lists the orders requested with state "0" and opens a detail screen when one is tapped. setView
 * creates the ScanAdpter and attaches it to the RecyclerView, and setData asks ScanListPrsenter
 * for the first page. setScanOrderList passes the converted entities back to that adapter.
 */
package com.valrorio.app.component.common.qrcode.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.qrcode.activity.OrderStartDetailActivity;
import com.valrorio.app.component.common.qrcode.adpter.ScanAdpter;
import com.valrorio.app.component.common.qrcode.contract.ScanListContract;
import com.valrorio.app.component.common.qrcode.contract.impl.ScanListPrsenter;
import com.valrorio.app.component.common.qrcode.entity.ScanOrderEntity;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;

import java.util.List;

public class FoundOrderStartListFragment extends ContetnWithoutFragment<ScanListContract.Presenter>
        implements ScanListContract.View {
    private RecyclerView mRecy;
    private ScanAdpter mAdp;

    public static FoundOrderStartListFragment getInstence() {
        FoundOrderStartListFragment fragment = new FoundOrderStartListFragment();
        return fragment;
    }

    @Override
    protected ScanListContract.Presenter createPresenter() {
        return new ScanListPrsenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.found_scan_order_list_fragment, null);
    }

    @Override
    public void setView(View view) {
        mAdp = new ScanAdpter(getHoldingActivity());

        mRecy = view.findViewById(R.id.found_scan_list_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mAdp);
    }

    @Override
    public void setData() {
        // Asks for just one page, 20 items from offset 0; this fragment never requests further
        // pages.
        mPresenter.getScanOrderList(20, 0, "0");
    }

    @Override
    public void setPresenter(ScanListContract.Presenter presenter) {

    }

    @Override
    public void setEvent() {
        // mAdp is created in setView, so this must run after setView; if it ran earlier it would
        // throw a NullPointerException.
        mAdp.setScanAdpListener(new ScanAdpter.ScanAdpListener() {
            @Override
            public void onItemClick(ScanOrderEntity entity) {
                Intent intent = new Intent(getHoldingActivity(), OrderStartDetailActivity.class);
                // The entity's typeid is sent under the SCANORDERID key, the same key the detail
                // fragments read from their arguments.
                intent.putExtra(ScanFragment.SCANORDERID, entity.getTypeid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setScanOrderList(List<ScanOrderEntity> scanOrderEntityList) {
        mAdp.setData(scanOrderEntityList);
    }

    public void update() {

    }
}
