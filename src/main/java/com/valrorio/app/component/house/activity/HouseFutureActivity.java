/*
 * Opens either a list fragment or a new-entry fragment, and chooses between them from the launch
 * data before the first fragment is built. handleIntent sets isNew and caches an optional preview
 * DTO. getFirstFragment then reads isNew and the "type" extra, and fragments can fetch the DTO
 * through getApplyPreviewDto. A launch comes either through start(), which writes "size", "type"
 * and the optional DTO, or through a data URI that carries a "size" query.
 */
package com.valrorio.app.component.house.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.valrorio.app.component.house.fragment.applyFragment.periodRoomInformation.HouseFutureListFragment;
import com.valrorio.app.component.house.fragment.applyFragment.periodRoomInformation.HouseNewFutureFragment;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.module.framework.BaseFragment;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HouseFutureActivity extends AppActivity {

    /**
     * Stays "" unless a data URI is present. In that case getQueryParameter gives null when the
     * URI has no "size", and the null check below handles it.
     */
    String size = "";

    private MobileHouseApplyResPreviewDto previewDto;

    boolean isNew;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleIntent(@Nullable Intent intent) {
        super.handleIntent(intent);
        // Decided here, before getFirstFragment runs: the data URI's "size" query "1" opens the new
        // entry; started by start(), a size of 0 (no declared houses yet) does.
        Uri uri =  getIntent().getData();
        if (uri != null) {
            size = uri.getQueryParameter("size");
        }
        if (size != null && size.equals("1")) {
            isNew = true;
        } else {
            // Examples: start(ctx, 0, "A") has no URI and a size extra of 0, so isNew is true.
            // start(ctx, 3, "A") gives 3, so the list opens. A URI with size=2 opens the list
            // whatever the extra holds.
            isNew = uri == null && intent.getIntExtra("size", -1) == 0;
        }
        Serializable serializable = intent.getSerializableExtra("previewDto");
        if (serializable != null) {
            // The cast assumes that only a MobileHouseApplyResPreviewDto is put under
            // "previewDto", as start() does. Without the extra, the field keeps its earlier value,
            // which is null on the first call.
            previewDto = (MobileHouseApplyResPreviewDto) serializable;
        }
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        if(!isNew){
            return  HouseFutureListFragment.newInstance(getIntent().getStringExtra("type"));
        }
        else {
            // The new-entry fragment gets null as its first argument and the same type string that
            // the list fragment would get.
            return HouseNewFutureFragment.newInstance(null,getIntent().getStringExtra("type"));
        }
    }

    /**
     * Shorthand launch that carries no preview DTO.
     */
    public static void start(@Nullable Context context,@NotNull int size,String type){
        start(context, size, type, null);
    }

    public static void start(@Nullable Context context,@NotNull int size,String type, MobileHouseApplyResPreviewDto previewDto){
        Intent intent = new Intent(context,HouseFutureActivity.class);
        intent.putExtra("size",size);
        // A null or empty type is stored as "", so a launch through start() always carries a
        // "type" extra.
        if (!TextUtils.isEmpty(type)){
            intent.putExtra("type",type);
        }else {
            intent.putExtra("type","");
        }
        if (previewDto != null) {
            intent.putExtra("previewDto",previewDto);
        }
        context.startActivity(intent);
    }

    /**
     * Returns null when the launch carried no preview DTO.
     */
    public MobileHouseApplyResPreviewDto getApplyPreviewDto() {
        return previewDto;
    }
}
