/*
 * Shows a list of CardEntity values as card rows in a RecyclerView, with a cover image loaded
 * through Glide and title, shop name, distance and time text. Callers replace the whole list with
 * setData or append to it with addData, and both rebind every row through notifyDataSetChanged. A
 * tap on a row sends that row's entity to the FoundCardListener given to setFoundCardListener.
 * Taps are ignored while no listener is set.
 */
package com.valrorio.app.component.found.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.entity.CardEntity;

import java.util.ArrayList;
import java.util.List;

public class FoundCardAdpter extends RecyclerView.Adapter<FoundCardAdpter.FoundCardHolder> {

    /**
     * The adapter owns this list. setData and addData copy entry references into it, so later
     * changes to the caller's list do not show until one of them is called again.
     */
    private List<CardEntity> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    public FoundCardAdpter(Context context){
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is cleared before adding, so the adapter then holds exactly the given entries, and
     * an empty list empties the view. A null list makes ArrayList.addAll throw.
     */
    public void setData(List<CardEntity> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * New entries go after the existing ones, so 10 shown plus 5 added gives 15 rows. The
     * whole-list notify redraws every row, not just the new range.
     */
    public void addData(List<CardEntity> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FoundCardHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout params of the row's root are resolved.
        View v = inflater.inflate(R.layout.found_card_item, viewGroup, false);
        FoundCardHolder holder = new FoundCardHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FoundCardHolder viewHolder, int i) {
        CardEntity entity = mData.get(i);
        viewHolder.update(entity);

        // A new click listener is attached on every bind, so a recycled row reports the entity at
        // its current position. listener is read at click time, so a listener set after binding
        // still receives clicks.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class FoundCardHolder extends RecyclerView.ViewHolder{

        private ImageView mIconIm;
        private TextView mTitleTv;
        private TextView mPlaceTv, mDistanceTv;
        private TextView mTimeTv;

        public FoundCardHolder(@NonNull View itemView) {
            super(itemView);
            mIconIm = itemView.findViewById(R.id.found_card_im);
            mTitleTv = itemView.findViewById(R.id.found_card_title_tv);
            mPlaceTv = itemView.findViewById(R.id.found_card_place_tv);
            mDistanceTv = itemView.findViewById(R.id.found_card_distance_tv);
            mTimeTv = itemView.findViewById(R.id.found_card_time_tv);
        }

        public void update(CardEntity entity){
            // Glide is tied to the adapter's context. Loading into the same ImageView replaces any
            // earlier request for that recycled view.
            Glide.with(mContext).load(entity.getCover()).into(mIconIm);
            mTitleTv.setText(entity.getTitle());
            mPlaceTv.setText(entity.getShopName());
            mDistanceTv.setText(entity.getDistance());
            mTimeTv.setText(entity.getTime());
        }
    }

    //接口回调
    private FoundCardListener listener;
    public void setFoundCardListener(FoundCardListener listener){
        this.listener = listener;
    }
    public interface FoundCardListener{
        void onItemClick(CardEntity entity);
    }
    //接口回调 --end


}
