package com.valrorio.app.component.applyutil;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.common.view.DialogView;
import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.res.CommonConfigResDictListDto;

/**
 * Puts the operation manual before an application. Once the manual stored under the key (e.g.
 * "operationManual", "talentOperationManual") has been read, tryToManual goes straight on;
 * before that it asks first: read the manual (its CMS page, opened by the same key), or go on.
 */
public class ApplyManualUtils {
    private final Context context;

    public ApplyManualUtils(Context context) {
        this.context = context;
    }

    public void tryToManual(CommonConfigResDictListDto manual, final String key, final ManualCallback callback) {
        if (!TextUtils.isEmpty(StorageHelper.Companion.getOperationManual(key))) {
            callback.callback();
            return;
        }
        final String title = manual != null && !TextUtils.isEmpty(manual.getLabel()) ? manual.getLabel() : "操作手册";
        String content = manual != null && !TextUtils.isEmpty(manual.getDescriptions())
                ? manual.getDescriptions() : "申请前请先阅读操作手册，了解申请流程及所需材料。";
        DialogView dialogView = new DialogView(context, title, content, "阅读手册", "继续申请");
        dialogView.setView(LayoutInflater.from(context).inflate(R.layout.dialog_view, null, false));
        final Dialog dialog = dialogView.show();
        dialogView.OnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommonWebActivity.startWithUrl(context, title, new BaseRequest().getCMSHtmlUrlById(null, key));
                // Marked as read the same way HouseDetailFragment marks the house manual.
                StorageHelper.Companion.saveOperationManual(JSON.toJSONString("yes"), key);
            }
        });
        dialogView.OnRigth(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.callback();
            }
        });
        dialogView.OnDetele(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public interface ManualCallback {
        void callback();
    }
}
