/*
 * Shows a paged list of published rental subsidy tables. Each onStart reloads from offset 0 with
 * page size 20. Pulling up loads the next 20 items, starting at the current list size. The isSrl
 * flag tells setList whether to replace the list or append to it. Tapping an item opens
 * CommonWebActivity with that item's title, content, the "rentalSubsidy" tag and its publicity id.
 */
package com.valrorio.app.component.house.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.adpter.HousePublicTableAdp;
import com.valrorio.app.component.house.contract.HouseSubsidiesPublicContract;
import com.valrorio.app.component.house.contract.impl.HouseSubsidiesPublicPresenterImpl;
import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HouseSubsidiesPublicTableFragment extends AbsTitleFragment  implements HouseSubsidiesPublicContract.View {


    public EmptyRecyclerView recPublicTable;
    public HousePublicTableAdp publicTableAdp;
    private SmartRefreshLayout srlPublicTable;
    /**
     * false means the next setList result replaces the list, and true means it is appended.
     * onStart resets it and onLoadMore sets it.
     */
    private boolean isSrl = false;
    /**
     * The adapter is given this same instance, so it must be changed in place (clear, addAll) and
     * never reassigned, or the adapter would keep showing the old list.
     */
    public List<HousePublicTableEntity> resListDtos = new ArrayList<>();
    /**
     * Built when the field is initialised, before any view exists. Its results come back through
     * setList.
     */
    private HouseSubsidiesPublicContract.Presenter presenter =new HouseSubsidiesPublicPresenterImpl(this);
    public static HouseSubsidiesPublicTableFragment newInstance() {
        Bundle args = new Bundle();
        HouseSubsidiesPublicTableFragment fragment = new HouseSubsidiesPublicTableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recPublicTable = (EmptyRecyclerView) view.findViewById(R.id.rec_public_table);
        srlPublicTable = (SmartRefreshLayout) view.findViewById(R.id.srl_public_table);
        setRecPublicTable();
        setSrlPublicTable();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, including when the user returns from a detail page, so the first
        // page replaces the old rows instead of being added after them.
        isSrl = false;
        presenter.loadTable(20, 0,"","rentalSubsidy");
    }

    private void setRecPublicTable() {
        publicTableAdp = new HousePublicTableAdp(resListDtos);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recPublicTable.setLayoutManager(manager);
        recPublicTable.setAdapter(publicTableAdp);
        // The inflated "no content" layout is shown whenever resListDtos is empty.
        publicTableAdp.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent, null));
        publicTableAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes resListDtos directly. This matches the rows because the adapter
                // holds the same list.
                CommonWebActivity.startWithContent(getContext(), resListDtos.get(position).getTitle(), resListDtos.get(position).getContent(),"rentalSubsidy", resListDtos.get(position).getPublicityId());
            }
        });
    }

    public void setSrlPublicTable() {
        // Pull-down refresh is off, so onStart is the only path that reloads the first page.
        srlPublicTable.setEnableRefresh(false);
        srlPublicTable.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isSrl = true;
               // The offset is the number of rows already loaded. After the first page of 20, this
               // requests 20 more starting at 20.
               presenter.loadTable(20,resListDtos.size(),"","rentalSubsidy");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_subsidies_public_table_fragment;
    }

    @Override
    public void setList(List<HousePublicTableEntity> resListDto) {
        // Example: onStart with 35 rows shown clears them and shows the new 20. A load-more keeps
        // the 35 and adds the next batch.
        if (!isSrl) {
            resListDtos.clear();
        }
        resListDtos.addAll(resListDto);
        // Both finish calls are made because setList does not track which gesture, if any, started
        // the request.
        srlPublicTable.finishRefresh();
        srlPublicTable.finishLoadMore();
        publicTableAdp.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(HouseSubsidiesPublicContract.Presenter presenter) {

    }
}
