/*
 * Draws a horizontal divider under each RecyclerView item. getItemOffsets reserves mDividerHeight
 * pixels below every item, and onDraw paints a filled rectangle into that gap across the list's
 * inner width. The color is black by default or taken from a color resource.
 */
package com.valrorio.app.component.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义分隔线
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private int mContext;
    /**
     * Divider thickness in pixels. It sets both the reserved gap and the drawn rectangle, so the
     * two stay the same size.
     */
    private int mDividerHeight = 26;
    private Paint mPaint = new Paint();

    public ItemDecoration() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public ItemDecoration(Context context, int colorId) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // getColor(int, Theme) exists from API 23; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPaint.setColor(context.getResources().getColor(colorId, null));
        } else {
            mPaint.setColor(context.getResources().getColor(colorId));
        }

        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        //可根据position判断最后一条不需要间距
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // onDraw runs before the children are drawn, so the rectangles sit beneath the item views.
        drawHorizontal(c, parent);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child with bottom 300 and a bottom margin of 0 gets a divider from y 300
            // to 326.
            int top = child.getBottom() + lp.bottomMargin;
            int bottom = top + mDividerHeight;
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
