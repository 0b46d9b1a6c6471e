/*
 * A WheelView over a list of items that listens to its own changes. Every change of the current
 * item, and every new data set, refills the linked wheel from the selection through the
 * DatasGetter, so a chain of wheels stays in step. Items are shown through the text getter, or
 * through String.valueOf when none is set, and the default item is found by comparing that text.
 */
package com.valrorio.app.component.common.dialog.wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.valrorio.app.component.common.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 滚轮：显示一组数据，可设置默认选中项（按显示文字匹配），并可联动下一级滚轮，
 * 选中项变化时下一级滚轮的数据由 DatasGetter 从本级选中的数据得到。
 */
public class Wheel<T> extends WheelView implements OnWheelChangedListener {
    /**
     * Replaced by a fresh copy in setWheelDatas, never holding the caller's list.
     */
    private List<T> datas = new ArrayList<>();
    private String defaultData;
    private TextGetter2<T> textGetter;
    private Wheel<T> linkedWheel;
    private DatasGetter<T> datasGetter;

    public Wheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibleItems(7);
        // Listens to itself so that onChanged can refresh the linked wheel.
        addChangingListener(this);
    }

    public void setWheelDatas(List<T> list) {
        datas = list != null ? new ArrayList<>(list) : new ArrayList<T>();
        // The adapter starts at the default index, and then selectDefault moves the wheel there.
        setViewAdapter(new WheelAdapter(getDefaultIndex()));
        selectDefault();
    }

    /** 默认选中显示文字与之相同的一项 */
    public void setDefaultData(String defaultData) {
        this.defaultData = defaultData;
        selectDefault();
    }

    public void setTextGetter2(TextGetter2<T> textGetter) {
        this.textGetter = textGetter;
        setViewAdapter(new WheelAdapter(getDefaultIndex()));
        selectDefault();
    }

    /** 联动下一级滚轮；下一级没有设置文字获取器时沿用本级的 */
    public void setLinkedWheel(Wheel<T> wheel, DatasGetter<T> getter) {
        linkedWheel = wheel;
        datasGetter = getter;
        // Must run before updateLinkedWheel, so that the next wheel matches its default by the
        // same text.
        if (wheel.textGetter == null) {
            wheel.textGetter = textGetter;
        }
        updateLinkedWheel();
    }

    /** 当前选中的数据，没有数据时为 null */
    public T getSelectedDatas() {
        int index = getCurrentItem();
        // The range check covers an empty list, where index 0 would be out of bounds.
        return index >= 0 && index < datas.size() ? datas.get(index) : null;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        updateLinkedWheel();
    }

    private void selectDefault() {
        if (!datas.isEmpty()) {
            // On an empty list the position is left alone, but the linked wheel is still refilled,
            // and it becomes empty.
            setCurrentItem(getDefaultIndex());
        }
        updateLinkedWheel();
    }

    private int getDefaultIndex() {
        // For items shown as A, B, C with default B, this returns 1; no match, or no default,
        // returns 0.
        for (int i = 0; defaultData != null && i < datas.size(); i++) {
            if (defaultData.equals(getText(datas.get(i)))) {
                return i;
            }
        }
        return 0;
    }

    private void updateLinkedWheel() {
        if (linkedWheel != null && datasGetter != null) {
            T selected = getSelectedDatas();
            linkedWheel.setWheelDatas(selected != null ? datasGetter.getDatas(selected) : null);
        }
    }

    private String getText(T t) {
        return textGetter != null ? textGetter.getText(t) : String.valueOf(t);
    }

    private class WheelAdapter extends AbstractWheelTextAdapter {
        WheelAdapter(int currentItem) {
            super(getContext(), R.layout.common_dialog_wheel_item_layout, R.id.tempValue, currentItem, 15, 13);
        }

        @Override
        public int getItemsCount() {
            return datas.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return getText(datas.get(index));
        }
    }
}
