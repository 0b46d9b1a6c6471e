/*
 * Shows a list of guide entries through BaseQuickAdapter, each row with a name and an image. The
 * image's file reference is turned into a URL and loaded with Glide.
 */
package com.valrorio.app.component.house.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.HosueGuideEntity;
import com.valrorio.app.http.api.Request;

import java.util.List;

/**
 * 引导列表适配器
 */

public class HomeGuideAdp extends BaseQuickAdapter<HosueGuideEntity,BaseViewHolder> {


    public HomeGuideAdp(@Nullable List<HosueGuideEntity> data) {
        // The layout given here is the one BaseQuickAdapter inflates for every row; the data list
        // may be null.
        super(R.layout.house_guide_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HosueGuideEntity item) {
        helper.setText(R.id.tv_item_content,item.getEducationName());
        ImageView imgeducation = helper.getView(R.id.img_education);
        // The image field's value is passed through Request.getFileUrl to form the address, and
        // the shared Glide options are built with this drawable resource.
        Glide.with(mContext).load(new Request().getFileUrl(item.getImgEduction())).apply(Constants.defaultOptions(R.drawable.homepage_policy_icon_2)).into(imgeducation);
    }

}
