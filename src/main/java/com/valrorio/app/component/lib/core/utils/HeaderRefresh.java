/*
 * A pull-to-refresh header for the SmartRefresh layout API. It is a single centred TextView, and
 * getView returns the header itself. Each state callback replaces the label text: one text while
 * pulling, another once released, and another when finished.
 */
package com.valrorio.app.component.lib.core.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 下拉刷新头部：一行提示文字，随下拉和刷新状态变化
 */
public class HeaderRefresh extends LinearLayout implements RefreshHeader {

    private TextView mTitleText;

    public HeaderRefresh(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 16dp to pixels with the screen density. For example, a density of 2.0 gives
        // 32px of top and bottom padding. The int cast drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mTitleText = new TextView(context);
        mTitleText.setText("下拉刷新");
        addView(mTitleText);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent) {
        // A percent of 1 or more, such as 1.2, shows the release prompt. Anything below that, such
        // as 0.6, shows the pull prompt again.
        mTitleText.setText(percent >= 1 ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onRefreshStart() {
        mTitleText.setText("正在刷新...");
    }

    @Override
    public void onRefreshFinish() {
        mTitleText.setText("刷新完成");
    }
}
