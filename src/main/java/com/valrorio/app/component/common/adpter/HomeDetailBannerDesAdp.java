/*
 * Row labels for the picture groups of a detail banner. Each BannerDesEntity name key maps to a
 * Chinese label, and a row is drawn red while currentPage lies in that entity's page range,
 * otherwise black. setCurrentPage moves the highlight and refreshes all rows, and a tap passes the
 * row's entity to HomeDetailBannerDesListener.
 */
package com.valrorio.app.component.common.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.entitiy.BannerDesEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeDetailBannerDesAdp extends RecyclerView.Adapter<HomeDetailBannerDesAdp.HomeDetailBannerDesHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    private List<BannerDesEntity> mData;
    /**
     * Compared inclusively against each entity's page range, so before any call the row whose
     * range contains 1 is the one lit.
     */
    private int currentPage = 1;

    public HomeDetailBannerDesAdp(Context context){
        this.mContext = context;
        this.mData = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The value is used as given, so the caller must number pages the same way the entity ranges
     * do.
     */
    public void setCurrentPage(int position){
        this.currentPage = position;
        notifyDataSetChanged();
    }

    public void setData(List<BannerDesEntity> datas){
        this.mData.clear();
        // Unlike addData, this does not notify, so the caller must refresh afterwards, for example
        // through setCurrentPage.
        this.mData.addAll(datas);
    }

    public void addData(List<BannerDesEntity> datas){
        this.mData.addAll(datas);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public HomeDetailBannerDesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.house_detail_banner_des_item,parent,false);
        return new HomeDetailBannerDesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDetailBannerDesHolder holder, int position) {
        final BannerDesEntity entity = mData.get(position);
        holder.update(entity);
        // The click listener is reinstalled on every bind, so a recycled row always reports its
        // current entity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onBannerApdItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class HomeDetailBannerDesHolder extends RecyclerView.ViewHolder{
        private TextView mNameTv;
        public HomeDetailBannerDesHolder(@NonNull View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.house_banner_item_tv);
        }

        public void update(BannerDesEntity entity){

            // A name outside these five keys sets no text, so the row keeps the label of its
            // recycled view or the layout default.
            if("bedroom".equals(entity.getName())){
                mNameTv.setText("房间");
            }else if("parlaour".equals(entity.getName())){
                mNameTv.setText("客厅");
            }else if("kitchen".equals(entity.getName())){
                mNameTv.setText("厨房");
            }else if("tolit".equals(entity.getName())){
                mNameTv.setText("卫生间");
            }else if("other".equals(entity.getName())){
                mNameTv.setText("其他");
            }

            // Both ends are inclusive: a range of 3 to 5 lights the row for pages 3, 4 and 5. If
            // ranges overlap, several rows are lit at once.
            if(currentPage>=entity.getPageNumStart() && currentPage<=entity.getPageNumEnd()){
                mNameTv.setBackgroundColor(mContext.getResources().getColor(R.color.text_normal_red));
            }else{
                mNameTv.setBackgroundColor(mContext.getResources().getColor(R.color.text_normal_black));
            }
        }
    }

    private HomeDetailBannerDesListener listener;
    public void setHomeDetailBannerDesListener(HomeDetailBannerDesListener l){
        this.listener = l;
    }
    public interface HomeDetailBannerDesListener{
        void onBannerApdItemClick(BannerDesEntity entity);
    }
}
