/*
 * Shows a drop-down popup holding a single RecyclerView whose adapter and layout style are
 * supplied by the caller. The caller sets the column style, column count and adapter, then calls
 * showPopWindow, which builds the popup once and reuses it. getChildView applies those settings to
 * the list when it receives the inflated layout. Every dismissal, whether through dismiss or an
 * outside tap, is forwarded to the listener, and isClickItem records how the popup was closed.
 */
package com.valrorio.app.component.common.selectview.popwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valrorio.app.component.common.R;

/**
 * 类描述:通用的筛选管理类
 */
public class PopSelectManager implements CommonPopupWindow.ViewInterface {

    /**
     * 列表选项样式-单列
     */
    public static final int SINGLE_COLUMN = 8;
    /**
     * 列表选项样式-多列
     */
    public static final int MULTI_COLUMN = 9;
    /**
     * 筛选方式-单选
     */
    public static final int SINGLE_CHECK = 16;
    /**
     * 筛选方式-多选
     */
    public static final int MULTI_CHECK = 17;

    private Context mContext;

    private CommonPopupWindow mCommonPop;

    /**
     * Supplied by the caller. When it is null, the list is left without an adapter.
     */
    private RecyclerView.Adapter mCommonAdp;

    private PopSelectMangerListener listener;

    /**
     * Only SINGLE_COLUMN and MULTI_COLUMN pick a layout manager. Any other value leaves the list
     * without one.
     */
    private int mColumnStyle = SINGLE_COLUMN;
    /**
     * Column count used only with MULTI_COLUMN. It defaults to 4.
     */
    private int clunmns = 4;

    private int mCheckStyle = SINGLE_CHECK;

    /**
     * 是否点击PopWindow里的item
     */
    private boolean isClickItem = false;


    public PopSelectManager(Context context) {
        this.mContext = context;
    }

    /**
     * 设置列表选项样式
     *
     * @param columnStyle 单列，多列等等
     */
    public void setColumnStyle(int columnStyle) {
        this.mColumnStyle = columnStyle;
    }

    public void setColumn(int column) {
        this.clunmns = column;
    }

    /**
     * 设置筛选方式
     *
     * @param checkStyle 单选、多选
     */
    public void setCheckStyle(int checkStyle) {
        this.mCheckStyle = checkStyle;
    }

    /**
     * 设置列表适配器
     *
     * @param commonAdp 适配器
     */
    public void setCommonAdp(RecyclerView.Adapter commonAdp) {
        this.mCommonAdp = commonAdp;
    }

    @Override
    public void getChildView(View view, int layoutResId) {

        RecyclerView recyclerView = view.findViewById(R.id.pop_common_recy);
        // The style, column count and adapter are read only here, so changes made after this runs
        // are not applied to the existing list.
        if (mColumnStyle == SINGLE_COLUMN) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        if (mColumnStyle == MULTI_COLUMN) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, clunmns));
        }
        if (mCommonAdp != null) {
            recyclerView.setAdapter(mCommonAdp);
        }
    }

    public void showPopWindow(View view) {
        // Ignored if the popup is already visible. The popup is built on the first call.
        if (mCommonPop != null && mCommonPop.isShowing()) {
            return;
        }

        if (mCommonPop == null) {
            mCommonPop = new CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.select_type_pop_view)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create();
            // Forwards every dismissal, including outside taps, to the listener when one is set.
            mCommonPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            });
        }

        mCommonPop.showAsDropDown(view);
    }

    public void setPopSelectMangerListener(PopSelectMangerListener listener) {
        this.listener = listener;
    }

    public void setIsClickItem(boolean isClickItem) {
        this.isClickItem = isClickItem;
    }

    public boolean getIsClickItem() {
        return isClickItem;
    }

    /**
     * 点击DrawerLayout中PopWindow子控件-不限按钮、重置按钮、确定按钮、时，DrawerLayout中Popwindow消失
     */
    public void dismiss(boolean isClickItem) {
        // No-op before the first show. The flag is stored first, so it reflects this call when the
        // dismissal is reported.
        if (mCommonPop != null) {
            this.isClickItem = isClickItem;
            mCommonPop.dismiss();
        }
    }

    public interface PopSelectMangerListener {

        /**
         * 点击DrawerLayout中PopWindow子控件-不限按钮、重置按钮、确定按钮、时，DrawerLayout中Popwindow消失
         */
        void onDismiss();
    }
}
