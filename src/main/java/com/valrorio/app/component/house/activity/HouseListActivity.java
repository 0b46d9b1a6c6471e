/*
 * Shows a house list narrowed by a rent type. start() places the rent type in the intent under
 * KEY_RENT_TYPE, handleIntent copies it into rentType, and getFirstFragment passes that field to
 * the list fragment.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.house.fragment.HouseFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HouseListActivity extends CommonActivity {


    private static final String KEY_RENT_TYPE = "rentType";

    /**
     * Null until handleIntent runs. getFirstFragment relies on the base activity calling
     * handleIntent first; otherwise the fragment receives null.
     */
    private String rentType = null;

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return HouseFragment.newInstance(rentType);
    }

    public static void start(Context context, String rentType) {
        Intent intent = new Intent(context, HouseListActivity.class);
        intent.putExtra(KEY_RENT_TYPE, rentType);
        context.startActivity(intent);
    }

    @Override
    public void handleIntent(@Nullable Intent intent) {
        super.handleIntent(intent);
        rentType = intent.getStringExtra(KEY_RENT_TYPE);
    }
}
