/*
 * Opens a card detail screen. start packs a CardEntity as a serializable extra under
 * carddetailinfo, and getFirstFragment reads it back with the same key and hands it to the detail
 * fragment.
 */
package com.valrorio.app.component.found.activity;

import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.found.entity.CardEntity;
import com.valrorio.app.component.found.fragment.FoundCardDetailFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class FoundCardDetailActivity extends CommonActivity{

    public static void start(Context context, CardEntity cardentity){
        Intent intent= new Intent(context, FoundCardDetailActivity.class);
        intent.putExtra("carddetailinfo",cardentity);
        context.startActivity(intent);
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // Stays null when there is no intent or no such extra, and the fragment is then built with
        // null.
        CardEntity cardEntity = null;
        Intent intent = getIntent();

        if (intent !=null){
             cardEntity = (CardEntity)intent.getSerializableExtra("carddetailinfo");
        }
        return FoundCardDetailFragment.getInstance(cardEntity);
    }
}
