/*
 * Supplies the view with a fixed, locally built list of three problem entries, without any model
 * or network request. detach has nothing to release because no subscriptions are held.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.user.contract.ProblemContract;
import com.valrorio.app.component.user.entity.ProblemEntity;

import java.util.ArrayList;
import java.util.List;

public class ProblemPresenter implements ProblemContract.Presenter {
    private ProblemContract.View mContractView;

    public ProblemPresenter(ProblemContract.View contractView) {
        mContractView = contractView;
    }

    @Override
    public void getProblemData() {
        // Skips the update when no view was supplied.
        if (mContractView != null) {
            mContractView.setProblemData(getData());
        }
    }

    @Override
    public void detach() {

    }

    private List<ProblemEntity> getData() {
        List<ProblemEntity> mList = new ArrayList<>();
        // The loop runs for i = 1, 2 and 3, giving names that end in 1, 2 and 3.
        for (int i = 1; i < 4; i++) {
            ProblemEntity entity = new ProblemEntity();
            entity.setName("常见问题" + String.valueOf(i));
            mList.add(entity);
        }
        return mList;
    }
}
