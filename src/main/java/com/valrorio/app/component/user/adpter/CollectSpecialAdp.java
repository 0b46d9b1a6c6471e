/*
 * Renders a plain list of text labels, one per CollectHouseSpecialEntity name, and CollectHouseAdp
 * uses it as the horizontal tag strip inside each house row. Data enters through setData, which
 * replaces the list, or through addData, which appends to it, and both refresh every row. Rows
 * have no click handling.
 */
package com.valrorio.app.component.user.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.CollectHouseSpecialEntity;

import java.util.ArrayList;
import java.util.List;

public class CollectSpecialAdp extends RecyclerView.Adapter<CollectSpecialAdp.SpectialHolder> {
    private Context mContext;
    private List<CollectHouseSpecialEntity> mData;
    private LayoutInflater inflater;

    public CollectSpecialAdp(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The parameter shadows the field, so this. is needed to clear and fill the adapter's own list
     * rather than the caller's.
     */
    public void setData(List<CollectHouseSpecialEntity> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

 /**
  * Unlike setData, this keeps the existing labels, so 2 labels plus 3 gives 5.
  */
 public void addData(List<CollectHouseSpecialEntity> data){
        mData.addAll(data);
        notifyDataSetChanged();
 }

    @NonNull
    @Override
    public SpectialHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.user_collect_house_special_item,viewGroup,false);
        SpectialHolder holder = new SpectialHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SpectialHolder spectialHolder, int i) {
        CollectHouseSpecialEntity entity = mData.get(i);
        spectialHolder.update(entity);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * This inner holder keeps only the label view, which it looks up once when the row is
     * inflated.
     */
    class SpectialHolder extends RecyclerView.ViewHolder{
        private TextView mSpecialText;
        public SpectialHolder(@NonNull View itemView) {
            super(itemView);
            mSpecialText = itemView.findViewById(R.id.special_tv);
        }

        public void update(CollectHouseSpecialEntity entity){
            mSpecialText.setText(entity.getName());
        }
    }
}
