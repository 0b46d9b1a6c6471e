/*
 * Shows cancellation reasons as rows with a checkbox and keeps exactly one reason selected.
 * setData preselects the first reason, a checkbox tap calls checkData to make that reason the only
 * selection, and the rebind then sets every checkbox from mSelectData. getSelectDatas hands the
 * current choice to the caller.
 */
package com.valrorio.app.component.found.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.entity.FoundOrderCancelEntity;

import java.util.ArrayList;
import java.util.List;

public class FoundOrderCancleAdpter extends RecyclerView.Adapter<FoundOrderCancleAdpter.FoundOrderCancleHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<FoundOrderCancelEntity> mData;
    /**
     * Holds zero or one entity. It is empty only when the reason list is empty.
     */
    private List<FoundOrderCancelEntity> mSelectData;

    public FoundOrderCancleAdpter(Context mContext){
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        mData = new ArrayList<>();
        mSelectData = new ArrayList<>();
    }

    /**
     * The selection is reset together with the data, so no reason from an earlier list stays
     * selected.
     */
    public void setData(List<FoundOrderCancelEntity> list){
        mData.clear();
        mSelectData.clear();
        mData.addAll(list);
        // The first reason is preselected. For an empty list nothing is selected and
        // getSelectDatas returns an empty list.
        if (list.size() >= 1){
            mSelectData.add(mData.get(0));
        }
        notifyDataSetChanged();
    }

    /**
     * Appends reasons without touching the selection.
     */
    public void addData(List<FoundOrderCancelEntity> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FoundOrderCancleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.found_card_order_cancle_item, viewGroup, false);
        FoundOrderCancleHolder holder = new FoundOrderCancleHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FoundOrderCancleHolder viewHolder, int i) {
        FoundOrderCancelEntity entity = mData.get(i);
        viewHolder.update(entity);

        // Only the checkbox is clickable, not the whole row. Each bind reattaches the listener so
        // a recycled row selects its current entity.
        viewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkData(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns the live selection list, not a copy.
     */
    public List<FoundOrderCancelEntity> getSelectDatas(){
        return mSelectData;
    }

    /**
     * Membership is tested with the entity's equals through List.contains.
     */
    public boolean isCheck(FoundOrderCancelEntity entity){
        if (mSelectData.contains(entity)){
            return true;
        }
        return false;
    }

    /**
     * Clearing before adding keeps at most one selected entity. The full notify rebinds every row
     * so the previously checked box becomes unchecked.
     */
    public void checkData(FoundOrderCancelEntity entity){
        mSelectData.clear();
        mSelectData.add(entity);
        notifyDataSetChanged();
    }

    class FoundOrderCancleHolder extends RecyclerView.ViewHolder{

        private TextView mNameTv;
        private CheckBox mCheckBox;

        public FoundOrderCancleHolder(@NonNull View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.reason_item_name_tv);
            mCheckBox = itemView.findViewById(R.id.reson_item_check);
        }

        public void update(FoundOrderCancelEntity entity){
            mNameTv.setText(entity.getReason());
            // The checked state comes from mSelectData, not from the CheckBox's own toggle.
            // Tapping the already-checked box toggles it off, but checkData re-adds the entity and
            // the rebind checks it again, so that reason stays selected.
            mCheckBox.setChecked(isCheck(entity));
        }
    }
}
