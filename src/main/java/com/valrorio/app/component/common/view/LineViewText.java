/*
 * Builds a two-column row in code: a title of its own width and a content text that takes the
 * remaining width, aligned to the end. Every constructor leads to the three-argument one, which
 * adds both views and then fills them from the lvt_title, lvt_content and lvt_hint attributes. The
 * setters and getters then act directly on those two views.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.R;

/**
 * Horizontal row: a title on the left and a content text on the right. The title, content and
 * hint can be given in the layout (LineViewText styleable). Subclasses change the content view
 * through createContentTextView.
 */
public class LineViewText extends LinearLayout {

    private TextView mTitleTv;
    private TextView mContentTv;

    public LineViewText(Context context) {
        this(context, null);
    }

    public LineViewText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineViewText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mTitleTv = new TextView(context);
        addView(mTitleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Called before the attributes are read, so the attribute texts land on whatever view a
        // subclass returns. The gravity set next replaces any gravity that view had.
        mContentTv = createContentTextView(context, defStyleAttr);
        mContentTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 gives the content all the space left after the title.
        addView(mContentTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineViewText, defStyleAttr, 0);
        // A missing attribute reads as null, which leaves the text empty.
        mTitleTv.setText(a.getString(R.styleable.LineViewText_lvt_title));
        mContentTv.setText(a.getString(R.styleable.LineViewText_lvt_content));
        mContentTv.setHint(a.getString(R.styleable.LineViewText_lvt_hint));
        a.recycle();
    }

    /**
     * Called from the constructor, before any subclass field is set.
     */
    protected TextView createContentTextView(Context context, int defStyleAttr) {
        // Uses the row's defStyleAttr as the content view's default style attribute.
        return new TextView(context, null, defStyleAttr);
    }

    public TextView getTitleTextView() {
        return mTitleTv;
    }

    public TextView getContentTextView() {
        return mContentTv;
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setContentHint(String hint) {
        mContentTv.setHint(hint);
    }

    public void setText(CharSequence text) {
        mContentTv.setText(text);
    }

    public CharSequence getText() {
        return mContentTv.getText();
    }
}
