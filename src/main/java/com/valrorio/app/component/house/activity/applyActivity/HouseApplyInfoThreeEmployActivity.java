/*
 * Hosts a HouseApplyInfoThreeEmployFragment as the first fragment and hands it the DictEntits list
 * that the starting intent carried under the "list" key.
 */
package com.valrorio.app.component.house.activity.applyActivity;

import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.fragment.applyFragment.HouseApplyInfoThreeEmployFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HouseApplyInfoThreeEmployActivity extends AppActivity {

    private List<DictEntits> dictEntities = new ArrayList<>();

    @Override
    @NotNull
    public BaseFragment getFirstFragment() {
        HouseApplyInfoThreeEmployFragment houseApplyInfoThreeEmployFragment = HouseApplyInfoThreeEmployFragment.instantiate();
        // The unchecked cast relies on the caller putting a List of DictEntits under "list". With
        // no such extra, getSerializableExtra returns null, and null replaces the empty list and
        // is passed on.
        dictEntities = (List<DictEntits>) getIntent().getSerializableExtra("list");
        houseApplyInfoThreeEmployFragment.setDictEntities(dictEntities);
        return houseApplyInfoThreeEmployFragment;
    }

}
