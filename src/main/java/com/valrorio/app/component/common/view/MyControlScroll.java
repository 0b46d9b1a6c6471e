package com.valrorio.app.component.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position, e.g. to fade a title bar in as the page
 * scrolls.
 */
public class MyControlScroll extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public MyControlScroll(Context context) {
        super(context);
    }

    public MyControlScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyControlScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(t, oldt);
        }
    }

    public interface ScrollViewListener {
        /** The new and the previous vertical scroll position, in pixels. */
        void onScrollChanged(int scrollY, int oldScrollY);
    }
}
