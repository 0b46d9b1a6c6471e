/*
 * Full-screen dialog that picks a region with up to three linked wheels. Before showing it, the
 * caller sets the top-level regions, the default names, the wheel count and a listener. Once the
 * activity exists, initView fills wheel1 from the regions and links wheel2 and wheel3, so each
 * shows the children of the item picked above it. Complete hands the selections to the three-value
 * listener, or else to the two-value one, and then closes. Tapping the background or the close
 * button only closes.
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

import java.util.ArrayList;
import java.util.List;

/** 选择省市区dialog */
public class TakeAddrWheelDialog extends DialogFragment {

    private View mRootView;
    /**
     * Only wheel1 gets data directly; wheel2 and wheel3 are filled through the links.
     */
    private Wheel<Region> wheel1, wheel2, wheel3;
    private OnSelectedComplete onSelectedComplete;
    private OnSelectedComplete2 onSelectedComplete2;
    /**
     * Defaults to 3; wheels beyond this count are hidden but still linked and filled.
     */
    private int wheelCount = 3;
    /**
     * Matched against each region's name, because that is the text the wheels show.
     */
    private String mDefault1, mDefault2, mDefault3;
    /**
     * Filled by setRegions with the caller's items, so later changes to the caller's list itself
     * do not reach it.
     */
    private List<Region> regions = new ArrayList<>();

    public interface OnSelectedComplete {
        void selectedDatas(Region first, Region second, Region third);
    }

    public interface OnSelectedComplete2 {
        void selectedDatas(Region first, Region second);
    }

    /** 设置默认数据 */
    public void setDefaultDatas(String s1, String s2, String s3) {
        this.mDefault1 = s1;
        this.mDefault2 = s2;
        this.mDefault3 = s3;
    }

    /**
     * Leaves mDefault3 as it was.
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

    /** 设置滚轮的个数，取值限定在1到3之间 */
    public void setWheelCount(int wheelCount) {
        // For example, 0 becomes 1 and 5 becomes 3.
        this.wheelCount = Math.max(1, Math.min(3, wheelCount));
    }

    /** 设置省一级的数据 */
    public void setRegions(List<Region> regions) {
        this.regions.clear();
        if (regions != null) {
            this.regions.addAll(regions);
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
        // Set before the dialog is built, so the full-screen style applies to this dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both steps use mRootView, which onCreateView has already inflated by this point.
        initView();
        setEvent();
    }

    private void initView() {
        // Returns the region's children, which may be null; the next wheel then shows an empty
        // list.
        DatasGetter<Region> children = new DatasGetter<Region>() {
            @Override
            public List<Region> getDatas(Region region) {
                return region.getChildren();
            }
        };
        wheel1 = mRootView.findViewById(R.id.wheel_1);
        wheel1.setWheelDatas(regions);
        wheel1.setDefaultData(mDefault1);
        // Setting the text getter re-runs default matching by name; until then, items are compared
        // by String.valueOf, so mDefault1 would not match.
        wheel1.setTextGetter2(new TextGetter2<Region>() {
            @Override
            public String getText(Region region) {
                return region != null ? region.getName() : "";
            }
        });
        wheel2 = mRootView.findViewById(R.id.wheel_2);
        // The default is stored before the link, so when setLinkedWheel fills wheel2, its default
        // is matched against the new items.
        wheel2.setDefaultData(mDefault2);
        wheel1.setLinkedWheel(wheel2, children);
        wheel3 = mRootView.findViewById(R.id.wheel_3);
        wheel3.setDefaultData(mDefault3);
        // Fills wheel3 from wheel2's selection; a later change on wheel1 refills wheel2, which in
        // turn refills wheel3.
        wheel2.setLinkedWheel(wheel3, children);
        wheel3.setVisibility(wheelCount < 3 ? View.GONE : View.VISIBLE);
        wheel2.setVisibility(wheelCount < 2 ? View.GONE : View.VISIBLE);
    }

    private void setEvent() {
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mRootView.setOnClickListener(close);
        mRootView.findViewById(R.id.common_dialog_title_close_btn).setOnClickListener(close);
        mRootView.findViewById(R.id.common_dialog_title_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedComplete != null) {
                    // Each wheel gives null when it has no items, e.g. for a region without
                    // children. Hidden wheels still report their selection.
                    onSelectedComplete.selectedDatas(wheel1.getSelectedDatas(), wheel2.getSelectedDatas(), wheel3.getSelectedDatas());
                } else if (onSelectedComplete2 != null) {
                    onSelectedComplete2.selectedDatas(wheel1.getSelectedDatas(), wheel2.getSelectedDatas());
                }
                dismiss();
            }
        });
    }
}
