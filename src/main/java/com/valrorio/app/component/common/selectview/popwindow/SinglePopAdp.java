/*
 * Lists plain strings and tracks one selected value. A tap on a row replaces the selection,
 * refreshes the whole list so the highlight follows, and then passes the tapped string to the
 * listener. Each holder colours its text by checking whether its string is in the selection.
 */
package com.valrorio.app.component.common.selectview.popwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.R;

import java.util.ArrayList;
import java.util.List;

public class SinglePopAdp extends RecyclerView.Adapter<SinglePopAdp.SinglePopAdpHolder> {

    private Context mContext;

    private LayoutInflater inflater;

    /**
     * The adapter owns this list. setData copies into it rather than keeping the caller's list.
     */
    private List<String> mData;

    /**
     * Holds at most one string. Matching uses equals, so duplicate strings in mData are
     * highlighted together.
     */
    private List<String> mSelectData;

    private SinglePopAdpListener listener;

    public SinglePopAdp(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        mSelectData = new ArrayList<>();
    }

    public void setData(List<String> result) {
        mData.clear();

        mData.addAll(result);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SinglePopAdpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pop_view, parent, false);
        return new SinglePopAdpHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SinglePopAdpHolder holder, final int position) {
        // The click uses the position captured at bind time. It stays in step because every data
        // or selection change calls notifyDataSetChanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectData(mData.get(position));

                if (listener != null) {
                    listener.onItemClick(mData.get(position));
                }
            }
        });

        holder.update(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private void selectData(String data) {
        mSelectData.clear();
        mSelectData.add(data);

        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers see later selections and resets. An empty list means
     * nothing is selected.
     */
    public List<String> getSelectData() {
        return mSelectData;
    }

    /**
     * Clears the highlight without notifying the listener.
     */
    public void reset() {
        mSelectData.clear();
        this.notifyDataSetChanged();
    }

    private boolean isCheck(String data) {
        return mSelectData.contains(data);
    }

    public void setSinglePopAdpListener(SinglePopAdpListener listener) {
        this.listener = listener;
    }

    class SinglePopAdpHolder extends RecyclerView.ViewHolder {
        private TextView mTv;

        public SinglePopAdpHolder(View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.item_pop_tv);
        }

        /**
         * Selected text is red and other rows are black. Each bind sets one of the two, so a
         * recycled view never keeps an earlier colour.
         */
        public void update(String data) {
            mTv.setText(data);
            if (isCheck(data)) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.core_normal_red));
            } else {
                mTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
            }
        }
    }

    public interface SinglePopAdpListener {
        void onItemClick(String data);
    }
}
