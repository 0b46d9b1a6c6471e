/*
 * Shows a full-screen dialog of up to three linked wheel pickers over EducationEntity items and
 * reports the chosen entries to a caller. Callers set defaults, first-level data, wheel count and
 * a listener before onActivityCreated. At that point initView reads these fields once and links
 * wheel1 to wheel2 and wheel2 to wheel3 through each entity's getChildren. The complete button
 * passes the wheel selections to whichever listener is set and dismisses, while the backdrop and
 * close button only dismiss.
 */
package com.valrorio.app.component.common.dialog.wheel;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.entitiy.EducationEntity;

import java.util.ArrayList;
import java.util.List;

/** 选择学历dialog */
public class TakeEducationDialog extends DialogFragment {

    private View mRootView;
    /**
     * Assigned in initView, so these stay null until onActivityCreated has run.
     */
    private Wheel<EducationEntity> wheel1, wheel2, wheel3;
    private OnSelectedComplete onSelectedComplete;
    private OnSelectedComplete2 onSelectedComplete2;
    /**
     * Only initView's visibility logic reads this count.
     */
    private int wheelCount = 3;
    private String mDefault1, mDefault2, mDefault3;
    /**
     * Owned by the dialog; setRegions replaces its contents rather than the reference.
     */
    private List<EducationEntity> list = new ArrayList<>(2);

    public interface OnSelectedComplete {
        void selectedDatas(EducationEntity e1, EducationEntity e2, EducationEntity e3);
    }

    public interface OnSelectedComplete2 {
        void selectedDatas(EducationEntity e1, EducationEntity e2);
    }

    /** 设置默认数据 */
    public void setDefaultDatas(String s1, String s2, String s3) {
        this.mDefault1 = s1;
        this.mDefault2 = s2;
        this.mDefault3 = s3;
    }

    /**
     * Sets only the first two defaults; mDefault3 keeps any earlier value.
     */
    public void setDefaultDatas2(String s1, String s2) {
        this.mDefault1 = s1;
        this.mDefault2 = s2;
    }

    public void setOnSelectedCompleteListener(OnSelectedComplete listener) {
        this.onSelectedComplete = listener;
    }

    public void setOnSelectedCompleteListener2(OnSelectedComplete2 listener) {
        this.onSelectedComplete2 = listener;
    }

    /**
     * 设置滚轮的个数，取值限定在1到3之间
     */
    public void setWheelCount(int wheelCount) {
        // Out-of-range counts are clamped rather than rejected, e.g. 0 becomes 1 and 5 becomes 3.
        if (wheelCount < 1) {
            wheelCount = 1;
        }
        if (wheelCount > 3) {
            wheelCount = 3;
        }
        this.wheelCount = wheelCount;
    }

    /**
     * 设置第一级滚轮的数据
     */
    public void setRegions(List<EducationEntity> regions) {
        // The caller's elements are copied in, so later changes to the caller's list do not reach
        // this one; null or empty input leaves wheel1 with no items.
        list.clear();
        if (regions != null && !regions.isEmpty()) {
            list.addAll(regions);
        }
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
        // The style must be set before super builds the dialog, because DialogFragment applies the
        // theme there; setting it afterwards would not affect the dialog already created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so mRootView is inflated; configuration setters called
        // after this point are not seen by the wheels.
        initData();
        initView();
        setEvent();
    }

    private void initView() {
        wheel1 = (Wheel<EducationEntity>) mRootView.findViewById(R.id.wheel_1);
        wheel1.setWheelDatas(new ArrayList<EducationEntity>());
        wheel1.setWheelDatas(list);
        wheel1.setDefaultData(mDefault1);
        wheel1.setTextGetter2(new TextGetter2<EducationEntity>() {
            @Override
            public String getText(EducationEntity educationEntity) {
                // Null entries render as an empty string instead of throwing.
                return educationEntity != null ? educationEntity.getLabel() : "";
            }
        });
        wheel1.invalidate();

        wheel2 = (Wheel<EducationEntity>) mRootView.findViewById(R.id.wheel_2);
        wheel2.setDefaultData(mDefault2);

        wheel1.setLinkedWheel(wheel2, new DatasGetter<EducationEntity>() {
            @Override
            public List<EducationEntity> getDatas(EducationEntity model) {
                // A null model or any other exception yields null instead of propagating out of
                // the linked wheel update.
                try {
                    return model.getChildren();
                } catch (Exception e) {
                    return null;
                }
            }
        });

        wheel3 = (Wheel<EducationEntity>) mRootView.findViewById(R.id.wheel_3);
        wheel3.setDefaultData(mDefault3);
        wheel2.setLinkedWheel(wheel3, new DatasGetter<EducationEntity>() {
            @Override
            public List<EducationEntity> getDatas(EducationEntity model) {
                try {
                    return model.getChildren();
                } catch (Exception e) {
                    return null;
                }
            }
        });
        // Trailing wheels are hidden by count, e.g. wheelCount 2 hides only wheel3 and 1 hides
        // both.
        wheel3.setVisibility(wheelCount < 3 ? View.GONE : View.VISIBLE);
        wheel2.setVisibility(wheelCount < 2 ? View.GONE : View.VISIBLE);
    }

    private void setEvent() {
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRootView.findViewById(R.id.common_dialog_title_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRootView.findViewById(R.id.common_dialog_title_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three-value listener wins when both are set, and with neither set the button
                // only dismisses. Hidden wheels are still read, so their selections are passed as
                // well.
                if (onSelectedComplete != null) {
                    onSelectedComplete.selectedDatas(
                            wheel1.getSelectedDatas(),
                            wheel2.getSelectedDatas(),
                            wheel3.getSelectedDatas());
                } else if (onSelectedComplete2 != null) {
                    onSelectedComplete2.selectedDatas(
                            wheel1.getSelectedDatas(),
                            wheel2.getSelectedDatas());
                }
                dismiss();
            }
        });
    }

    private void initData() {

    }
}
