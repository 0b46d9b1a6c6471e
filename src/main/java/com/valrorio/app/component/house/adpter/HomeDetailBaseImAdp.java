/*
 * Shows a grid or list of amenity tiles, each with an icon and a name, for a listing's basic
 * information. An icon comes from a remote URL through Glide when the entity has one; otherwise it
 * comes from a local drawable resource. Entries with type 0 are drawn struck through, greyed and
 * faded. Every bind resets all of these properties, so recycled rows never keep another entry's
 * style.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.BaseInfoImEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情基础信息图形列表
 */
public class HomeDetailBaseImAdp extends RecyclerView.Adapter<HomeDetailBaseImAdp.BaseImHolder> {

    private List<BaseInfoImEntity> mData;
    private Context mContext;
    private LayoutInflater inflater;

    public HomeDetailBaseImAdp(Context context){
        mContext = context;
        mData = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<BaseInfoImEntity> data){
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, and then rebinds every row.
     */
    public void addData(List<BaseInfoImEntity> moreData){
        mData.addAll(moreData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseImHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.house_detail_base_im_item,viewGroup,false);
        return new BaseImHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseImHolder holder, int i) {
        holder.update(mData.get(i));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class BaseImHolder extends RecyclerView.ViewHolder{

        private TextView mNameTv;
        private ImageView mIconIm;

        public BaseImHolder(@NonNull View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.item_base_im_info_tv);
            mIconIm = itemView.findViewById(R.id.item_base_im_info_im);
        }

        public void update(BaseInfoImEntity entity){
            // Both null and the empty string count as having no URL.
            if (!TextUtils.isEmpty(entity.getIconUrl())) {
                Glide.with(mContext).load(entity.getIconUrl()).into(mIconIm);
            } else {
                // Cancels any Glide load still pending on this recycled ImageView, so that an
                // earlier row's remote image cannot arrive later and replace the local icon.
                Glide.with(mContext).clear(mIconIm);
                mIconIm.setImageResource(entity.getPic());
            }
            mNameTv.setText(entity.getName());
            // Type 0 marks an unavailable item. Any other value, not only 1, is drawn as
            // available.
            if (entity.getType() == 0){
                // Adds the strike-through and keeps the other flags the text paint had.
                mNameTv.getPaint().setFlags(mNameTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mNameTv.setTextColor(mContext.getResources().getColor(R.color.text_light_gray));
                // Icon drawn at 40% opacity; the other branch restores it to fully opaque.
                mIconIm.setAlpha(0.4f);
            }else {
                mNameTv.setTextColor(mContext.getResources().getColor(R.color.text_normal_black));
                // Clears only the strike-through paint flag.
                mNameTv.getPaint().setFlags(mNameTv.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                mIconIm.setAlpha(1.0f);
            }

        }
    }
}
