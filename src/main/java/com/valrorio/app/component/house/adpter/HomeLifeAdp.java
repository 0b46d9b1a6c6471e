/*
 * Shows a vertical-style list of life entries, each with an icon, title, content text and time,
 * and reports a tapped entry to a listener. Data enters through setData, which replaces the rows,
 * or addData, which appends them; both copy into the adapter's own list and redraw everything. On
 * each bind the holder fills its four views from the entity and the row's click handler is
 * replaced with one that captures that row's entity.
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
import com.valrorio.app.component.common.utils.BaseUrl;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.LifeEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeLifeAdp extends RecyclerView.Adapter<HomeLifeAdp.HomeLifeAdpHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Owned backing list; its size is the item count and positions index straight into it.
     */
    private List<LifeEntity> mData;

    private HomeLifeAdpListener listener;
    public HomeLifeAdp(Context context) {
        mContext = context;
        mData = new ArrayList<LifeEntity>();
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<LifeEntity> data) {
        // Replaces the whole content; the following notifyDataSetChanged makes RecyclerView rebind
        // every visible row.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<LifeEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeLifeAdpHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the inflated row takes its layout params from the RecyclerView,
        // while false leaves attaching to RecyclerView.
        View itemView =  inflater.inflate(R.layout.house_life_item,parent,false);
        return new HomeLifeAdpHolder(itemView);
    }

    @Override
    public void onBindViewHolder( @NonNull HomeLifeAdpHolder holder, int position) {
        final LifeEntity entity = mData.get(position);
        holder.update(entity);
        // Each bind sets a fresh click handler, so a recycled row view reports the entity it now
        // shows rather than the one it showed before.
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

    class HomeLifeAdpHolder extends RecyclerView.ViewHolder{

        private ImageView mIconIm;
        private TextView mTitleTv;
        private TextView mContentTv;
        private TextView timeTv;
        public HomeLifeAdpHolder(@NonNull View itemView) {
            super(itemView);

            mIconIm = itemView.findViewById(R.id.life_item_icon);
            mTitleTv = itemView.findViewById(R.id.life_item_name_tv);
            mContentTv = itemView.findViewById(R.id.life_item_content_tv);
            timeTv = itemView.findViewById(R.id.life_item_time_tv);
        }

        public void update(LifeEntity entity) {
            // The entity holds only a path part, so the full image URL is made by putting
            // BaseUrl.getFileAction() in front of it; Constants.defaultOptions() supplies the
            // shared Glide request options.
            Glide.with(mContext).load(BaseUrl.getFileAction() + entity.getIcon()).apply(Constants.defaultOptions()).into(mIconIm);

            mContentTv.setText(entity.getContent());
            mTitleTv.setText(entity.getTitle());
            timeTv.setText(entity.getTime());

        }
    }

    /**
     * May be set before or after data arrives, since clicks read the field at click time.
     */
    public void setHomeLifeAdpListener(HomeLifeAdpListener listener) {
        this.listener = listener;
    }

    public interface HomeLifeAdpListener{
        void onItemClick(LifeEntity entity);
    }
}
