/*
 * Lists businesses in a RecyclerView and routes each row's taps. setData replaces the list and
 * addData appends to it, and both force a full rebind. Each bind sets the row's texts, the
 * transaction button's visibility and four click listeners tied to that row's business. Every tap
 * first reports to the CallBack given through setBusinessAdapterCallBack. Title and material taps
 * then also open BusinessOriginalActivity with the business id and name.
 */
package com.valrorio.app.component.window.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.window.Constant;
import com.valrorio.app.component.window.R;
import com.valrorio.app.component.window.activity.BusinessOriginalActivity;
import com.valrorio.app.component.window.entity.Business;

import java.util.ArrayList;
import java.util.List;

public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.BusinessViewHolder> {

    /**
     * The adapter's own list: setData and addData copy the caller's elements in, so later adds or
     * removals on the caller's list are not seen here.
     */
    private List<Business> businesses = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind. bindView uses it
     * for string lookup and for starting activities.
     */
    private Context context ;
    /**
     * Must be set through setBusinessAdapterCallBack before the user taps a row, because every
     * click listener calls it.
     */
    @Nullable
    CallBack callBack ;

    @NonNull
    @Override
    public BusinessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new BusinessViewHolder(LayoutInflater.from(context).inflate(R.layout.window_item_business,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessViewHolder holder, int position) {
        holder.bindView(businesses.get(position));
    }

    @Override
    public int getItemCount() {
        return businesses==null?0:businesses.size();
    }

    /**
     * Clearing first makes the list exactly the given items, and notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void setData(List<Business> businesses) {
        this.businesses.clear();
        this.businesses.addAll(businesses);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items, so 10 existing plus 10 new give 20 rows. It still sends a
     * full change notification, not an insert.
     */
    public void addData(List<Business> businesses) {
        this.businesses.addAll(businesses);
        notifyDataSetChanged();
    }

    class BusinessViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle ;
        private TextView mType ;
        private ImageView mMaterial ;
        private TextView mCommitBtn ;
        private TextView mTransactionBtn ;
        private LinearLayout mBusinessInfo ;

        public BusinessViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.business_title);
            mType = itemView.findViewById(R.id.business_type);
            mMaterial = itemView.findViewById(R.id.business_material);
            mCommitBtn = itemView.findViewById(R.id.business_commit_btn);
            mTransactionBtn = itemView.findViewById(R.id.transaction_btn);
            mBusinessInfo = itemView.findViewById(R.id.ll_business_info);
        }

        public void bindView(final Business business) {

            // Rows whose name contains one of four substrings show the transaction button. Holders
            // are recycled, so the else branch has to hide it again.
            if (business.getName().indexOf("人才房申请") != -1) { // 人才房申请
                mTransactionBtn.setVisibility(View.VISIBLE);
                mCommitBtn.setText("咨询");
            } else if (business.getName().indexOf("F类人才分类认定申请") != -1) { // F类人才
                mTransactionBtn.setVisibility(View.VISIBLE);
                mCommitBtn.setText("咨询");
            } else if (business.getName().indexOf("金梧桐租房补贴申请") != -1) { // 金梧桐租房补贴
                mTransactionBtn.setVisibility(View.VISIBLE);
                mCommitBtn.setText("咨询");
            } else if (business.getName().indexOf("金梧桐生活津贴申请") != -1) { // 金梧桐生活津贴
                mTransactionBtn.setVisibility(View.VISIBLE);
                mCommitBtn.setText("咨询");
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so both kinds of row have
                // the same layout.
                mTransactionBtn.setVisibility(View.INVISIBLE);
                mCommitBtn.setText("咨询");
            }

            mTitle.setText(business.getName());
            // The type name is formatted into window_record_type. With no type eval an empty
            // string is passed, so only the template's fixed text shows.
            mType.setText(context.getString(R.string.window_record_type,
                    business.getTypeEval()!=null?business.getTypeEval().getName():""));

            // Listeners are replaced on every bind so they capture this row's business, not the
            // one a recycled holder showed before.
            mCommitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.commitBtnOnClicked(business.getId());
                }
            });
            // Only clickable while visible, that is for the four matching names, and it passes the
            // name as well as the id.
            mTransactionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 办理
                    callBack.ransactionBtntOnClick(business.getId(),business.getName());
                }
            });
            // The callback runs before the activity starts. No BUSINESS_MATERIAL extra is sent, so
            // BusinessOriginalActivity reads -1000 for it.
            mBusinessInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.titleOnClicked(business.getId());
                    Intent intent = new Intent(context, BusinessOriginalActivity.class);
                    intent.putExtra(Constant.BUSINESS_ID,business.getId());
                    intent.putExtra(Constant.BUSINESS_Title,business.getName());
                    context.startActivity(intent);
                }
            });
            // Same as the title tap plus BUSINESS_MATERIAL = 1, which is the only difference the
            // opened screen can see.
            mMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.materialOnClicked(business.getId());
                    Intent intent = new Intent(context, BusinessOriginalActivity.class);
                    intent.putExtra(Constant.BUSINESS_ID,business.getId());
                    intent.putExtra(Constant.BUSINESS_Title,business.getName());
                    intent.putExtra(Constant.BUSINESS_MATERIAL, Constant.VALUE_BUSINESS_MATERIAL_CLICKED);
                    context.startActivity(intent);
                }
            });
        }

    }

    public void setBusinessAdapterCallBack(CallBack callBack){
        this.callBack = callBack ;
    }
    /**
     * Row click hooks, each given the business id; ransactionBtntOnClick also gets the business
     * name.
     */
    public interface CallBack{
        void commitBtnOnClicked(int id);

        void ransactionBtntOnClick(int id,String name);

        void titleOnClicked(int id);

        void materialOnClicked(int id);

    }

}
