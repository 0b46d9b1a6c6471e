// Stand-in for AndroidPickers (not served here): the shared part of the pickers: wheel settings, the wheels'
// row of views (getContentView) and a bottom dialog with 取消/确定 around it (show). The wheels are the kankan
// WheelView stand-in. Only the members this app calls.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public abstract class WheelPicker {
    protected final Activity activity;
    protected boolean canLoop = true;
    protected int textSize = 16;
    protected int selectedTextColor = 0xFF0288CE;
    protected int unSelectedTextColor = 0xFFBBBBBB;
    private View contentView;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Rows are told apart by colour here; no lines are drawn. */
    public void setLineVisible(boolean lineVisible) {
    }

    public void setLineColor(int lineColor) {
    }

    /** The wheels always share the row's width here. */
    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    public void setWeightEnable(boolean weightEnable) {
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }

    /** The row of wheels, made on first call. */
    public View getContentView() {
        if (contentView == null) contentView = makeCenterView();
        return contentView;
    }

    protected abstract View makeCenterView();

    /** Called when 确定 is tapped; by default the picked values just stay readable from the picker. */
    protected void onSubmit() {
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消");
        TextView submit = button("确定");
        View space = new View(activity);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        root.addView(bar);
        View content = getContentView();
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        root.addView(content);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /** A wheel over items (which may change later; setCurrentItem then shows them), the middle row coloured as selected. */
    protected WheelView makeWheel(final List<String> items, OnWheelChangedListener listener) {
        WheelView wheel = new WheelView(activity);
        wheel.setCyclic(canLoop);
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                paint(wheel);
            }
        });
        if (listener != null) wheel.addChangingListener(listener);
        wheel.setViewAdapter(new AbstractWheelTextAdapter(activity, 0, 0, 0, textSize, textSize) {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return items.get(index);
            }
        });
        paint(wheel);
        return wheel;
    }

    protected void paint(WheelView wheel) {
        for (int i = 0; i < wheel.getChildCount(); i++) {
            ((TextView) wheel.getChildAt(i)).setTextColor(i == wheel.getChildCount() / 2 ? selectedTextColor : unSelectedTextColor);
        }
    }
}
