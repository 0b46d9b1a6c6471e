/*
 * Shows policy search results and a separate list of recommended policies, each in its own
 * RecyclerView backed by a SearchPolicyAdp. setData reads the query from the arguments and asks
 * the presenter for results. The presenter answers through the view callbacks: setSearchPolicyData
 * fills the results, and setRandomPolicyList fills the recommended block or hides it when the list
 * is empty. Tapping an item in either list opens the article in CommonWebActivity.
 */
package com.valrorio.app.component.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.search.R;
import com.valrorio.app.component.search.adpter.SearchPolicyAdp;
import com.valrorio.app.component.search.contract.SearchPolicyContract;
import com.valrorio.app.component.search.contract.impl.SearchPolicyPresenter;
import com.valrorio.app.component.search.entity.SearchPolicyEntity;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/****
 * 搜索政策
 */
public class SearchPolicyFragment extends ContetnWithoutFragment<SearchPolicyContract.Presenter> implements SearchPolicyContract.View{
    private SmartRefreshLayout mSmartLayout;
    private EmptyRecyclerView mRecy;
    /**
     * Container of the recommended block, shown or hidden by setRandomPolicyList.
     */
    private LinearLayout mPolicyLin;
    private RecyclerView mRecommondRecy;
    private SmartRefreshLayout mRecommondSmart;
    /**
     * Two adapters of the same type, one for results and one for recommendations; both receive the
     * click handler set in setEvent.
     */
    private SearchPolicyAdp mSearchAdp;
    private SearchPolicyAdp mSearchRecommondAdp;

    /**
     * Stores the query under the key SearchMainFragment defines, so both fragments read the same
     * argument.
     */
    public static SearchPolicyFragment getInstance(String searchContent){
        SearchPolicyFragment fragment = new SearchPolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SearchMainFragment.SEARCHCONTENT,searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SearchPolicyContract.Presenter createPresenter() {
        // Passes this fragment as the presenter's view, so results come back through the callbacks
        // below.
        return new SearchPolicyPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.search_policy_fragment,null);
    }

    @Override
    public void setView(View view) {
        mPolicyLin = (LinearLayout) view.findViewById(R.id.search_policy_recommond_lin);
        // Both adapters are created here, and setEvent attaches their listener, so setView has to
        // run before setEvent.
        mSearchAdp = new SearchPolicyAdp(getHoldingActivity());
        mSearchRecommondAdp = new SearchPolicyAdp(getHoldingActivity());
        mSmartLayout = (SmartRefreshLayout) view.findViewById(R.id.search_policy_smart);
        mRecy = (EmptyRecyclerView) view.findViewById(R.id.search_policy_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mSearchAdp);
        ListViewUtils.setDefaultEmpty(mRecy);
        mRecommondSmart = (SmartRefreshLayout) view.findViewById(R.id.search_policy_recommond_smart);
        mRecommondRecy = (RecyclerView) view.findViewById(R.id.search_policy_recommond_recy);
        mRecommondRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecommondRecy.setAdapter(mSearchRecommondAdp);
    }

    @Override
    public void setEvent() {
        // Results and recommended items open a page here. The article is loaded by its CMS id in
        // the web activity, titled with the item's title.
        SearchPolicyAdp.PolicyListListener open = new SearchPolicyAdp.PolicyListListener() {
            @Override
            public void onItemClick(SearchPolicyEntity data) {
                Request request = new Request();
                String url = request.getCMSHtmlUrlById(data.getCmsId(),"");
                CommonWebActivity.startWithUrl(getHoldingActivity(),data.getTitle(),url);
            }
        };
        mSearchAdp.setPolicyListListener(open);
        mSearchRecommondAdp.setPolicyListListener(open);
    }

    @Override
    public void setData() {
        String searchContent = "";
        if(getArguments() != null){
            searchContent = getArguments().getString(SearchMainFragment.SEARCHCONTENT,"");
        }
        // Runs once per setData call; when the fragment has no arguments, the query sent is empty.
        mPresenter.getSearchPolicyData(20,0,searchContent);
    }

    @Override
    public void setSearchPolicyData(List<SearchPolicyEntity> list) {
        mSearchAdp.setData(list);
    }

    @Override
    public void setRandomPolicyList(List<SearchPolicyEntity> list) {
        // An empty recommended list hides the whole block instead of showing an empty list; the
        // list must not be null, since isEmpty is called on it.
        if(list.isEmpty()){
            mPolicyLin.setVisibility(View.GONE);
        }else{
            mPolicyLin.setVisibility(View.VISIBLE);
            mSearchRecommondAdp.setData(list);
        }

    }

    @Override
    public void setPresenter(SearchPolicyContract.Presenter presenter) {

    }


    @Override
    public void setPolicyDetail(MobileCmsArticleResInfoDto dto) {
        Intent intent = new Intent(getHoldingActivity(), CommonWebActivity.class);
        if(!TextUtils.isEmpty(dto.getCentent())){
            intent.putExtra("INTENT_EXTRA_URL" , dto.getCentent());
            intent.putExtra("INTENT_CONTENT", true);
        }else{
            intent.putExtra("INTENT_EXTRA_URL" , dto.getLinkUrl());
            intent.putExtra("INTENT_CONTENT", false);
        }
        startActivity(intent);
    }
}
