/*
 * Shows a policy's detail entries in a RecyclerView, using each Title's level directly as the view
 * type. Levels 4 and 5 use the step layout bound by StepViewHolder. Levels 1 to 3 use title
 * layouts, and any other level uses the content layout; all of these are bound by
 * ContentViewHolder. The Context captured in onCreateViewHolder is shared by both holders for
 * resources and for starting PolicyDetailsActivity. setData replaces the list by reference and
 * refreshes every row.
 */
package com.valrorio.app.component.policy.adpter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.activity.PolicyDetailsActivity;
import com.valrorio.app.component.policy.entity.Title;

import java.util.List;

public class PolicyDetailsAdapter extends RecyclerView.Adapter {

    /**
     * These values must equal the levels returned by Title.getLevel, because getItemViewType
     * passes the level through unchanged.
     */
    private final int VIEW_TYPE_CONTENT = 0;
    private final int VIEW_TYPE_PRIMARY_TITLE = 1;
    private final int VIEW_TYPE_SECONDARY_TITLE = 2;
    private final int VIEW_TYPE_THIRD_TITLE = 3;
    private final int VIEW_TYPE_STEP_TITLE = 4;
    private final int VIEW_TYPE_STEP_CONTENT = 5;
    private Context context;
    private List<Title> datas;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored so that bindView and click handlers can reach resources and start activities;
        // each call overwrites it with the parent's context.
        context = parent.getContext();
        // Step titles and step contents share one layout, but bindView fills it only for the
        // content level.
        if (viewType == VIEW_TYPE_STEP_TITLE || viewType == VIEW_TYPE_STEP_CONTENT) {
            return new StepViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_apply_steps, parent, false));
        }
        if (viewType == VIEW_TYPE_PRIMARY_TITLE) {
            return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_details_primary_title, parent, false));
        } else if (viewType == VIEW_TYPE_SECONDARY_TITLE) {
            return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_details_secondary_title, parent, false));
        } else if (viewType == VIEW_TYPE_THIRD_TITLE) {
            return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_details_third_title, parent, false));
        } else {
            // Catches VIEW_TYPE_CONTENT and also any unexpected level, so every level gets a
            // holder.
            return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_details_content, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own type decides the cast, so it always matches the class created for that
        // type in onCreateViewHolder.
        int viewType = holder.getItemViewType();
        if (viewType == VIEW_TYPE_STEP_TITLE || viewType == VIEW_TYPE_STEP_CONTENT) {
            ((StepViewHolder) holder).bindView(datas.get(position));
        } else {
            ((ContentViewHolder) holder).bindView(datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Before setData the list is null, which gives zero rows, so getItemViewType and
        // onBindViewHolder are not reached.
        return datas == null ? 0 : datas.size();
    }


    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getLevel();
    }


    public void setData(List<Title> datas) {
        // Kept by reference, not copied, so later changes by the caller only appear after another
        // notify.
        this.datas = datas;
        notifyDataSetChanged();
    }


    class StepViewHolder extends RecyclerView.ViewHolder {
        LinearLayout titleLayout;
        TextView stepTitleNumber;
        TextView stepTitle;
        TextView stepTitleOwner;
        TextView stepContent;
        ImageView label;
        View startLine;
        View endLine;

        public StepViewHolder(@NonNull View itemView) {
            super(itemView);
            stepTitleNumber = itemView.findViewById(R.id.tv_step_title_number);
            stepTitle = itemView.findViewById(R.id.tv_step_title);
            stepTitleOwner = itemView.findViewById(R.id.tv_step_title_owner);
            stepContent = itemView.findViewById(R.id.tv_step_content);
            label = itemView.findViewById(R.id.iv_step_label);
            startLine = itemView.findViewById(R.id.start_line);
            endLine = itemView.findViewById(R.id.end_line);
            titleLayout = itemView.findViewById(R.id.layout_step_title);
        }

        void bindView(Title title) {
            // Only level-5 rows are filled; level-4 rows keep the layout's default content, since
            // RecyclerView pools holders per view type.
            if (title.getLevel() == VIEW_TYPE_STEP_CONTENT) {
                String mTitle = title.getTitle();
                if (mTitle != null) {
                    // Needs exactly three space-separated parts; for example "01 Submit Office"
                    // sets number "01", title "Submit" and owner "Office". Any other count leaves
                    // the three fields as previously bound.
                    String[] items = mTitle.split(" ");
                    if (items != null && items.length == 3) {
                        stepTitleNumber.setText(items[0]);
                        stepTitle.setText(items[1]);
                        stepTitleOwner.setText(items[2]);
                    }
                }
                stepContent.setText(title.getContent());
                // Expects "a,b,c": a styles the start line, b styles the label, text and end line,
                // and c toggles the end line. For example "0,2,1" hides the start line, applies
                // red styling and shows the end line.
                String color = title.getLabelColor();
                if (color != null) {
                    String[] cs = color.split(",");
                    if (cs != null && cs.length == 3) {
                        Resources resources = context.getResources();
                        // A value other than 0, 1 or 2 leaves the start line as it was from an
                        // earlier bind.
                        if ("0".equals(cs[0])) {
                            startLine.setVisibility(View.GONE);
                        } else if ("1".equals(cs[0])) {

                            startLine.setVisibility(View.VISIBLE);
                            startLine.setBackgroundColor(resources.getColor(R.color.policy_color_gold_solid));
                        } else if ("2".equals(cs[0])) {
                            startLine.setBackgroundColor(resources.getColor(R.color.policy_color_red_solid));
                            startLine.setVisibility(View.VISIBLE);
                        }
                        // Any value except "0", including an empty one, shows the end line.
                        if ("0".equals(cs[2])) {
                            endLine.setVisibility(View.GONE);
                        } else {
                            endLine.setVisibility(View.VISIBLE);
                        }
                        // Only "1" (gold) or "2" (red) restyles the row; other values keep the
                        // previous styling of a recycled holder.
                        if ("1".equals(cs[1])) {
                            label.setImageDrawable(resources.getDrawable(R.drawable.step_label_oval_gold));
                            stepTitle.setTextColor(resources.getColor(R.color.policy_color_gold_text));
                            stepTitleNumber.setTextColor(resources.getColor(R.color.policy_color_gold_text));
                            stepTitleOwner.setTextColor(resources.getColor(R.color.policy_color_gold_text));
                            // View.setBackground exists from API 16, so older devices keep the
                            // layout's backgrounds.
                            if (Build.VERSION.SDK_INT >= 16) {
                                titleLayout.setBackground(resources.getDrawable(R.drawable.step_background_gold_dark));
                                stepContent.setBackground(resources.getDrawable(R.drawable.step_background_gold_light));
                            }
                            // The end line's colour follows the middle value, while the start
                            // line's colour follows the first.
                            endLine.setBackgroundColor(resources.getColor(R.color.policy_color_gold_solid));
                        } else if ("2".equals(cs[1])) {
                            label.setImageDrawable(resources.getDrawable(R.drawable.step_label_oval_red));
                            stepTitle.setTextColor(resources.getColor(R.color.policy_color_red_text));
                            stepTitleNumber.setTextColor(resources.getColor(R.color.policy_color_red_text));
                            stepTitleOwner.setTextColor(resources.getColor(R.color.policy_color_red_text));
                            if (Build.VERSION.SDK_INT >= 16) {
                                titleLayout.setBackground(resources.getDrawable(R.drawable.step_background_red_dark));
                                stepContent.setBackground(resources.getDrawable(R.drawable.step_background_red_light));
                            }
                            endLine.setBackgroundColor(resources.getColor(R.color.policy_color_red_solid));
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the single tv_content text view found in each title and content layout.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView titleTV;
        View parent;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            parent = itemView;
            titleTV = itemView.findViewById(R.id.tv_content);
        }

        void bindView(Title title) {
            // A nonzero ref_did marks the row as a link to another detail page; zero renders plain
            // text.
            final int did = title.getRef_did();
            if (did != 0) {
                // Four non-breaking spaces indent the underlined text. The title is placed inside
                // the HTML string, so markup in it is parsed as well.
                titleTV.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;<u>" + title.getTitle() + "</u>"));
                titleTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a new detail page with the referenced id under the "did" extra.
                        Intent intent = new Intent(context, PolicyDetailsActivity.class);
                        intent.putExtra("did", did);
                        context.startActivity(intent);
                    }
                });
            } else {
                titleTV.setText(title.getTitle());
                // Clears any listener left from an earlier link row on this recycled holder, so
                // plain rows don't navigate.
                titleTV.setOnClickListener(null);
            }
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
