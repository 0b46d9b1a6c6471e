/*
 * Central place for app-wide font values: a font asset path, the default typeface, and a context
 * wrapper that returns its argument unchanged.
 */
package com.valrorio.app.component.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtil {
    public static void init(){

    }
    public static boolean applyGlobleFont(Context context, TextView view){

        // Passes the path from getGlobleTypeFont to applyFontToTextView and returns that method's
        // result.
        return applyFontToTextView(context, view, getGlobleTypeFont());
    }
    public static  boolean applyFontToTextView(Context context, TextView view, String font){

        return false;
    }

    public static String getGlobleTypeFont(){
        return "fonts/simhei.ttf";
    }
    public static Typeface getGlobleTypeFace(Context context){
        return Typeface.DEFAULT;
    }
    public static Context wrap(Context baseContext) {
        return baseContext;
    }
}
