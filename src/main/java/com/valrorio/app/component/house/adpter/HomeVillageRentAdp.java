/*
 * Shows at most three recommended listings as RecyclerView rows, each with an image whose height
 * follows the row width, a description, a price, slash-joined type names and a nested horizontal
 * list of specials fed to HomeRecommondSpecaialAdp. Callers fill the adapter with setData, which
 * replaces, or addData, which appends, and both redraw the whole list. Each holder builds its
 * nested list and adapter once, and update rebinds that adapter for every row. Row taps go to the
 * ItemClickListener given through setItemClickListener, if one is set.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.valrorio.app.component.lib.core.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeVillageRentAdp extends RecyclerView.Adapter<HomeVillageRentAdp.HomeVillageRentHolder> {

    public interface ItemClickListener{
        void onClick(RecomoondEntity recomoond);
    }


    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private ItemClickListener itemClickListener;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setData and addData copy entries into it instead of keeping the
     * caller's list, while getmData hands out this same list, so changes made through it skip any
     * notify call.
     */
    private List<RecomoondEntity> mData;

    public HomeVillageRentAdp(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }

    /**
     * Replaces every row with the entries of list; an empty list clears the adapter.
     */
    public void setData(List<RecomoondEntity> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries, though getItemCount still shows only the first three.
     */
    public void addData(List<RecomoondEntity> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public HomeVillageRentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row RecyclerView layout
        // params, which the holder casts and edits.
        return new HomeVillageRentHolder(inflater.inflate(R.layout.house_detail_village_beingrent_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeVillageRentHolder holder, int i) {
        // The entity is captured here so the click handler reports the item bound at this moment.
        RecomoondEntity recomoond = mData.get(i);
        holder.update(recomoond, i);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onClick(recomoond);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: five entries show positions 0 to 2, two entries show both.
        if(mData.size() > 3){
            return 3;
        }
        return mData.size();
    }

    /**
     * Holds one row's views together with its own nested specials list.
     */
    class HomeVillageRentHolder extends RecyclerView.ViewHolder {
        private HomeRecommondSpecaialAdp specaialAdp;

        private ImageView mIconIm;
        private TextView mDesTv;
        private RecyclerView mSpecialRecy;
        private TextView mPriceTv;
        private TextView mTypeTv;
        /**
         * Read from the inflated layout before update changes it, so odd positions can restore it
         * after the view was recycled from an even position.
         */
        private int mDefaultRightMargin;
        public HomeVillageRentHolder(@NonNull View itemView) {
            super(itemView);
            mDefaultRightMargin = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).rightMargin;
            mIconIm = itemView.findViewById(R.id.village_beingrent_item_im);
            mDesTv = itemView.findViewById(R.id.village_beingrent_item_title_tv);
            mPriceTv = itemView.findViewById(R.id.village_beingrent_item_price_tv);
            mTypeTv = itemView.findViewById(R.id.village_beingrent_item_type_tv);
            mSpecialRecy = itemView.findViewById(R.id.village_beingrent_item_special_recy);
            // Created once per holder and reused on each rebind, so update only swaps the data.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            mSpecialRecy.setLayoutManager(manager);
            specaialAdp = new HomeRecommondSpecaialAdp(mContext);
            mSpecialRecy.setAdapter(specaialAdp);
        }

        /**
         * Sets the image size, the margin, the texts and the image for one entity; i is the
         * adapter position and only picks the margin.
         */
        public void update(final RecomoondEntity info,int i){
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mIconIm.getLayoutParams();
            // 图片高度与条目宽度一致
            layoutParams1.height = layoutParams.width;
            mIconIm.setLayoutParams(layoutParams1);
            // Even positions (0 and 2) get a 6dp right margin. Odd positions get back the margin
            // the row was inflated with.
            if (i % 2 == 0){
                layoutParams.rightMargin = DpUtils.dp2px(6);
                itemView.setLayoutParams(layoutParams);
            } else {
                layoutParams.rightMargin = mDefaultRightMargin;
                itemView.setLayoutParams(layoutParams);
            }
            specaialAdp.setData(info.getSpecials());
            mDesTv.setText(info.getDes());
            mPriceTv.setText(info.getPrice());
            // Joins the types with slashes: [a, b, c] becomes "a/b/c", one entry stays as it is,
            // and an empty list leaves the text empty.
            String types = "";
            for(int j = 0; j < info.getTypes().size(); j++){
                if (j == 0){
                    types = info.getTypes().get(j);
                } else {
                    types = types + "/" + info.getTypes().get(j);
                }
            }
            mTypeTv.setText(types);
            // Loads the icon URL with the shared default request options into the row image.
            Glide.with(mContext).load(info.getIconUrl()).apply(Constants.defaultOptions()).into(mIconIm);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public List<RecomoondEntity> getmData(){
        return mData;
    }
}
