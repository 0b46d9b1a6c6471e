/*
 * Wraps a RadioGroup used as a tab bar. It registers itself as the group's checked-change
 * listener, replacing any earlier one, and reports the checked tab as a position counted among
 * RadioButton children only.
 */
package com.valrorio.app.component.main.utils;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class BottomNavigationUtils implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup tabsGroup;
    private BottomNavigationUtils.OnSelectedListener listener;

    public BottomNavigationUtils(RadioGroup mTabsGroup) {
        this.tabsGroup = mTabsGroup;
        tabsGroup.setOnCheckedChangeListener(this);
    }

    public void checkTab(@IdRes int id) {
        tabsGroup.check(id);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Non-RadioButton children are left out of the index. With children RadioButton, divider,
        // RadioButton, checking the third gives i 2 minus realIndex 1, so index 1.
        int count = group.getChildCount();
        int realIndex = 0;
        for (int i = 0; i < count; i++) {
            View radioView = group.getChildAt(i);
            if (!(radioView instanceof RadioButton)) {
                realIndex++;
                continue;
            }
            if (radioView.getId() != checkedId) {
                continue;
            }
            // Without a listener, the change is ignored.
            if (listener != null) {
                listener.onSelected(i - realIndex);
            }
        }
    }

    public void setListener(BottomNavigationUtils.OnSelectedListener mListener) {
        this.listener = mListener;
    }

    public interface OnSelectedListener {
        void onSelected(int index);
    }
}
