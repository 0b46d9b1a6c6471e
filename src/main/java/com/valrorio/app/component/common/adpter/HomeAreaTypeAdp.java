/*
 * One-row adapter whose row holds two lists. The left list is a TypeSingleAdp of area and nearby
 * choices, and the right list is a HomeAreaAdp showing either regions or distance options. A left
 * tap swaps the right list's data and records the choice in currentType1. A right tap reports
 * currentType1 with the chosen entity to HomeAreaTypeAdpListener. Regions come from setType2, and
 * the distance options are built in initData.
 */
package com.valrorio.app.component.common.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.entitiy.AddressEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeAreaTypeAdp extends RecyclerView.Adapter<HomeAreaTypeAdp.HomeAreaHolder> {
    /**
     * These labels are matched literally in the left-list listener, so changing them means
     * changing those equals checks too.
     */
    private String[] types1 = {"区域","附近"};
    private String[] types2 = {"全部","西湖","萧山","上城"};
    private String[] types3 = {"不限","1000米","2000米","3000米"};

    /**
     * Shared between the two listeners: the left one writes it and the right one reports it.
     */
    private String currentType1 = "区域";

    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mData1;
    private List<AddressEntity> mData2;
    private List<AddressEntity> mData3;

    public HomeAreaTypeAdp(Context context){
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData1 = new ArrayList<>();
        this.mData2 = new ArrayList<>();
        this.mData3 = new ArrayList<>();
        initData();
    }

    /**
     * No notify is done here. The new regions reach the right list only on the next bind, which is
     * when update copies mData2 into it.
     */
    public void setType2(List<AddressEntity> datas){
        this.mData2.clear();
        this.mData2.addAll(datas);
    }

    private void initData(){
        for(int i=0;i<types1.length;i++){
            mData1.add(types1[i]);
        }
        // Each distance option's type is its index, e.g. "不限" gets 0 and "2000米" gets 2.
        for(int i=0;i<types3.length;i++){
            List<AddressEntity> mList = new ArrayList<>();
            AddressEntity entity = new AddressEntity();
            entity.setType(i);
            entity.setName(types3[i]);
            mData3.add(entity);
        }
    }

    @NonNull
    @Override
    public HomeAreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.house_area_item,parent,false);
        return new HomeAreaHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAreaHolder holder, int position) {
        // Every bind resets the right list to regions, resets currentType1 to match, and
        // re-installs both listeners.
        holder.update();
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, and it hosts both lists.
        return 1;
    }

    class HomeAreaHolder extends RecyclerView.ViewHolder{

        private RecyclerView mTypeRecy_1;
        private TypeSingleAdp mTypeAdp_1;

        private RecyclerView mTypeRecy_2;
        private HomeAreaAdp mTypeAdp_2;

        public HomeAreaHolder(@NonNull View itemView) {
            super(itemView);
            // The inner adapters are created once per holder, so the right list's selection
            // survives rebinds because update never calls reset.
            mTypeAdp_1 = new TypeSingleAdp(mContext);
            mTypeRecy_1 = itemView.findViewById(R.id.house_area_item_type_1_recy);
            mTypeRecy_1.setLayoutManager(new LinearLayoutManager(mContext));
            mTypeRecy_1.setAdapter(mTypeAdp_1);
            mTypeAdp_2 = new HomeAreaAdp(mContext);
            mTypeRecy_2 = itemView.findViewById(R.id.house_area_item_type_2_recy);
            mTypeRecy_2.setLayoutManager(new LinearLayoutManager(mContext));
            mTypeRecy_2.setAdapter(mTypeAdp_2);
        }

        public void update(){
            mTypeAdp_1.setData(mData1);
            mTypeAdp_1.setTypeSingleListener(new TypeSingleAdp.TypeSingleListener() {
                @Override
                public void onTypeSingleItemClick(String data) {
                    // Any other label leaves the right list unchanged but still becomes
                    // currentType1.
                    if(data.equals("区域")){
                        mTypeAdp_2.setData(mData2);
                    }else if(data.equals("附近")){
                        mTypeAdp_2.setData(mData3);
                    }
                    currentType1 = data;
                }
            });

            mTypeAdp_2.setData(mData2);
            currentType1 = "区域";

            mTypeAdp_2.setHomeAreaListener(new HomeAreaAdp.HomeAreaListener() {
                @Override
                public void onItemClick(AddressEntity addressEntity) {
                    if(listener!=null){
                        // For example, tapping "附近" and then "2000米" reports ("附近", the entity
                        // with type 2). This tells the receiver whether the entity is a region or
                        // a distance.
                        listener.onHomeAreaClickConfirm(currentType1,addressEntity);
                    }
                }
            });
        }
    }

    private HomeAreaTypeAdpListener listener;
    public void setHomeAreaTypeAdpListener(HomeAreaTypeAdpListener l){
        this.listener = l;
    }
    public interface HomeAreaTypeAdpListener{
        void onHomeAreaClickConfirm(String type_1, AddressEntity addressEntity);
    }
}
