/*
 * Shows one picture-picker row per attachment config entry and collects the chosen files when the
 * fragment asks for them. convert sets each picker's explanation and maximum count, prefills it
 * with what ApplyExtKt.getAttchList returns for the entry's value, tags it with that value and
 * records it in picturesList. save, called through the fragment's SaveData interface, walks
 * picturesList and turns each picker's selected paths into attachment entities typed by the tag.
 * Pickers are recorded only when their rows are bound, so save covers only rows that have been
 * shown.
 */
package com.valrorio.app.component.user.adpter;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.user.fragment.applyfragment.UserSubsidiesAdditionalInfoFragment;
import com.valrorio.app.component.user.utils.ApplyExtKt;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.ArrayList;
import java.util.List;

public class UserSubsidiesAddInfoAttachmentAdp extends BaseQuickAdapter<MatterConfigResDictListDto, BaseViewHolder> implements UserSubsidiesAdditionalInfoFragment.SaveData {

    private List<HouseApplyAttchEntity> houseApplyAttchEntities = new ArrayList<>();
    private List<LineViewTakePictures> picturesList = new ArrayList<>();
    private UserSubsidiesAdditionalInfoFragment fragment;
    private List<HouseApplyAttchEntity> attchList;

    public UserSubsidiesAddInfoAttachmentAdp(@Nullable List<MatterConfigResDictListDto> data, UserSubsidiesAdditionalInfoFragment fragment, List<HouseApplyAttchEntity> list) {
        super(R.layout.user_mandatory_item, data);
        this.fragment = fragment;
        // A null or empty list is replaced by a new empty list, so later lookups never receive
        // null.
        if (list != null && list.size() > 0) {
            attchList = list;
        } else {
            attchList = new ArrayList<>();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MatterConfigResDictListDto item) {

        LineViewTakePictures lvtp_attachment = helper.getView(R.id.lvtp_attachment);
        // Each view is kept once and tagged with its own type, which save reads back.
        if (!picturesList.contains(lvtp_attachment)) {
            picturesList.add(lvtp_attachment);
        }
        lvtp_attachment.setTag(R.id.lvtp_attachment, item.getValue());

        lvtp_attachment.setActivity(fragment.getActivity());
        lvtp_attachment.setFragmentManager(fragment.getFragmentManager());

        lvtp_attachment.setExplain(item.getLabel() + item.getContent());
        // number must be integer text, or Integer.valueOf throws NumberFormatException.
        lvtp_attachment.setMaxCount(Integer.valueOf(item.getNumber()));
        lvtp_attachment.setData(getAttchList(item.getValue()));


        helper.addOnClickListener(R.id.lvtp_attachment);
    }


    /**
     * 获取上传文件列表
     */
    private List<HouseApplyAttchEntity> getAttchList(LineViewTakePictures pictures, String type) {

        // Each selected path becomes one image entity whose file id is the pair's first value; the
        // second value is not used.
        List<HouseApplyAttchEntity> attchList = new ArrayList<>(2);
        HouseApplyAttchEntity houseApplyAttchEntity;
        for (Pair<String, String> path : pictures.getPathList()) {
            houseApplyAttchEntity = new HouseApplyAttchEntity();
            houseApplyAttchEntity.setAttchType(type);
            houseApplyAttchEntity.setFileType("image");
            houseApplyAttchEntity.setFileId(path.first);
            attchList.add(houseApplyAttchEntity);
        }

        return attchList;
    }

    /**
     * 获取指定类型的已有附件
     */
    private List<TakePituresEntity> getAttchList(String type) {
        List<TakePituresEntity> list = ApplyExtKt.getAttchList(attchList, type);
        return list;
    }

    @Override
    public List<HouseApplyAttchEntity> save() {
        // The same list object is cleared and refilled on each call, so a list returned earlier
        // changes on the next save.
        houseApplyAttchEntities.clear();
        for (int i = 0; i < picturesList.size(); i++) {
            houseApplyAttchEntities.addAll(getAttchList(picturesList.get(i), (String) picturesList.get(i).getTag(R.id.lvtp_attachment)));
        }
        return houseApplyAttchEntities;
    }
}
