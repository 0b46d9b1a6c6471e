// Stand-in for AndroidPickers (not served here): one wheel over the items (shown by toString); 确定 hands
// the picked index and item to the listener. Only the members this app calls.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;
import kankan.wheel.widget.WheelView;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex;
    private float weightWidth = 1f;
    private OnItemPickListener<T> onItemPickListener;
    private WheelView wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public int getSelectedIndex() {
        return wheel == null ? selectedIndex : wheel.getCurrentItem();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (wheel != null) wheel.setCurrentItem(selectedIndex);
    }

    public void setWeightWidth(float weightWidth) {
        this.weightWidth = weightWidth;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        List<String> texts = new ArrayList<>();
        for (T item : items) texts.add(String.valueOf(item));
        wheel = makeWheel(texts, null);
        wheel.setCurrentItem(selectedIndex);
        paint(wheel);
        LinearLayout row = new LinearLayout(activity);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weightWidth));
        return row;
    }

    @Override
    protected void onSubmit() {
        int index = getSelectedIndex();
        if (onItemPickListener != null && index < items.size()) {
            onItemPickListener.onItemPicked(index, items.get(index));
        }
    }
}
