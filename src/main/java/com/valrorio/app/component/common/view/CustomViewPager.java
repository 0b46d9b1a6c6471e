/*
 * ViewPager whose user swiping and animated page changes are switched off and on together. While
 * mCanScroll is false, its starting value, touches are neither intercepted nor handled, so swipes
 * do nothing, and page changes from code still happen but jump without animation;
 * setScanScroll(true) restores both.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private boolean mCanScroll = false;

    public void setScanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCanScroll){
            return super.onTouchEvent(ev);
        }else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        if (mCanScroll){
            return super.onInterceptTouchEvent(ev) ;
        }else {
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Animates only when the caller asks and scrolling is enabled; e.g. setCurrentItem(2,
        // true) while locked jumps straight to page 2.
        super.setCurrentItem(item, mCanScroll && smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, mCanScroll );
    }

}
