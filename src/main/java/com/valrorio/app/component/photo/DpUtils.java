/*
 * Static helpers for converting dp to pixels and reading the screen size. init must run first,
 * because the one-argument dp2px and both screen methods read the static fields it sets.
 */
package com.valrorio.app.component.photo;

import android.content.Context;
import android.view.WindowManager;

public class DpUtils {
    private static WindowManager windowManager;
    private static Context mContext;

    public static void init(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The context is kept in a static field, so whatever is passed stays referenced until init
        // is called again.
        mContext = context;
    }

    /**
     * 根据dp来获取px
     *
     * @return 返回的是px相应dp值的真实px值
     */
    public static int dp2px(Context context, int dpValue) {
        if (context == null) {
            throw new IllegalStateException("context must not be null!");
        } else {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which
            // becomes 28 px.
            return (int) (dpValue * scale + 0.5f);
        }
    }


    /**
     * 根据dp来获取px
     *
     * @return 返回的是px相应dp值的真实px值
     */
    public static int dp2px(int dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * @return 屏幕的高度
     */
    public static int screenHeight() {
        return windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * @return 屏幕宽度
     */
    public static int screnWidth() {
        return windowManager.getDefaultDisplay().getWidth();
    }
}
