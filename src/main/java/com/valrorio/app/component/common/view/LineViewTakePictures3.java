package com.valrorio.app.component.common.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * LineViewTakePictures2 made in code, one per material, for stacking in a vertical list: it comes
 * with full-width, wrap-height margin params, so the list can set its spacing after addView.
 */
public class LineViewTakePictures3 extends LineViewTakePictures2 {

    public LineViewTakePictures3(@NonNull Context context) {
        this(context, null);
    }

    public LineViewTakePictures3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
