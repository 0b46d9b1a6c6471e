/*
 * Shows the card order list for one type id, which start puts in the intent and getFirstFragment
 * passes on to the list fragment.
 */
package com.valrorio.app.component.found.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.found.fragment.FoundCardOrderListFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class FoundCardOrderListActivity extends CommonActivity {

    public static void start(Context context, String typeId) {
        Intent intent = new Intent(context, FoundCardOrderListActivity.class);
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }


    @NotNull
    @Override
    public BaseFragment getFirstFragment() {

        // The key must match the one written in start; a missing extra yields null.
        return FoundCardOrderListFragment.newInstance(getIntent().getStringExtra("typeId"));
    }
}
