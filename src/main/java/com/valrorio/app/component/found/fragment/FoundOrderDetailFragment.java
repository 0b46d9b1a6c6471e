/*
 * Shows one order's details, keyed by an id that getInstance stores in the fragment arguments.
 * setData reads the id (default "-1"), sets the title and asks the presenter for the detail. The
 * presenter then fills the screen through setServiceInfo, setShopInfo and setOrderInfo, and the
 * visibility setters choose which blocks show. The cancel and code buttons act on the same id:
 * cancel opens the cancel screen, and code asks the presenter for a QR code, which comes back
 * through setQrCode as a dialog the user cannot dismiss. The price stays hidden behind a check
 * view until it is tapped.
 */
package com.valrorio.app.component.found.fragment;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.activity.FoundOrderCancelActivity;
import com.valrorio.app.component.found.contract.FoundOrderDetailContact;
import com.valrorio.app.component.found.contract.impl.FoundOrderDetailPresenter;
import com.valrorio.app.component.found.dialog.QRCodeDialog;
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto;

public class FoundOrderDetailFragment extends TitleContentFragment<FoundOrderDetailContact.Presenter> implements FoundOrderDetailContact.View {
    /**
     * Argument key for the order id; getInstance writes it and setData reads it.
     */
    public final static String ORDERSTARTDETAILID = "orderendetailid";

    private ImageView mIconIm;
    private TextView mServiceNameTv;
    private TextView mSrevicePointsTv;
    private TextView mServiceTimeTv;
    private ImageView mShopIconIm;
    private TextView mShopNameTv;
    private TextView mDistanceTv;
    private TextView mAddressTv;
    private TextView mCancleTv;
    private TextView mCodeTv;
    private TextView mTimeTv;
    private ImageView mPhoneTv;
    private LinearLayout llRemainingTime;
    private RelativeLayout rlBottomOption;
    private TextView tvPriceLabel;
    private TextView tvPriceCheck;
    private TextView tvOrderSnValue;
    private TextView tvOrderTimeValue;
    private RelativeLayout rlCompleteTime;
    private TextView tvCompleteTimeLabel;
    private TextView tvCompleteTimeValue;

    /**
     * Used when no arguments or no id are present, and passed unchanged to the presenter, the
     * cancel screen and the QR dialog.
     */
    private String orderId = "-1";

    public FoundOrderDetailFragment() {
        super();
    }

    public static FoundOrderDetailFragment getInstance(String ID) {
        FoundOrderDetailFragment mFragment = new FoundOrderDetailFragment();

        Bundle mBundle = new Bundle();
        mBundle.putString(ORDERSTARTDETAILID, ID);
        // The id goes in the arguments Bundle, which Android keeps when it recreates the fragment.
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // The presenter is detached before super.onDestroy(); the null check covers a fragment
            // destroyed before its presenter existed.
            mPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    protected FoundOrderDetailContact.Presenter createPresenter() {
        return new FoundOrderDetailPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.found_order_detail_fragment, null);
    }

    @Override
    public void setView(View view) {
        mPhoneTv = (ImageView) view.findViewById(R.id.card_order_detail_phone_im);
        mIconIm = (ImageView) view.findViewById(R.id.card_order_detail_service_im);
        // Shows the service icon and resets the title and points text to the normal typeface, with
        // colours taken from resources.
        mIconIm.setVisibility(View.VISIBLE);
        mServiceNameTv = (TextView) view.findViewById(R.id.card_order_detail_title_tv);
        mServiceNameTv.setTypeface(Typeface.DEFAULT);
        mSrevicePointsTv = (TextView) view.findViewById(R.id.card_order_detail_ponits_tv);
        mSrevicePointsTv.setTextColor(getResources().getColor(R.color.text_normal_black));
        mSrevicePointsTv.setTypeface(Typeface.DEFAULT);
        mServiceTimeTv = (TextView) view.findViewById(R.id.card_order_detail_time_tv);
        mServiceTimeTv.setTextColor(getResources().getColor(R.color.text_normal_gary));
        mShopIconIm = (ImageView) view.findViewById(R.id.card_order_detail_icon_im);
        mShopNameTv = (TextView) view.findViewById(R.id.card_detail_info_title_tv);
        mDistanceTv = (TextView) view.findViewById(R.id.card_detail_info_distance_tv);
        mAddressTv = (TextView) view.findViewById(R.id.card_detail_info_place_tv);
        mCancleTv = (TextView) view.findViewById(R.id.card_order_detail_cancle_tv);
        mCodeTv = (TextView) view.findViewById(R.id.card_order_detail_code_tv);
        mTimeTv = (TextView) view.findViewById(R.id.card_detail_info_time_tv);
        llRemainingTime = (LinearLayout) view.findViewById(R.id.ll_remaining_time);
        rlBottomOption = (RelativeLayout) view.findViewById(R.id.rl_bottom_option);
        tvPriceLabel = (TextView) view.findViewById(R.id.fount_price_value);
        tvPriceCheck = (TextView) view.findViewById(R.id.fount_price_check);
        tvOrderSnValue = (TextView) view.findViewById(R.id.fount_order_sn_value);
        tvOrderTimeValue = (TextView) view.findViewById(R.id.fount_order_time_value);
        rlCompleteTime = (RelativeLayout) view.findViewById(R.id.rl_complete_time);
        tvCompleteTimeLabel = (TextView) view.findViewById(R.id.fount_complete_time_label);
        tvCompleteTimeValue = (TextView) view.findViewById(R.id.fount_complete_time_value);
    }

    @Override
    public void setEvent() {
        mCancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes whatever orderId setData stored, which is "-1" when no id was given.
                FoundOrderCancelActivity.start(getHoldingActivity(), orderId);
            }
        });
        mCodeTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // A new QR code is requested on every tap; the presenter's answer arrives in
                // setQrCode.
                mPresenter.getQrCode(orderId);
            }
        });
        tvPriceCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals the price and hides the check view; setPriceVisible keeps exactly one of
                // the two visible.
                setPriceVisible(true);
            }
        });
    }

    @Override
    public void setData() {
        // The fixed title is set first; setTitles can replace it later with a name from the
        // presenter.
        setTextTitle("订单详情");
        if (getArguments() != null) {
            // getString with a default returns "-1" when the key is absent.
            orderId = getArguments().getString(ORDERSTARTDETAILID, "-1");
        }
        mPresenter.getOrderDetail(orderId);
    }

    @Override
    public void setQrCode(MobileUserAppServiceResUpdateQRDto qrDto) {
        QRCodeDialog qrCodeDialog = new QRCodeDialog();
        qrCodeDialog.setOrderId(orderId);
        qrCodeDialog.setBaseActivity(getHoldingActivity());
        // show() only queues a transaction. executePendingTransactions runs it now so that
        // getDialog() returns the created dialog for the settings below, instead of null.
        qrCodeDialog.show(getChildFragmentManager(),"qrcode");
        getChildFragmentManager().executePendingTransactions();
        if (qrCodeDialog.getDialog() != null) {
            qrCodeDialog.getDialog().setCancelable(false);
            qrCodeDialog.getDialog().setCanceledOnTouchOutside(false);
            qrCodeDialog.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Consuming the back key, together with the two cancel settings above, means
                    // the dialog cannot be dismissed by back, touch outside or cancel.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }



    @Override
    public void setServiceInfo(String iconImg, String title, String point, String time) {
        // Each icon loads through Glide with the shared default options, and the point and time
        // values are inserted into format strings from resources.
        Glide.with(getHoldingActivity()).load(iconImg).apply(Constants.defaultOptions()).into(mIconIm);
        mServiceNameTv.setText(title);
        mSrevicePointsTv.setText(getString(R.string.found_order_detail_service_time, point));
        mServiceTimeTv.setText(getString(R.string.found_order_detail_due_time, time));
    }

    @Override
    public void setShopInfo(String iconImg, String title, String address, String distance, final String phone) {
        Glide.with(getHoldingActivity()).load(iconImg).apply(Constants.defaultOptions()).into(mShopIconIm);
        mShopNameTv.setText(title);
        mAddressTv.setText(address);
        // An empty address hides its view. A distance of "1.5" shows as "1.5Km", and an empty
        // distance shows nothing.
        mAddressTv.setVisibility(TextUtils.isEmpty(address)?View.GONE:View.VISIBLE);
        mDistanceTv.setText(TextUtils.isEmpty(distance) ? "" : distance + "Km");
        mPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialer with the captured phone number; each setShopInfo call replaces
                // the listener with one holding the new number.
                PhoneUtils.dial(phone);
            }
        });
    }

    @Override
    public void setOrderInfo(String orderPrice, String orderSn, String orderTime, String completeTime, String completeTimeLabel) {
        // The price is shown as a points value; for example "200" becomes "200积分".
        tvPriceLabel.setText(orderPrice + "积分");
        tvOrderSnValue.setText(orderSn);
        tvOrderTimeValue.setText(orderTime);
        tvCompleteTimeLabel.setText(completeTimeLabel);
        tvCompleteTimeValue.setText(completeTime);
    }

    @Override
    public void setCompleteTimeVisible(boolean visible) {
        // GONE removes the block from the layout rather than just hiding it.
        rlCompleteTime.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRemainingTimeText(String remainingTimeText) {
        mTimeTv.setText(remainingTimeText);
    }

    @Override
    public void setRemainingTimeVisible(boolean visible) {
        llRemainingTime.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBottomOptionsVisible(boolean visible) {
        rlBottomOption.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPriceVisible(boolean visible) {
        tvPriceLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The two views always have opposite visibility, so either the price or its check view is
        // shown.
        tvPriceCheck.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitles(String ProtocolName) {
        // Replaces the fixed title from setData with the name the presenter supplies.
        super.setTextTitle(ProtocolName);
    }

    /**
     * Left empty; the presenter comes from createPresenter instead.
     */
    @Override
    public void setPresenter(FoundOrderDetailContact.Presenter presenter) {
    }
}
