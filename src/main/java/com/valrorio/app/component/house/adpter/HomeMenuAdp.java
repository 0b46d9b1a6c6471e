/*
 * Shows menu entries as a row of icon-and-label cells, each a quarter of the screen wide, and
 * reports a tapped entry to a listener. setData replaces and addData appends to the adapter's own
 * list, each followed by a full redraw. The holder fixes the cell width once when created, and
 * update sets a local drawable when the entity carries one and then writes its name.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.MenuEntity;
import com.valrorio.app.component.lib.core.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdp extends RecyclerView.Adapter<HomeMenuAdp.MenuHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Owned backing list; its size is the item count.
     */
    private List<MenuEntity> mData;
  private HomeMenuListener listener;

    public HomeMenuAdp(Context context) {
        mContext = context;
        mData = new ArrayList<MenuEntity>();
        inflater = LayoutInflater.from(mContext);
    }


    public void setData(List<MenuEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<MenuEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row view gets layout params, which the holder constructor
        // reads and changes.
        View itemView = inflater.inflate(R.layout.house_home_menu_item,parent,false);
        return new MenuHolder(itemView);
    }

    @Override
    public void onBindViewHolder( @NonNull MenuHolder holder, int position) {
        final MenuEntity entity = mData.get(position);
        // The click handler set next captures this row's entity, replacing any handler from an
        // earlier bind of the same view.
        holder.update(entity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MenuHolder extends RecyclerView.ViewHolder{
        private TextView mMenuTv;
        private ImageView mMenuIcon;
        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Integer division by four, so four cells span the screen width; e.g. 1080 px gives
            // 270 px per cell, and any remainder pixels are dropped.
            lp.width = DpUtils.screnWidth()/4;
            itemView.setLayoutParams(lp);
            mMenuTv = itemView.findViewById(R.id.menu_item_tv);
            mMenuIcon = itemView.findViewById(R.id.menu_item_img);
        }

        public void update(MenuEntity entity) {
            // A pic value of -1 means the entity has no drawable resource, so no image resource is
            // set from it.
            if(entity.getPic() != -1) {
                mMenuIcon.setImageResource(entity.getPic());
            }else if(TextUtils.isEmpty(entity.getIconUrl())) {

            }
            // The name is written on every bind, whatever branch the icon took.
            mMenuTv.setText(entity.getName());
        }
    }

    public void setHomeMenuListener(HomeMenuListener listener) {
        this.listener = listener;
    }

    public interface HomeMenuListener{
        void onItemClick(MenuEntity entity);
    }
}
