/*
 * Renders a list of action buttons whose styling depends on which item layout the adapter was
 * built with. The layout id is kept so convert can branch on it. Each entry's show flag then picks
 * an outlined or filled style, or, for the talent layout, whether the button is visible.
 */
package com.valrorio.app.component.user.adpter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.UserApplyBntEntity;

import java.util.List;

/**
 * @FileName: com.valrorio.app.component.user.adpter.UserBtnAdp.java
 */

public class UserBtnAdp extends BaseQuickAdapter<UserApplyBntEntity, BaseViewHolder> {

    /**
     * Same layout passed to the base adapter; convert compares it to choose the style rules.
     */
    private int layoutResId;

    public UserBtnAdp(int layoutResId, @Nullable List<UserApplyBntEntity> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserApplyBntEntity item) {
        // For a layout matching none of the three ids, only the text is set.
        TextView tvButton = helper.getView(R.id.tv_button);
        tvButton.setText(item.getContent());
        if (layoutResId == R.layout.user_btn_item) {
            // show true gives the outlined style with red text; false gives the filled red
            // selector with white text.
            if (item.getShow()) {
                tvButton.setBackgroundResource(R.drawable.shape_apply_red);
                tvButton.setTextColor(Color.parseColor("#e13d27"));
            } else {
                tvButton.setBackgroundResource(R.drawable.selector_round_button_red_bg);
                tvButton.setTextColor(Color.parseColor("#ffffffff"));
            }
        } else if (layoutResId == R.layout.user_btn_item1) {
            if (item.getShow()) {
                tvButton.setBackgroundResource(R.drawable.shape_storke_white);
                tvButton.setTextColor(Color.parseColor("#e13d27"));
            } else {
                tvButton.setBackgroundResource(R.drawable.selector_round_button_red_bg);
                tvButton.setTextColor(Color.parseColor("#ffffffff"));
            }
            // Checked after the show flag, so under this layout this label always ends with the
            // white outline and grey text.
            if (item.getContent().equals("租房凭证")) {
                tvButton.setBackgroundResource(R.drawable.shape_storke_white);
                tvButton.setTextColor(Color.parseColor("#767373"));
            }
        } else if (layoutResId == R.layout.user_talent_btn_item) {
            // Under this layout show only hides or shows the button; background and colour come
            // from the layout itself.
            if (item.getShow()) {
                tvButton.setVisibility(View.VISIBLE);
            }else {
                tvButton.setVisibility(View.GONE);
            }
        }
    }
}
