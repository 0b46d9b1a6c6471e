/*
 * Turns Requirement entries into ReqTitle rows holding each entry's display level and title, then
 * shows them in a RecyclerView. The level picks one of three layouts: pre-title, sub-title or
 * content. All three are bound by TitleViewHolder, which writes the text into tv_text. setData
 * builds a new list each time and refreshes every row.
 */
package com.valrorio.app.component.policy.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.entity.Requirement;

import java.util.ArrayList;
import java.util.List;

public class PolicyRequirementAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReqTitle> titleList;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == ReqTitle.TYPE_PRE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_req_pre_title, parent, false));
        } else if(viewType == ReqTitle.TYPE_SUB_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_req_sub_title, parent, false));
        } else if(viewType == ReqTitle.TYPE_CONTENT) {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_req_content, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TitleViewHolder) holder).bindView(titleList.get(position));
    }

    @Override
    public int getItemCount() {
        // The list stays null until setData runs, which gives zero rows.
        return titleList == null ? 0 : titleList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The dis_level copied in setData is the view type, so it must be one of the ReqTitle type
        // constants.
        return titleList.get(position).getType();
    }

    public void setData(List<Requirement> requirements) {
        List<ReqTitle> list = new ArrayList<>();
        // Order is kept, and a null list throws. For example, a requirement with dis_level 1 and
        // title "Age" becomes ReqTitle(1, "Age") and uses the sub-title layout.
        for (Requirement requirement : requirements) {
            list.add(new ReqTitle(requirement.getDis_level(), requirement.getTitle()));
        }
        this.titleList = list;
        notifyDataSetChanged();
    }



    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_text);
        }
        public void bindView(ReqTitle title) {
            mTitle.setText(title.getContent());
        }
    }

    /**
     * A row model pairing a layout type with its text; the constants are the dis_level values that
     * onCreateViewHolder maps to layouts.
     */
    class ReqTitle {
        public static final int TYPE_PRE_TITLE = 0;
        public static final int TYPE_SUB_TITLE = 1;
        public static final int TYPE_CONTENT = 2;
        private int type;
        private String content;

        public ReqTitle(int type, String content) {
            this.type = type;
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}
