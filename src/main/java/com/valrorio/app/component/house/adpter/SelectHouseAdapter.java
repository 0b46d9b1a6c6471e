/*
 * Shows a floor's available houses as rows of name, area and monthly price, and opens
 * SelectHouseActivity when a row is tapped. setData stores the apply, building, floor and village
 * values together with the house list. onCreateViewHolder keeps the parent's Context, which
 * bindView later uses both for string resources and for starting the activity, so binding relies
 * on a holder having been created first. Each tap sends the adapter's current values and the
 * tapped house's ids as Intent extras.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.selectActivity.SelectHouseActivity;
import com.valrorio.app.component.house.utils.VillageUtil;
import com.valrorio.app.http.res.MobileHouseSelectResFloorDto;
import com.valrorio.app.http.res.MobileHouseSelectResHouseDto;

import java.util.List;

public class SelectHouseAdapter extends RecyclerView.Adapter<SelectHouseAdapter.ApartmentViewHolder> {

    /**
     * Set from the parent view in onCreateViewHolder and null until then; bindView and the click
     * listener both read it.
     */
    private Context context;
    /**
     * Taken from the floor given to setData; while it is null the adapter reports zero items.
     */
    private List<MobileHouseSelectResHouseDto> houses;
    private String applyId;
    private String floorId;
    private String buildingName;
    private String villageName;

    @NonNull
    @Override
    public ApartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        return new ApartmentViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_apartment_info, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ApartmentViewHolder holder, int position) {
        // Guards against a position past the list, for example position 5 after a shorter list has
        // replaced a six-item one; the holder then keeps its previous text.
        if (houses == null || position >= houses.size()){
            return;
        }
        holder.bindView(houses.get(position));
    }

    /**
     * Replaces the four context values. With a null floor, floorId becomes null but houses keeps
     * the list it already had. Nothing here notifies RecyclerView, so the caller must refresh the
     * view after calling this.
     */
    public void setData(String applyId, String buildingName, MobileHouseSelectResFloorDto floor, String villageName){
        this.applyId = applyId;
        this.buildingName = buildingName;
        this.floorId = floor != null ? floor.getFloorId() : null;
        this.villageName = villageName;
        if (floor != null){
            this.houses = floor.getAvailableHouseList();
        }
    }

    @Override
    public int getItemCount() {
        return houses==null? 0 : houses.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is reused
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ApartmentViewHolder extends RecyclerView.ViewHolder
    {
        final View mItemView;
        final TextView mApartmentName;
        final TextView mApartmentSize;
        final TextView mApartmentPrice;

        ApartmentViewHolder(final View itemView)
        {
            super(itemView);

            mItemView = itemView;

            mApartmentName = itemView.findViewById(R.id.tv_apartment_name);
            mApartmentSize = itemView.findViewById(R.id.tv_area_size);
            mApartmentPrice = itemView.findViewById(R.id.tv_price);
        }


        void bindView(final MobileHouseSelectResHouseDto house){
            mApartmentName.setText(house.getHouseName());
            mApartmentSize.setText(VillageUtil.convertApartmentSize(house.getConvertedArea()));
            // The resource string serves as a format pattern, and the house's converted month
            // price is filled into it.
            String priceStr = String.format(context.getResources().getString(R.string.house_text_apartment_price_unit), house.getConvertedMonthPrice());
            mApartmentPrice.setText(priceStr);

            // The listener reads applyId, floorId, buildingName and villageName from the adapter
            // at tap time, so a later setData changes what an existing row sends.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SelectHouseActivity.class);
                    intent.putExtra("applyId", applyId);
                    intent.putExtra("floorId", floorId);
                    intent.putExtra("houseId", house.getHouseId());
                    intent.putExtra("buildingName", buildingName);
                    intent.putExtra("linkHouseId", house.getLinkHouseId());
                    intent.putExtra("villageName", villageName);
                    context.startActivity(intent);
                }
            });
        }
    }
}
