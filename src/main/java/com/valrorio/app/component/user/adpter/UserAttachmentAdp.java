/*
 * Shows each attachment subtitle group as a read-only picture strip, taking its activity and
 * fragment manager from the fragment passed in. Every bound picture view is recorded in
 * picturesList. The group's attachments are turned into picture entities through ApplyExtKt, using
 * the group's type.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.user.entity.HouseApplySubtitleEntity;
import com.valrorio.app.component.user.utils.ApplyExtKt;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName: com.valrorio.app.component.user.adpter.UserAttachmentAdp.java
 */

public class UserAttachmentAdp extends BaseQuickAdapter<HouseApplySubtitleEntity, BaseViewHolder> {
    /**
     * Grows as rows bind; because views are recycled, it holds at most one entry per distinct
     * view.
     */
    private List<LineViewTakePictures> picturesList = new ArrayList<>();
    private Fragment fragment;

    public UserAttachmentAdp(@Nullable List<HouseApplySubtitleEntity> data,Fragment fragment) {
        super(R.layout.user_mandatory_item, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseApplySubtitleEntity item) {

        LineViewTakePictures lvtPictures = helper.getView(R.id.lvtp_attachment);

        // Collects every bound picture view. A recycled view is kept only once, however often
        // it is rebound.
        if (!picturesList.contains(lvtPictures)) {
            picturesList.add(lvtPictures);
        }
        // Delete is turned off so the strip only displays pictures.
        lvtPictures.setShowDetele(false);
        lvtPictures.setActivity(fragment.getActivity());
        lvtPictures.setFragmentManager(fragment.getFragmentManager());
        lvtPictures.setExplain(item.getSubtitle());

        // The max count equals the attachment count; three attachments allow exactly three
        // pictures.
        lvtPictures.setMaxCount(item.getAttchList().size());
        lvtPictures.setData(getAttchList(item.getAttchList(),item.getType()));
    }
    private List<TakePituresEntity> getAttchList(List<HouseApplyAttchEntity> items, String currentPageType) {
        return ApplyExtKt.getAttchList(items,currentPageType);
    }
}
