/*
 * Lists related listings as rows showing title, area, price and a state label, and reports taps on
 * them to a registered listener. The holder's update picks the state label from two fields:
 * whether the entry is the current listing, and its rented string. The click handler uses the same
 * two fields to decide whether a tap is forwarded. setHomeConsolidationListener may be called at
 * any time, because the click handler reads the field when the tap happens.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.ConsolidationEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeConsolidationAdp extends RecyclerView.Adapter<HomeConsolidationAdp.ConsolidationHolder> {

    private List<ConsolidationEntity> mData;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * May stay null, in which case every click is ignored.
     */
    private HomeConsolidationListener listener;

    public HomeConsolidationAdp(Context context){
        mContext = context;
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<ConsolidationEntity> data){
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<ConsolidationEntity> moreData){
        mData.addAll(moreData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConsolidationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.house_detail_consolidation_item,viewGroup,false);
        return new ConsolidationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsolidationHolder holder, int i) {
        final ConsolidationEntity entity = mData.get(i);
        holder.update(entity);
        // Re-attached on every bind because holders are recycled; the listener captures the entity
        // for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null){
                    return;
                }
                // A tap is forwarded only for an entry that is not current and whose rented value
                // is exactly "no". A null value, "yes", or any other string all block it. For
                // example, an entry with current false and rented "yes" is not forwarded.
                if (entity.isCurrent() || !"no".equals(entity.getIsRented())){
                    return;
                }else {
                    listener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ConsolidationHolder extends RecyclerView.ViewHolder {

        private TextView mNameTv;
        private TextView mAreaTv;
        private TextView mPriceTv;
        private TextView mStateTv;

        public ConsolidationHolder(@NonNull View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.consolidationinfo_item_name_tv);
            mAreaTv = itemView.findViewById(R.id.consolidationinfo_item_area_tv);
            mPriceTv = itemView.findViewById(R.id.consolidationinfo_item_price_tv);
            mStateTv = itemView.findViewById(R.id.consolidationinfo_item_state_tv);
        }

        public void update(ConsolidationEntity entity){
            mNameTv.setText(entity.getTitle());
            mAreaTv.setText(entity.getArea());
            mPriceTv.setText(entity.getPrice());
            // Current entries get the black current-listing label, and all others get the red
            // view-listing label.
            if (entity.isCurrent()){
                mStateTv.setText("当前房源");
                mStateTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
            }else {
                mStateTv.setText("查看房源");
                mStateTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_red));
            }
            // Checked after the current flag so that it overrides it. An entry that is both
            // current and rented "yes" shows the grey rented label. An entry with a rented value
            // other than "yes" or "no" keeps the current or view label, yet tapping it does
            // nothing.
            if ("yes".equals(entity.getIsRented())){
                mStateTv.setText("已出租");
                mStateTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_gary));
            }
        }
    }

    public void setHomeConsolidationListener(HomeConsolidationListener listener){
        this.listener = listener;
    }

    public interface HomeConsolidationListener{
        void onItemClick(ConsolidationEntity entity);
    }
}
