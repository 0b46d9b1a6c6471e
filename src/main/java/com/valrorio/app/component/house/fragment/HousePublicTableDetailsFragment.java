/*
 * Lists the detail rows of one publicity in a vertical RecyclerView. initView sets the title from
 * the host's "title" extra and binds an adapter to detailDtos. onStart asks the presenter for the
 * rows of the "publicityId" extra, and setPublicTableDetails refills detailDtos in place and
 * notifies the adapter. The adapter holds this very list object, so the field is only cleared and
 * refilled, never reassigned.
 */
package com.valrorio.app.component.house.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.adpter.HousePublicTableDetailsAdp;
import com.valrorio.app.component.house.contract.HousePublicTableDetailsContract;
import com.valrorio.app.component.house.contract.impl.HousePublicTableDetailsPresenterImpl;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MobileHousePublicityResDetailDto;

import java.util.ArrayList;
import java.util.List;

public class HousePublicTableDetailsFragment extends AbsTitleFragment implements HousePublicTableDetailsContract.View {
    
    /**
     * Shared with tableDetailsAdp from its creation. Replacing this reference would leave the
     * adapter showing the old list.
     */
    private List<MobileHousePublicityResDetailDto> detailDtos=new ArrayList<>();
    private HousePublicTableDetailsContract.Presenter presenter=new HousePublicTableDetailsPresenterImpl(this);
    private EmptyRecyclerView recPublicTableDetails;
    private HousePublicTableDetailsAdp tableDetailsAdp;
    TitleView titleView;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = (TitleView)view. findViewById(R.id.common_title_view);
        initTitleView(titleView);
        titleView.getTitleView().setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        titleView.getTitleView().setMaxLines(1);
        // A fixed pixel width, one line and an END ellipsis make long titles end in an ellipsis
        // instead of wrapping.
        titleView.getTitleView().setWidth(729);
        setTitle(getHoldingActivity().getIntent().getStringExtra("title"));
        recPublicTableDetails = (EmptyRecyclerView) view.findViewById(R.id.rec_public_table_details);
        setRecPublicTableDetails();
        // Runs after setRecPublicTableDetails, so the empty-state setup acts on a list that
        // already has its adapter and layout manager.
        ListViewUtils.setDefaultEmpty(recPublicTableDetails);
    }

    private void setRecPublicTableDetails() {
        tableDetailsAdp=new HousePublicTableDetailsAdp(detailDtos);
        LinearLayoutManager  linearLayoutManager=new LinearLayoutManager(getContext());
        recPublicTableDetails.setLayoutManager(linearLayoutManager);
        recPublicTableDetails.setAdapter(tableDetailsAdp);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_public_table_details_fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requested on every start, so the rows are fetched again each time the fragment becomes
        // visible.
        presenter.loadPublicTableDetailsList(getHoldingActivity().getIntent().getStringExtra("publicityId"));
    }

    @Override
    public void setPublicTableDetails(List<MobileHousePublicityResDetailDto> detailDtoList) {
        // Clear then addAll replaces the contents instead of appending. Repeated onStart loads
        // therefore never duplicate rows, and an empty result leaves an empty list. A null list
        // would make addAll throw.
        detailDtos.clear();
        detailDtos.addAll(detailDtoList);
        // A full notify is used because the whole contents may have changed.
        tableDetailsAdp.notifyDataSetChanged();

    }

    @Override
    public void setPresenter(HousePublicTableDetailsContract.Presenter presenter) {

    }
}
