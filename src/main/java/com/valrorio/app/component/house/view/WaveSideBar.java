/*
 * Draws index letters as a vertical strip and reports the letter under the finger. setIndexItems
 * supplies the items, onDraw splits the padded height into equal slots and centres each item in
 * one, and onTouchEvent maps a touch's y to a slot, highlights it and calls the listener when the
 * slot changes. Releasing or cancelling clears the highlight.
 */
package com.valrorio.app.component.house.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引侧边栏: draws the index items top to bottom, and reports the item under the finger
 * while it is pressed or dragged.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private String[] indexItems = {};
    /**
     * -1 means no item is highlighted; touches set it and release resets it.
     */
    private int selected = -1;
    private OnSelectIndexItemListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Divides the padded height among the items; max(..., 1) avoids dividing by zero when the
        // list is empty. Example: 270 px high with 10 px padding on each side and 25 items gives
        // 250 / 25 = 10 px per item.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / Math.max(indexItems.length, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < indexItems.length; i++) {
            paint.setColor(i == selected ? Color.RED : Color.GRAY);
            // ascent is negative, so (h - ascent - descent) / 2 centres the text in its slot: with
            // h = 10, ascent -8 and descent 2 the baseline sits (10 + 8 - 2) / 2 = 8 px below the
            // slot top.
            float y = getPaddingTop() + h * i + (h - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(indexItems[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed, so views below can take it.
        if (indexItems.length == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                // Clamps a finger dragged above or below the strip to the first or last item.
                index = Math.max(0, Math.min(indexItems.length - 1, index));
                // The listener fires only when the slot changes, not on every move event.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSelectIndexItem(indexItems[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
