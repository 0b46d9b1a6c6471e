/*
 * Shows business records in a RecyclerView with the same flow as BusinessAdapter: setData
 * replaces, addData appends, and each bind fills one row. A row shows the item name, a status
 * label chosen from the status code, a serial number built from the record id and the submit time.
 * Its details button opens RecordDetailsAcitvity with the record id under RECORD_ID. Each branch
 * resets its view's text or visibility, because rows are recycled.
 */
package com.valrorio.app.component.window.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.window.Constant;
import com.valrorio.app.component.window.R;
import com.valrorio.app.component.window.activity.RecordDetailsAcitvity;
import com.valrorio.app.component.window.entity.BusinessRecord;

import java.util.ArrayList;
import java.util.List;

public class MyBusinessAdapter extends RecyclerView.Adapter<MyBusinessAdapter.ViewHolder> {

    private List<BusinessRecord> records = new ArrayList<>();
    /**
     * Captured in onCreateViewHolder and used in bindView for resources and for starting the
     * details screen.
     */
    private Context context ;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.window_item_my_business,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(records.get(position));
    }

    @Override
    public int getItemCount() {
        return records==null?0:records.size();
    }

    /**
     * Clears and then copies, so the adapter keeps its own list. notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void setData(List<BusinessRecord> businesses) {
        this.records.clear();
        this.records.addAll(businesses);
        notifyDataSetChanged();
    }

    /**
     * Adds after the existing records, so 20 loaded plus 5 new give 25 rows, again with a full
     * change notification.
     */
    public void addData(List<BusinessRecord> businesses) {
        this.records.addAll(businesses);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle ;
        private TextView mStatus ;
        private TextView mApplyNumber ;
        private TextView mAcceptTime ;
        private TextView mDetailsBtn ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_apply_name);
            mStatus = itemView.findViewById(R.id.tv_state);
            mApplyNumber = itemView.findViewById(R.id.tv_apply_number);
            mAcceptTime = itemView.findViewById(R.id.tv_apply_time);
            mDetailsBtn = itemView.findViewById(R.id.business_details_btn);
        }

        public void bindView(final BusinessRecord record) {
            // 申报详情
            mDetailsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set on each bind so it carries this row's record id, which
                    // RecordDetailsAcitvity reads back with -1000 as the fallback.
                    Intent intent = new Intent(context,RecordDetailsAcitvity.class);
                    intent.putExtra(Constant.RECORD_ID,record.getId());
                    context.startActivity(intent);
                }
            });
            // The title falls back to an empty string when item ext is null, which also clears
            // text left over from a recycled row.
            if (record.getItemExt() != null){
                mTitle.setText(record.getItemExt().getName());
            } else {
                mTitle.setText("");
            }
            // status 1 待开始，2 办理中 3 办理结束 4 已失效
            int status = record.getStatus();
            // Literals 1 to 4 match Constant.STATUS_NOT_START through STATUS_INVALID. Any other
            // status clears the text (rows are recycled).
            if (status == 1){
                mStatus.setText(R.string.window_record_status_not_start);
            }else if (status == 2){
                mStatus.setText(R.string.window_record_status_processing);
            }else if (status == 3){
                mStatus.setText(R.string.window_record_status_finish);
            }else if (status == 4){
                mStatus.setText(R.string.window_record_status_invalid);
            }else {
                mStatus.setText("");
            }

            // A record id of -1000 (DEFAULT_VALUE) hides the serial line. Any other id, for
            // example 57, is inserted as "57" into window_record_serial_number.
            if (record.getId()!=Constant.DEFAULT_VALUE){
                mApplyNumber.setText(String.format(context.getResources().getString(R.string.window_record_serial_number),String.valueOf(record.getId())));
                mApplyNumber.setVisibility(View.VISIBLE);
            } else {
                // GONE, not INVISIBLE, so the row shrinks when there is no serial number.
                mApplyNumber.setVisibility(View.GONE);
            }

            // The submit time is inserted as it is when present, and null hides the line.
            if (record.getSubmitTime() != null){
                mAcceptTime.setText(String.format(context.getResources().getString(R.string.window_record_accept_time),record.getSubmitTime()));
                mAcceptTime.setVisibility(View.VISIBLE);
            } else {
                mAcceptTime.setVisibility(View.GONE);
            }
        }
    }
}
