/*
 * Shows the allowance declaration form. The serialized list of dictionary entries in the intent
 * extra "list1" is handed to the fragment before the fragment is returned for display.
 */
package com.valrorio.app.component.house.activity;

import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.fragment.applyAllowanceFragment.HouseAllowanceDeclareFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HouseAllowanceDeclareActivity extends AppActivity {

    /**
     * Starts as an empty list, but getFirstFragment overwrites it with the intent extra, so it
     * becomes null when "list1" is absent.
     */
    private List<DictEntits> dictEntities=new ArrayList<>();

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        HouseAllowanceDeclareFragment houseAllowanceDeclareFragment=HouseAllowanceDeclareFragment.instantiate();
        // The caller must store a serializable List of DictEntits under "list1". The cast does not
        // check the elements.
        dictEntities=(List<DictEntits>)getIntent().getSerializableExtra("list1");
        houseAllowanceDeclareFragment.setDictEntities(dictEntities);
        return houseAllowanceDeclareFragment;
    }


}
