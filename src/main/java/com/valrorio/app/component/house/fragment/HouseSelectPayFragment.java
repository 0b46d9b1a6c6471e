/*
 * Shows the payment options for one house. getInstance puts the house id in the argument bundle.
 * setData reads the id back, or uses "-1" if it is absent, and makes three presenter requests. The
 * presenter answers through setPaySelectData, setHouseInstruction and setDepositInstruction, which
 * fill the list adapter and the two tip views. Those callbacks depend on setView having already
 * created the adapter and looked up both text views.
 */
package com.valrorio.app.component.house.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.adpter.HouseSelectPayAdp;
import com.valrorio.app.component.house.contract.HouseSelectPayContract;
import com.valrorio.app.component.house.contract.impl.HouseSelectPayPresenter;
import com.valrorio.app.component.house.entity.PaySelectEntity;

import java.util.List;

public class HouseSelectPayFragment extends TitleContentFragment<HouseSelectPayContract.Presenter> implements HouseSelectPayContract.View {
    private static final String TAG = "HouseSelectPayFragment";

    private RecyclerView mHouseSelectRecy;
    private HouseSelectPayAdp mSelectPayAdp;
    private TextView mRentTipTv;
    private TextView mDepositTipTv;

    /**
     * The id is stored under "HOUSEID", the same key setData reads. Keeping it in the arguments
     * rather than a field lets it survive the fragment being re-created by the system.
     */
    public static HouseSelectPayFragment getInstance(String houseId) {
        HouseSelectPayFragment fragment = new HouseSelectPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("HOUSEID", houseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected HouseSelectPayContract.Presenter createPresenter() {
        return new HouseSelectPayPresenter(this);
    }

    @Override
    public void setPresenter(HouseSelectPayContract.Presenter presenter) {

    }

    @Override
    public View createBaseView() {
        // Inflated without a parent, so the root layout parameters from the XML are not applied at
        // this point.
        View view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.house_pay_select_fragment, null);
        return view;
    }

    @Override
    public void setView(View rootView) {
        // This adapter instance is the one setPaySelectData later fills, so it must exist before
        // the presenter's list result arrives.
        mSelectPayAdp = new HouseSelectPayAdp(getHoldingActivity());
        mHouseSelectRecy = rootView.findViewById(R.id.house_pay_recy);
        mHouseSelectRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mHouseSelectRecy.setAdapter(mSelectPayAdp);
        mRentTipTv = rootView.findViewById(R.id.house_pay_select_rent_tv);
        mDepositTipTv = rootView.findViewById(R.id.house_pay_select_deposit_tv);
    }

    @Override
    public void setData() {
        setTextTitle("付款方式");
        // Falls back to "-1" when there are no arguments or the key is missing, and that value is
        // passed to the presenter unchanged.
        String houseId = "-1";
        if(getArguments() != null) {
            houseId = getArguments().getString("HOUSEID", "-1");
        }
        // The three requests are independent, and each result comes back through its own setter in
        // whatever order the presenter delivers it.
        mPresenter.getPaySelectData(houseId);
        mPresenter.loadHouseInstruction();
        mPresenter.loadDepositInstruction();
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setPaySelectData(List<PaySelectEntity> data) {
        mSelectPayAdp.setData(data);
    }

    @Override
    public void setHouseInstruction(String data) {
        // Html.fromHtml turns the HTML markup in the presenter's string into styled text for the
        // rent tip.
        mRentTipTv.setText(Html.fromHtml(data));
    }

    @Override
    public void setDepositInstruction(String data) {
        mDepositTipTv.setText(Html.fromHtml(data));
    }
}
