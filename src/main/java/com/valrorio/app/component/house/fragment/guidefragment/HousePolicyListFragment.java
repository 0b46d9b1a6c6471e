package com.valrorio.app.component.house.fragment.guidefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HousePolicyListActivity;
import com.valrorio.app.component.house.entity.HosueGuideEntity;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that shows the policy list. It is opened through policyList(), not by passing arguments
 * to the fragment.
 */
public class HousePolicyListFragment extends AbsTitleFragment {

    /**
     * 查看更多
     * @param context
     * @param hosueGuideEntities
     * @param pos
     */
    public static void policyList(Context context, List<HosueGuideEntity> hosueGuideEntities, int pos) {
        // Data reaches the new activity through static fields rather than Intent extras, so both
        // fields must be set before startActivity. Entries from an earlier opening are replaced.
        HousePolicyListFragment.hosueGuideEntities.clear();
        HousePolicyListFragment.hosueGuideEntities.addAll(hosueGuideEntities);
        HousePolicyListFragment.pos = pos;
        context.startActivity(new Intent(context, HousePolicyListActivity.class));
    }
    private static ArrayList<HosueGuideEntity> hosueGuideEntities = new ArrayList<>();
    private static int pos;
    public static BaseFragment instantiate() {
        return new HousePolicyListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_policy_list_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }
}
