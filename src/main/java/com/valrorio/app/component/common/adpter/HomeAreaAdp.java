/*
 * Single-choice list of AddressEntity names. A tap replaces the one-entry selection with that
 * row's entity, then refreshes all rows so the chosen name is red and the others black. Only after
 * that is the HomeAreaListener told. setData replaces the rows, addData appends, and the selection
 * survives both until reset clears it.
 */
package com.valrorio.app.component.common.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.entitiy.AddressEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeAreaAdp extends RecyclerView.Adapter<HomeAreaAdp.HomeAreaHolder> {
    private Context mContext;
    private List<AddressEntity> mData;
    private LayoutInflater inflater;

    /**
     * Holds at most one entity, because selectData clears the list before adding.
     */
    private List<AddressEntity> mSelectData;

    public HomeAreaAdp(Context context){
        this.mContext = context;
        this.mData = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.mSelectData = new ArrayList<>();
    }

    public void setData(List<AddressEntity> datas){
        this.mData.clear();
        this.mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(List<AddressEntity> datas){
        this.mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeAreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pop_view,parent,false);
        return new HomeAreaHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAreaHolder holder, int position) {
        // The entity is captured per bind, and a new click listener replaces the old one each time
        // a recycled holder is bound.
        final AddressEntity entity= mData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so getSelectData inside the
                // callback already returns the tapped entity.
                selectData(entity);
                if(listener!=null){
                    listener.onItemClick(entity);
                }
            }
        });
        holder.update(entity);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private void selectData(AddressEntity addressEntity){
        mSelectData.clear();
        mSelectData.add(addressEntity);
        // A full refresh is done because the position of the previously selected row is not
        // tracked.
        notifyDataSetChanged();
    }

    public List<AddressEntity> getSelectData(){
        // Returns the adapter's own list, so callers see later changes and anything they change
        // affects the highlight.
        return mSelectData;
    }

    public void reset(){
        mSelectData.clear();
        notifyDataSetChanged();
    }

    private boolean isCheck(AddressEntity entity){
        // The match uses equals, so a selection left over from earlier data lights a new row only
        // if that row holds an equal entity.
        return mSelectData.contains(entity);
    }

    class HomeAreaHolder extends RecyclerView.ViewHolder{
        private TextView mTv;
        public HomeAreaHolder(@NonNull View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.item_pop_tv);
        }

        public void update(AddressEntity entity){
            mTv.setText(entity.getName());
            if(isCheck(entity)){
                mTv.setTextColor(mContext.getResources().getColor(R.color.core_normal_red));
            }else{
                mTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
            }
        }
    }

    private HomeAreaListener listener;
    public void setHomeAreaListener(HomeAreaListener l){
        this.listener = l;
    }
    public interface HomeAreaListener{
        void onItemClick(AddressEntity entity);
    }
}
