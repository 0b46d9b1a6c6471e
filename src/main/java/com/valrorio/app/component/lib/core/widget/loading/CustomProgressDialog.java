/*
 * A dialog whose only content is an indeterminate ProgressBar on a transparent window. It can be
 * built with the constructor or with the static factory, which also sets the cancel rules.
 */
package com.valrorio.app.component.lib.core.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中弹窗：透明背景上的圆形进度条
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
        // The no-title feature must be requested before setContentView adds content, because
        // Android throws if a feature is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // The transparent background removes the default dialog frame, so only the spinner shows.
        // The null check skips this when the dialog has no window.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 创建弹窗（不立即显示），cancelable 表示能否按返回键取消
     */
    public static CustomProgressDialog show(Context context, boolean cancelable) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setCancelable(cancelable);
        // Touching outside never dismisses the dialog, even when cancelable is true. Only back-key
        // cancelling follows the flag.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
