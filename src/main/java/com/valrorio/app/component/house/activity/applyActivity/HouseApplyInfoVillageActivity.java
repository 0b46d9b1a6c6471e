/*
 * Hosts a HouseApplyInfoFourVillageFragment as the first fragment and gives it the
 * HouseApplyVillageEntity list read from the starting intent's "village" extra.
 */
package com.valrorio.app.component.house.activity.applyActivity;

import com.valrorio.app.component.house.entity.HouseApplyVillageEntity;
import com.valrorio.app.component.house.fragment.applyFragment.HouseApplyInfoFourVillageFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HouseApplyInfoVillageActivity extends AppActivity {
    private List<HouseApplyVillageEntity> villageEntities = new ArrayList<>();

    @Override
    @NotNull
    public BaseFragment getFirstFragment() {
        HouseApplyInfoFourVillageFragment fragment = HouseApplyInfoFourVillageFragment.instantiate();
        // Replaces the empty initial list with the intent's list, or with null when no "village"
        // extra was put; the fragment's setDictEntities receives it unchanged.
        villageEntities = (List<HouseApplyVillageEntity>) getIntent().getSerializableExtra("village");
        fragment.setDictEntities(villageEntities);
        return fragment;
    }
}
