/*
 * Shows the replies to a feedback entry. An entry without an answer id shows a waiting hint, and
 * one with an answer shows the reply time, the content and any attached pictures in a read-only
 * picture strip. The activity and fragment manager come in through the constructor and are handed
 * to each strip.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.UserAnswerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName: com.valrorio.app.component.user.adpter.UserFeedbackDetailAdp.java
 * 意见反馈详情页
 */

public class UserFeedbackDetailAdp extends BaseQuickAdapter<UserAnswerEntity, BaseViewHolder> {

    /**
     * Holds the strip of the row most recently bound with an answer; each such bind reassigns it.
     */
    private LineViewTakePictures lvtPicturesReply;
    private FragmentActivity mActivity;
    private FragmentManager fragmentManager;

    public UserFeedbackDetailAdp(@Nullable List<UserAnswerEntity> data, FragmentActivity activity, FragmentManager fragmentManager) {
        super(R.layout.user_feedback_detail_item, data);
        this.mActivity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAnswerEntity item) {

        // A null or empty answer id means no reply yet, so the reply block is hidden and only the
        // hint shows.
        if (TextUtils.isEmpty(item.getAnswerId())) {
            helper.setVisible(R.id.tv_hint, true);
            helper.getView(R.id.ll_reply).setVisibility(View.GONE);
            helper.setText(R.id.tv_hint, "暂未回复，请耐心等待。");
        } else {
            helper.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_hint, false);
            // Time and content must be non-null here. An empty time gives blank text, and empty
            // content shows the waiting hint instead.
            helper.setText(R.id.tv_reply_time, (!item.getTime().isEmpty()) ? "回复时间   " + item.getTime() : "");
            helper.setText(R.id.tv_reply_content, (!item.getContent().isEmpty()) ? item.getContent() : "暂未回复，请耐心等待。");
            lvtPicturesReply = helper.getView(R.id.lvt_take_pictures_reply);
            lvtPicturesReply.setShowDetele(false);
            lvtPicturesReply.setActivity(mActivity);
            lvtPicturesReply.setFragmentManager(fragmentManager);
            // Hidden first so the strip shows only when files are present.
            lvtPicturesReply.setVisibility(View.GONE);
            if (item.getFileList() != null && item.getFileList().size() > 0) {
                lvtPicturesReply.setVisibility(View.VISIBLE);
                // The max count is set to the file count so the strip holds exactly the reply
                // pictures.
                lvtPicturesReply.setMaxCount(item.getFileList().size());
                lvtPicturesReply.setData(getAttchList(item.getFileList()));
            } else {
                lvtPicturesReply.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns just the data size, so no extra rows that the base adapter might add are counted.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }

    /**
     * Wraps each path in a picture entity, keeping their order; an empty list gives an empty
     * result.
     */
    private List<TakePituresEntity> getAttchList(List<String> fileList) {
        List<TakePituresEntity> takePituresEntities = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {

            TakePituresEntity takePituresEntity = new TakePituresEntity();
            takePituresEntity.setPath(fileList.get(i));
            takePituresEntities.add(takePituresEntity);
        }
        return takePituresEntities;
    }
}
