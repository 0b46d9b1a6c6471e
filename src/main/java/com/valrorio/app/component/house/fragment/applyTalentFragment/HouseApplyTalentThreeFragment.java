/*
 * Shows the mandatory-materials step of the talent application, where the user attaches pictures
 * for each required material, saves them into the shared application entity and moves on to the
 * optional step. setData may first add both sides of the verified ID card as attachments, then
 * builds one picture row per mandatory material. Save-and-next calls saveData, which rebuilds the
 * attachment list and asks the holding activity to apply with "no". When that apply reports
 * success, the onStart listener adds HouseApplyTalentFourFragment with the same material list and
 * the same entity.
 */
package com.valrorio.app.component.house.fragment.applyTalentFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.LineViewTakePictures2;
import com.valrorio.app.component.common.view.LineViewTakePictures3;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseSendMeailActivity;
import com.valrorio.app.component.house.activity.HouseTalentApplyActivity;
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.house.entity.HouseTalentApplyEntity;
import com.valrorio.app.component.house.entity.HouseVerifiedInfoEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.utils.ApplyExtKt;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HouseApplyTalentThreeFragment extends ApplyFragment {
    private TitleView titleView;
    /**
     * Every material passed to newInstance. It is forwarded unchanged to the next page and back to
     * the activity.
     */
    private List<MatterConfigResDictListDto> matterInfo = new ArrayList<>();//全部材料
    /**
     * Only the materials whose isOptional is "no". Index i matches row i of picturesList, which
     * saveData relies on when typing each row's pictures.
     */
    private List<MatterConfigResDictListDto> matterInfo1 = new ArrayList<>();//必填材料
    /**
     * Holds the row most recently built by setList. The rows are LineViewTakePictures3 instances
     * assigned through this wider type.
     */
    private LineViewTakePictures2 takePictures;
    private LinearLayout llMandatory;//必填
    private TextView tvSaveAndNext;
    /**
     * Mandatory picture rows in the order of matterInfo1.
     */
    private List<LineViewTakePictures2> picturesList = new ArrayList<>();
    private HouseTalentApplyEntity talentApplyEntity;

    /**
     * Keeps the mandatory subset and the full list. For example, from A ("no"), B ("yes") and C
     * ("no"), matterInfo1 is [A, C] and matterInfo is [A, B, C].
     */
    public static HouseApplyTalentThreeFragment newInstance(List<MatterConfigResDictListDto> matterInfo3, HouseTalentApplyEntity talentApplyEntity) {
        Bundle args = new Bundle();
        HouseApplyTalentThreeFragment fragment = new HouseApplyTalentThreeFragment();
        fragment.matterInfo.clear();
        fragment.matterInfo1.clear();
        for (MatterConfigResDictListDto mat : matterInfo3) {
            if ("no".equals(mat.getIsOptional())) {
                fragment.matterInfo1.add(mat);
            }
        }
        fragment.matterInfo.addAll(matterInfo3);

        // A null entity becomes a fresh one, so later steps can use it directly.
        if (talentApplyEntity == null) {
            fragment.talentApplyEntity = new HouseTalentApplyEntity();
        } else {
            fragment.talentApplyEntity = talentApplyEntity;
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        setTitle("F类人才认定申请");
        llMandatory = view.findViewById(R.id.ll_mandatory);
        tvSaveAndNext = view.findViewById(R.id.tv_save_and_next);
        titleView.setBackClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((HouseTalentApplyActivity) getHoldingActivity()).page(0);
                // saveData also sends apply("no") to the activity, and then the material list is
                // handed back before the next apply call.
                saveData();
                ((HouseTalentApplyActivity) getHoldingActivity()).matterInfos(matterInfo);
                ((HouseTalentApplyActivity) getHoldingActivity()).apply("no");
                removeFragment();
            }
        });
    }

    @Override
    public void setData() {
        // Seeds the ID card material from real-name verification only when no "IDCardCer"
        // attachment exists yet, so reopening the page does not add the photos again.
        if (talentApplyEntity != null) {
            if (talentApplyEntity.getVerifiedInfo() != null) {

                HouseVerifiedInfoEntity verifiedInfo = talentApplyEntity.getVerifiedInfo();


                int c = 0;
                for (HouseApplyAttchEntity en : talentApplyEntity.getAttchList()) {
                    if ("IDCardCer".equals(en.getAttchType())) {
                        c++;
                    }
                }
                // Both the verified identity and the application's basic info must carry
                // credential type "1". Then the front and back photos are appended as two
                // "IDCardCer" image attachments on a new list.
                if (c <= 0) {
                    if (verifiedInfo != null &&
                            "1".equals(verifiedInfo.getCredentialsType())
                            && "1".equals(talentApplyEntity.getBasicInfo().getCredentialsType())) {
                        List<HouseApplyAttchEntity> list = new ArrayList<>();
                        list.addAll(talentApplyEntity.getAttchList());
                        HouseApplyAttchEntity attchEntity = new HouseApplyAttchEntity();
                        attchEntity.setAttchType("IDCardCer");
                        attchEntity.setFileId(verifiedInfo.getIdcardFrontPhoto());
                        attchEntity.setFileType("image");
                        list.add(attchEntity);
                        HouseApplyAttchEntity attchEntity1 = new HouseApplyAttchEntity();
                        attchEntity1.setAttchType("IDCardCer");
                        attchEntity1.setFileId(verifiedInfo.getIdcardBackPhoto());
                        attchEntity1.setFileType("image");
                        list.add(attchEntity1);
                        // A new list is set rather than adding to the existing one, so the entity
                        // ends up owning a fresh list with the photos at the end.
                        talentApplyEntity.setAttchList(list);
                    }
                }


            }
        }

        setList();
    }

    /**
     * 必填材料列表
     */
    private void setList() {
        // A container under 10 pixels tall is treated as not yet filled. Rows are then built only
        // on that pass, which keeps setList from appending a second set when the layout already
        // has height.
        if (llMandatory.getHeight() < 10) {
            for (int i = 0; i < matterInfo1.size(); i++) {
                // The index is copied into a final local so the help-link click listener can look
                // up this row's material later.
                final int finalI1 = i;
                MatterConfigResDictListDto item = matterInfo1.get(i);
                takePictures = new LineViewTakePictures3(getContext());
                if (!picturesList.contains(takePictures)) {
                    picturesList.add(takePictures);
                }
                if ("MeLnch".equals(item.getValue())) {
                    takePictures.setCrop(500, 700);
                }
                // A help link appears only when the remarks are non-empty and the material marks
                // them as a web URL. Clicking it opens the remarks as a page in CommonWebActivity.
                if (!TextUtils.isEmpty(item.getRemarks()) && item.isWebUrl()) {//帮助链接
                    takePictures.setDetail("查看帮助文档");
                    takePictures.tvDetail().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonWebActivity.startWithUrl(getContext(),
                                    "帮助文档", matterInfo1.get(finalI1).getRemarks(), new MobileMatterResLifeAllowancePreviewDto(), "preview");
                        }
                    });

                }
                // Materials that need a template show mail and download buttons. Mail opens the
                // send screen for this material's value, and download opens the template file's
                // URL through ACTION_VIEW.
                if (item.needDownloadTemplate()) {
                    takePictures.setBtnMailVisible(true, "发送邮件");
                    takePictures.setBtnDownVisible(true, "下载模版");
                    takePictures.setOnClicks(new LineViewTakePictures.OnClicks() {
                        @Override
                        public void setOnclickMail() {
                            HouseSendMeailActivity.start1(getHoldingActivity(), "sendAttach", item.getValue());
                        }


                        @Override
                        public void setOnclickDownload() {
                            // 下载
                            String fileId = String.valueOf(item.getTemplateFileId());
                            BaseRequest request = new BaseRequest();
                            String url = request.getDownloadFileUrl(fileId);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }

                        @Override
                        public List<TakePituresEntity> getPathList() {
                            return null;
                        }
                    });
                }

                // Row id i ties the view to index i of matterInfo1.
                takePictures.setId(i);
                takePictures.setFragmentManager(getFragmentManager());
                takePictures.setActivity(getActivity());
                takePictures.setExplain(item.getLabel() + item.getContent());
                // The number must parse as a decimal integer, or Integer.valueOf throws
                // NumberFormatException.
                takePictures.setMaxCount(Integer.valueOf(item.getNumber()));
                // Prefills the row with attachments already saved under this material's value,
                // including ID card photos added by setData.
                takePictures.setData(getAttchList(item.getValue()));
                llMandatory.addView(takePictures);
                ViewGroup.LayoutParams lp02 = takePictures.getLayoutParams();
                ((ViewGroup.MarginLayoutParams) lp02).bottomMargin = 2;
                takePictures.getPathList();
            }
        }

    }

    /**
     * Picks the saved attachments of one material type, converted to the picture-row entity form.
     */
    private List<TakePituresEntity> getAttchList(String type) {


        return ApplyExtKt.getAttchList(talentApplyEntity.getAttchList(), type);
    }

    /**
     * Each picked path pair becomes an image attachment of the given type, and the pair's first
     * element is stored as the file id.
     */
    private List<HouseApplyAttchEntity> getAttchList(LineViewTakePictures pictures, String type) {
        List<HouseApplyAttchEntity> list = new ArrayList<>(2);
        for (Pair<String, String> pair : pictures.getPathList()) {
            HouseApplyAttchEntity take = new HouseApplyAttchEntity();
            take.setAttchType(type);
            take.setFileType("image");
            take.setFileId(pair.first);
            list.add(take);
        }
        return list;

    }

    @Override
    public void onStart() {
        // Registering here replaces the activity's previous listener, so results are routed to
        // whichever page last started.
        super.onStart();
        ((HouseTalentApplyActivity) getHoldingActivity()).page(3);
        ((HouseTalentApplyActivity) getHoldingActivity()).setApplySuccessListener(new HouseTalentApplyActivity.TalentApplySuccessListener() {

            @Override
            public void success(@NotNull String type, int position) {
                // A saved step ("no") with a non-zero position opens the optional-materials page.
                // That page shares this entity, so the attachments saved here carry forward.
                if (position != 0) {
                    if ("no".equals(type)) {
                        HouseApplyTalentThreeFragment.this.addFragment(HouseApplyTalentFourFragment.newInstance(matterInfo, talentApplyEntity));
                        showToast("保存成功");
                    }
                }


            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_talent_three_fragment;
    }

    @Override
    public void setEvent() {
        // Save-and-next only saves. Moving to the next page happens in the success listener once
        // the activity reports the apply result.
        tvSaveAndNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveData();
            }
        });
    }

    /**
     * Keeps saved attachments of optional materials and replaces mandatory ones with the current
     * rows. With materials A ("no"), B ("yes"), C ("no") and rows [A, C], the result is B's saved
     * attachments, then row 0's pictures typed A, then row 1's pictures typed C.
     */
    private void saveData() {
        List<HouseApplyAttchEntity> list = new ArrayList<>();
        list.clear();
        for (MatterConfigResDictListDto matterInfo : matterInfo) {
            if ("yes".equals(matterInfo.getIsOptional())) {
                // Saved attachments matching no optional material, including earlier mandatory
                // ones, are dropped here. Mandatory attachments are taken only from the rows.
                for (HouseApplyAttchEntity attchEntity : talentApplyEntity.getAttchList()) {
                    if (matterInfo.getValue().equals(attchEntity.getAttchType())) {
                        list.add(attchEntity);
                    }
                }
            }
        }

        List<HouseApplyAttchEntity> list0 = new ArrayList<>();
        for (int i = 0; i < picturesList.size(); i++) {
            list0.addAll(getAttchList(picturesList.get(i), matterInfo1.get(i).getValue()));
        }
        list.addAll(list0);
        // The entity now owns this freshly built list, and the apply call that follows reports the
        // result to the onStart listener.
        talentApplyEntity.setAttchList(list);
        ((HouseTalentApplyActivity) getHoldingActivity()).apply("no");

    }


}
