/*
 * Flattens welfare categories into one list of rows for a RecyclerView. setData emits a header row
 * for each category name followed by a content row for each welfare entry, and each row's type
 * also serves as its view type. A content row shows the entry's content text, or its title when
 * the content is empty. Tapping it opens PolicyDetailsActivity with pid and did when did is
 * positive, and PolicyOriginalActivity with pid alone otherwise.
 */
package com.valrorio.app.component.policy.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.activity.PolicyDetailsActivity;
import com.valrorio.app.component.policy.activity.PolicyOriginalActivity;
import com.valrorio.app.component.policy.entity.Welfare;
import com.valrorio.app.component.policy.entity.WelfareCag;

import java.util.ArrayList;
import java.util.List;

public class PolicyWelfareListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Rows in display order; null until setData runs, which getItemCount treats as empty.
     */
    private List<Title> welfareList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so the content rows can launch activities.
        context = parent.getContext();
        // Types 0 and 1 match Title.TYPE_TITLE and TYPE_CONTENT, which getItemViewType returns for
        // each row.
        return viewType == 0 ? new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_welfare_title,parent,false))
                : viewType == 1 ? new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_welfare_content,parent,false))
                : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Title title = welfareList.get(position);
        // The row's own type picks the cast, and it matches the view type the holder was created
        // for.
        if(title.getType() == Title.TYPE_TITLE){
            ((TitleViewHolder)holder).bindView(title);
        }
        else if(title.getType() == Title.TYPE_CONTENT){
            ((ContentViewHolder)holder).bindView(title);
        }
    }


    @Override
    public int getItemCount() {
        return welfareList == null ? 0 : welfareList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return welfareList.get(position).getType();
    }

    public void setData(List<WelfareCag> list){
        List<Title> titleList = new ArrayList<>();

        for(WelfareCag welfareCag:list){
            titleList.add(new Title(Title.TYPE_TITLE,welfareCag.getCag_name()));
            // Content rows carry the entry's pid and did so the click handler can choose a screen;
            // the boolean records whether the content text or the fallback title is shown.
            for(Welfare welfare:welfareCag.getWelfareList()){
                if(!TextUtils.isEmpty(welfare.getContent())){
                    titleList.add(new Title(Title.TYPE_CONTENT,welfare.getContent(),true,welfare.getPid(),welfare.getDid()));
                }
                else{
                    titleList.add(new Title(Title.TYPE_CONTENT,welfare.getTitle(),false,welfare.getPid(),welfare.getDid()));
                }
            }

        }

        // The new list replaces the old one in full, and notifyDataSetChanged then redraws every
        // row.
        welfareList = titleList;

        notifyDataSetChanged();

    }

    class TitleViewHolder extends RecyclerView.ViewHolder{
        TextView mTitle;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_welfare_title);
        }

        public void bindView(Title title){
            mTitle.setText(title.getContent());
        }
    }
    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView mTitle;
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_welfare_content);
        }

        public void bindView(Title title){
            mTitle.setText(title.getContent());
            // Copied into locals so the listener keeps the ids of the row bound now, even after
            // the holder is reused for another row.
            int pid = title.getPid();
            int did = title.getDid();
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // A positive did picks the details screen; zero or a negative value picks the
                    // original text screen.
                    if(did > 0){
                        //跳转政策详情界面
                        intent = new Intent(context,PolicyDetailsActivity.class);
                        intent.putExtra("pid",pid);
                        intent.putExtra("did",did);
                    }
                    else{
                        //跳转政策原文界面
                        intent = new Intent(context,PolicyOriginalActivity.class);
                        intent.putExtra("pid",pid);
                    }
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * One display row; header rows come from the two-argument constructor and keep pid 0 and did
     * 0.
     */
    class Title {
        public static final int TYPE_TITLE = 0;
        public static final int TYPE_CONTENT = 1;

        private int type;
        private String content;
        private boolean isContent;
        private int pid;
        private int did = 0;

        public Title(int type,String content){
            this.type = type;
            this.content = content;
        }

        public Title(int type,String content,boolean isContent,int pid,int did){
            this.type = type;
            this.isContent = isContent;
            this.content = content;
            this.pid = pid;
            this.did = did;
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

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getDid() {
            return did;
        }

        public void setDid(int did) {
            this.did = did;
        }

        public boolean isContent() {
            return isContent;
        }

        /**
         * This boolean overload sets the isContent flag, while the String overload above sets the
         * displayed text.
         */
        public void setContent(boolean content) {
            isContent = content;
        }
    }
}
