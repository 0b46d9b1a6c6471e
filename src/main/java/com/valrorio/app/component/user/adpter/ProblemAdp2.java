/*
 * Lists problem entries as plain text rows that show each entity's name, and passes a tap anywhere
 * on a row to an optional ProblemListener. It keeps its own list, which setData replaces and
 * addData extends, and every change redraws all rows.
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
import com.valrorio.app.component.user.entity.ProblemEntity;

import java.util.ArrayList;
import java.util.List;

public class ProblemAdp2 extends RecyclerView.Adapter<ProblemAdp2.ProblemHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<ProblemEntity> mData;

    public ProblemAdp2(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
    }

    public void setData(List<ProblemEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends, so 4 rows plus 3 gives 7, and positions 4 to 6 bind the new items; every row is
     * refreshed.
     */
    public void addData(List<ProblemEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProblemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.user_problem_item_1, viewGroup, false);
        ProblemHolder holder = new ProblemHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProblemHolder problemHolder, final int i) {
        // Captured once at bind, so a tap reports the entity shown when this row was last bound;
        // the whole itemView, not an inner view, takes the click.
        final ProblemEntity entity = mData.get(i);
        problemHolder.update(entity);
        problemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    class ProblemHolder extends RecyclerView.ViewHolder {
        private TextView mNameTv;

        public ProblemHolder(@NonNull View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.user_problem_item_tv);
        }

        /**
         * The name is the only field this holder shows.
         */
        public void update(ProblemEntity entity) {
            mNameTv.setText(entity.getName());
        }
    }

    public interface ProblemListener {
        void onItemClick(ProblemEntity entity);
    }

    /**
     * Null until setProblemListener runs, and taps are dropped while it is null.
     */
    private ProblemListener listener;

    public void setProblemListener(ProblemListener listener) {
        this.listener = listener;
    }

}
