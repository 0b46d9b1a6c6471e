/*
 * Wraps a WheelDialogHelper for picking one item from a list. The setters collect the data, the
 * text getter, the listener, the default selection and two type strings, and show() builds the
 * wheel dialog once and reuses it. Values set after the first show() are not passed to the cached
 * dialog. Each selection is forwarded to the caller's listener and remembered as the current
 * selection.
 */
package com.valrorio.app.component.common.utils;

import android.support.v4.app.FragmentManager;

import com.valrorio.app.component.common.utils.wheel.TextGetter2;
import com.valrorio.app.component.common.utils.wheel.WheelDialogHelper;

import java.util.List;

/**
 * 单选滚轮辅助类
 */

public class SingleWheelDialogHelper<T> {

    /**
     * Built lazily by the first show() and kept for later calls.
     */
    private WheelDialogHelper<T> mDialogHelper;
    private WheelDialogHelper.OnWheelSelectedListener<T> mListener;
    private List<T> mDataList;
    private TextGetter2<T> mTextGetter2;
    private T mLastSelectData;
    private FragmentManager fm;
    /**
     * Passed unchanged to the wheel dialog's setType and setIsAreaOf; each stays null when the
     * matching constructor is not used.
     */
    private String type, isAreaOf;

    public SingleWheelDialogHelper(FragmentManager fm) {
        this.fm = fm;
    }

    public SingleWheelDialogHelper(FragmentManager fm, String TYPE) {
        this.fm = fm;
        this.type = TYPE;
    }


    public SingleWheelDialogHelper(FragmentManager fm, String IsAreaOf, String TYPE) {
        this.fm = fm;
        this.isAreaOf = IsAreaOf;
        this.type = TYPE;
    }

    public SingleWheelDialogHelper<T> setDataList(List<T> dataList) {
        this.mDataList = dataList;
        return this;
    }

    public SingleWheelDialogHelper<T> setListener(WheelDialogHelper.OnWheelSelectedListener<T> listener) {
        this.mListener = listener;
        return this;
    }

    public SingleWheelDialogHelper<T> setTextGetter2(TextGetter2<T> textGetter2) {
        this.mTextGetter2 = textGetter2;
        return this;
    }

    public SingleWheelDialogHelper<T> setDefaultSelect(T lastSelectData) {
        this.mLastSelectData = lastSelectData;
        return this;
    }

    public void show() {
        if (mDialogHelper == null) {
            mDialogHelper = createDialog();
        }
        mDialogHelper.showDialog();
    }

    private WheelDialogHelper<T> createDialog() {
        WheelDialogHelper<T> dialogHelper = new WheelDialogHelper<>(fm, "");
        dialogHelper.setDatas(mDataList);
        dialogHelper.setSelectedData(mLastSelectData);
        dialogHelper.setTextGetter2(mTextGetter2);
        dialogHelper.setType(type);
        dialogHelper.setIsAreaOf(isAreaOf);
        dialogHelper.setListener(new WheelDialogHelper.OnWheelSelectedListener<T>() {
            @Override
            public void onSelected(int position, String selectedText, T selectedData) {
                // Without a caller listener, the selection is neither forwarded nor stored in
                // mLastSelectData.
                if (mListener != null) {
                    mListener.onSelected(position, selectedText, selectedData);
                    SingleWheelDialogHelper.this.mLastSelectData = selectedData;
                }
            }
        });
        return dialogHelper;
    }

    /**
     * 清除上次选择的数据
     */
    public void clearSelect() {
        // Only the stored field is cleared; a dialog that is already built keeps the selection it
        // was given.
        mLastSelectData = null;
    }

}
