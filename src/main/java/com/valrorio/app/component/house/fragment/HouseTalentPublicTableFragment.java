/*
 * Shows a paged list of HousePublicTableEntity rows and opens a tapped row's title and content in
 * CommonWebActivity. Each onStart asks the presenter for 20 rows from offset 0. Each pull-up
 * load-more asks for 20 more, starting at the current row count. The presenter answers through
 * setList, which uses the isSrl flag to decide whether the new rows replace or extend resListDtos,
 * the list the adapter draws from.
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
import com.valrorio.app.component.house.contract.HouseTalentPublicContract;
import com.valrorio.app.component.house.contract.impl.HouseTalentPublicPresenterImpl;
import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HouseTalentPublicTableFragment extends AbsTitleFragment implements HouseTalentPublicContract.View {
    public EmptyRecyclerView recPublicTable;
    public HousePublicTableAdp publicTableAdp;
    private SmartRefreshLayout srlPublicTable;
    /**
     * True while the latest request came from load-more, so setList appends instead of replacing;
     * only onStart resets it to false.
     */
    private boolean isSrl = false;
    public List<HousePublicTableEntity> resListDtos = new ArrayList<>();
    /**
     * Built when the field is initialised, with this view; since setPresenter ignores its
     * argument, this is the presenter every request goes through.
     */
    private HouseTalentPublicContract.Presenter presenter= new HouseTalentPublicPresenterImpl(this);
    public static HouseTalentPublicTableFragment newInstance() {
        Bundle args = new Bundle();
        HouseTalentPublicTableFragment fragment = new HouseTalentPublicTableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recPublicTable=view.findViewById(R.id.rec_public_table);
        srlPublicTable=view.findViewById(R.id.srl_public_table);
        setRecPublicTable();
        setSrlPublicTable();
    }

    @Override
    public void onStart() {
        super.onStart();
        isSrl=false;
        // Restarts from offset 0 each time the fragment becomes visible, so earlier pages are
        // dropped when setList replies.
        presenter.loadTable(20,0,"");
    }

    private void setRecPublicTable() {
        publicTableAdp=new HousePublicTableAdp(resListDtos);
        LinearLayoutManager maneger=new LinearLayoutManager(getContext());
        recPublicTable.setLayoutManager(maneger);
        recPublicTable.setAdapter(publicTableAdp);

        View notData= LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent,null);
        // The adapter shows this layout while it has no rows.
        publicTableAdp.setEmptyView(notData);

        publicTableAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes straight into resListDtos, the list the adapter was built with,
                // so row and entity line up.
                CommonWebActivity.startWithContent(getContext(),
                        resListDtos.get(position).getTitle(),resListDtos.get(position).getContent());
            }
        });
    }
    public void setSrlPublicTable() {
        // Only pull-up loading is enabled; onStart does the reloading instead of pull-down.
        srlPublicTable.setEnableRefresh(false);
        srlPublicTable.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isSrl = true;
                // The offset is the number of rows already held, e.g. after two pages of 20 the
                // call is loadTable(20, 40, "").
                presenter.loadTable(20,resListDtos.size(),"");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_talent_public_table_fragment;
    }

    @Override
    public void setList(List<HousePublicTableEntity> listDtos) {
        if (!isSrl) {
            resListDtos.clear();
        }
        resListDtos.addAll(listDtos);
        // Both indicators are ended because setList answers first loads and load-more alike.
        srlPublicTable.finishRefresh();
        srlPublicTable.finishLoadMore();
        publicTableAdp.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(HouseTalentPublicContract.Presenter presenter) {
    }
}
