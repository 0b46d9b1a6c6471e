/*
 * LinearLayout that reads title, hint, colour and size settings from the InputBox styleable
 * attributes into fields when built with attributes from XML.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.R;

public class InputBox extends LinearLayout {
    private TextView mTextView;
    private EditText mEditText;
    private String mTitle;
    private String mHint;
    private int mTitleColor;
    private int mTitleSize;
    private int mInputColor;
    private int mInputSize;

    /**
     * Skips attribute parsing, so every setting keeps its default of null or 0.
     */
    public InputBox(Context context) {
        super(context);
    }

    public InputBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        addChilcView(context, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.InputBox);
        // getIndexCount counts only attributes actually set, so unset ones skip their branch and
        // keep 0 or null rather than the fallback given to getColor or getInt.
        int count = mTypedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = mTypedArray.getIndex(i);
            if (attr == R.styleable.InputBox_title) {
                mTitle = mTypedArray.getString(attr);
            } else if (attr == R.styleable.InputBox_input) {
                mHint = mTypedArray.getString(attr);
            } else if (attr == R.styleable.InputBox_title_color) {
                mTitleColor = mTypedArray.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.InputBox_title_size) {
                mTitleSize = mTypedArray.getInt(attr, 12);
            } else if (attr == R.styleable.InputBox_input_color) {
                mInputColor = mTypedArray.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.InputBox_input_size) {
                mInputSize = mTypedArray.getInt(attr, 12);
            }
        }
        // Returns the TypedArray for reuse; it must not be read afterwards.
        mTypedArray.recycle();
    }

    private void addChilcView(Context mContext, int defStyleAttr) {
        LayoutParams mLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 19F);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


    }
}
