/*
 * Shows a paged list of published life-allowance entries and opens a web page for the entry the
 * user taps. Each onStart asks the presenter for the first 20 entries from offset 0. Each
 * load-more gesture asks for the next 20, starting at the number of entries already held. The
 * presenter answers through setList, and the isSrl flag decides whether that answer replaces the
 * list or is appended to it. The adapter, the click handler and the paging offset all work on the
 * same resListDtos list.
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
import com.valrorio.app.component.house.contract.HouseAllowancePublicContract;
import com.valrorio.app.component.house.contract.impl.HouseAllowancePublicPresenterImpl;
import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HouseAllowancePublicTableFragment extends AbsTitleFragment implements HouseAllowancePublicContract.View{
    public EmptyRecyclerView recPublicTable;
    public HousePublicTableAdp publicTableAdp;
    private SmartRefreshLayout srlPublicTable;
    /**
     * The presenter is built when the field is initialised, with this fragment as its view. The
     * empty setPresenter below means no other presenter can replace it.
     */
    private HouseAllowancePublicContract.Presenter presenter = new HouseAllowancePublicPresenterImpl(this);

    public static HouseAllowancePublicTableFragment newInstance() {

        Bundle args = new Bundle();
        HouseAllowancePublicTableFragment fragment = new HouseAllowancePublicTableFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * This is the adapter's backing list, so changes to it show after notifyDataSetChanged. Its
     * size is also the offset for the next page.
     */
    public List<HousePublicTableEntity>resListDtos=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.house_allowance_public_table_fragment;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recPublicTable=(EmptyRecyclerView)view.findViewById(R.id.rec_public_table);
        srlPublicTable=(SmartRefreshLayout)view.findViewById(R.id.srl_public_table);
        setRecPublicTable();
        setSrlPublicTable();

    }
/**
 * When false, the next setList clears the list before adding. When true, the next setList appends.
 */
private boolean isSrl=false;
    @Override
    public void onStart() {
        super.onStart();
        // Resetting the flag here makes every return to the screen reload from the first page
        // instead of appending to old data.
        isSrl=false;
        presenter.loadTable(20,0,"","lifeAllowance");
    }

    private void setRecPublicTable() {
        // The adapter receives the same list instance that setList fills, so no new list is ever
        // handed to it.
        publicTableAdp=new HousePublicTableAdp(resListDtos);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recPublicTable.setLayoutManager(layoutManager);
        recPublicTable.setAdapter(publicTableAdp);
        publicTableAdp.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent,null));
        publicTableAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly as an index into resListDtos, which holds
                // because both share one list.
                CommonWebActivity.startWithContent(getContext(), resListDtos.get(position).getTitle(),
                        resListDtos.get(position).getContent(),"lifeAllowance",resListDtos.get(position).getPublicityId());

            }
        });

    }
    public  void setSrlPublicTable(){
        // 上拉加载更多
        srlPublicTable.setEnableRefresh(false);
        srlPublicTable.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                isSrl=true;
                // The offset is the current count. For example, with 40 entries loaded this
                // requests 20 entries starting at 40.
                presenter.loadTable(20,resListDtos.size(),"","lifeAllowance");

            }

        });
    }


    @Override public void setPresenter(HouseAllowancePublicContract.Presenter presenter) {

    }

    @Override public void setList(List<HousePublicTableEntity> list) {
        // isSrl stays true after a load-more until the next onStart. Every page in between is
        // therefore appended.
        if(!isSrl){
            resListDtos.clear();}
        resListDtos.addAll(list);
        // Both indicators are finished whichever request produced the data, so neither spinner is
        // left running.
        srlPublicTable.finishRefresh();
        srlPublicTable.finishLoadMore();
        publicTableAdp.notifyDataSetChanged();
    }
}
