/*
 * Shows one policy type's PolicyEntity items in an EmptyRecyclerView with a default empty view, as
 * one page of the index fragment's pager. getInstance stores the type id and code in the
 * arguments; setData reads them back and asks the presenter for the list, and setPolicyList hands
 * the result to the adapter. Tapping an item builds a CMS page address from its cms id and opens
 * it in CommonWebActivity under the item's title. The first time the page becomes visible, an
 * automatic refresh starts.
 */
package com.valrorio.app.component.policy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.adpter.PolicyListAdapter;
import com.valrorio.app.component.policy.contract.PolicyListContract;
import com.valrorio.app.component.policy.contract.impl.PolicyListPresenter;
import com.valrorio.app.component.policy.entity.PolicyEntity;
import com.valrorio.app.http.api.BaseRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class PolicyListFragment extends ContetnWithoutFragment<PolicyListContract.Presenter> implements PolicyListContract.View{
    private SmartRefreshLayout mRefresh;
    private PolicyListAdapter mAdp;
    private EmptyRecyclerView recyclerView;
    private String policyId;
    public static final String POLICYID = "POLICYID";
    public static final String POLICYCODE = "POLICYCODE";
    private String codeId;
    public static PolicyListFragment getInstance(String policyId,String policyCode){
        PolicyListFragment policyListFragment = new PolicyListFragment();
        Bundle bundle = new Bundle();
        // The id and code travel in the arguments bundle, so they are kept when the
        // FragmentManager recreates the page.
        bundle.putString(POLICYID,policyId);
        bundle.putString(POLICYCODE,policyCode);
        policyListFragment.setArguments(bundle);
        return policyListFragment;
    }
    @Override
    protected PolicyListContract.Presenter createPresenter() {
        return new PolicyListPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.policy_list_fragment,null);
    }

    @Override
    public void setView(View view) {
        mRefresh = (SmartRefreshLayout)view.findViewById(R.id.policy_smart);
        mAdp = new PolicyListAdapter(getHoldingActivity());
        recyclerView = (EmptyRecyclerView) view.findViewById(R.id.empty_recy_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        recyclerView.setAdapter(mAdp);
        ListViewUtils.setDefaultEmpty(recyclerView);
    }


    @Override
    public void setEvent() {
        mAdp.setPolicyListListener(new PolicyListAdapter.PolicyListListener() {
            @Override
            public void onItemClick(PolicyEntity policyEntity) {
                String html = new BaseRequest().getCMSHtmlUrlById(policyEntity.getCmsId(),null);
                CommonWebActivity.startWithUrl(getHoldingActivity(),policyEntity.getTitle(),html);
            }
        });
    }
    /**
     * Becomes false after the first successful auto refresh, so swiping back to this page later
     * does not refresh it again.
     */
    private boolean isFirstIn = true;
    @Override
    public void setData() {
        if (getArguments()!=null){
            // Missing keys fall back to empty strings; with no arguments at all, policyId and
            // codeId stay null when passed to the presenter.
            policyId = getArguments().getString(POLICYID,"");
            codeId = getArguments().getString(POLICYCODE,"");
        }
        mPresenter.getPolicyList(0,20,policyId,codeId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call setUserVisibleHint before setView has run, while mRefresh is still
        // null. The exception is swallowed and isFirstIn stays true, so the auto refresh is tried
        // again at the next visible hint.
        if(isVisibleToUser&&isFirstIn){
            try {
                mRefresh.autoRefresh();
                isFirstIn = false;
            }catch (Exception e){

            }
        }
    }

    @Override
    public void setPolicyList(List<PolicyEntity> policyList) {
        // Replaces the adapter's items with the presenter's result for this policy type.
        mAdp.setData(policyList);
    }

    @Override
    public boolean keepStatusBar() {
        return false;
    }

    @Override
    public void setPresenter(PolicyListContract.Presenter presenter) {

    }
}
