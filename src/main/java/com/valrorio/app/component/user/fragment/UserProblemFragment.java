/*
 * Shows the service page as a list of problem entries. setView binds a ProblemAdp to the recycler
 * view, and setData sets the title and asks the presenter for entries. The presenter hands them
 * back through setProblemData, which replaces the adapter contents.
 */
package com.valrorio.app.component.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.adpter.ProblemAdp;
import com.valrorio.app.component.user.contract.ProblemContract;
import com.valrorio.app.component.user.contract.impl.ProblemPresenter;
import com.valrorio.app.component.user.entity.ProblemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class UserProblemFragment extends TitleContentFragment<ProblemContract.Presenter> implements ProblemContract.View {

    private RecyclerView mProblemRecy;
    private SmartRefreshLayout mRefreshLayout;
    private ProblemAdp mProblemAdp;

    public static UserProblemFragment getInstence() {
        return new UserProblemFragment();
    }

    @Override
    protected ProblemContract.Presenter createPresenter() {
        return new ProblemPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_problem_fragment, null);
    }

    @Override
    public void setView(View viewRoot) {
        mRefreshLayout=viewRoot.findViewById(R.id.problem_refresh);
        mProblemAdp= new ProblemAdp(getHoldingActivity());
        mProblemRecy=viewRoot.findViewById(R.id.problem_recy);
        mProblemRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mProblemRecy.setAdapter(mProblemAdp);
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setData() {
        setTextTitle("服务");
        // setProblemData writes into mProblemAdp, so the adapter from setView must exist before
        // this request returns.
        mPresenter.getProblemData();
    }

    @Override
    public void setProblemData(List<ProblemEntity> mList) {
        // Replaces all entries rather than appending.
        mProblemAdp.setData(mList);
    }

    @Override
    public void setPresenter(ProblemContract.Presenter presenter) {

    }

}
