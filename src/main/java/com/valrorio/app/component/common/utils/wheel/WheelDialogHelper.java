/*
 * Opens a single-column wheel picker over a list of items and reports the pick. Callers set the
 * items, an optional label getter, the preselected item, type, isAreaOf and a listener, then call
 * showDialog. showDialog wraps each item with its label into WheelBaseData and builds a new
 * SingleWheelDialog from those values, shown under the given tag. Setters affect only later
 * showDialog calls, and each pick becomes the selected item, so the next dialog opens on it.
 */
package com.valrorio.app.component.common.utils.wheel;

import android.app.Dialog;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮弹窗辅助类：把数据包装成 WheelBaseData 交给 SingleWheelDialog，并回调选择结果
 */
public class WheelDialogHelper<T> {

    private FragmentManager fm;
    private String tag;
    private List<T> mDatas;
    private T mSelectedData;
    private TextGetter2<T> mTextGetter2;
    private String type;
    private String isAreaOf;
    private OnWheelSelectedListener<T> mListener;

    public WheelDialogHelper(FragmentManager fm, String tag) {
        this.fm = fm;
        this.tag = tag;
    }

    public void setDatas(List<T> datas) {
        this.mDatas = datas;
    }

    public void setSelectedData(T selectedData) {
        this.mSelectedData = selectedData;
    }

    public void setTextGetter2(TextGetter2<T> textGetter2) {
        this.mTextGetter2 = textGetter2;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsAreaOf(String isAreaOf) {
        this.isAreaOf = isAreaOf;
    }

    public void setListener(OnWheelSelectedListener<T> listener) {
        this.mListener = listener;
    }

    public void showDialog() {
        List<WheelBaseData<T>> list = new ArrayList<>();
        // A null list gives an empty wheel rather than an error.
        if (mDatas != null) {
            for (T data : mDatas) {
                // Without a getter the label is String.valueOf(item), e.g. "null" for a null item.
                String text = mTextGetter2 != null ? mTextGetter2.getText(data) : String.valueOf(data);
                list.add(new WheelBaseData<>(text, data));
            }
        }
        SingleWheelDialog<T> dialog = new SingleWheelDialog<>();
        dialog.setDatas(list);
        dialog.setDefaultSelected(mSelectedData);
        dialog.setType(type);
        dialog.setIsAreaOf(isAreaOf);
        dialog.setListener(new SingleWheelDialog.OnSelectedListener<T>() {
            @Override
            public void getSelected(WheelBaseData<T> data, int currentIndex, Dialog d) {
                // Stored before the listener runs, so the next showDialog preselects this item
                // even when no listener is set.
                mSelectedData = data.getData();
                if (mListener != null) {
                    mListener.onSelected(currentIndex, data.getShowText(), data.getData());
                }
            }
        });
        dialog.show(fm, tag);
    }

    public interface OnWheelSelectedListener<T> {
        void onSelected(int position, String selectedText, T selectedData);
    }
}
