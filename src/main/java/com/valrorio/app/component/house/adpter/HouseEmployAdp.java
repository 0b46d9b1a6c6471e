/*
 * Binds an alphabetically grouped list of dictionary entries and shows a letter header above the
 * first entry of each group. Each row takes the value DaxieUtil.DaxieUtil gives for the first
 * character of its index and compares it with the previous row's value. The header shows only when
 * the two differ.
 */
package com.valrorio.app.component.house.adpter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.utils.DaxieUtil;

import java.util.List;

public class HouseEmployAdp extends BaseQuickAdapter<DictEntits, BaseViewHolder> {
    /**
     * Same list object passed to the base adapter; rows are read from it by position.
     */
    List<DictEntits> dictEntits;

    public HouseEmployAdp(int layoutResId, @Nullable List<DictEntits> data) {
        super(layoutResId, data);
        this.dictEntits = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictEntits item) {
    }

    /**
     * Replaces the base binding so that a row can see its neighbour, which is why convert is left
     * empty. Every getIndex must be non-empty, because its first character is read.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        TextView tvIndex = helper.getView(R.id.tv_index);
        TextView tvEmbellish = helper.getView(R.id.tv_embellish);

        DictEntits entits = dictEntits.get(position);

        if (position != 0) {
            DictEntits dictEntits2 = dictEntits.get(position - 1);
            char r = dictEntits2.getIndex().charAt(0);
            char f = entits.getIndex().charAt(0);

            // A matching value means the row continues the group above, so both header views are
            // hidden. Visibility is set in every branch because recycled holders keep their last
            // state.
            if (DaxieUtil.DaxieUtil(r).equals(DaxieUtil.DaxieUtil(f))) {
                tvEmbellish.setVisibility(View.GONE);
                tvIndex.setVisibility(View.GONE);
            } else {
                if (position == 0) {
                    tvEmbellish.setVisibility(View.GONE);
                } else {
                    tvEmbellish.setVisibility(View.VISIBLE);
                }
                tvIndex.setVisibility(View.VISIBLE);

                // The header text is replaced only when the mapped value is non-empty.
                if (!TextUtils.isEmpty(DaxieUtil.DaxieUtil(entits.getIndex().charAt(0)))) {
                    helper.setText(R.id.tv_index, DaxieUtil.DaxieUtil(entits.getIndex().charAt(0)));
                }
            }
        } else {
            // The first row always opens a group: the letter header is shown and the divider view
            // is hidden.
            tvEmbellish.setVisibility(View.GONE);
            tvIndex.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(DaxieUtil.DaxieUtil(entits.getIndex().charAt(0)))) {
                helper.setText(R.id.tv_index, DaxieUtil.DaxieUtil(entits.getIndex().charAt(0)));
            }
        }
        helper.setText(R.id.tv_village_name, entits.getLabel());


    }
}
