/*
 * Binds each attachment requirement from the server config to a picture-picker row. convert wires
 * the picker to the host fragment's activity and fragment manager, then sets the caption, the
 * maximum count and the files already uploaded for that attachment type, and makes the picker a
 * child click target. The attachment list handed to the constructor is filtered by type through
 * ApplyExtKt.getAttchList each time a row binds.
 */
package com.valrorio.app.component.house.adpter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.LineViewTakePictures2;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.house.utils.ApplyExtKt;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.ArrayList;
import java.util.List;

public class HousAttachmentAdp extends BaseQuickAdapter<MatterConfigResDictListDto, BaseViewHolder> {
    /**
     * 附件选图控件列表,去掉重复
     */
    private List<LineViewTakePictures2> picturesList = new ArrayList<>();

    private Fragment fragment;
    /**
     * Previously uploaded attachments; a null or empty argument is replaced by a new empty list so
     * lookups never get null.
     */
    private List<HouseApplyAttchEntity> attchList;

    public HousAttachmentAdp(@Nullable List<MatterConfigResDictListDto> data, Fragment fragment, List<HouseApplyAttchEntity> attchList) {
        super(R.layout.house_mandatory_item, data);
        this.fragment = fragment;

        if (attchList != null && attchList.size() > 0){
            this.attchList = attchList;
        }else {
            this.attchList = new ArrayList<>();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final MatterConfigResDictListDto mandatoryEntity) {
        final LineViewTakePictures2 linePic =  helper.getView(R.id.lvtp_attachment);
        // A recycled row passes the same view again, so the contains check keeps one entry per
        // view.
        if (!picturesList.contains(linePic)){
            picturesList.add(linePic);
        }
        // Without a fragment the picker gets no activity or fragment manager, but caption, count
        // and data are still set.
        if (fragment != null) {
            linePic.setActivity(fragment.getActivity());
            linePic.setFragmentManager(fragment.getFragmentManager());
            // Only the attachment type MeLnch gets a fixed crop size of 500 by 700.
            if ("MeLnch".equals(mandatoryEntity.getValue())){
                linePic.setCrop(500, 700);
            }
        }
        linePic.setExplain(mandatoryEntity.getLabel()+mandatoryEntity.getContent());
        // 设置最多上传数量
        linePic.setMaxCount(Integer.valueOf(mandatoryEntity.getNumber()));
        // 添加已上传的附件
        linePic.setData(getAttchList(mandatoryEntity.getValue()));

        // Lets item-child click listeners on the adapter receive taps on the picker.
        helper.addOnClickListener(R.id.lvtp_attachment);
    }

    /** 遍历全部待上传附件列表,找出所有选中的文件，根据传递的附件类型,添加到对应的附件列表中 */
    private List<HouseApplyAttchEntity> getAttchList(LineViewTakePictures2 linePic, String attachType) {
        // Every selected file becomes one entity with the given type, the file type image and the
        // pair's first element as its file id.
        List<Pair<String, String>> pairList = linePic.getPathList();
        List<HouseApplyAttchEntity> attchList = new ArrayList<>(2);
        for (Pair pair : pairList) {
            HouseApplyAttchEntity attch = new HouseApplyAttchEntity();
            attch.setAttchType(attachType);
            attch.setFileType("image");
            attch.setFileId((String) pair.first);
            attchList.add(attch);
        }

        return attchList;
    }

    /** 添加已上传的附件 */
    private List<TakePituresEntity> getAttchList(String attachType) {

        return ApplyExtKt.getAttchList(attchList, attachType);
    }

}
