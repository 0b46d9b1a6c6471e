/*
 * Shows a list of hot-house cards, each with a Glide-loaded image, a description and a price,
 * sized so two cards sit side by side across the screen. Callers fill it through setData or
 * addData, which copy entries into the adapter's own list and redraw every row. RecyclerView then
 * calls onCreateViewHolder once per new row view and onBindViewHolder per shown position, where
 * the holder's update writes the entity into the views. A click on a card hands that card's entity
 * to the listener given to setHomeHotHouseListener, if one is set.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.HotHouseEntity;
import com.valrorio.app.component.lib.core.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeHotHouseAdp extends RecyclerView.Adapter<HomeHotHouseAdp.HotHouseHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The adapter's own copy of the rows; lists passed to setData and addData are copied in, so
     * later edits to those lists show only after another call.
     */
    private List<HotHouseEntity> mData;

    private HomeHotHouseListener listener;
    public HomeHotHouseAdp(Context context) {
        mContext = context;
        mData = new ArrayList<HotHouseEntity>();
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public HotHouseHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row view RecyclerView layout params
        // without attaching it, which the holder constructor needs because it casts and edits
        // those params.
        View itemView = inflater.inflate(R.layout.house_home_hot_adp_item,parent,false);
        return new HotHouseHolder(itemView);
    }

    public void setData(List<HotHouseEntity> data) {
        // Clearing happens first, so a null list empties the adapter before addAll throws.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<HotHouseEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder( @NonNull HotHouseHolder holder, int position) {
        final HotHouseEntity entity = mData.get(position);
        holder.update(entity);
        // The listener field is read when the click happens, not at bind time, so a listener set
        // after the rows are bound still gets clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HotHouseHolder extends RecyclerView.ViewHolder{
        private ImageView mIconIm;
        private TextView mDesTv;
        private TextView mPriceTv;
        public HotHouseHolder(@NonNull View itemView) {
            super(itemView);


            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Two columns share the width left after 26 dp on each side and one 6 dp gap; e.g. at
            // 1080 px with 26 dp = 78 px and 6 dp = 18 px, each card is (1080 - 156 - 18) / 2 =
            // 453 px wide.
            lp.width = (DpUtils.screnWidth() - DpUtils.dp2px(26) * 2 - DpUtils.dp2px(6))/2;
            // The right margin supplies the 6 dp gap that the width formula leaves between the two
            // columns.
            lp.rightMargin = DpUtils.dp2px(6);
            itemView.setLayoutParams(lp);

            mIconIm = itemView.findViewById(R.id.hot_house_item_icon_img);
            mDesTv = itemView.findViewById(R.id.hot_house_item_des_tv);
            mPriceTv = itemView.findViewById(R.id.hot_house_item_price_tv);
        }

        public void update(HotHouseEntity entity) {
            mDesTv.setText(entity.getDes());
            mPriceTv.setText(entity.getPrice());
            Glide.with(mContext).load(entity.getIconUrl()).into(mIconIm);
        }
    }

    public void setHomeHotHouseListener(HomeHotHouseListener listener) {
        this.listener = listener;
    }

    public interface HomeHotHouseListener{
        void onItemClick(HotHouseEntity entity);
    }
}
