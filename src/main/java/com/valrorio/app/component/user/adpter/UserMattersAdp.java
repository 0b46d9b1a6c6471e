/*
 * Shows home-page entries as a title plus an icon that Glide loads, with the shared default
 * options, from the URL BaseRequest.getFileUrl builds from the entry's icon value.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.user.R;
import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.res.MobileAppHomepageResListDto;

import java.util.List;

/**
 * @FileName: com.valrorio.app.component.user.adpter.UserMattersAdp.java
 */

public class UserMattersAdp extends BaseQuickAdapter<MobileAppHomepageResListDto, BaseViewHolder>{
    public UserMattersAdp(@Nullable List<MobileAppHomepageResListDto> data) {
        super(R.layout.user_matters_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileAppHomepageResListDto item) {
         helper.setText(R.id.tv_title,item.getName());
         // A new BaseRequest is created on each bind only to build the icon URL.
         Glide.with(mContext).load(new BaseRequest().getFileUrl(item.getIcon())).apply(Constants.defaultOptions()).into((ImageView)helper.getView(R.id.img_icon));
    }
}
