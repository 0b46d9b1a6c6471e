/*
 * Lists problem entries, each drawn as a LineViewText whose title is the entity name, and reports
 * taps to an optional ProblemAdpListenr. setData replaces the adapter's own list and addData
 * appends to it, and each is followed by a full refresh. Binding a row sets its title and a click
 * handler.
 */
package com.valrorio.app.component.user.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.ProblemEntity;

import java.util.ArrayList;
import java.util.List;

public class ProblemAdp extends RecyclerView.Adapter<ProblemAdp.ProblemHolder> {
    private Context mContext;
    private List<ProblemEntity> mData;
    private LayoutInflater inflater;

    public ProblemAdp(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
    }

    /**
     * A null list throws from addAll, and an empty one leaves no rows.
     */
    public void setData(List<ProblemEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps the current entries, so 6 entries plus 2 gives 8, and then redraws every row.
     */
    public void addData(List<ProblemEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProblemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.user_problem_item_layout, viewGroup, false);

        ProblemHolder holder = new ProblemHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProblemHolder problemHolder, final int i) {
        problemHolder.update(mData.get(i));

        // The handler reads mData again at click time, using the position from this bind, so it
        // reports whatever entity sits at that index when the row is tapped.
        problemHolder.mProblemLvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenr != null) {
                    listenr.onItemClick(mData.get(i));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * This inner holder keeps the single LineViewText that it looks up when the row is inflated.
     */
    class ProblemHolder extends RecyclerView.ViewHolder {
        private LineViewText mProblemLvt;

        public ProblemHolder(@NonNull View itemView) {
            super(itemView);
            mProblemLvt = itemView.findViewById(R.id.problem_item_lvt);
        }

        public void update(ProblemEntity entity) {
            mProblemLvt.setTitle(entity.getName());
        }
    }

    public interface ProblemAdpListenr {
        void onItemClick(ProblemEntity entity);
    }

    /**
     * Null until set, and clicks are ignored before then.
     */
    private ProblemAdpListenr listenr;

    public void setProblemAdpListenr(ProblemAdpListenr listenr) {
        this.listenr = listenr;
    }
}
