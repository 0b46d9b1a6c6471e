/*
 * Full-screen dialog fragment with up to two linked picker wheels of ConfigOption values, where
 * the second wheel's items come from the option chosen on the first. Callers set it up before
 * showing it: setList supplies the first wheel's items, setDefaultDatas the preselected values,
 * setWheelCount how many wheels are visible, and the listener receives the choice. onCreateView
 * inflates mRootView, and onActivityCreated then runs initView before setEvent, since both read
 * mRootView. The complete button reports both wheels' selections and dismisses; the close button
 * or a tap on the root view only dismisses.
 */
package com.valrorio.app.component.window.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.dialog.wheel.DatasGetter;
import com.valrorio.app.component.common.dialog.wheel.Region;
import com.valrorio.app.component.common.dialog.wheel.TextGetter2;
import com.valrorio.app.component.common.dialog.wheel.Wheel;
import com.valrorio.app.component.window.entity.ConfigOption;

import java.util.ArrayList;
import java.util.List;

public class ZhiChengDialog extends DialogFragment {
    private String mDefault1;
    private String mDefault2;

    private OnSelectedComplete onSelectedComplete;

    public interface OnSelectedComplete {
        void selectedDatas(ConfigOption d1, ConfigOption d2);
    }

    private Wheel<ConfigOption> wheel1;
    private Wheel<ConfigOption> wheel2;
    private Wheel<Region> wheel3;

    private View mRootView;

    /**
     * Starts at 2 and changes only through setWheelCount, which keeps it between 1 and 2, so
     * initView never makes wheel3 visible.
     */
    private int wheelCount = 2;
    /**
     * Created once in the constructor and refilled in place by setList, so initView uses whatever
     * items were set last before the dialog was shown.
     */
    private List<ConfigOption> list;

    public ZhiChengDialog() {
        super();
        list = new ArrayList<>(2);
    }

    public void setDefaultDatas(String d1, String d2) {
        mDefault1 = d1;
        mDefault2 = d2;
    }

    public void setOnSelectedCompleteListener(OnSelectedComplete onSelectedComplete) {
        this.onSelectedComplete = onSelectedComplete;
    }

    /**
     * Out-of-range counts are clamped rather than rejected: 0 becomes 1 and 5 becomes 2.
     */
    public void setWheelCount(int count) {
        if (count < 1) {
            count = 1;
        }
        if (count > 2) {
            count = 2;
        }
        wheelCount = count;
    }

    /**
     * Copies the items instead of keeping the caller's list; a null or empty list leaves the
     * dialog with no items rather than keeping earlier ones.
     */
    public void setList(List<ConfigOption> list) {
        this.list.clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        this.list.addAll(list);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.common_dialog_take_addr, container, false);
        return mRootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Setting the style before super.onCreateDialog builds the Dialog lets the full-screen
        // theme apply to it.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initView();
        this.setEvent();
    }

    private void initView() {
        this.wheel1 = mRootView.findViewById(R.id.wheel_1);
        this.wheel1.setWheelDatas(new ArrayList<ConfigOption>());

        this.wheel1.setWheelDatas(this.list);
        // mDefault1 is null unless setDefaultDatas was called before the dialog was shown.
        this.wheel1.setDefaultData(this.mDefault1);
        this.wheel1.setTextGetter2(new TextGetter2<ConfigOption>() {
            @Override
            public String getText(ConfigOption data) {
                // A null option is shown as empty text instead of throwing.
                return data != null ? data.getName() : "";
            }
        });
        this.wheel1.invalidate();

        this.wheel2 = mRootView.findViewById(R.id.wheel_2);
        this.wheel2.setDefaultData(this.mDefault2);
        // The getter maps a first-wheel option to its getOptions() list; any exception while
        // reading it, such as a null option, yields null instead of propagating.
        this.wheel1.setLinkedWheel(this.wheel2, new DatasGetter<ConfigOption>() {
            @Override
            public List<ConfigOption> getDatas(ConfigOption data) {
                try {
                    return data.getOptions();
                } catch (Exception e) {
                    return null;
                }
            }
        });

        this.wheel3 = mRootView.findViewById(R.id.wheel_3);

        // A count of 1 hides wheel2; wheel3 stays hidden for every count setWheelCount allows.
        this.wheel2.setVisibility(this.wheelCount < 2 ? View.GONE : View.VISIBLE);
        this.wheel3.setVisibility(this.wheelCount < 3 ? View.GONE : View.VISIBLE);
    }

    private void setEvent() {
        // Any tap that reaches the root view dismisses without reporting a selection.
        this.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiChengDialog.this.dismiss();
            }
        });
        this.mRootView.findViewById(R.id.common_dialog_title_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhiChengDialog.this.dismiss();
            }
        });
        this.mRootView.findViewById(R.id.common_dialog_title_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set after the dialog is shown;
                // with none set the dialog still dismisses.
                if (onSelectedComplete != null) {
                    onSelectedComplete.selectedDatas(ZhiChengDialog.this.wheel1.getSelectedDatas(),
                            ZhiChengDialog.this.wheel2.getSelectedDatas());
                }
                ZhiChengDialog.this.dismiss();
            }
        });
    }
}
