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
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shows recommended houses as cards with an image, description, price, a slash-joined list of
 * layout types and a nested horizontal list of special tags. By default only the first four
 * entries are shown; the two-argument constructor can turn that cap off. On each bind the holder
 * writes the entity into its views and hands the tag list to its own nested adapter. Taps are
 * turned into an RxJava stream per bind and throttled so at most one click per second reaches the
 * listener.
 */
public class HomeRecommondAdp extends RecyclerView.Adapter<HomeRecommondAdp.HomeRecommondHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<RecomoondEntity> mData;

    private RecommonAdpListener listener;

    /**
     * When true, getItemCount caps the visible rows at four; the one-argument constructor keeps
     * this default.
     */
    private boolean isLimit = true;
    public HomeRecommondAdp(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mData = new ArrayList<RecomoondEntity>();
    }

    /**
     * Passing false lets every entry in the data list be shown.
     */
    public HomeRecommondAdp(Context context,boolean isLimit) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mData = new ArrayList<RecomoondEntity>();
        this.isLimit = isLimit;
    }
    /**
     * Replaces all rows; with the cap on, entries past the fourth stay stored but are not
     * displayed.
     */
    public void setData(List<RecomoondEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<RecomoondEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeRecommondHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.house_home_hot_append_item ,parent,false);
        return new HomeRecommondHolder(itemView);
    }

    @Override
    public void onBindViewHolder( @NonNull HomeRecommondHolder holder, int position) {
        final RecomoondEntity entity = mData.get(position);
        holder.update(entity,position);
        // throttleFirst lets the first click through and drops any others in the following second,
        // so a quick double tap opens one item instead of two.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(listener != null) {
                            listener.onRecommonItemClick(entity);
                        }

                    }
                });
    }

    @Override
    public int getItemCount() {
        // With the cap on, e.g. 7 entries give a count of 4 and 3 entries give 3; with it off the
        // full size is returned.
        if(isLimit){
            if( mData.size() > 4) {
                return 4;
            }else {
                return mData.size();
            }
        }else {
            return mData.size();
        }
    }

    class HomeRecommondHolder extends RecyclerView.ViewHolder{
        private ImageView mIconIm;
        private TextView mDesTv;
        private TextView mPriceTv;
        private TextView mTypeTv;
        /**
         * Each card owns a nested horizontal RecyclerView for its tags, created once with the
         * holder and reused when the card is rebound.
         */
        private RecyclerView mSpecialRecy;
        private HomeRecommondSpecaialAdp specaialAdp;
        public HomeRecommondHolder(@NonNull View itemView) {
            super(itemView);
            mIconIm = itemView.findViewById(R.id.hot_house_item_icon_img);
            mDesTv = itemView.findViewById(R.id.hot_house_item_des_tv);
            mPriceTv = itemView.findViewById(R.id.hot_house_item_price_tv);
            mTypeTv = itemView.findViewById(R.id.hot_house_recommond_type_tv);
            mSpecialRecy = itemView.findViewById(R.id.hot_house_recommond_special_recy);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mSpecialRecy.setLayoutManager(layoutManager);
            // One tag adapter per holder, so rebinding a card only swaps that adapter's data
            // instead of building new views.
            specaialAdp = new HomeRecommondSpecaialAdp(mContext);
            mSpecialRecy.setAdapter(specaialAdp);
        }

        /**
         * The position argument is not read in this method.
         */
        public void update(RecomoondEntity entity,int position) {

            RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            LinearLayout.LayoutParams iconlp = (LinearLayout.LayoutParams) mIconIm.getLayoutParams();
            mIconIm.setLayoutParams(iconlp);
            //特色
            specaialAdp.setData(entity.getSpecials());
            //内容
            mDesTv.setText(entity.getDes());
            //价格
            mPriceTv.setText(entity.getPrice());
            //户型
            String typeStr = "";
            // A null type list leaves the text empty; otherwise the items are joined with "/",
            // e.g. ["A", "B", "C"] gives "A", then "A/B", then "A/B/C".
            if(entity.getTypes() != null) {
                for(int i=0;i<entity.getTypes().size();i++) {
                    if( i == 0) {
                        typeStr = entity.getTypes().get(i);
                    }else {
                        typeStr += "/" + entity.getTypes().get(i);
                    }
                }
            }
            mTypeTv.setText(typeStr);
            Glide.with(mContext).load(entity.getIconUrl()).into(mIconIm);

            // Hides the tag row when there are no tags and shows it again otherwise, since a
            // reused card may have hidden it for an earlier entry.
            if(entity.getSpecials().isEmpty()) {
                mSpecialRecy.setVisibility(View.GONE);
            }else {
                mSpecialRecy.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Read at click time, so it can be set before or after data is loaded.
     */
    public void setRecommonAdpListener(RecommonAdpListener listener) {
        this.listener = listener;
    }

    public interface RecommonAdpListener{
        void onRecommonItemClick(RecomoondEntity data);
    }
}
