/*
 * Places children left to right and starts a new row when the next child would go past the
 * available width. onMeasure and onLayout run the same wrapping walk, so the measured height
 * matches the rows that are laid out. setData rebuilds every child through the AdapterListener,
 * which must be set first.
 */
package com.valrorio.app.component.map.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its item views out in rows, wrapping to a new row when one is full.
 */
class LkxFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    interface AdapterListener {
        fun adapter(o: Any, i: Int): View
    }

    private var adapter: AdapterListener? = null

    fun setAdapter(adapter: AdapterListener) {
        this.adapter = adapter
    }

    fun setData(list: List<String>) {
        removeAllViews()
        // adapter!! throws if setAdapter has not been called. Each string and its index produce
        // exactly one child view.
        list.forEachIndexed { i, o -> addView(adapter!!.adapter(o, i)) }
    }

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children are measured with this view's own specs through measureChild, so margins
            // are not counted in the wrapping.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 check keeps a child wider than the row on an empty row instead of opening
            // a blank one. For example, width 300 with children 120, 120 and 100 puts the first
            // two on row one (x=240) and moves the third down, since 240+100 > 300.
            if (x > 0 && x + child.measuredWidth > width) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The height is the rows already closed plus the last row's height. The width always takes
        // the spec size, even under WRAP_CONTENT.
        setMeasuredDimension(width, y + rowHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Uses the laid-out width r - l. When this matches the measured width, rows break
            // exactly where onMeasure broke them.
            if (x > 0 && x + child.measuredWidth > r - l) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
