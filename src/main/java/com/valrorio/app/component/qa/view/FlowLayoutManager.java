/*
 * Lays out every adapter item in one pass within the padded width. Items run left to right and
 * wrap to a new line when the next one would cross the right edge. Each new line starts below the
 * tallest item of the line before. autoMeasure is passed straight to isAutoMeasureEnabled.
 */
package com.valrorio.app.component.qa.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: lays the items out left to right and starts a new line when the next one does not fit.
 * With autoMeasure the RecyclerView wraps its height to the lines laid out.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private Context context;
    private boolean autoMeasure;

    public FlowLayoutManager(Context context, boolean autoMeasure) {
        this.context = context;
        this.autoMeasure = autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass starts from scratch: attached views go to the scrap and are taken back below,
        // so nothing from the previous layout is left placed.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        // Every item is bound and added, not only the visible ones, and no scroll offset is
        // applied.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Decorated size plus margins, so w and h are the full space each item takes.
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // 放不下则换行
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            // Tracks the tallest item of the current line, which becomes the step to the next
            // line.
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
