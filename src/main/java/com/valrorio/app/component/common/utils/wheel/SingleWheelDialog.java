/*
 * Shows a full-screen dialog holding one wheel picker over a list of WheelBaseData items and
 * reports the confirmed item to an OnSelectedListener. Callers set the data, default value, cyclic
 * flag, listeners and type flags before showing it, because onActivityCreated reads them once to
 * build the SingleWheelAdapter, set up the WheelView and wire the buttons. On confirm, the wheel's
 * current index is looked up in mData. Depending on type and isAreaOf, the item is then passed on
 * and the dialog dismissed, a toast is shown, or a second AlertDialog asks for confirmation. By
 * default the dialog listens to its own wheel so the centred row's text grows when scrolling
 * stops.
 */
package com.valrorio.app.component.common.utils.wheel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.entitiy.ApplyTypeEntity;
import com.valrorio.app.component.common.entitiy.AreaEntity;
import com.valrorio.app.component.common.entitiy.DictEntity;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 单列弹窗
 */

public class SingleWheelDialog<T> extends DialogFragment implements OnWheelChangedListener
        , OnWheelScrollListener {
    private View mView;
    private SingleWheelDialog<T>.SingleWheelAdapter mAdapter;
    private WheelView mWheelView;
    /**
     * Replaced, not copied, by setDatas; the adapter keeps its own copy of the rows.
     */
    private List<WheelBaseData<T>> mData = new ArrayList<>();
    private T mDefData;
    /**
     * When equal to "area", the confirm button treats each item's data as an AreaEntity.
     */
    private String type;//是区域选择还是其他
    /**
     * When equal to "applyType", the confirm button may ask for confirmation before reporting.
     */
    private String isAreaOf;
    private int NUM_WHEEL_ITEMS = 7;
    /**
     * Text size of the selected row; minSize is used for every other row, and both are also handed
     * to the adapter.
     */
    private int maxSize = 15;
    private int minSize = 13;
    private boolean cycle = false;
    /**
     * Both wheel listeners default to this dialog; replacing them through the setters before
     * showing means onScrollingFinished is no longer registered, so rows stop resizing.
     */
    private OnWheelChangedListener mWheelChangedListener = this;
    private OnWheelScrollListener mWheelScrollListener = this;
    private OnSelectedListener<T> mListener;

    public void setType(String type) {
        this.type = type;
    }

    public void setIsAreaOf(String isAreaOf) {
        this.isAreaOf = isAreaOf;
    }

    public void setListener(OnSelectedListener<T> listener) {
        this.mListener = listener;
    }

    /**
     * Only takes effect when onActivityCreated next runs, since the adapter is filled there.
     */
    public void setDatas(List<WheelBaseData<T>> data) {
        this.mData = data;
    }

    public void setDefaultSelected(T data) {
        mDefData = data;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mWheelChangedListener = listener;
    }

    public void setOnWheelScrollListener(OnWheelScrollListener listener) {
        mWheelScrollListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable  ViewGroup container,@Nullable  Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.common_dialog_single_wheel, container, false);
        return mView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must come before super.onCreateDialog, which builds the Dialog with the theme
        // stored here.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter must exist before initWheel attaches it, and the current item is set last so
        // the wheel already has its rows.
        initData();
        initView();
        setEvent();
        mWheelView.setCurrentItem(getDefaultIndex());
    }

    private void initData() {
        // If the fragment's activity is recreated, the existing adapter is refilled instead of
        // rebuilt.
        if (mAdapter == null) {
            mAdapter = new SingleWheelAdapter(getContext(), mData);
        } else {
            mAdapter.setList(mData);
        }
    }

    private void initView() {
        initWheel();
    }

    private void initWheel() {
        mWheelView = (WheelView) mView.findViewById(R.id.common_dialog_single_wheel);
        if (mWheelView != null) {
            mWheelView.setVisibleItems(NUM_WHEEL_ITEMS); // Number of items
            mWheelView.setCyclic(cycle); // Cyclic

            mWheelView.addChangingListener(mWheelChangedListener);
            mWheelView.addScrollingListener(mWheelScrollListener);
            mWheelView.setViewAdapter(mAdapter);
        }
    }

    private void setEvent() {
        //触摸非dialog区域，弹窗消失
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //点击关闭按钮，弹窗消失
        mView.findViewById(R.id.common_dialog_title_close_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        //点击确定按钮，弹窗消失，并回调选择的监听结果
        mView.findViewById(R.id.common_dialog_title_complete_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog = getDialog();
                        // With no listener set, confirm does nothing and the dialog stays open.
                        if (mListener != null) {
                            final WheelBaseData<T> data = getSelected();
                            final int i = getSelectedIndex();
                            // Area items marked canSelect "no" can only be confirmed if isSelect
                            // is "yes"; for example, canSelect "no" with isSelect empty shows a
                            // toast and keeps the dialog open.
                            if (data != null && !TextUtils.isEmpty(type) && type.equals("area")) {
                                AreaEntity areaEntity = (AreaEntity) data.getData();
                                if (!TextUtils.isEmpty(areaEntity.getCanSelect())
                                        && areaEntity.getCanSelect().equals("no")) {
                                    if (!TextUtils.isEmpty(areaEntity.getIsSelect()) && areaEntity.getIsSelect().equals("yes")) {
                                        if (data != null) {
                                            mListener.getSelected(data, i, dialog);
                                        }
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(getContext(), "非常抱歉，此面积暂无空余房源", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (data != null) {
                                        mListener.getSelected(data, i, dialog);
                                    }
                                    dialog.dismiss();
                                }
                            }else if(!TextUtils.isEmpty(isAreaOf) && isAreaOf.equals("applyType")){
                                // An applyType value containing "6" goes through subsidiesDialog;
                                // any other value is reported at once.
                                DictEntity dictEntity = data == null ? null : (DictEntity)data.getData();
                                if(data!=null && dictEntity.getValue().indexOf("6")!=-1){
                                    subsidiesDialog(data,i);
                                }else {
                                    if (data != null) {
                                        mListener.getSelected(data, i, dialog);
                                    }
                                    dialog.dismiss();
                                }
                            }else {
                                // When mData is empty the wheel shows only the placeholder, data
                                // is null, the listener is skipped and the dialog still closes.
                                if (data != null) {
                                    mListener.getSelected(data, i, dialog);
                                }
                                dialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * The cancel button closes only the alert, leaving the wheel dialog open; the confirm button
     * reports the item and closes both dialogs.
     */
    private void subsidiesDialog(final WheelBaseData<T> data,final int i) {
        ApplyTypeEntity applyTypeEntity = (ApplyTypeEntity) data.getData();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (!TextUtils.isEmpty(applyTypeEntity.getRemarks())) {
            builder.setMessage(applyTypeEntity.getRemarks());
        }
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(data!=null){
                    mListener.getSelected(data,i,getDialog());
                }
                getDialog().dismiss();
                dialog.dismiss();

            }
        });
        builder.show();
    }

    /**
     * The wheel index is bounded by mData, not the adapter list; with an empty mData, index 0 is
     * not below size 0, so the placeholder row yields null.
     */
    private WheelBaseData<T> getSelected() {
        int index = mWheelView.getCurrentItem();
        return index < mData.size() ? mData.get(index) : null;
    }

    /**
     * Uses the same bound as getSelected but falls back to 0 instead of null.
     */
    private int getSelectedIndex() {
        int index = mWheelView.getCurrentItem();
        return index < mData.size() ? index : 0;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        int item = wheel.getCurrentItem();
        String str = mAdapter.getItemText(item).toString();
        setTextSize(str, mAdapter);
    }

    /**
     * Rows are matched by text, so every row with the same text as the selected one gets maxSize.
     */
    private void setTextSize(String selectedText, SingleWheelDialog<T>.SingleWheelAdapter adapter) {
        List<?> lists = adapter.getTestViews();
        int childSize = lists.size();
        for (int i = 0; i < childSize; i++) {
            TextView textView = (TextView) lists.get(i);
            String sText = textView.getText().toString();
            if (selectedText.equals(sText)) {
                textView.setTextSize(maxSize);
            } else {
                textView.setTextSize(minSize);
            }
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    /**
     * Matches by identity or equals, so a null default matches the first row whose data is null; a
     * default equal to the third row's data gives 2, and no match gives 0.
     */
    private int getDefaultIndex() {
        int defualtIndex = 0;
        int dataSize = mData.size();
        for (int i = 0; i < dataSize; i++) {
            T data = mData.get(i).getData();
            if (mDefData == data || (mDefData != null && mDefData.equals(data))) {
                defualtIndex = i;
                break;
            }
        }
        return defualtIndex;
    }

    public interface OnSelectedListener<T> {
        /**
         * Receives the open dialog so the callback can work with it as well.
         */
        void getSelected(WheelBaseData<T> data, int currentIndex, Dialog dialog);
    }

    /**
     * 单列数据适配器
     */
    public class SingleWheelAdapter extends AbstractWheelTextAdapter {
        private List<WheelBaseData<T>> mList = new ArrayList<>();

        /**
         * Calls the outer getDefaultIndex, so the starting index passed to the base adapter comes
         * from mData at construction time.
         */
        protected SingleWheelAdapter(Context context, List<WheelBaseData<T>> data) {
            super(context, R.layout.common_dialog_wheel_item_layout, R.id.tempValue,
                    getDefaultIndex(),maxSize,minSize);
            setList(data);
        }

        @Override
        public CharSequence getItemText(int index) {
            return mList.get(index).getShowText();
        }

        @Override
        public int getItemsCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        /**
         * Copies the rows, so later changes to the caller's list do not show until setList runs
         * again.
         */
        public void setList(List<WheelBaseData<T>> list) {
            mList.clear();
            if(list != null){
                mList.addAll(list);
            }
            checkDatas();
        }

        /**
         * Keeps at least one row so the wheel is never empty; the placeholder has no data.
         */
        private void checkDatas() {
            if (mList.isEmpty()) {
                mList.add(new EmptyWheelData<T>("无"));
            }
        }
    }

    private static class EmptyWheelData<T> extends WheelBaseData<T> {
        public EmptyWheelData(String showText) {
            setShowText(showText);
        }
    }
}
