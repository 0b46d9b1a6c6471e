/*
 * Builds the business-original screen from the launching intent, passing its id, title and
 * material flag straight into BusinessOriginalFragment.instantiate.
 */
package com.valrorio.app.component.window.activity;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.window.Constant;
import com.valrorio.app.component.window.fragment.BusinessOriginalFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 事项原稿View层
 */
public class BusinessOriginalActivity extends AppActivity{


    /**
     * 第一个 Fragment
     *
     * @return fragment
     */
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        int id = getIntent().getIntExtra(Constant.BUSINESS_ID,-1000);
        // BusinessAdapter sets this to 1 when the material icon is tapped. A title tap leaves it
        // out, so it reads -1000 here.
        int material = getIntent().getIntExtra(Constant.BUSINESS_MATERIAL,-1000);
        String title = getIntent().getStringExtra(Constant.BUSINESS_Title);
        return BusinessOriginalFragment.instantiate(id,title,material);
    }
}
