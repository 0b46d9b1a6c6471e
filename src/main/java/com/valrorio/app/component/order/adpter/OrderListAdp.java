/*
 * Binds a list of order entities into RecyclerView rows, each showing the order number, title,
 * state text, time and price, plus a row of action buttons whose visibility is chosen from the
 * entity's integer state. Row clicks and every button click are forwarded to one
 * OrderListLisenter, set through setOrderListLisenter; while none is set, clicks do nothing.
 * setData replaces the rows and addData appends to them, and both refresh every visible row. Each
 * holder looks up its views once when it is created, and each bind re-attaches all click listeners
 * so a recycled row reports the entity it now shows.
 */
package com.valrorio.app.component.order.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.entitiy.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdp extends RecyclerView.Adapter<OrderListAdp.OrderListHolder> {

    /**
     * The adapter owns this list: setData and addData copy the caller's entries into it, so later
     * changes to the caller's list are not seen until one of them is called again.
     */
    private List<OrderListEntity> mData;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * May stay null; every click handler checks it at click time, so a listener set after binding
     * is still used.
     */
    private OrderListLisenter lisenter;


    public OrderListAdp(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }

    /**
     * Clears before adding, so the list ends up holding exactly the given entries; a null list
     * makes addAll throw NullPointerException after the old rows are already cleared.
     */
    public void setData(List<OrderListEntity> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows but still refreshes the whole list rather than only the
     * inserted range.
     */
    public void addData(List<OrderListEntity> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public OrderListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view; RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.order_start_item, parent, false);
        return new OrderListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderListHolder holder, int position) {
        // Captured as final so the click handlers below read the state of the entity bound at this
        // position.
        final OrderListEntity entity = mData.get(position);
        holder.update(entity);
        // Listeners are set on every bind, not once in the holder, because a recycled holder must
        // replace the handlers that captured its previous entity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.onItemClick(entity.getState());
                }
            }
        });
        // Only onItemClick and onClickRefund receive data, and that data is the state code alone.
        holder.mContractBillTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.onClickBill();
                }
            }
        });
        holder.mRefundTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.onClickRefund(entity.getState());
                }
            }
        });
        holder.mRentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.onClickRent();
                }
            }
        });
        holder.mSignContractTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.onClickSignContract();
                }
            }
        });
        holder.minvoiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.onClickInvoice();
                }
            }
        });
        holder.mPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.onClickPay();
                }
            }
        });
        holder.mPhoneActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.onClickPhone();
                }
            }
        });
        holder.mViewContactTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.onClickVieContract();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class OrderListHolder extends RecyclerView.ViewHolder {

        private TextView mNumberTv;
        private TextView mStateTv;
        private ImageView mIcon;
        private TextView mTitleTv;
        private TextView mTimeTv;
        private TextView mPriceTv;
        private TextView mPhoneActionTv;
        private TextView mViewContactTv;
        private TextView mSignContractTv;
        private TextView minvoiceTv;
        private TextView mPayTv;
        private TextView mRefundTv;
        private TextView mRentTv;
        private TextView mContractBillTv;

        public OrderListHolder(@NonNull View itemView) {
            super(itemView);
            // The views are found once per holder and reused for every bind.
            mNumberTv = itemView.findViewById(R.id.order_item_number_tv);
            mStateTv = itemView.findViewById(R.id.order_item_state_tv);
            mIcon = itemView.findViewById(R.id.order_item_icon_im);
            mTitleTv = itemView.findViewById(R.id.order_item_title_tv);
            mTimeTv = itemView.findViewById(R.id.order_item_time_tv);
            mPriceTv = itemView.findViewById(R.id.order_item_price_tv);
            mPhoneActionTv = itemView.findViewById(R.id.order_item_action_phone_tv);
            mViewContactTv = itemView.findViewById(R.id.order_item_action_viewcontract_tv);
            mSignContractTv = itemView.findViewById(R.id.order_item_action_sign_contract_tv);
            minvoiceTv = itemView.findViewById(R.id.order_item_action_invoice_tv);
            mPayTv = itemView.findViewById(R.id.order_item_action_immediately_pay_tv);
            mRefundTv = itemView.findViewById(R.id.order_item_action_refund_tv);
            mRentTv = itemView.findViewById(R.id.order_item_action_rent_tv);
            mContractBillTv = itemView.findViewById(R.id.order_item_action_bill_tv);
        }

        public void update(OrderListEntity entity) {
            // A fixed label is prefixed to the number by plain string concatenation, so a null
            // number shows as the text "null".
            mNumberTv.setText("订单编号:" + entity.getNumber());
            mTitleTv.setText(entity.getTitle());
            mStateTv.setText(entity.getmStateStr());
            mTimeTv.setText(entity.getTime());
            mPriceTv.setText(entity.getPrice());
            // Runs on every bind, so a recycled row never keeps buttons that were shown for its
            // previous state.
            showAction(entity.getState());
        }

        // Shows the action buttons that apply to the given order state
        public void showAction(int state) {
            switch (state) {
                case 112:
                    // Arguments follow showTv's order: phone, view contract, sign contract,
                    // invoice, pay, refund, contract bill, rent.
                    showTv(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
                case 113:
                    showTv(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
                case 114:
                    // For example state 114 turns on the first, second and fifth arguments, which
                    // leaves phone, view contract and pay visible and hides the other five
                    // buttons.
                    showTv(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                    break;
                case 115:
                    showTv(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
                case 116:
                    showTv(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                    break;
                case 117:
                    // The eighth argument is rent, so this state shows phone, view contract and
                    // rent.
                    showTv(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    break;
                case 118:
                    showTv(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
                case 119:
                    // The sixth argument is refund; states 119 and 120 show the same three
                    // buttons.
                    showTv(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                    break;
                case 120:
                    showTv(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                    break;
                case 121:
                    // This state hides phone and shows view contract, invoice and contract bill.
                    showTv(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    break;
                case 128:
                    // Only the contract bill button is shown.
                    showTv(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    break;
                // Other states hide every action button.
                default:
                    showTv(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    break;
            }
        }

        /**
         * Uses GONE rather than INVISIBLE for hidden buttons, so they take no space in the row;
         * the eight values must be passed in the order of the parameters, not the order of the
         * fields.
         */
        public void showTv(int llPhone, int llViewContact, int llSignContract, int llInvoice, int llImmediately,
                           int llRefund, int llContractBill, int llRent) {

            mPhoneActionTv.setVisibility(llPhone);
            mViewContactTv.setVisibility(llViewContact);
            mSignContractTv.setVisibility(llSignContract);
            minvoiceTv.setVisibility(llInvoice);
            mPayTv.setVisibility(llImmediately);
            mRefundTv.setVisibility(llRefund);
            mContractBillTv.setVisibility(llContractBill);
            mRentTv.setVisibility(llRent);
        }

    }

    /**
     * Replaces any previous listener; passing null stops clicks from being reported.
     */
    public void setOrderListLisenter(OrderListLisenter lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * The row click and the refund click receive the bound entity's state code; the other
     * callbacks receive no arguments, so a receiver that needs to know which order was tapped has
     * to track it some other way.
     */
    public interface OrderListLisenter {
        void onItemClick(int state);

        void onClickBill();

        void onClickRefund(int state);

        void onClickRent();

        void onClickSignContract();

        void onClickInvoice();

        void onClickPay();

        void onClickPhone();

        void onClickVieContract();
    }
}
