/*
 * Pager tab title that keeps the inherited colour transition and also scales itself between
 * mMinScale and full size as its page enters or leaves.
 */
package com.valrorio.app.component.common.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight9) {
        super.onEnter(index, totalCount, enterPercent, leftToRight9);
        // The scale grows linearly from mMinScale at 0 to 1 at 1; with 0.75 and an enterPercent of
        // 0.5 it is 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight9) {
        super.onLeave(index, totalCount, leavePercent, leftToRight9);
        // Mirrors onEnter: the scale shrinks from 1 at 0 to mMinScale at 1.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
