/*
 * Lists payment options in a RecyclerView with one checkbox per row and keeps a single choice.
 * mData holds the rows and mSelectData holds the chosen row; setData replaces both and defaults
 * the choice to the first row. A checkbox click goes through checkData, which swaps the choice and
 * rebinds every row so that each checkbox matches isCheck. Callers read the choice through
 * getSelectDatas.
 */
package com.valrorio.app.component.common.dialog.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.dialog.entity.PayWayEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectPayAdp extends RecyclerView.Adapter<SelectPayAdp.SelectPayHolder> {

    private List<PayWayEntity> mData;
    private LayoutInflater inflater;
    private Context mContext;
    private List<PayWayEntity> mSelectData;

    public SelectPayAdp(Context context){
        this.mContext =context;
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        mSelectData = new ArrayList<>();
    }

    public void setData(List<PayWayEntity> data){
        mData.clear();
        mData.addAll(data);
        // The first item is preselected when the list is non-empty. mSelectData is cleared
        // here, so an earlier selection does not stay in it.
        mSelectData.clear();
        if(data.size()>=1){
            mSelectData.add(mData.get(0));
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows without touching the selection, so the current choice stays as it was.
     */
    public void addData(List<PayWayEntity> data){
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectPayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.dialog_pay_select_choice_item,parent,false);
        return new SelectPayHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectPayHolder holder, int position) {
        final PayWayEntity entity = mData.get(position);
        holder.update(entity);
        // The entity is final so the listener keeps the row it was bound to. Clicking a box that
        // is already checked unchecks it on screen, but checkData adds the same entity back and
        // the rebind shows it checked again.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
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



    class SelectPayHolder extends RecyclerView.ViewHolder{

        private ImageView mIconIm;
        private TextView mReasonTv;
        private CheckBox mCheckBox;

        public SelectPayHolder(@NonNull View itemView) {
            super(itemView);

            mIconIm = itemView.findViewById(R.id.pay_choice_icon_im);
            mReasonTv = itemView.findViewById(R.id.pay_choice_name_tv);
            mCheckBox = itemView.findViewById(R.id.pay_choice_check);
        }

        public void update(PayWayEntity data){

            mReasonTv.setText(data.getName());
            mCheckBox.setChecked(isCheck(data));

        }
    }

    /**
     * Returns the live list, which holds at most one entry after setData or checkData and is empty
     * when setData got an empty list.
     */
    public List<PayWayEntity> getSelectDatas(){
        return mSelectData;
    }

    public boolean isCheck(PayWayEntity data){

        // contains compares through PayWayEntity's equals, so an equal but distinct object also
        // counts as checked.
        if(mSelectData.contains(data)){
            return true;
        }
        return false;
    }

    /**
     * Clearing first keeps the selection to one entry; notifyDataSetChanged then rebinds all rows
     * so the previously checked box is unchecked.
     */
    public void checkData(PayWayEntity data){
        if(mSelectData.size()>0){
            mSelectData.clear();
        }
        mSelectData.add(data);
        notifyDataSetChanged();
    }
}
