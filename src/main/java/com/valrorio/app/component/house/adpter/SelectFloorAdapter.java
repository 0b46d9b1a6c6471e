/*
 * Lists the available floors of one building, and each floor row holds a four-column grid of its
 * houses. setData looks the building up by id through VillageUtil, stores its name and available
 * floors, and refreshes. Each floor row then passes the apply id, building name, floor and village
 * name to its own nested SelectHouseAdapter. The context is captured when a holder is created and
 * is then used for the grid, the spacing and the floor label.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.utils.VillageUtil;
import com.valrorio.app.http.res.MobileHouseSelectResBuildingDto;
import com.valrorio.app.http.res.MobileHouseSelectResFloorDto;

import java.util.List;

/**
 * Describe: 项目名称下的 出租，试租的楼栋信息列表 Adapter
 */
public class SelectFloorAdapter extends RecyclerView.Adapter<SelectFloorAdapter.FloorViewHolder> {
    private String applyId;
    private String buildingName;
    private String villageName;
    private Context context;
    private List<MobileHouseSelectResFloorDto> floors;

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position;
    }

    @NonNull
    @Override
    public FloorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here because the FloorViewHolder constructor reads context for the grid and the
        // spacing, so it must be set before a holder is built.
        context = parent.getContext();
        return new FloorViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_floor_info_apartment_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull FloorViewHolder holder, int position) {
        // Skips binding when floors is unset or the position lies past its end.
        if (floors != null && position < floors.size()) {
            holder.bindView(floors.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null floor list, before any building is found, shows as an empty list.
        return floors == null ? 0 : floors.size();
    }

    class FloorViewHolder extends RecyclerView.ViewHolder {
        final TextView mFloorName;
        final SelectHouseAdapter mSelectHouseAdapter;

        FloorViewHolder(View itemView) {
            super(itemView);
            mFloorName = itemView.findViewById(R.id.tv_floor_name);
            RecyclerView rvApartmentList = itemView.findViewById(R.id.rv_apartment_list);

            // Each floor row owns one nested adapter, created once per holder and refilled on
            // every bind.
            mSelectHouseAdapter = new SelectHouseAdapter();
            rvApartmentList.setAdapter(mSelectHouseAdapter);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            rvApartmentList.setLayoutManager(gridLayoutManager);

            int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.house_rv_apartment_item_space);
            // With includeEdge false, space is added only between cells, not around the outer
            // edges of the grid.
            rvApartmentList.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));
        }

        void bindView(MobileHouseSelectResFloorDto dto) {
            // The floor name is inserted into the house_text_available_floor_name format string.
            String floorText = String.format(context.getResources().getString(R.string.house_text_available_floor_name), dto.getFloorName());
            mFloorName.setText(floorText);
            mSelectHouseAdapter.setData(applyId, buildingName, dto, villageName);
        }
    }

    @SuppressWarnings("SameParameterValue")
    public void setData(String applyId, String buildingId, String villageName) {
        this.applyId = applyId;
        this.villageName = villageName;

        MobileHouseSelectResBuildingDto building = VillageUtil.getBuilding(buildingId);
        // If no building matches, the previous name and floors stay, and the refresh redraws them.
        if (building != null) {
            buildingName = building.getBuildingName();
            floors = building.getAvailableFloorList();
        }

        notifyDataSetChanged();
    }

    /**
     * RecyclerView 列表 Item 之间的间隔
     */
    class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Column of the cell in a row of spanCount cells; for 4 columns, position 6 gives
            // column 2.
            int column = position % spanCount;

            if (includeEdge) {
                // Edges included: with 4 columns and spacing 20, the left/right offsets are 20/5,
                // 15/10, 10/15 and 5/20, so the outer edges and each inner gap (5+15, 10+10, 15+5)
                // all measure 20.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                // Only the first row gets space on top; every row gets space below.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Inner gaps only: with 4 columns and spacing 20, the left/right offsets are 0/15,
                // 5/10, 10/5 and 15/0. Every cell gives up 15 in width, and adjacent cells add up
                // to a gap of 20.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Every row except the first gets space on top, so rows are separated without a
                // gap above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

}
