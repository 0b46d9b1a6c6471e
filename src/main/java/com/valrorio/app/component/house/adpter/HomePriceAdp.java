/*
 * Lists price ranges as selectable text rows and keeps at most one of them as the current
 * selection. A tap first records that entry as the single selected item and redraws all rows, then
 * passes the entry's min and max price strings to the listener. On bind, update colours the
 * selected row red and others black, then builds the label from which price bounds are present.
 * getSelectData exposes the selection and reset clears it.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.selectview.entity.PriceEntity;

import java.util.ArrayList;
import java.util.List;

public class HomePriceAdp extends RecyclerView.Adapter<HomePriceAdp.HomePriceHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<PriceEntity> mData;
    /**
     * Holds zero or one entry: selectData always clears it before adding, and reset empties it.
     */
    private List<PriceEntity> mSelectData;
    private HomePriceListener listener;
    public HomePriceAdp(Context context) {
        mContext = context;
        mData = new ArrayList<PriceEntity>();
        inflater = LayoutInflater.from(mContext);
        mSelectData = new ArrayList<PriceEntity>();
    }

    public void setData(List<PriceEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<PriceEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomePriceHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // Layout and ids come from the common module's R, which this file imports instead of the
        // house module's.
        View itemView = inflater.inflate(R.layout.item_pop_view,parent,false);
        return new HomePriceHolder(itemView);
    }

    @Override
    public void onBindViewHolder( @NonNull HomePriceHolder holder, int position) {
        final PriceEntity entity = mData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is stored and rows redrawn before the listener runs, so code in the
                // listener that reads getSelectData already sees the tapped entry.
                selectData(entity);
                if(listener != null) {
                    listener.onItemClick(entity.getMinPrice(),entity.getMaxPrice());
                }
            }
        });
        holder.update(entity);
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomePriceHolder extends RecyclerView.ViewHolder{

        private TextView mTv;
        public HomePriceHolder(@NonNull View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.item_pop_tv);
        }

        public void update(PriceEntity entity) {
            // Membership uses PriceEntity's equals through List.contains, so only the stored
            // selected entry (or one equal to it) is coloured red.
            if(isCheck(entity)){
                mTv.setTextColor(mContext.getResources().getColor(R.color.core_normal_red));
            }else{
                mTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
            }
            // The checks run in order and each later match overwrites the text, so the last
            // matching rule wins; e.g. min "1000" with max "2000" skips the first two and shows
            // "1000-2000元".
            if(TextUtils.isEmpty(entity.getMaxPrice())) {
                mTv.setText(entity.getMinPrice() + "以下");
            }

            // If both bounds are empty, the first rule's text is replaced here, leaving just the
            // "以上" suffix.
            if(TextUtils.isEmpty(entity.getMinPrice())) {
                mTv.setText(entity.getMaxPrice() + "以上");
            }

            if(!TextUtils.isEmpty(entity.getMinPrice()) && !TextUtils.isEmpty(entity.getMaxPrice())) {
                mTv.setText(entity.getMinPrice() + "-" + entity.getMaxPrice() + "元");
            }

            // Checked last, so the "不限" min value wins over any label built above.
            if("不限".equals(entity.getMinPrice())) {
                mTv.setText("不限");
            }
        }
    }

    /**
     * The parameter shadows the mData field; only the tapped entry is stored.
     */
    private void selectData(PriceEntity mData) {
        mSelectData.clear();
        mSelectData.add(mData);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, so callers see later selection changes and any edits they
     * make affect the highlight.
     */
    public List<PriceEntity> getSelectData() {
        return mSelectData;
    }

    /**
     * Clears the highlight on all rows without touching the listed data.
     */
    public void reset() {
        mSelectData.clear();
        notifyDataSetChanged();
    }

    private boolean isCheck(PriceEntity data) {
        return mSelectData.contains(data);
    }


    public void setHomePriceListener(HomePriceListener listener) {
        this.listener = listener;
    }

    public interface HomePriceListener{
        void onItemClick(String minPrice,String maxPrice);
    }
}
