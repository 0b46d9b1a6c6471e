// Stand-in for SuperTextView (not served here): a TextView whose background becomes a shape filled with the solid colour
// set on it; only the members this app calls.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private final GradientDrawable mShape = new GradientDrawable();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setSolid(int color) {
        mShape.setColor(color);
        setBackground(mShape);
        return this;
    }
}
