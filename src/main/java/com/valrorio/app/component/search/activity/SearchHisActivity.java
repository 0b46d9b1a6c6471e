/*
 * Reads the "searchtype" extra from the launching intent and passes it to
 * SearchHistoryFragment.getInstance, whose fragment getFirstFragment returns.
 */
package com.valrorio.app.component.search.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.search.fragment.SearchHistoryFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class SearchHisActivity extends CommonActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {

        String type = "";
        if (getIntent() != null) {
            // When the extra is absent, getStringExtra returns null, so type can end up null
            // despite its empty default.
            type = getIntent().getStringExtra("searchtype");
        }

        return SearchHistoryFragment.getInstance(type);
    }
}
