/*
 * ViewPager whose swiping can be switched off. Scrolling starts disabled because isScroll defaults
 * to false, and setScroll toggles it at runtime. While it is disabled, the pager neither
 * intercepts nor acts on touch gestures, so its children still get their own touches.
 */
package com.valrorio.app.component.lib.core.widget

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class NoScrollViewPager : ViewPager {
    private var isScroll = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false lets child views handle the gesture instead of the pager claiming it as
        // a swipe.
        return if (isScroll) super.onInterceptTouchEvent(ev) else false

    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning true consumes the touch without passing it to ViewPager, so no page drag
        // starts.
        return if (isScroll) super.onTouchEvent(ev) else true
    }

    fun setScroll(scroll: Boolean) {
        this.isScroll = scroll
    }
}
