/*
 * Lists the history entries of one ApplyInfo, one row each with date, owner and content. setData
 * replaces the ApplyInfo and refreshes every row; with no ApplyInfo or a null history the list has
 * zero rows.
 */
package com.valrorio.app.component.jwt.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.jwt.R;
import com.valrorio.app.component.jwt.json.ApplyInfo;
import com.valrorio.app.component.jwt.json.History;

public class JwtApplicationAdapter extends RecyclerView.Adapter<JwtApplicationAdapter.AppViewHolder> {

    private ApplyInfo info;

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AppViewHolder(inflater.inflate(R.layout.jwt_rv_application_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        // This is the same guard as in getItemCount; positions index the history list directly, so
        // row 0 shows history entry 0.
        if (info == null || info.getHistory() == null)
            return;
        History history = info.getHistory().get(position);
        holder.setHistory(history.getDate(), history.getOwner(), history.getContent());
    }

    @Override
    public int getItemCount() {
        if (info == null || info.getHistory() == null)
            return 0;
        return info.getHistory().size();
    }

    public void setData(ApplyInfo info) {
        this.info = info;
        // Every row is rebound, since the whole ApplyInfo may have changed.
        notifyDataSetChanged();
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding only has to set text.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView owner;
        final TextView content;

        AppViewHolder(@NonNull View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.history_date);
            owner = (TextView) itemView.findViewById(R.id.history_owner);
            content = (TextView) itemView.findViewById(R.id.history_content);
        }

        /**
         * Values are set as given; a null string leaves the view empty.
         */
        void setHistory(String date, String owner, String content) {
            this.date.setText(date);
            this.owner.setText(owner);
            this.content.setText(content);
        }
    }
}
