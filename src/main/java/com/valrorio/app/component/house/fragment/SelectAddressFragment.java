/*
 * Shows an area-selection screen: createBaseView inflates the house_home_address layout, setView
 * binds a vertical RecyclerView to a HomeAddressAdp and sets the title, and setData fills that
 * adapter with a fixed list. setData uses the adapter that setView creates, so setView must run
 * before it.
 */
package com.valrorio.app.component.house.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.entitiy.AddressEntity;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.adpter.HomeAddressAdp;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *  区域定位
 */
public class SelectAddressFragment extends TitleContentFragment {

    private HomeAddressAdp homeAddressAdp;


    /**
     * Creates the fragment without arguments, so nothing about the list is configured from
     * outside.
     */
    public static SelectAddressFragment getInstence() {
        SelectAddressFragment addressFragment = new SelectAddressFragment();
        return addressFragment;
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.house_home_address, null);
    }

    @Override
    public void setView(View baseView) {
        homeAddressAdp = new HomeAddressAdp(getHoldingActivity());
        mAddressRecy = baseView.findViewById(R.id.addres_recy);
        mAddressRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mAddressRecy.setAdapter(homeAddressAdp);
        setTextTitle("区域定位");
    }
    private RecyclerView mAddressRecy;

    @Override
    public void setData() {
        // Builds four entries that share one name and differ only by type, from 0 to 3, so the
        // list always has exactly four rows.
        List<AddressEntity> addressList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            AddressEntity addressEntity = new AddressEntity();
            addressEntity.setName("萧山区");
            addressEntity.setType(i);
            addressList.add(addressEntity);
        }
        homeAddressAdp.setData(addressList);
    }

    @Override
    public void setEvent() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }
}
