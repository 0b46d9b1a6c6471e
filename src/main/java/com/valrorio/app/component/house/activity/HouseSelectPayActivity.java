/*
 * Shows the payment selection for one house. start() puts the house id under KEY_HOUSEID,
 * handleIntent copies it into houseId, and getFirstFragment hands that field to the fragment
 * factory.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.house.fragment.HouseSelectPayFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HouseSelectPayActivity extends CommonActivity {

    private static final  String KEY_HOUSEID = "houseId";

    /**
     * Stays null if handleIntent has not run before getFirstFragment, or if the intent lacks the
     * key. In either case the fragment gets null.
     */
    private String houseId = null;

    @Override
    public void handleIntent(@Nullable Intent intent) {
        super.handleIntent(intent);
        houseId = intent.getStringExtra(KEY_HOUSEID);
    }

    public static void start(Context context,String houseId) {
        Intent intent = new Intent(context, HouseSelectPayActivity.class);
        intent.putExtra(KEY_HOUSEID, houseId);
        context.startActivity(intent);

    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return HouseSelectPayFragment.getInstance(houseId);
    }
}
