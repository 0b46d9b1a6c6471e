/*
 * Turns a push payload into an action: the JSON text is parsed into a MessagEntity, and its type
 * picks a web page, a toast, or a ComponentUser action through CC with the ext id as a parameter.
 * Callers construct it with a context and a Message whose obj holds the text, then call
 * sendMessage, which first hops to the main thread. Setting isTest swaps in a fixed sample payload
 * and adds a debug toast.
 */
package com.valrorio.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.billy.cc.core.component.CC;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.entity.MessagEntity;

public class MsgUtil {

    private Message msg;
    private Context mContext;
    private Boolean isTest = false;

    /**
     * Leaves msg and the context null; sendMessage needs the two-argument constructor.
     */
    public MsgUtil() {

    }

    public MsgUtil(Context context, Message msg) {
        // The push service's context is no activity: the screens it opens start in a new task.
        this.mContext = new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        this.msg = msg;
        // msg.obj must be non-null here, since it is logged and later parsed as text.
        Log.i("透传Message", this.msg.obj.toString());
    }

    public void sendMessage() {
        // GeTui calls back on its worker thread: toasts and screens are shown from the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The repost runs this method again on the main looper, where the check
                    // passes.
                    sendMessage();
                }
            });
            return;
        }
        Log.i("透传Message", msg.obj.toString());
        String result = msg.obj.toString();
        if (isTest) {
            // Test mode ignores the received text and uses a fixed houseApply sample.
            result = "{\"type\":\"houseApply\",\"extId\":\"-4420260422063340918\"}";
        }
        MessagEntity entity;
        try {
            // Gson returns null for empty input, so an empty payload ends with no action;
            // malformed JSON is logged and dropped.
            entity = new Gson().fromJson(result, MessagEntity.class);
        } catch (JsonParseException e) {
            Log.w("透传Message", "unparsable payload", e);
            return;
        }
        if (entity != null) {
            // Types are compared case-sensitively; an unknown type matches no branch and only
            // reaches the log below.
            if (entity.getType().equals("video") || entity.getType().equals("html")) {
                // 视频、H5 文章类型
                if (!TextUtils.isEmpty(entity.getUrl())) {
                    // An explicit url wins; otherwise the CMS page url is derived from the ext id.
                    CommonWebActivity.startWithUrl(mContext, "", entity.getUrl());
                } else {
                    BaseRequest baseRequest = new BaseRequest();
                    String url = baseRequest.getCMSHtmlUrlById(entity.getExtId(), null);

                    CommonWebActivity.startWithUrl(mContext, "", url);
                }
            } else if (entity.getType().equals("system")) {
                // 系统、静态消息通知
                Toast.makeText(mContext, "系统通知", Toast.LENGTH_SHORT).show();
            } else if (entity.getType().equals("houseApply")) {
                // 房票申请
                if (!TextUtils.isEmpty(entity.getExtId())) {
                    // Only the apply id comes from the payload; the other detail parameters are
                    // sent as empty strings.
                    CC.obtainBuilder("ComponentUser")
                            .setActionName("applyDetail")
                            .setContext(mContext)
                            .addParam("applyId", entity.getExtId())
                            .addParam("houseId", "")
                            .addParam("residencePermit", "")
                            .addParam("villageName", "")
                            .addParam("houseSelectionNotice", "")
                            .build()
                            .call();
                }
            } else if (entity.getType().equals("talentIdentification")) {
                // 人才补贴
                if (!TextUtils.isEmpty(entity.getExtId())) {
                    // The three subsidy types differ only in the action name; each passes the ext
                    // id as matterId and is skipped when the ext id is empty.
                    CC.obtainBuilder("ComponentUser")
                            .setActionName("applyTalentDetail")
                            .setContext(mContext)
                            .addParam("matterId", entity.getExtId())
                            .build()
                            .call();
                }
            } else if (entity.getType().equals("rentAllowance")) {
                // 租房补贴
                if (!TextUtils.isEmpty(entity.getExtId())) {
                    CC.obtainBuilder("ComponentUser")
                            .setActionName("applySubsidiesDetail")
                            .setContext(mContext)
                            .addParam("matterId", entity.getExtId())
                            .build()
                            .call();
                }
            } else if (entity.getType().equals("livingAllowance")) {
                // 生活补助
                if (!TextUtils.isEmpty(entity.getExtId())) {
                    CC.obtainBuilder("ComponentUser")
                            .setActionName("applyAllowanceDetail")
                            .setContext(mContext)
                            .addParam("matterId", entity.getExtId())
                            .build()
                            .call();
                }
            }
            // This line logs every parsed entity, including types that no branch handles.
            Log.i("entity", "type:" + entity.getType() + "id:" + entity.getExtId() + "url:" + entity.getUrl());
            if (isTest) {
                Toast.makeText(mContext, "type:" + entity.getType() + "id:" + entity.getExtId() + "url:" + entity.getUrl(), Toast.LENGTH_SHORT).show();
            }
        }
    }


}
