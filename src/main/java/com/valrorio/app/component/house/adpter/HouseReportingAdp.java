/*
 * Shows declaration reasons as check boxes whose checked state comes from each entity's select
 * flag. Every bound check box is handed, with its position, to a listener so the host can react to
 * changes.
 */
package com.valrorio.app.component.house.adpter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.HouseReportingEntity;

import java.util.List;

/**
 * Describe: 申报原因
 */

public class HouseReportingAdp extends BaseQuickAdapter<HouseReportingEntity, BaseViewHolder> {
    public HouseReportingAdp.onClick click;
    private List<HouseReportingEntity> data;
    /**
     * Holds only the most recently bound check box.
     */
    private CheckBox checkBox;


    public void setClick(HouseReportingAdp.onClick click) {
        this.click = click;
    }

    public interface onClick {
        void checkBox(CheckBox checkBox, int position);
    }

    public HouseReportingAdp(@Nullable List<HouseReportingEntity> data) {
        super(R.layout.house_reporting_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseReportingEntity item) {

    }

    /**
     * Replaces the base binding and reads rows from the list given to the constructor. setClick
     * must be called before the first bind, since the listener is invoked without a null check.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        HouseReportingEntity item = data.get(position);

        checkBox = holder.getView(R.id.check_view);
        checkBox.setText(item.getLabel());

        if (item.getSelect()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // Called on every bind, so the host receives the check box again each time its holder is
        // reused for a position.
        click.checkBox(checkBox, position);

    }
}
