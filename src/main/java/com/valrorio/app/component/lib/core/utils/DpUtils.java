/*
 * Converts dp to pixels with the display density and reports screen size. The one-argument dp2px
 * and both screen methods read the Context and WindowManager saved by init, so init must run
 * first.
 */
package com.valrorio.app.component.lib.core.utils;

import android.content.Context;
import android.view.WindowManager;

public class DpUtils {
    private static Context mContext;
    private static WindowManager windowManager;

    /**一定要先初始化*/
    public static void init(Context context){
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mContext = context;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context,int dpValue) {
        if (context == null) {
            throw new IllegalStateException("context must not be null!");
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dp2px(int dpValue) {

        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int screenHeight() {
        return windowManager.getDefaultDisplay().getHeight();
    }

    public static int screnWidth() {
        return windowManager.getDefaultDisplay().getWidth();
    };
}
