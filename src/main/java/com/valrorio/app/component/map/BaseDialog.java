/*
 * Base dialog that shows a given view at the screen's shorter-side width, optionally at a fraction
 * of the screen height, placed and animated by the given gravity. Screen size is measured once and
 * kept in static fields shared by every instance.
 */
package com.valrorio.app.component.map;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialog基类
 */
public class BaseDialog extends Dialog {

    protected Context context;
    public static int mScreenWidth, mScreenHeight;
    public Double rate = 0.0;// 屏幕比例

    public BaseDialog(Context context, int theme, View view, double heightRatio, int gravity) {
        super(context, theme);
        this.context = context;
        // setWindowAnimation is called twice here. A subclass returning 0 keeps the theme's
        // animation.
        if (setWindowAnimation(gravity) != 0) {
            getWindow().setWindowAnimations(setWindowAnimation(gravity));
        }
        this.setContentView(view);
        configScreenSize(context);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = mScreenWidth;

        // A ratio of 0 leaves the height unchanged. For example, a 1920 px long side with 0.5
        // gives 960 px.
        if (heightRatio != 0) {
            params.height = (int) (mScreenHeight * heightRatio);
        }
        this.setCancelable(true);

        this.getWindow().setAttributes(params);
        this.getWindow().setGravity(gravity);

    }

    public BaseDialog(Context context, View view, double heightRatio, int gravity) {
        this(context, R.style.dialogThemeBase, view, heightRatio, gravity);
    }

    public BaseDialog(Context context, View view, int gravity) {
        this(context, R.style.dialogThemeBase, view, 0, gravity);
    }


    protected int setWindowAnimation(int type) {
        // Gravity.BOTTOM gets the bottom-in animation, and every other gravity gets the top one.
        return type == Gravity.BOTTOM ? R.style.popupAnimBottomIn : R.style.popupAnimTopIn;
    }

    /**
     * 获取屏幕尺寸
     */
    public static void configScreenSize(Context context) {
        // Measured only while the width is still 0, and later calls reuse the stored values.
        if (mScreenWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            // Height is set to the longer side and width to the shorter, whatever the orientation
            // at measuring time.
            mScreenHeight = Math.max(dm.heightPixels, dm.widthPixels);
            mScreenWidth = Math.min(dm.heightPixels, dm.widthPixels);
        }
    }

}
