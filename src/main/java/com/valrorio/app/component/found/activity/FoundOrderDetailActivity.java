/*
 * Opens the card order detail screen. start stores the order id under orderendetailid,
 * handleIntent copies it into the orderId field, and getFirstFragment builds the detail fragment
 * from that field, which is empty until handleIntent sets it.
 */
package com.valrorio.app.component.found.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.found.fragment.FoundOrderDetailFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 卡券的订单详情
 */
public class FoundOrderDetailActivity extends CommonActivity {

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, FoundOrderDetailActivity.class);
        intent.putExtra("orderendetailid", orderId);
        context.startActivity(intent);
    }

    private String orderId = "";

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return FoundOrderDetailFragment.getInstance(orderId);

    }

    @Override
    public void handleIntent(@Nullable Intent intent) {
        super.handleIntent(intent);
        // Uses the same key as start; a missing extra sets orderId to null.
        this.orderId = intent.getStringExtra("orderendetailid");
    }
}
