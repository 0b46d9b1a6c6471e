/*
 * Shows policies as a two-level expandable list in a RecyclerView. Each DataTree supplies one
 * group row from its group item plus one row per sub item, and on every count, type and bind call
 * the flat adapter position is mapped back to a group index and a sub item index. A list of
 * booleans, one per tree, records which groups are expanded. It is reset to all true by setData
 * and is read or changed by the counting, the position lookup and the arrow toggle. Tapping a
 * group or sub title opens PolicyDetailsActivity with the adapter's cid and that policy's id and
 * title, and tapping the arrow opens or closes the group in place.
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
import com.valrorio.app.component.policy.entity.DataTree;
import com.valrorio.app.component.policy.entity.Policy;

import java.util.ArrayList;
import java.util.List;

public class PolicyTitleListAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private List<DataTree<Policy, Policy>> dataTrees;
    /**
     * One flag per entry of dataTrees, in the same order, where true means the group's sub items
     * are shown as rows; its size bounds the position lookup loop.
     */
    private List<Boolean> groupItemStatus;
    private boolean showAll = false;
    /**
     * Passed unchanged as the "cid" extra to every details screen this adapter opens.
     */
    private int cid;

    public PolicyTitleListAdapter2(int cid) {
        this.cid = cid;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent so the holders can resolve colours and start
        // activities; a holder is always created before it is bound, so this is set before any
        // holder uses it.
        context = parent.getContext();

        return viewType == ItemStatus.VIEW_TYPE_GROUPITEM ?
                new GroupItemViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_group_title,parent,false)):
                viewType == ItemStatus.VIEW_TYPE_SUBITEM ?
                        new SubItemViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_subtitle,parent,false))
                        :null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ItemStatus itemStatus = getItemStatusByPosition(position);

            DataTree<Policy, Policy> dt = dataTrees.get(itemStatus.getGroupItemIndex());

            if (itemStatus.getViewType() == ItemStatus.VIEW_TYPE_GROUPITEM) {
                ((GroupItemViewHolder) holder).bindView(dt);
                ((GroupItemViewHolder) holder).setStateExpand(groupItemStatus.get(itemStatus.getGroupItemIndex()));
            } else if (itemStatus.getViewType() == ItemStatus.VIEW_TYPE_SUBITEM) {
                ((SubItemViewHolder) holder).bindView(dt);
            }


    }

    @Override
    public int getItemViewType(int position) {
        return getItemStatusByPosition(position).getViewType();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // With no data, or before setData has filled the flags, the list has no rows.
        if (dataTrees == null || groupItemStatus == null || groupItemStatus.size() == 0) {
            return 0;
        }

        int count = 0;
        boolean isGroupItemOpen = false;
        // Example: sub item sizes [2, 3] with both groups expanded give 3 + 4 = 7 rows; collapsing
        // the first group gives 1 + 4 = 5.
        for (int i = 0; i < dataTrees.size(); i++) {
            isGroupItemOpen = groupItemStatus.get(i);

            if (isGroupItemOpen) {
                count += dataTrees.get(i).getSubItemsSize() + 1;//subItems 中的所有 item + 一个 groupItem
            } else {
                count += 1;//只算一个 groupItem
            }
        }

        return count;
    }

    public void setData(List<DataTree<Policy, Policy>> list) {
        dataTrees = list;

        // Every group starts expanded, so the first layout shows all sub items.
        initGroupItemStatus();

        notifyDataSetChanged();
    }

    private void initGroupItemStatus() {
        // On a null list the previous flags are kept, but getItemCount still reports zero because
        // dataTrees is null.
        if (dataTrees == null) {
            return;
        }

        if (groupItemStatus == null) {
            groupItemStatus = new ArrayList<>();
        }
        groupItemStatus.clear();
        for (int i = 0; i < dataTrees.size(); i++) {
            groupItemStatus.add(true);
        }

    }


    /**
     * Walks the groups while index holds the flat position of group i's header. A position equal
     * to it is that group's header. A position below it lies in the previous group's sub rows,
     * whose first row sits at index minus that group's sub item count. Example with sizes [2, 3],
     * all expanded: position 2 reaches i = 1 with index 3, so it is group 0, sub item 2 - (3 - 2)
     * = 1.
     */
    private ItemStatus getItemStatusByPosition(int position) {
        ItemStatus itemStatus = new ItemStatus();

        boolean groupExpanded = false;
        int index = 0;
        int nextIndex = 0;
        int i = 0;
        for (i = 0; i < groupItemStatus.size(); i++) {
            nextIndex = index;
            groupExpanded = groupItemStatus.get(i);
            if (nextIndex == position) {
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_GROUPITEM);
                itemStatus.setGroupItemIndex(i);
                break;
            } else if (nextIndex > position) {
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
                itemStatus.setGroupItemIndex(i - 1);
                itemStatus.setSubItemIndex(position - (nextIndex - dataTrees.get(i - 1).getSubItemsSize()));
                return itemStatus;
            } else {
                index += 1;//groupItem
                if (groupExpanded) {
                    index += dataTrees.get(i).getSubItemsSize();
                }
            }
        }

        // If the loop ends without a match, the position is past the last header and is read as a
        // sub row of the last group; with sizes [2, 3] expanded, position 5 ends with index 7,
        // giving sub item 5 - (7 - 3) = 1.
        if (i >= groupItemStatus.size()) {
            itemStatus.setGroupItemIndex(i - 1);
            itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
            itemStatus.setSubItemIndex(position - (index - dataTrees.get(i - 1).getSubItemsSize()));
        }

        return itemStatus;
    }

    class GroupItemViewHolder extends RecyclerView.ViewHolder {
        private TextView groupTitle;
        private ImageView arrowView;
        /**
         * Replaced on each bind so the click listeners read the tree this holder currently shows.
         */
        private DataTree<Policy, Policy> dataTree;

        public GroupItemViewHolder(@NonNull View itemView) {
            super(itemView);
            groupTitle = itemView.findViewById(R.id.tv_group_title);
            arrowView = itemView.findViewById(R.id.iv_group_state);
        }

        public void bindView(DataTree<Policy, Policy> dt) {
            dataTree = dt;
            // Wrapping the title in u tags makes Html.fromHtml render it underlined.
            groupTitle.setText(Html.fromHtml("<u>"+dataTree.getGroupItem().getTitle()+"</u>"));
            // Groups without sub items get no arrow, which also keeps setStateExpand from changing
            // the icon.
            if (dataTree.getSubItemsSize() == 0) {
                arrowView.setVisibility(View.GONE);
            } else {
                arrowView.setVisibility(View.VISIBLE);
            }

            // Context.getColor exists only from API 23, so older devices keep the layout's text
            // colour.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if(dataTree.getGroupItem().isQualified()){
                    groupTitle.setTextColor(context.getColor(R.color.policy_colorBlack));
                }
                else{
                    groupTitle.setTextColor(context.getColor(R.color.gray));
                }
            }

            groupTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dataTree == null){
                        return;
                    }
                    //跳转政策详情界面
                    Intent intent = new Intent(context, PolicyDetailsActivity.class);
                    intent.putExtra("cid",cid);
                    // The group item's own id and title identify which policy the details screen
                    // shows.
                    intent.putExtra("pid",dataTree.getGroupItem().getId());
                    intent.putExtra("title",dataTree.getGroupItem().getTitle());
                    context.startActivity(intent);
                }
            });

            arrowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group index is recomputed from the current adapter position rather than
                    // stored, because positions shift as other groups open and close.
                    ItemStatus itemStatus = getItemStatusByPosition(getAdapterPosition());
                    int index = itemStatus.getGroupItemIndex();
                    if (!groupItemStatus.get(index)) {
                        setStateExpand(true);
                        // The flag is set before the notify call so the count RecyclerView reads
                        // next already includes the new rows; the range starts just after this
                        // header and covers every sub item.
                        groupItemStatus.set(index, true);
                        notifyItemRangeInserted(getAdapterPosition() + 1, dataTree.getSubItemsSize());
                    } else {
                        setStateExpand(false);
                        groupItemStatus.set(index, false);
                        notifyItemRangeRemoved(getAdapterPosition() + 1, dataTree.getSubItemsSize());
                    }
                }
            });
        }

        /**
         * Expanded shows arrow_up and collapsed shows arrow_down; when the arrow is hidden the
         * icon is left as it is.
         */
        public void setStateExpand(boolean expand) {
            if (arrowView.getVisibility() == View.VISIBLE && expand) {
                arrowView.setImageResource(R.drawable.arrow_up);
            } else if (arrowView.getVisibility() == View.VISIBLE) {
                arrowView.setImageResource(R.drawable.arrow_down);
            }
        }

    }

    class SubItemViewHolder extends RecyclerView.ViewHolder {
        private TextView subTitle;
        public SubItemViewHolder(@NonNull View itemView) {
            super(itemView);
            subTitle = itemView.findViewById(R.id.tv_subtitle);
        }

        public void bindView(DataTree<Policy, Policy> dt) {
            // The sub item index comes from the adapter position at bind time, and the click
            // listener below captures it, so a tap opens the policy that was bound.
            ItemStatus itemStatus = getItemStatusByPosition(getAdapterPosition());

            subTitle.setText(Html.fromHtml("<u>"+dt.getSubItems().get(itemStatus.getSubItemIndex()).getTitle()+"<u>"));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Qualified sub items are drawn black and the rest grey, again only on API 23 and
                // later.
                subTitle.setTextColor(dt.getSubItems().get(itemStatus.getSubItemIndex()).isQualified()?
                        context.getColor(R.color.policy_colorBlack):context.getColor(R.color.gray));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PolicyDetailsActivity.class);
                    intent.putExtra("cid",cid);
                    intent.putExtra("pid",dt.getSubItems().get(itemStatus.getSubItemIndex()).getId());
                    intent.putExtra("title",dt.getSubItems().get(itemStatus.getSubItemIndex()).getTitle());
                    context.startActivity(intent);
                }
            });
        }


    }

    /**
     * Result of the position lookup: the view type, the group index and the sub item index, which
     * stays -1 for header rows.
     */
    private static class ItemStatus {
        public static final int VIEW_TYPE_GROUPITEM = 0;
        public static final int VIEW_TYPE_SUBITEM = 1;

        private int viewType;


        /**
         * Defaults describe group 0's header until the lookup sets other values.
         */
        private int groupItemIndex = 0;
        private int subItemIndex = -1;


        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getGroupItemIndex() {
            return groupItemIndex;
        }

        public void setGroupItemIndex(int groupItemIndex) {
            this.groupItemIndex = groupItemIndex;
        }

        public int getSubItemIndex() {
            return subItemIndex;
        }

        public void setSubItemIndex(int subItemIndex) {
            this.subItemIndex = subItemIndex;
        }
    }
}
