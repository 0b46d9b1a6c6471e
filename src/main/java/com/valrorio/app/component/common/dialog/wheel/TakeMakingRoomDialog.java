/*
 * Shows a full-screen dialog of up to three linked wheel pickers over MakingRoomEntity items and
 * hands the chosen entries to one listener. Defaults, wheel count and first-level data must be set
 * before onActivityCreated, where initView reads them once. Each lower wheel's items come from the
 * parent entity's getDateConfigList. The complete button passes all three selections to the
 * listener if one is set and then dismisses, while the backdrop and close button only dismiss.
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
import com.valrorio.app.component.common.entitiy.MakingRoomEntity;

import java.util.ArrayList;
import java.util.List;

/** 选择预约房间dialog */
public class TakeMakingRoomDialog extends DialogFragment {

    private View mRootView;
    private Wheel<MakingRoomEntity> wheel1, wheel2, wheel3;
    private OnSelectedComplete onSelectedComplete;
    /**
     * Only initView's visibility logic reads this count.
     */
    private int wheelCount = 3;
    private String mDefault1, mDefault2, mDefault3;

    public interface OnSelectedComplete {
        void selectedDatas(MakingRoomEntity e1, MakingRoomEntity e2, MakingRoomEntity e3);
    }

    /** 设置默认数据 */
    public void setDefaultDatas(String s1, String s2, String s3) {
        this.mDefault1 = s1;
        this.mDefault2 = s2;
        this.mDefault3 = s3;
    }

    public void setOnSelectedCompleteListener(OnSelectedComplete listener) {
        this.onSelectedComplete = listener;
    }

    /**
     * 设置滚轮的个数，取值限定在1到3之间
     */
    public void setWheelCount(int wheelCount) {
        // Out-of-range counts are clamped, e.g. -2 becomes 1 and 4 becomes 3.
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
    public void setListDtos(List<MakingRoomEntity> list) {
        // The held items are replaced by a copy of the caller's elements; null or an empty list
        // leaves wheel1 with nothing to show.
        listDtos.clear();
        if (list != null && !list.isEmpty()) {
            listDtos.addAll(list);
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
        // The style is set before super.onCreateDialog so the created dialog uses the
        // full_screen_dialog theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        // initView needs mRootView from onCreateView and reads every configuration field here, so
        // setters called after this point are ignored.
        initView();
        setEvent();
    }

    /**
     * This field is initialized with the instance like any other, so setListDtos can use it even
     * though it is declared further down.
     */
    private List<MakingRoomEntity> listDtos = new ArrayList<>(2);
    private void initView() {
        wheel1 = (Wheel<MakingRoomEntity>) mRootView.findViewById(R.id.wheel_1);
        wheel1.setWheelDatas(new ArrayList<MakingRoomEntity>());
        wheel1.setWheelDatas(listDtos);
        wheel1.setDefaultData(mDefault1);
        wheel1.setTextGetter2(new TextGetter2<MakingRoomEntity>() {
            @Override
            public String getText(MakingRoomEntity makingRoomEntity) {
                // The label is getName followed directly by getUnit with no separator; null
                // entries show an empty string.
                return makingRoomEntity != null ? makingRoomEntity.getName() + makingRoomEntity.getUnit() : "";
            }
        });
        wheel1.invalidate();

        wheel2 = (Wheel<MakingRoomEntity>) mRootView.findViewById(R.id.wheel_2);
        wheel2.setDefaultData(mDefault2);

        wheel1.setLinkedWheel(wheel2, new DatasGetter<MakingRoomEntity>() {
            @Override
            public List<MakingRoomEntity> getDatas(MakingRoomEntity model) {
                // Both link levels use getDateConfigList, and a null model or any other exception
                // gives null instead of propagating.
                try {
                    return model.getDateConfigList();
                } catch (Exception e) {
                    return null;
                }
            }
        });

        wheel3 = (Wheel<MakingRoomEntity>) mRootView.findViewById(R.id.wheel_3);
        wheel3.setDefaultData(mDefault3);
        wheel2.setLinkedWheel(wheel3, new DatasGetter<MakingRoomEntity>() {
            @Override
            public List<MakingRoomEntity> getDatas(MakingRoomEntity model) {
                try {
                    return model.getDateConfigList();
                } catch (Exception e) {
                    return null;
                }
            }
        });
        // With wheelCount 1 both lower wheels are GONE; with 2 only wheel3 is hidden.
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
                // Without a listener the selection is dropped and the dialog still closes;
                // selections from hidden wheels are passed as well.
                if (onSelectedComplete != null) {
                    onSelectedComplete.selectedDatas(
                            wheel1.getSelectedDatas(),
                            wheel2.getSelectedDatas(),
                            wheel3.getSelectedDatas());
                }
                dismiss();
            }
        });
    }

    private void initData() {

    }
}
