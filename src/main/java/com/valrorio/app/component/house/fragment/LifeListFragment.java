/*
 * Shows life-guide entries in a pull-to-refresh list, and tapping an entry opens its CMS web page
 * titled with the entry's title. Pulling down asks the presenter to reload everything, and pulling
 * up asks for the next batch. The presenter replies with setLifeList to replace the items or
 * setLoadMoreLifeList to append them. It switches pull-up on or off with setLoadMoreEnable and can
 * read the loaded count through getItemCount. dismissLoadingDialog ends both refresh indicators.
 */
package com.valrorio.app.component.house.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.adpter.HomeLifeAdp;
import com.valrorio.app.component.house.contract.HouseLifeContract;
import com.valrorio.app.component.house.contract.impl.HouseLifePresenter;
import com.valrorio.app.component.house.entity.LifeEntity;
import com.valrorio.app.http.api.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 生活手册
 */
public class LifeListFragment extends TitleContentFragment<HouseLifeContract.Presenter> implements HouseLifeContract.View{

    private EmptyRecyclerView mRecy;
    private HomeLifeAdp mAdp;

    private SmartRefreshLayout refresh;

    public static LifeListFragment getInstance(){
        LifeListFragment fragment = new LifeListFragment();
        return fragment;
    }

    @Override
    protected HouseLifeContract.Presenter createPresenter() {
        return new HouseLifePresenter(this);
    }

    @Override
    public View createBaseView() {
        View view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.house_life_fragment, null);
        return view;
    }

    @Override
    public void setView(View view) {
        refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);

        mAdp = new HomeLifeAdp(getHoldingActivity());

        mRecy = view.findViewById(R.id.life_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mAdp);

        // Gives the list its default empty view, shown while the adapter holds no items.
        ListViewUtils.setDefaultEmpty(mRecy);
    }

    @Override
    public void setEvent() {

        mAdp.setHomeLifeAdpListener(new HomeLifeAdp.HomeLifeAdpListener() {
            @Override
            public void onItemClick(LifeEntity itemData) {
                // The page URL comes from the entry id alone, with a null second argument.
                String url = new Request().getCMSHtmlUrlById(itemData.getId(), null);
                CommonWebActivity.startWithUrl(getHoldingActivity(), itemData.getTitle(), url);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadData();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreData();
            }
        });
    }

    @Override
    public void setData() {
        // Only sets the title here. The list is filled by the presenter's replies to refresh and
        // load-more.
        setTextTitle("生活手册");
    }

    @Override
    public void setLifeList(List<LifeEntity> data) {
        mAdp.setData(data);
    }

    @Override
    public void setLoadMoreLifeList(List<LifeEntity> data) {
        // Appends to the existing items rather than replacing them, so pages build up until the
        // next refresh.
        mAdp.addData(data);
    }

    @Override
    public int getItemCount() {
        // Count of items loaded so far, including appended pages, answered from the adapter.
        return mAdp.getItemCount();
    }

    @Override
    public void setLoadMoreEnable(boolean isEnable) {
        refresh.setEnableLoadMore(isEnable);
    }

    @Override
    public void setPresenter(HouseLifeContract.Presenter presenter) {

    }

    @Override
    public void dismissLoadingDialog() {
        // Finishes both the refresh and the load-more indicators, whichever one started the
        // request, so neither stays spinning once the base dialog closes.
        super.dismissLoadingDialog();

        refresh.finishRefresh();
        refresh.finishLoadMore();
    }
}
