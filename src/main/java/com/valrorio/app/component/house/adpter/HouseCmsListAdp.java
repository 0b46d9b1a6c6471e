/*
 * Binds each CMS article to a list row with its title, creation date, channel name, channel icon
 * and picture, loading both images with Glide and the shared default options.
 */
package com.valrorio.app.component.house.adpter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.entitiy.CmsArticleListEntity;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.house.R;
import com.valrorio.app.http.api.BaseRequest;

import java.util.List;

public class HouseCmsListAdp extends BaseQuickAdapter<CmsArticleListEntity, BaseViewHolder> {


    public HouseCmsListAdp(@Nullable List<CmsArticleListEntity> data) {
        super(R.layout.house_cms_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsArticleListEntity item) {

        helper.setText(R.id.tv_title, item.getTitle());
        // Keeps only the first ten characters of the time; a null or empty time shows blank, and a
        // non-empty time shorter than ten characters makes substring throw.
        helper.setText(R.id.tv_time, !TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime().substring(0, 10) : "");
        helper.setText(R.id.tv_order, item.getChannelName());

        // The channel icon value is turned into a file URL through BaseRequest, while the article
        // image value is loaded as it is.
        Glide.with(mContext).load(new BaseRequest().getFileUrl(item.getChannelIcon())).apply(Constants.defaultOptions()).into((ImageView)helper.getView(R.id.miv_icon));
        Glide.with(mContext).load(item.getImage()).apply(Constants.defaultOptions()).into((ImageView)helper.getView(R.id.img_picture));

    }
}
