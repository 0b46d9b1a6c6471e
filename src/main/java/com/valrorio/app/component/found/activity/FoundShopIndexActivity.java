/*
 * Shows the shop index fragment as its first screen and exposes RESULT_DATA as a public result
 * key.
 */
package com.valrorio.app.component.found.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.found.fragment.FoundShopIndexFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class FoundShopIndexActivity extends CommonActivity{
    public static final String RESULT_DATA = "resultData";

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return FoundShopIndexFragment.getInstance();
    }
}
