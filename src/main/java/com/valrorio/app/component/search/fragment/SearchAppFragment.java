/*
 * Shows app search results in a list. A static factory can store a search key under
 * "searchcontent" in the arguments, and setView builds two adapters and binds them to a results
 * list and a recommendation list. setData reads that key back and asks the presenter for data. The
 * presenter answers through setAppDataList. setView must run before setEvent and setData, since
 * both use the adapters it creates.
 */
package com.valrorio.app.component.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.search.R;
import com.valrorio.app.component.search.adpter.SearchAppAdp;
import com.valrorio.app.component.search.contract.SearchAppContract;
import com.valrorio.app.component.search.contract.impl.SearchAppPresenter;
import com.valrorio.app.component.search.entity.SearchAppEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/***
 * 搜索合/整租
 */
public class SearchAppFragment extends ContetnWithoutFragment< SearchAppContract.Presenter>  implements SearchAppContract.View {

    private LinearLayout mRecommondLiin;
    private RecyclerView mRecommondRecy;
    private SearchAppAdp mSearchRecommondAdp;
    private SearchAppAdp mSearchAdp;
    private SmartRefreshLayout mSmartLayout,mRecommondSmart;
    private EmptyRecyclerView mRecy;

    /**
     * 跳转app搜索的实例
     * @param searchkey
     * @return
     */
    public static SearchAppFragment getInstance(String searchkey){
        // The key is stored under "searchcontent", the same name setData reads back, so renaming
        // one side alone makes every search run with an empty key.
        Bundle bundle = new Bundle();
        bundle.putString("searchcontent",searchkey);
        SearchAppFragment fragment = new SearchAppFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 普通获取app搜索实例
     * @return
     */
    public static SearchAppFragment getInstance(){
        // No arguments are set, so setData falls back to an empty key.
        return new SearchAppFragment();
    }

    @Override
    protected  SearchAppContract.Presenter createPresenter() {
        return new SearchAppPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.search_app_fragment,null);
    }

    @Override
    public void setView( View thisView) {
        mRecommondLiin =  (LinearLayout)thisView.findViewById(R.id.search_app_recommond_lin);
        mSearchAdp = new SearchAppAdp(getHoldingActivity());
        mSearchRecommondAdp = new SearchAppAdp(getHoldingActivity());
        mSmartLayout = (SmartRefreshLayout)thisView.findViewById(R.id.search_app_smart);
        mRecy = (EmptyRecyclerView)thisView.findViewById(R.id.search_app_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mSearchAdp);
        // The default empty view is attached to the results list only; the recommendation list
        // gets no such setup.
        ListViewUtils.setDefaultEmpty(mRecy);
        mRecommondSmart = (SmartRefreshLayout)thisView.findViewById(R.id.search_app_recommond_smart);
        mRecommondRecy = (RecyclerView)thisView.findViewById(R.id.search_app_recommond_recy);
        mRecommondRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecommondRecy.setAdapter(mSearchRecommondAdp);
    }

    @Override
    public void setEvent() {
        mSearchRecommondAdp.setSearchAppListener(new SearchAppAdp.SearchAppListener() {
            @Override
            public void onItemClick(SearchAppEntity entity) {

            }
        });
    }

    @Override
    public void setData() {

        // Starts as an empty string, and getString falls back to "" when the key is absent or maps
        // to null, so the presenter always gets a non-null key.
        String searchcontent = "";
        if(getArguments()!=null){
            searchcontent = getArguments().getString("searchcontent","");
        }
        // Passes 20, 0 and the key; the result comes back through setAppDataList.
        mPresenter.getAppDataList(20,0,searchcontent);
    }

    @Override
    public void setPresenter(SearchAppContract.Presenter presenter) {

    }


    /**
     * Results fill mSearchAdp, the adapter bound to mRecy. The adapter of mRecommondRecy is not updated
     * here.
     */
    @Override
    public void setAppDataList(List<SearchAppEntity> entities) {
        mSearchAdp.setData(entities);
    }
}
