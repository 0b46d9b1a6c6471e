/*
 * Displays check pictures one image per file reference, loaded with Glide from the URL that
 * Request.getFileUrl builds.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.user.R;
import com.valrorio.app.http.api.Request;

import java.util.List;

/**
 * @FileName: com.valrorio.app.component.user.adpter.UserCheckDetailsAdp.java
 */

public class UserCheckDetailsAdp extends BaseQuickAdapter<String, BaseViewHolder>  {
    public UserCheckDetailsAdp(@Nullable List<String> data) {
        super(R.layout.user_check_cause_picture_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The same drawable serves as the placeholder while loading and as the fallback on error,
        // so a failed load looks like an empty photo slot.
        RequestOptions options = new RequestOptions();
        options.error(com.valrorio.app.component.common.R.drawable.mine_id_add_photo);
        options.placeholder(com.valrorio.app.component.common.R.drawable.mine_id_add_photo);
        Glide.with(mContext).load(new Request().getFileUrl(item)).apply(options).into((ImageView)helper.getView(R.id.img_check_picture));
    }
}
