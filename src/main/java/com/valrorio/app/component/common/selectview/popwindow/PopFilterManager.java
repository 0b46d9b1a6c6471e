/*
 * Manages a drop-down filter popup with five multi-choice chip sections: features, rent state,
 * layout, orientation and elevator. showPopWindow builds the CommonPopupWindow once, with this
 * object as its view callback. getChildView gives each section a HouseFilterTypeAdp in a
 * four-column grid, fills them through initData and hooks up the reset and confirm buttons in
 * initEvent. Confirm hands all five selection lists to the PopFilterMangerListener, and the
 * isClickItem flag lets that listener tell a confirm or item dismissal from any other. Because the
 * popup is reused, selections carry over between showings until reset.
 */
package com.valrorio.app.component.common.selectview.popwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.selectview.entity.FilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *筛选弹窗管理
 */


public class PopFilterManager implements CommonPopupWindow.ViewInterface {

    private String[] datas1 = new String[]{};

    String[] specialdatas = new String[]{"独立卫生间", "独立阳台", "独立淋浴", "近地铁", "可月租", "精装修"};
    String[] statedatas = new String[]{"可预订", "可立即入住"};
    String[] builddatas = new String[]{"一居", "二居", "三居", "四居+"};
    String[] orientationdatas = new String[]{"东", "西", "南", "北", "东南", "东北", "西南", "西北"};
    String[] elevatordatas = new String[]{"有电梯", "无电梯"};

    /**
     * Items for the features section; unlike the other sections they come from the caller, through
     * the constructor or setTagList, not from a fixed array.
     */
    private List<FilterEntity> mTagList = new ArrayList<>();
    private Context mContext;
    private CommonPopupWindow mCommonPop;

    public PopFilterManager(Context mContext, List<FilterEntity> tagList) {
        this.mContext = mContext;
        this.mTagList.clear();
        this.mTagList.addAll(tagList);
    }

    public PopFilterManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Tags that load after the popup was built replace the items of its 特色 section.
     */
    public void setTagList(List<FilterEntity> tagList) {
        this.mTagList.clear();
        this.mTagList.addAll(tagList);
        // mSpecialAdp stays null until getChildView runs, so before that the tags are only stored
        // here and reach the adapter later through initData.
        if (mSpecialAdp != null) {
            mSpecialAdp.setData(mTagList);
            mSpecialAdp.notifyDataSetChanged();
        }
    }

    private TextView mResetTv;
    private TextView mConfirmTv;

    /**
     * 特色
     */
    private RecyclerView mSpecialRecy;
    private HouseFilterTypeAdp mSpecialAdp;


    /**
     * 出租状态
     */
    private RecyclerView mStateRecy;
    private HouseFilterTypeAdp mStateAdp;

    /**
     * 户型
     */

    private RecyclerView mBuildRecy;
    private HouseFilterTypeAdp mBuildAdp;

    /**
     * 朝向状态
     */

    private RecyclerView mOrientationRecy;
    private HouseFilterTypeAdp mOrientationAdp;

    /**
     * 电梯状态
     */

    private RecyclerView mElevatorRecy;
    private HouseFilterTypeAdp mElevatorAdp;



    @Override
    public void getChildView(View view, int layoutResId) {
        mResetTv = view.findViewById(R.id.pop_filter_item_reset_tv);
        mConfirmTv = view.findViewById(R.id.pop_filter_item_confirm_tv);

        mSpecialAdp = new HouseFilterTypeAdp(mContext);
        mSpecialRecy = view.findViewById(R.id.pop_filter_item_specail_recy);
        mSpecialRecy.setNestedScrollingEnabled(false);
        mSpecialRecy.setLayoutManager(new GridLayoutManager(mContext, 4));
        mSpecialRecy.setAdapter(mSpecialAdp);

        mStateAdp = new HouseFilterTypeAdp(mContext);
        mStateRecy = view.findViewById(R.id.pop_filter_item_state_recy);
        mStateRecy.setNestedScrollingEnabled(false);
        mStateRecy.setLayoutManager(new GridLayoutManager(mContext, 4));
        mStateRecy.setAdapter(mStateAdp);

        mBuildAdp = new HouseFilterTypeAdp(mContext);
        mBuildRecy = view.findViewById(R.id.pop_filter_item_build_recy);
        mBuildRecy.setNestedScrollingEnabled(false);
        mBuildRecy.setLayoutManager(new GridLayoutManager(mContext, 4));
        mBuildRecy.setAdapter(mBuildAdp);

        mOrientationAdp = new HouseFilterTypeAdp(mContext);
        mOrientationRecy = view.findViewById(R.id.pop_filter_item_orientation_recy);
        mOrientationRecy.setNestedScrollingEnabled(false);
        mOrientationRecy.setLayoutManager(new GridLayoutManager(mContext, 4));
        mOrientationRecy.setAdapter(mOrientationAdp);

        mElevatorAdp = new HouseFilterTypeAdp(mContext);
        mElevatorRecy = view.findViewById(R.id.pop_filter_item_elevator_recy);
        mElevatorRecy.setNestedScrollingEnabled(false);
        mElevatorRecy.setLayoutManager(new GridLayoutManager(mContext, 4));
        mElevatorRecy.setAdapter(mElevatorAdp);
        // The adapters must exist before initData fills them and before initEvent's handlers refer
        // to them.
        initData();
        initEvent();
    }

    /**
     * 填充数据
     */
    private void initData() {

        // Each fixed label becomes a FilterEntity whose type is its index as a string: 南 in the
        // orientation array gets type "2", and 四居+ in the layout array gets type "3".
        List<FilterEntity> mStateList = new ArrayList<>();
        for (int i = 0; i < statedatas.length; i++) {
            FilterEntity e = new FilterEntity();
            e.setType(String.valueOf(i));
            e.setName(statedatas[i]);
            mStateList.add(e);
        }

        List<FilterEntity> mBuildList = new ArrayList<>();
        for (int i = 0; i < builddatas.length; i++) {
            FilterEntity e = new FilterEntity();
            e.setType(String.valueOf(i));
            e.setName(builddatas[i]);
            mBuildList.add(e);
        }

        List<FilterEntity> mOrientationList = new ArrayList<>();
        for (int i = 0; i < orientationdatas.length; i++) {
            FilterEntity e = new FilterEntity();
            e.setType(String.valueOf(i));
            e.setName(orientationdatas[i]);
            mOrientationList.add(e);
        }

        List<FilterEntity> mElevatorList = new ArrayList<>();
        for (int i = 0; i < elevatordatas.length; i++) {
            FilterEntity e = new FilterEntity();
            e.setType(String.valueOf(i));
            e.setName(elevatordatas[i]);
            mElevatorList.add(e);
        }
        // Type values restart at "0" in every section, so a type only has meaning together with
        // the list it arrives in at onConfirm.
        mSpecialAdp.setData(mTagList);
        mStateAdp.setData(mStateList);
        mBuildAdp.setData(mBuildList);
        mOrientationAdp.setData(mOrientationList);
        mElevatorAdp.setData(mElevatorList);

    }

    private void initEvent() {
        mResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears all five selections but leaves the popup open and calls no listener
                // method.
                mBuildAdp.reset();
                mElevatorAdp.reset();
                mSpecialAdp.reset();
                mStateAdp.reset();
                mOrientationAdp.reset();
            }
        });

        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing without a listener. The flag is set before onDismiss so the
                // listener reads getIsClickItem as true, and the manager does not dismiss the
                // popup here.
                if (listener != null) {
                    setIsClickItem(true);
                    listener.onDismiss();
                    // The five arguments are the adapters' own selection lists, so a later reset
                    // empties them; a caller keeping them past that must copy them.
                    listener.onConfirm(
                            mSpecialAdp.getSelectData(),
                            mStateAdp.getSelectData(),
                            mBuildAdp.getSelectData(),
                            mOrientationAdp.getSelectData(),
                            mElevatorAdp.getSelectData()
                    );
                }
            }
        });
    }

    public void showPopWindow(View view) {
        // A second call while the popup is visible returns without doing anything.
        if (mCommonPop != null) {
            if (mCommonPop.isShowing()) {
                return;
            }
        }
        // The window is created only on the first call and reused afterwards, so the adapters and
        // selections from that first build carry over to later showings.
        if (mCommonPop == null) {
            mCommonPop = new CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.house_pop_filter_item)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create();
            // Any dismissal of the window is forwarded to the listener's onDismiss, in addition to
            // the direct call made by the confirm handler.
            mCommonPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (listener != null)
                        listener.onDismiss();
                }
            });
        }
        mCommonPop.showAsDropDown(view);
    }

    private PopFilterMangerListener listener;
    public void setPopFilterMangerListener(PopFilterMangerListener listener) {
        this.listener = listener;
    }

    public interface PopFilterMangerListener {
        /**
         * 选择监听
         *
         * @param special     特色
         * @param rentState   出租状态
         * @param houseLayout 户型
         * @param direction   朝向
         * @param isElevator  电梯
         */
        void onConfirm(List<FilterEntity> special, List<FilterEntity> rentState, List<FilterEntity> houseLayout, List<FilterEntity> direction, List<FilterEntity> isElevator);

        /**
         * Called by the confirm handler before onConfirm, and again for each dismissal of the
         * window.
         */
        void onDismiss();
    }

    //是否点击item属性，默认false
    private boolean isClickItem = false;

    public boolean getIsClickItem() {
        return isClickItem;
    }

    public void setIsClickItem(boolean isClickItem) {
        this.isClickItem = isClickItem;
    }

    // dismiss方法(item点击传true,其他(全局)传false)
    public void dismiss(boolean isClickItem) {
        // The flag changes only when a popup exists, and it is set before the window is dismissed,
        // so code that reads getIsClickItem during dismissal sees the new value.
        if (mCommonPop != null) {
            this.isClickItem = isClickItem;
            mCommonPop.dismiss();
        }
    }

    /**
     * Copies the array's elements in order into a new modifiable list.
     */
    private List<String> getData(String[] data) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            list.add(data[i]);
        }
        return list;
    }

}
