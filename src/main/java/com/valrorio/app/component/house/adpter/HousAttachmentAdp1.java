/*
 * Binds attachment requirements to picture pickers, adding a help-document link and mail and
 * template-download buttons, and answers the fragment's SaveData call. convert tags each picker
 * with its attachment type and records it in picturesList; save later walks that list, reads each
 * picker's selected files and turns them into HouseApplyAttchEntity objects labelled with the
 * tagged type. save therefore covers only rows that have been bound at least once. Binding and
 * every click handler use the fragment, so one must be supplied.
 */
package com.valrorio.app.component.house.adpter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.LineViewTakePictures2;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseSendMeailActivity;
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.house.fragment.applySubsidiesFragment.HouseApplySubsidiesThreeFragment;
import com.valrorio.app.component.house.utils.ApplyExtKt;
import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件adapter
 */
public class HousAttachmentAdp1 extends BaseQuickAdapter<MatterConfigResDictListDto, BaseViewHolder> implements HouseApplySubsidiesThreeFragment.SaveData {


    /**
     * Reused by save, which clears and refills it, so a list returned earlier changes on the next
     * call.
     */
    private List<HouseApplyAttchEntity> houseApplyAttchEntities = new ArrayList<>();

    /**
     * 附件选图控件列表
     */
    private List<LineViewTakePictures2> picturesList = new ArrayList<>();

    private Fragment fragment;
    /**
     * Previously uploaded attachments; a null or empty argument becomes a new empty list.
     */
    private List<HouseApplyAttchEntity> attchList;

    public HousAttachmentAdp1(@Nullable List<MatterConfigResDictListDto> data, Fragment fragment, List<HouseApplyAttchEntity> attchList) {
        super(R.layout.house_mandatory_item, data);
        this.fragment = fragment;

        if (attchList != null && attchList.size() > 0) {
            this.attchList = attchList;
        } else {
            this.attchList = new ArrayList<>();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final MatterConfigResDictListDto item) {
        final LineViewTakePictures2 linePic = helper.getView(R.id.lvtp_attachment);
        // A recycled row passes the same view again, so the contains check keeps one entry per
        // view.
        if (!picturesList.contains(linePic)) {
            picturesList.add(linePic);
        }
        // Stores the attachment type on the view under the picker's id so save can label that
        // picker's files.
        linePic.setTag(R.id.lvtp_attachment, item.getValue());
        // The link appears only when the config has remarks flagged as a web address; the remarks
        // are then opened as the page URL.
        if (!TextUtils.isEmpty(item.getRemarks()) && item.isWebUrl()) {
            linePic.setDetail("查看帮助文档");
            //点击帮助文档
            linePic.tvDetail().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonWebActivity.startWithUrl(fragment.getContext(), "帮助文档", item.getRemarks(), new MobileMatterResLifeAllowancePreviewDto(), "preview");
                }
            });
        }
        //是否显示发送邮件,下载模板按钮
        if (item.needDownloadTemplate()) {
            linePic.setBtnMailVisible(true, "发送邮件");
            linePic.setBtnDownVisible(true, "下载模版");
            // Mail opens the send screen with the attachment type; download turns the template id
            // into a file URL and opens it with any app able to view it.
            linePic.setOnClicks(new LineViewTakePictures.OnClicks() {
                @Override
                public void setOnclickMail() {
                    HouseSendMeailActivity.start1(fragment.getContext(), "sendAttach", item.getValue());
                }

                @Override
                public void setOnclickDownload() {
                    // Appending "" turns the template id into a string, so id 12 becomes "12",
                    // before the URL is built.
                    String downLoadUrl = new BaseRequest().getDownloadFileUrl(item.getTemplateFileId() + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downLoadUrl));
                    fragment.getActivity().startActivity(intent);
                }

                @Override
                public List<TakePituresEntity> getPathList() {
                    return null;
                }
            });
        }

        // Both values come from the fragment unconditionally, so binding needs the fragment
        // attached to an activity.
        linePic.setActivity(fragment.getActivity());
        linePic.setFragmentManager(fragment.getFragmentManager());
        linePic.setExplain(item.getLabel() + item.getContent());
        // 设置最多上传数量
        linePic.setMaxCount(Integer.valueOf(item.getNumber()));
        // 添加已上传的附件
        linePic.setData(getAttchList(item.getValue()));

        helper.addOnClickListener(R.id.lvtp_attachment);
    }

    /**
     * 遍历全部待上传附件列表,找出所有选中的文件，根据传递的附件类型,添加到对应的附件列表中
     */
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

    /**
     * 添加已上传的附件
     */
    private List<TakePituresEntity> getAttchList(String attachType) {

        return ApplyExtKt.getAttchList(attchList, attachType);
    }

    @Override
    public List<HouseApplyAttchEntity> save() {
        houseApplyAttchEntities.clear();
        for (int i = 0; i < picturesList.size(); i++) {
            houseApplyAttchEntities.addAll(getAttchList(picturesList.get(i), (String) picturesList.get(i).getTag(R.id.lvtp_attachment)));
        }
        return houseApplyAttchEntities;
    }
}
