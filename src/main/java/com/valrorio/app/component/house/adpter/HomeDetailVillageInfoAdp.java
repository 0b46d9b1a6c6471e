/*
 * Shows a listing's neighbourhood information as key and value rows. It can be collapsed to its
 * first four rows, and taps on two specific keys are reported to a listener. getItemCount applies
 * the collapse limit, and setOpen toggles it and refreshes the list. The holder's showItem and the
 * click listener both branch on the same two key strings: one gets an arrow and reports the
 * entity's extra value as the village id, the other gets an arrow plus an appended manual label
 * and asks for the manual. These two checks must stay in step, or a row would look tappable
 * without acting, or act without looking tappable.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.BaseKeyValueEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情-小区信息列表适配器
 */
public class HomeDetailVillageInfoAdp extends RecyclerView.Adapter<HomeDetailVillageInfoAdp.VillageInfoHolder> {

    private List<BaseKeyValueEntity> mData;
    private Context mContext;
    private LayoutInflater inflater;
    private HomeDetailVillageInfoListener listener;
    /**
     * Set only through the three-argument constructor.
     */
    private boolean isVillage = false;
    // 未展开时最多显示4条
    private boolean isOpen = true;


    public HomeDetailVillageInfoAdp(Context context){
        mContext = context;
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    public HomeDetailVillageInfoAdp(Context context,boolean isOpen,boolean isVillage){
        mContext = context;
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
        this.isOpen = isOpen;
        this.isVillage = isVillage;
    }

    public void setOpen(boolean isOpen){
        this.isOpen = isOpen;
        // Refreshes the list because changing this flag changes getItemCount.
        notifyDataSetChanged();
    }

    public void setData(List<BaseKeyValueEntity> data){
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<BaseKeyValueEntity> moreData){
        mData.addAll(moreData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VillageInfoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.house_detail_village_info_item,viewGroup,false);
        return new VillageInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VillageInfoHolder holder, int i) {
        final BaseKeyValueEntity entity = mData.get(i);
        holder.showItem(entity,i);
        // Re-attached on every bind because holders are recycled; the listener captures the entity
        // for this row.
        holder.itemView.setOnClickListener(getItemOnClickListener(entity));
    }

    private View.OnClickListener getItemOnClickListener(final BaseKeyValueEntity entity){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null){
                    return;
                }
                // Matches the key text exactly. Keys other than these two do nothing when tapped,
                // even when a listener is set.
                if ("小区名称".equals(entity.getKey())){
                    // Reports the entity's extra value, which the interface names villageId,
                    // rather than the displayed value.
                    listener.onVillageItemClick(entity.getmExtra());
                }else if ("可申请房源".equals(entity.getKey())){
                    listener.onOperationManual();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // When collapsed, the count is capped at four: seven entries give 4, and two entries give
        // 2. Only those leading rows are bound or clickable.
        if (!isOpen){
            if (mData.size()>=4){
                return 4;
            }else {
                return mData.size();
            }
        }else {
            return mData.size();
        }
    }

    class VillageInfoHolder extends RecyclerView.ViewHolder {

        private TextView mKeyName;
        private TextView mValue;

        public VillageInfoHolder(@NonNull View itemView) {
            super(itemView);
            mKeyName = itemView.findViewById(R.id.village_info_item_key_tv);
            mValue = itemView.findViewById(R.id.village_info_item_value_tv);
        }

        public void showItem(BaseKeyValueEntity entity,int position){
            mKeyName.setText(entity.getKey());
            mValue.setText(entity.getValue());
            if ("小区名称".equals(entity.getKey())){
                drawRightArrow();
            }else if ("可申请房源".equals(entity.getKey())){
                drawRightArrow();
                // Appends spaces and the manual label after the shown value, so the text reads as
                // the value followed by the manual label.
                mValue.setText(entity.getValue()+"      "+"申请手册");
            }else {
                // Clears any arrow left on this recycled row by an earlier entry with one of the
                // two special keys.
                mValue.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }
        }

        private void drawRightArrow(){
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.public_arrow1);
            mValue.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            // TextView takes this padding in pixels, not dp.
            mValue.setCompoundDrawablePadding(4);
        }
    }

    public void setHomeDetailVillageInfoListener(HomeDetailVillageInfoListener listener){
        this.listener = listener;
    }

    public interface HomeDetailVillageInfoListener{
        void onOperationManual();
        void onVillageItemClick(String villageId);
    }
}
