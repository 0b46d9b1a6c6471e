/*
 * A TextView that always reports itself as focused and ignores view and window focus changes.
 * Because TextView only runs a marquee scroll while focused, this keeps the scroll going when
 * another view or window holds focus.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 字符串滚动跑马灯效果的textView
 *
 */
public class MarqueeText extends AppCompatTextView {

    public MarqueeText(Context context) {
        super(context);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * Does not call super, so losing focus never stops the scroll.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        //忽略焦点变化，保持滚动
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        //忽略窗口焦点变化，保持滚动
    }
}
