/*
 * Lists Policy items as underlined titles, all from one layout. Tapping a qualified policy opens
 * PolicyDetailsActivity with the cid, pid and title extras; tapping any other policy opens
 * PolicyOriginalActivity with only pid. The cid from the constructor is shared by every row. The
 * Context captured in onCreateViewHolder is used for colours and for starting activities.
 */
package com.valrorio.app.component.policy.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.activity.PolicyDetailsActivity;
import com.valrorio.app.component.policy.activity.PolicyOriginalActivity;
import com.valrorio.app.component.policy.entity.Policy;

import java.util.List;

public class PolicyTitleListAdapter extends RecyclerView.Adapter<PolicyTitleListAdapter.ItemViewHolder> {
    private List<Policy> datas;
    private Context context;
    /**
     * Set once in the constructor and added to every detail intent.
     */
    private int cid;

    public PolicyTitleListAdapter(int cid) {
        this.cid = cid;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_group_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindView(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setData(List<Policy> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView groupTitle;
        private ImageView arrowView;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            groupTitle = itemView.findViewById(R.id.tv_group_title);
            arrowView = itemView.findViewById(R.id.iv_group_state);
        }

        public void bindView(final Policy policy) {
            // Captured at bind time for use in the click handler; the handler is replaced on each
            // bind, so a recycled holder opens the policy it now shows.
            final int pid = policy.getId();
            final String title = policy.getTitle();
            final boolean qualified = policy.isQualified();
            groupTitle.setText(Html.fromHtml("<u>" + policy.getTitle() + "</u>"));
            // The state arrow is always hidden in this list.
            arrowView.setVisibility(View.GONE);
            // Context.getColor(int) needs API 23. Below that the text keeps the layout's colour,
            // so qualified and unqualified rows look the same.
            if (Build.VERSION.SDK_INT >= 23) {
                groupTitle.setTextColor(policy.isQualified() ? context.getColor(R.color.policy_colorBlack) : context.getColor(R.color.policy_dark_gray));
            }

            groupTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Qualification alone decides the target screen and which extras it receives.
                    if (qualified) {
                        intent = new Intent(context, PolicyDetailsActivity.class);
                        intent.putExtra("cid", cid);
                        intent.putExtra("pid", pid);
                        intent.putExtra("title", title);
                    } else {
                        intent = new Intent(context, PolicyOriginalActivity.class);
                        intent.putExtra("pid", pid);
                    }
                    context.startActivity(intent);
                }
            });
        }
    }
}
