/*
 * Renewal screen. It shows house info with a horizontal tag list, a two-column grid of price
 * entries, a date row and a time row. setEvent wires the date picker, the time row and the confirm
 * button, so setView must have found those views first. The time wheel is built lazily: the first
 * tap asks the presenter for options, setTimeData builds, caches and shows the dialog, and later
 * taps reopen the cached dialog. Confirm calls the presenter's submit, and setSubmitResults
 * reports back with a toast.
 */
package com.valrorio.app.component.order.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.utils.SingleWheelDialogHelper;
import com.valrorio.app.component.common.utils.TakeDateDialog;
import com.valrorio.app.component.common.utils.TakeDateDialogHelper;
import com.valrorio.app.component.common.utils.wheel.TextGetter2;
import com.valrorio.app.component.common.utils.wheel.WheelDialogHelper;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.adpter.OrderDetailSpecialAdp;
import com.valrorio.app.component.order.adpter.OrderRenwalRentAdp;
import com.valrorio.app.component.order.contract.OrderRenwalRentContract;
import com.valrorio.app.component.order.contract.impl.OrderRenwalRentPresenter;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.List;

/**
 * 续租
 */
public class OrderRenewalRentFragment extends TitleContentFragment<OrderRenwalRentContract.Presenter> implements OrderRenwalRentContract.View{
    /**
     * Set by the date picker as unpadded numbers, for example month 3 becomes "3", unlike the
     * padded text shown in the row.
     */
    String yearstr,monthstr,daystr ;
    private ImageView mHouseIm;
    private TextView mTitleTv;
    private TextView mPriceTv;
    private TextView mSpecialTv;
    private RecyclerView mSpecialRecy;
    private LineViewText mDateLvt;
    private LineViewText mTimeLvt;
    private TextView mDateTv;
    private RecyclerView mPriceRecy;
    private TextView mTotalTv;
    private TextView mConfirmTv;
    private OrderDetailSpecialAdp mSpecialAdp;
    private OrderRenwalRentAdp mRenwalRentAdp;
    /**
     * Null until the presenter first delivers time options; showTimeSelect uses that null to
     * decide whether to request them.
     */
    private SingleWheelDialogHelper<String> mSelectTimeDialog;

    public static OrderRenewalRentFragment getInstence(){
        return new OrderRenewalRentFragment();
    }

    @Override
    protected OrderRenwalRentContract.Presenter createPresenter() {
        return new OrderRenwalRentPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.order_renewalrent_fragment, null);
    }

    @Override
    public void setView(View view) {
        mHouseIm = (ImageView) view.findViewById(R.id.order_detail_im);
        mTitleTv = (TextView) view.findViewById(R.id.order_detail_title_tv);
        mPriceTv = (TextView) view.findViewById(R.id.order_detail_price_tv);
        mSpecialTv = (TextView) view.findViewById(R.id.order_detail_type_tv);
        mSpecialAdp = new OrderDetailSpecialAdp(getHoldingActivity());
        mSpecialRecy = (RecyclerView) view.findViewById(R.id.order_detail_special_recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHoldingActivity());
        // Horizontal, so the special tags sit in one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSpecialRecy.setLayoutManager(linearLayoutManager);
        mSpecialRecy.setAdapter(mSpecialAdp);

        mDateLvt = (LineViewText) view.findViewById(R.id.order_rent_date_lvt);
        mTimeLvt = (LineViewText) view.findViewById(R.id.order_rent_time_lvt);
        mDateTv = (TextView) view.findViewById(R.id.order_rent_date_tv);
        mRenwalRentAdp = new OrderRenwalRentAdp(getHoldingActivity());
        mPriceRecy = (RecyclerView) view.findViewById(R.id.order_rent_recy);
        // Nested scrolling is off, so vertical scroll gestures go to the enclosing layout rather
        // than the grid.
        mPriceRecy.setNestedScrollingEnabled(false);
        // Two columns, so price entries fill left then right row by row.
        mPriceRecy.setLayoutManager(new GridLayoutManager(getHoldingActivity(),2));
        mPriceRecy.setAdapter(mRenwalRentAdp);
        mTotalTv = (TextView) view.findViewById(R.id.order_rent_total_tv);
        mConfirmTv = (TextView) view.findViewById(R.id.order_rent_confirm_tv);
    }

    @Override
    public void setEvent() {
        // The date picker is wired once here, with its selection written straight into mDateLvt.
        setDateLsvEvent();
        mTimeLvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeSelect();
            }
        });
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.submit();
            }
        });
    }

    @Override
    public void setData() {
        setTextTitle("续租");
        mPresenter.getRenwalRentData();
    }

    @Override
    public void setTimeData(List<String> data) {
        // Every call builds a new dialog and replaces the cached one, then shows it at once.
        mSelectTimeDialog = createSelectDialog(data);
        mSelectTimeDialog.show();
    }

    @Override
    public void setRenwalRentData(List<List<OrderKeyValueEntity>> data) {
        // The whole nested list is handed to the grid adapter.
        mRenwalRentAdp.setData(data);
    }

    @Override
    public void setSubmitResults() {
        showToast("确认");
    }

    @Override
    public void setHouseInfo(String url, String title, String price, String type, List<String> data) {
        mTitleTv.setText(title);
        mPriceTv.setText(price);
        mSpecialTv.setText(type);
        mSpecialAdp.setData(data);
    }

    @Override
    public void setPresenter(OrderRenwalRentContract.Presenter presenter) {

    }


    /**
     * Only the first tap goes to the presenter; afterwards the dialog built in setTimeData is
     * reused with the same options.
     */
    private void showTimeSelect() {
        if (mSelectTimeDialog == null) {
            mPresenter.getTimeData();
        } else {
            mSelectTimeDialog.show();
        }
    }

    private void setDateLsvEvent() {
        TakeDateDialogHelper dialog = new TakeDateDialogHelper(getChildFragmentManager());
        dialog.setListener(new TakeDateDialog.OnTakeDateListener() {
            @Override
            public void takeTime(int year, int month, int day) {
                // These fields keep the raw parts; the displayed string is formatted separately
                // below.
                yearstr=String.valueOf(year);
                monthstr=String.valueOf(month);
                daystr=String.valueOf(day);
                // %04d pads the year to four digits and %02d pads month and day to two, so month 3
                // and day 7 appear as 03 and 07.
                String format = "%04d-%02d-%02d";
                String timestr = String.format(format, year, month, day);

                mDateLvt.getContentTextView().setText(timestr);

            }
        }).bind(mDateLvt, mDateLvt.getContentTextView()).showStartNow();
    }

    private SingleWheelDialogHelper<String> createSelectDialog(List<String> data) {
        // Shown through this fragment's own fragment manager, not the child manager the date
        // dialog uses.
        SingleWheelDialogHelper<String> dialog = new SingleWheelDialogHelper<>(getFragmentManager());
        dialog.setDataList(data);
        // The options are already strings, so each one is shown unchanged.
        dialog.setTextGetter2(new TextGetter2<String>() {
            @Override
            public String getText(String item) {
                return item;
            }
        });
        dialog.setListener(new WheelDialogHelper.OnWheelSelectedListener<String>() {
            @Override
            public void onSelected(int index, String item, String text) {
                // Only the displayed text is kept; the selected index and item are not stored.
                mTimeLvt.getContentTextView().setText(text);
            }
        });
        return dialog;
    }
}
