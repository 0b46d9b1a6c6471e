/*
 * Shows a drop-down popup for choosing a price range and reports the result as a pair of strings.
 * showPopWindow builds the popup once, getChildView binds the inflated layout, and initEvent then
 * wires the preset-range list, the two-way seek bar, reset and confirm. The seek bar writes its
 * range into the min and max text views, while a tap on a preset stores a selection in the
 * adapter. Confirm prefers that selection and otherwise reads the text views. Both paths turn an
 * open bound into "-1" before calling onConfirm.
 */
package com.valrorio.app.component.common.selectview.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.selectview.entity.PriceEntity;
import com.valrorio.app.component.common.view.TwoWaySeekView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：房源列表价格选择pop
 */

public class PopPriceManager implements CommonPopupWindow.ViewInterface {

    private Context mContext;

    /**
     * Created by the first showPopWindow call and reused for every later show.
     */
    private CommonPopupWindow mCommonPop;

    /**
     * These views display the seek bar range. When no preset is selected, confirm reads its bounds
     * from the text of the min and max views.
     */
    private TextView mPopPriceMinTv;
    private TextView mPopPriceMaxTv;
    private TextView mPopLineTv;
    private RecyclerView mPopPriceRecy;

    private TwoWaySeekView mSeekView;
    /**
     * Preset-range list built from the two price arrays. A selection here overrides the seek bar
     * text at confirm.
     */
    private HomePriceAdp mSingleAdp;
    /**
     * 重置按钮
     */
    private TextView mPopPirceResetTv;
    /**
     * 确定按钮
     */
    private TextView mPopPriceConfirmTv;

    /**
     * 最小值默认值
     */
    private String[] mPriceDatas = {"不限", "1500", "1500", "2000", ""};
    /**
     * 最大值默认值
     */
    private String[] mMaxPriceDatas = {"", "", "2000", "3000", "3000"};

    /**
     * Receives the dismiss and confirm callbacks. The confirm button does nothing while this is
     * null.
     */
    private PopPriceMangerListener listener;

    /**
     * 是否点击PopWindow里的item
     */
    private boolean isClickItem = false;

    public PopPriceManager(Context context) {
        this.mContext = context;
    }

    /**
     * Binds every view the event handlers use and fills the preset list. It calls initEvent last,
     * because the handlers dereference these fields.
     */
    @Override
    public void getChildView(View view, int layoutResId) {

        mSingleAdp = new HomePriceAdp(mContext);

        mSeekView = view.findViewById(R.id.pop_price_twowayseekview);
        mPopPriceMaxTv = view.findViewById(R.id.popprice_max_tv);
        mPopPriceMinTv = view.findViewById(R.id.popprice_min_tv);
        mPopLineTv = view.findViewById(R.id.popprice_line_tv);

        mPopPriceRecy = view.findViewById(R.id.pop_price_item_recy);
        mPopPriceRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mPopPriceRecy.setAdapter(mSingleAdp);
        mSingleAdp.setData(getData());

        mPopPirceResetTv = view.findViewById(R.id.pop_price_item_reset_tv);
        mPopPriceConfirmTv = view.findViewById(R.id.pop_price_item_confirm_tv);

        initEvent();
    }

    private void initEvent() {
        mSingleAdp.setHomePriceListener(new HomePriceAdp.HomePriceListener() {
            // Choosing a preset turns the range text back to black, undoing the red set by the
            // seek listener.
            @Override
            public void onItemClick(String minPrice, String maxPrice) {
                //重置text颜色为黑色
                mPopPriceMinTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
                mPopPriceMaxTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
                mPopLineTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
            }
        });

        //房源搜索条件DrawerLayout中PopWindow-确定
        mPopPriceConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Marks the dismissal as coming from inside the popup and notifies the
                    // listener before the range is computed. The popup itself is not dismissed
                    // here.
                    setIsClickItem(true);

                    listener.onDismiss();

                    // -1 stands for an open bound. It is kept when no branch below assigns a
                    // value.
                    String maxPrice = "-1";
                    String minPrice = "-1";

                    // With no preset selected, the seek bar text decides, and the reset values "0"
                    // and "不限" both become -1. For example, text 800 and 不限 gives min 800 and max
                    // -1.
                    if (mSingleAdp.getSelectData().size() == 0) {
                        String maxPriceStr = mPopPriceMaxTv.getText().toString();
                        String minPriceStr = mPopPriceMinTv.getText().toString();
                        maxPrice = mPopPriceMaxTv.getText().toString().equals("不限") ? "-1" : maxPriceStr;
                        minPrice = mPopPriceMinTv.getText().toString().equals("0") ? "-1" : minPriceStr;
                    } else {
                        // Only the first selected preset is read. A preset with both bounds passes
                        // them through, for example 1500 and 2000 from the third entry.
                        PriceEntity p = mSingleAdp.getSelectData().get(0);
                        if (!TextUtils.isEmpty(p.getMinPrice()) && !TextUtils.isEmpty(p.getMaxPrice())) {
                            minPrice = p.getMinPrice();
                            maxPrice = p.getMaxPrice();
                        } else if (!TextUtils.isEmpty(p.getMinPrice())) {
                            // A preset with only a min string is either the "不限" entry, giving no
                            // bounds at all, or the second entry. That entry's 1500 is treated as
                            // an upper limit, giving min -1 and max 1500.
                            if (p.getMinPrice().equals("不限")) {
                                minPrice = "-1";
                                maxPrice = "-1";
                            } else {
                                minPrice = "-1";
                                maxPrice = p.getMinPrice();
                            }
                        } else if (!TextUtils.isEmpty(p.getMaxPrice())) {
                            // A preset with only a max string means at least that value, so the
                            // last entry gives min 3000 and max -1.
                            minPrice = p.getMaxPrice();
                            maxPrice = "-1";

                        }
                    }
                    listener.onConfirm(minPrice, maxPrice);
                }
            }
        });

        //房源搜索条件DrawerLayout中PopWindow-重置
        mPopPirceResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopPriceMinTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
                mPopPriceMaxTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
                mPopLineTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));

                // These are exactly the values confirm turns into -1, so confirming right after
                // reset reports no range.
                mPopPriceMinTv.setText("0");
                mPopPriceMaxTv.setText("不限");

                mSingleAdp.reset();
                mSeekView.reset();
            }
        });

        mSeekView.setTwoWaySeekListener(new TwoWaySeekView.TwoWaySeekListener() {
            @Override
            public void twoWayChanged(String minTwoWayValue, String maxTwoWayValue) {

                // Dragging clears any preset, so confirm falls back to the text views updated
                // below.
                if (mSingleAdp.getSelectData().size() != 0) {
                    mSingleAdp.reset();
                }
                // Red marks the seek range as the active choice until a preset is tapped or reset
                // is pressed.
                mPopPriceMinTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_red));
                mPopPriceMaxTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_red));
                mPopLineTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_red));

                mPopPriceMinTv.setText(minTwoWayValue);
                mPopPriceMaxTv.setText(maxTwoWayValue);

            }
        });
    }

    public void showPopWindow(View view) {
        // A second call while the popup is visible is ignored.
        if (mCommonPop != null && mCommonPop.isShowing()) {
            return;
        }

        if (mCommonPop == null) {
            mCommonPop = new CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.house_pop_price_item)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create();
            // Runs on every dismissal of the popup, including taps outside, since outside touch is
            // enabled.
            mCommonPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            });
        }

        mCommonPop.showAsDropDown(view);
    }

    public void setPopPriceMangerListener(PopPriceMangerListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is only stored and returned here. dismiss and the confirm handler set it so that
     * callers of getIsClickItem can tell how the popup was closed.
     */
    public void setIsClickItem(boolean isClickItem) {
        this.isClickItem = isClickItem;
    }

    public boolean getIsClickItem() {
        return isClickItem;
    }

    /**
     * 点击DrawerLayout中PopWindow子控件-不限按钮、重置按钮、确定按钮、时，DrawerLayout中Popwindow消失
     */
    public void dismiss(boolean isClickItem) {
        // Does nothing before the first show. Otherwise the flag is updated before dismissing, so
        // it already holds this value when onDismiss is reported.
        if (mCommonPop != null) {
            this.isClickItem = isClickItem;
            mCommonPop.dismiss();
        }

    }

    private List<PriceEntity> getData() {
        List<PriceEntity> result = new ArrayList<>();
        // Pairs the two arrays by index into five presets. The loop follows the min array's
        // length, so the max array must be at least as long. An empty string marks the side
        // without a value, which confirm interprets.
        for (int i = 0; i < mPriceDatas.length; i++) {
            PriceEntity p = new PriceEntity();
            p.setMinPrice(mPriceDatas[i]);
            p.setMaxPrice(mMaxPriceDatas[i]);
            result.add(p);
        }

        return result;
    }

    public interface PopPriceMangerListener {

        /**
         * 点击DrawerLayout中PopWindow子控件-不限按钮、重置按钮、确定按钮、时，DrawerLayout中Popwindow消失
         */
        void onDismiss();

        /**
         * 点击DrawerLayout中PopWindow-确定
         * @param minPrice  最小值
         * @param maxPrice  最大值
         */
        void onConfirm(String minPrice, String maxPrice);
    }
}
