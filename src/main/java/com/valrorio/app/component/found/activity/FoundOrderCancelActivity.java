/*
 * Opens the order cancellation screen for one order id, written by start and read back by
 * getFirstFragment for the cancel fragment.
 */
package com.valrorio.app.component.found.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.found.fragment.FoundCardCancelOrderFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class FoundOrderCancelActivity extends CommonActivity {

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, FoundOrderCancelActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // -1 is passed only when there is no intent at all; an intent without the extra still
        // gives null.
        return FoundCardCancelOrderFragment.getInstance(getIntent() != null ? getIntent().getStringExtra("orderId") : "-1");
    }
}
