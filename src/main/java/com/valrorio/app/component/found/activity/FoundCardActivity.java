/*
 * Hosts the card fragment and passes it a type id and an app id. handleIntent reads both from
 * extras and then, if the intent carries a data URI, replaces them with its typeId and appId query
 * parameters. getFirstFragment builds the fragment from these fields.
 */
package com.valrorio.app.component.found.activity;

import android.content.Intent;
import android.net.Uri;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.found.fragment.FoundCardFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FoundCardActivity extends CommonActivity{

    public static final String KEY_TYPE_ID = "keyTypeId";
    public static final String KEY_APP_ID = "keyAppId";

    private String typeId = "";
     private String appId="";

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return FoundCardFragment.getInstance(typeId, appId);
    }

    @Override
    public void handleIntent(@Nullable Intent intent) {
        super.handleIntent(intent);
        this.typeId = intent.getStringExtra(KEY_TYPE_ID);
        this.appId = intent.getStringExtra(KEY_APP_ID);
        Uri uri=intent.getData();
        // getQueryParameter returns null for an absent parameter, so a URI without typeId or appId
        // replaces the extra value with null.
        if (uri!=null){
            this.typeId =uri.getQueryParameter("typeId");
            this.appId=uri.getQueryParameter("appId");
        }
    }

}
