/*
 * Shows a list of collected houses in a RecyclerView, where each row shows a name, a price, joined
 * type labels, an icon loaded with Glide, and a horizontal nested list of special tags fed through
 * its own CollectSpecialAdp. Callers fill the list with setData, which replaces it, or addData,
 * which appends to it. onBindViewHolder pushes the row's entity into the holder and wires the
 * delete button and the row area to an optional CollectHouseAdpListener. Clicks do nothing until
 * setCollectHouseAdpListener has supplied a listener.
 */
package com.valrorio.app.component.user.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.CollectHouseEntitiy;

import java.util.ArrayList;
import java.util.List;

public class CollectHouseAdp extends RecyclerView.Adapter<CollectHouseAdp.CollectHouseHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * The adapter owns this list, and setData and addData copy the caller's elements into it, so
     * later changes to the caller's list are not seen until the next call.
     */
    private List<CollectHouseEntitiy> mData;

    public CollectHouseAdp(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
    }

    /**
     * Replaces all rows by clearing, copying, then redrawing every row through
     * notifyDataSetChanged; an empty list leaves no rows, and a null list throws from addAll.
     */
    public void setData(List<CollectHouseEntitiy> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, so 10 rows plus 5 gives 15, but it still refreshes the whole
     * list rather than only the new range.
     */
    public void addData(List<CollectHouseEntitiy> data){
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectHouseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.user_collect_hosue_item,viewGroup,false);
        CollectHouseHolder holder = new CollectHouseHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CollectHouseHolder collectHouseHolder, int i) {
        // Listeners are reassigned on every bind because holders are recycled; each closure
        // captures this position's entity, so a recycled row never reports the item it showed
        // before.
        final CollectHouseEntitiy entity = mData.get(i);
        collectHouseHolder.update(entity);
        collectHouseHolder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.cancleCollectClick(entity);
                }
            }
        });

        collectHouseHolder.mLinearClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.itemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * This holder is an inner, non-static class so that it can use the outer mContext for Glide
     * and for the nested adapter.
     */
    class CollectHouseHolder extends RecyclerView.ViewHolder{
        private LinearLayout mLinearClick;
        private Button mDeleteBtn;
        private ImageView mIconIm;
        private TextView mNameTv;
        private TextView mPriceTv;
        private TextView mTypeTv;
        private RecyclerView mSpecialRecy;
        private CollectSpecialAdp specialAdp;

        public CollectHouseHolder(@NonNull View itemView) {
            super(itemView);
            mLinearClick = itemView.findViewById(R.id.collect_hosue_click_lin);
            mDeleteBtn = itemView.findViewById(R.id.btn_delete);
            mIconIm = itemView.findViewById(R.id.collect_house_item_im);
            mNameTv = itemView.findViewById(R.id.search_list_item_title_tv);
            mPriceTv = itemView.findViewById(R.id.collect_house_item_price_tv);
            mTypeTv = itemView.findViewById(R.id.collect_house_item_type_tv);
            mSpecialRecy = itemView.findViewById(R.id.collect_house_item_special_recy);

            // The nested adapter and its horizontal layout are built once per holder, and update
            // only swaps their data, so recycling a row does not rebuild them.
            specialAdp = new CollectSpecialAdp(mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mSpecialRecy.setLayoutManager(linearLayoutManager);
            mSpecialRecy.setAdapter(specialAdp);
        }

        public void update(CollectHouseEntitiy entitiy){
            mNameTv.setText(entitiy.getName());
            mPriceTv.setText(entitiy.getPrice());
            mTypeTv.setText(getTypeString(entitiy.getTypes()));
            specialAdp.setData(entitiy.getSpecialdatas());
            Glide.with(mContext).load(entitiy.getIconUrl()).into(mIconIm);
        }

        /**
         * Joins labels with slashes, so [a, b, c] gives a/b/c, [a] gives a, and an empty list
         * gives an empty string; the list must not be null.
         */
        public String getTypeString(List<String> types){
            String typeStr = "";
            for(int i = 0; i < types.size(); i++){
                if(i == 0){
                    typeStr = types.get(i);
                }else{
                    typeStr = typeStr + "/" + types.get(i);
                }
            }

            return typeStr;
        }
    }

    public interface CollectHouseAdpListener{
        void itemClick(CollectHouseEntitiy entity);
        void cancleCollectClick(CollectHouseEntitiy entitiy);
    }

    /**
     * Stays null until the setter runs, and both click paths check it before calling it.
     */
    private CollectHouseAdpListener listener;
    public void setCollectHouseAdpListener(CollectHouseAdpListener listener){
        this.listener = listener;
    }
}
