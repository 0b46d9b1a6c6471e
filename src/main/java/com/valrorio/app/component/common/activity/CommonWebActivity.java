/*
 * Launches a screen that shows a web page or inline content through CommonWebFragment. The static
 * start helpers build a WebEntity with a title and either a URL or content, and put it under
 * "webEntity" along with preview data. handleIntent reads the entity back into a field, and
 * getFirstFragment passes that field to the fragment. Preview data travels either as the two DTOs
 * under "previewDto" and "infoData", or as a one-element list under "previewDto". Static fields
 * keep the last DTOs and preview object passed in, and the overloads that take none send those
 * stored values.
 */
package com.valrorio.app.component.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.common.fragment.CommonWebFragment;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto;
import com.valrorio.app.module.framework.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommonWebActivity extends CommonActivity {

    private static final String INTENT_WEB_ENTITY="webEntity";
    private WebEntity entity;
    /**
     * These statics are written only by the overloads that take them and outlive each activity. A
     * plain URL or content launch therefore still carries the DTOs from the most recent
     * five-argument call, or null if there has been none.
     */
    private static MobileHouseApplyResPreviewDto previewDtos;
    private static MobileHouseResHouseInfoDto infoDatas;
    private static Object preview;
    /**
     * start  url
     */
    public static void startWithUrl(Context context,String title, String url){
        WebEntity entity = new WebEntity();
        entity.setUrl(url);
        entity.setTitle(title);
        start(context, entity,previewDtos,infoDatas);
    }

    public static void startWithUrl(Context context,String title, String url,boolean reload){
        WebEntity entity = new WebEntity();
        entity.setUrl(url);
        entity.setTitle(title);
        // Same as the three-argument form, but the reload flag is also set on the entity for the
        // fragment.
        entity.setReload(reload);
        start(context, entity,previewDtos,infoDatas);
    }

    public static void startWithUrl(Context context,String title, String url,MobileHouseApplyResPreviewDto previewDtos, MobileHouseResHouseInfoDto infoDatas){
        WebEntity entity = new WebEntity();
        entity.setUrl(url);
        entity.setTitle(title);
        // The DTOs are stored statically before launching, so later launches without DTOs send
        // these same values.
        CommonWebActivity.previewDtos = previewDtos;
        CommonWebActivity.infoDatas = infoDatas;
        start(context, entity,previewDtos,infoDatas);
    }

    public static void startWithUrl(Context context,String title, String url,Object preview,String home){
        WebEntity entity = new WebEntity();
        entity.setUrl(url);
        entity.setTitle(title);
        CommonWebActivity.preview = preview;
        entity.setType(home);
        // This uses the list-wrapping start, so here "previewDto" holds a one-element List rather
        // than a DTO. The home argument is stored as the entity's type.
        start(context, entity,CommonWebActivity.preview);
    }

    /**
     * start content
     * @param context
     * @param title
     * @param content
     */
    public static void startWithContent(Context context, String title, String content){
        WebEntity entity = new WebEntity();
        entity.setTitle(title);
        entity.setContent(content);
        // The content overloads set content and showContent and leave the url unset.
        entity.setShowContent(true);
        start(context, entity,previewDtos,infoDatas);
    }

    /**
     * start content
     * @param context
     * @param title
     * @param content
     * @param type
     * @param publicityId
     */
    public static void startWithContent(Context context, String title, String content,String type,String publicityId) {
        WebEntity entity = new WebEntity();
        entity.setTitle(title);
        entity.setContent(content);
        entity.setShowContent(true);
        entity.setType( type);
        entity.setPublicityId(publicityId);
        start(context, entity,previewDtos,infoDatas);
    }
    /**
     * start
     * @param context
     * @param entity  webEntity
     */
    public static void start(Context context, WebEntity entity,MobileHouseApplyResPreviewDto previewDtos,MobileHouseResHouseInfoDto infoDatas){
        Intent intent = new Intent(context,CommonWebActivity.class);
        // handleIntent reads this extra with getSerializableExtra and casts it, so WebEntity has
        // to travel as a Serializable.
        intent.putExtra(INTENT_WEB_ENTITY,entity);
        intent.putExtra("previewDto",previewDtos);
        intent.putExtra("infoData",infoDatas);
        context.startActivity(intent);
    }

    /**
     * start
     * @param context
     * @param entity  webEntity
     */
    public static void start(Context context, WebEntity entity,Object  preview){
        Intent intent = new Intent(context,CommonWebActivity.class);
        intent.putExtra(INTENT_WEB_ENTITY,entity);
        // Wrapping the object in an ArrayList lets it be put into the Bundle as a Serializable
        // whatever its declared type. The element itself must still be serializable when the
        // intent is marshalled.
        List<Object> list = new ArrayList<>();
        list.add(preview);
        Bundle bundle = new Bundle();
        bundle.putSerializable("previewDto", (Serializable) list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * startForResult
     * @param activity
     * @param entity
     */
    public static void startForResult(Activity activity, WebEntity entity){
        Intent intent = new Intent(activity,CommonWebActivity.class);
        intent.putExtra(INTENT_WEB_ENTITY,entity);
        List<Object> list = new ArrayList<>();
        // The list wraps the static preview from the last launch that took a preview object, not
        // anything taken from the entity. The result comes back under request code 0.
        list.add(preview);
        Bundle bundle = new Bundle();
        bundle.putSerializable("previewDto", (Serializable) list);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,0);
    }

    @Override
    public void handleIntent(@Nullable Intent intent) {
        super.handleIntent(intent);
        // When the intent has no "webEntity" extra, entity is left null, and getFirstFragment
        // passes that null on to the fragment.
        entity = (WebEntity) intent.getSerializableExtra(INTENT_WEB_ENTITY);
    }

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // This relies on handleIntent having already stored the entity.
        return CommonWebFragment.getInstance(entity);
    }
}
