/*
 * Shows a paged list of publicity entries, 20 per request, with load-more on scroll and
 * pull-to-refresh turned off. onStart loads the first page at offset "0" with isSrl false.
 * Load-more sets isSrl true and asks for the page starting at the current row count.
 * setPublicTbaleList uses isSrl to choose between replacing and appending. Tapping a row opens the
 * notice page for that entry. recPublicTable, publicTableAdp and resListDtos are public so a host
 * fragment can read them and swap the adapter to search.
 */
package com.valrorio.app.component.house.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HousePublicNoticeActivity;
import com.valrorio.app.component.house.adpter.HousePublicTableAdp;
import com.valrorio.app.component.house.contract.HousePublicTableContract;
import com.valrorio.app.component.house.contract.impl.HousePublicTablePresenterImpl;
import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HousePublicTableFragment extends AbsTitleFragment implements HousePublicTableContract.View {
    /**
     * Built with this fragment as its view. setPresenter ignores any other presenter.
     */
    private HousePublicTableContract.Presenter presenter=new HousePublicTablePresenterImpl(this);
    private SmartRefreshLayout srlPublicTable;
    public EmptyRecyclerView recPublicTable;
    public HousePublicTableAdp publicTableAdp;
    /**
     * Shared with publicTableAdp. It is cleared and appended in place so the adapter sees every
     * change.
     */
    public List<HousePublicTableEntity> resListDtos = new ArrayList<>();
   /**
    * True while results should be appended as a further page. False when the next result replaces
    * the list as a first page.
    */
   private boolean isSrl = false;

    public static HousePublicTableFragment newInstance() {

        Bundle args = new Bundle();
        HousePublicTableFragment fragment = new HousePublicTableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        recPublicTable = (EmptyRecyclerView) view.findViewById(R.id.rec_public_table);
        srlPublicTable = (SmartRefreshLayout) view.findViewById(R.id.srl_public_table);
        setRecPublicTbale();
        setSrlPublicTable();
        ListViewUtils.setDefaultEmpty(recPublicTable);



    }


    @Override
    protected int getLayoutId() {
        return R.layout.house_public_table_fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        isSrl = false;
        // Arguments are page size, offset and an empty third value, so each start asks for 20 rows
        // from offset 0. Resetting isSrl first makes that result replace whatever was loaded
        // before.
        presenter.loadPublicTableList("20","0","");

    }

    private void  setRecPublicTbale(){
        publicTableAdp = new HousePublicTableAdp(resListDtos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recPublicTable.setLayoutManager(linearLayoutManager);
        recPublicTable.setAdapter(publicTableAdp);
        //设置空页面
        View noContent = LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent,null);
        // The adapter shows this layout in place of rows while the list is empty.
        publicTableAdp.setEmptyView(noContent);

    }
    private void setSrlPublicTable() {
        //没有刷新效果
        srlPublicTable.setEnableRefresh(false);
        srlPublicTable.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isSrl = true;
                 // The offset is the number of rows already held. After two full pages, size() is
                 // 40, so the request starts at "40". isSrl stays true until the next onStart.
                 presenter.loadPublicTableList("20", resListDtos.size() + "", "");
            }
        });

    }

    @Override
    public void setEvent() {
        publicTableAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Reads resListDtos by adapter position. This only holds while publicTableAdp is
               // the adapter built on resListDtos, so a replacement adapter needs its own
               // listener.
               HousePublicNoticeActivity.start(getContext(),resListDtos.get(position).getTitle()
               ,resListDtos.get(position).getPublicityId());

            }
        });
    }

    @Override
    public void setPublicTbaleList(List<HousePublicTableEntity> publicTableEntityList) {
        // Only a first-page load clears. A load-more result is added after the rows already shown.
        if (!isSrl){
            resListDtos.clear();

        }
        resListDtos.addAll(publicTableEntityList);
        publicTableAdp.notifyDataSetChanged();
        // Ends the load-more indicator on both paths. Without it the footer would keep spinning.
        srlPublicTable.finishLoadMore();
    }

    @Override
    public void setPresenter(HousePublicTableContract.Presenter presenter) {

    }
}
