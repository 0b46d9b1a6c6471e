/*
 * Lists collected villages in a RecyclerView, where each row shows name, state and address text
 * plus an icon that Glide loads from the entity's URL. setData replaces the adapter's own list and
 * addData appends to it, and each is followed by a full refresh. On every bind, the row's
 * container and delete button get new click handlers that pass the bound entity to an optional
 * CollectVillageListener. These handlers do nothing while no listener is set.
 */
package com.valrorio.app.component.user.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.CollectVillageEntitiy;

import java.util.ArrayList;
import java.util.List;

public class CollectVillageAdp extends RecyclerView.Adapter<CollectVillageAdp.CollectVillageHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * This field has package visibility, unlike the other fields, so other classes in this package
     * can reach it; setData and addData copy into it.
     */
    List<CollectVillageEntitiy> mData;

    public CollectVillageAdp(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }

    /**
     * Clears before copying, so a call with an empty list leaves no rows; a null list throws from
     * addAll.
     */
    public void setData(List<CollectVillageEntitiy> data) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<CollectVillageEntitiy> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectVillageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.user_collect_village_item, viewGroup, false);
        CollectVillageHolder holder = new CollectVillageHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CollectVillageHolder collectVillageHolder, int i) {
        // Declared final so the anonymous listeners can capture it; each bind overwrites the
        // handlers that a recycled holder carried for its previous item.
        final CollectVillageEntitiy entitiy = mData.get(i);
        collectVillageHolder.update(entitiy);
        collectVillageHolder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemDelete(entitiy);
                }
            }
        });

        collectVillageHolder.mClickRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entitiy);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds views that are looked up once per inflated row; onBindViewHolder reads mDeleteBtn and
     * mClickRel directly to attach the clicks.
     */
    class CollectVillageHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mClickRel;
        private Button mDeleteBtn;

        private TextView mTitleTv;
        private TextView mStateTv;
        private TextView mAddressTv;
        private ImageView mIconTv;

        public CollectVillageHolder(@NonNull View itemView) {
            super(itemView);
            mClickRel = itemView.findViewById(R.id.collect_village_item_click_rel);
            mTitleTv = itemView.findViewById(R.id.collect_village_item_name_tv);
            mStateTv = itemView.findViewById(R.id.collect_village_item_state_tv);
            mAddressTv = itemView.findViewById(R.id.collect_village_item_address_tv);
            mIconTv = itemView.findViewById(R.id.collect_village_item_icon_im);
            mDeleteBtn = itemView.findViewById(R.id.btn_delete);
        }

        public void update(CollectVillageEntitiy entitiy) {
            mTitleTv.setText(entitiy.getName());
            mStateTv.setText(entitiy.getState());
            mAddressTv.setText(entitiy.getAddress());
            // Glide cancels any earlier load into this recycled ImageView before it starts this
            // one.
            Glide.with(mContext).load(entitiy.getIconUrl()).into(mIconTv);
        }
    }

    /**
     * Both callbacks receive the entity from the row's latest bind; delete only reports the
     * request, and the adapter itself never removes the row.
     */
    public interface CollectVillageListener {
        void onItemClick(CollectVillageEntitiy entitiy);

        void onItemDelete(CollectVillageEntitiy entitiy);
    }

    private CollectVillageListener listener;

    public void setCollectVillageListener(CollectVillageListener listener) {
        this.listener = listener;
    }

}
