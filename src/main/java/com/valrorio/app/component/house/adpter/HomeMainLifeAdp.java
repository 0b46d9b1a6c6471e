/*
 * Shows life entries as two-column cards with an optional image and a title, and passes a tapped
 * entry to a listener. setData replaces and addData appends to the adapter's own list, each
 * followed by a full redraw. Each holder sizes its row view when created, so every card takes half
 * of the usable screen width, and update either loads the entity's icon or clears the image view
 * when the entity has none.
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

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.BaseLifeEntity;
import com.valrorio.app.component.lib.core.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMainLifeAdp extends RecyclerView.Adapter<HomeMainLifeAdp.HomeMainLifeHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Owned backing list of rows; setData and addData copy into it.
     */
    private List<BaseLifeEntity> mData;
    private HomeMainLifeAdpListener listener;
    public HomeMainLifeAdp(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mData = new ArrayList<BaseLifeEntity>();
    }

    public void setData(List<BaseLifeEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows; a full notifyDataSetChanged is used rather than a range
     * insert, so all visible rows rebind.
     */
    public void addData(List<BaseLifeEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeMainLifeHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent gives the row RecyclerView.LayoutParams, which the holder
        // constructor casts; without a parent the params would be null and the cast edit would
        // fail.
        View itemView = inflater.inflate(R.layout.house_main_life_item,parent,false);
        return new HomeMainLifeHolder(itemView);
    }

    @Override
    public void onBindViewHolder( @NonNull HomeMainLifeHolder holder, int position) {
        final BaseLifeEntity entity = mData.get(position);
        holder.update(entity);
        // The handler captures this position's entity, and the listener is checked at click time,
        // so clicks before a listener is set do nothing.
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

    class HomeMainLifeHolder extends RecyclerView.ViewHolder{
        private ImageView mIconIm;
        private TextView mTitleTv;
        public HomeMainLifeHolder(@NonNull View itemView) {
            super(itemView);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Same sizing as the two-column hot-house cards: screen width minus 26 dp margins on
            // both sides and one 6 dp gap, halved; e.g. 1080 px at 3 px per dp gives (1080 - 156 -
            // 18) / 2 = 453 px.
            lp.width = (DpUtils.screnWidth() - DpUtils.dp2px(26) * 2 - DpUtils.dp2px(6))/2;
            lp.rightMargin = DpUtils.dp2px(6);
            itemView.setLayoutParams(lp);

            mIconIm = itemView.findViewById(R.id.house_main_life_item_icon_img);
            mTitleTv = itemView.findViewById(R.id.house_main_life_item_des_tv);
        }

        public void update(BaseLifeEntity entity) {
            // An empty or null icon takes the else branch instead of a load.
            if(!TextUtils.isEmpty(entity.getIcon())) {
                Glide.with(mContext).load(entity.getIcon()).apply(Constants.defaultOptions()).into(mIconIm);
            } else {
                // Clearing cancels any pending load into this view and removes its image, so a
                // reused row does not keep the previous entry's picture.
                Glide.with(mContext).clear(mIconIm);
            }
            mTitleTv.setText(entity.getTitle());
        }
    }

    public void setHomeMainLifeAdpListener(HomeMainLifeAdpListener listener) {
        this.listener = listener;
    }

    public interface HomeMainLifeAdpListener {
        void onItemClick(BaseLifeEntity entity);
    }
}
