/*
 * Shows the last step of the talent application, where the user attaches pictures for each
 * optional material, then writes them back into the shared application entity and submits.
 * newInstance splits the material list, setData builds one picture row per optional material, and
 * saveData rebuilds the entity's attachment list from those rows. Submit calls saveData and then
 * asks the holding HouseTalentApplyActivity to apply with "yes". The success callback set in
 * onStart finishes the flow. The back button saves, returns the full material list to the
 * activity, applies with "no" and removes this fragment.
 */
package com.valrorio.app.component.house.fragment.applyTalentFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.LineViewTakePictures3;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseSendMeailActivity;
import com.valrorio.app.component.house.activity.HouseTalentApplyActivity;
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.house.entity.HouseTalentApplyEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.utils.ApplyExtKt;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HouseApplyTalentFourFragment extends ApplyFragment {
    private TitleView titleView;
    /**
     * Every material passed to newInstance, mandatory and optional. The back handler hands it back
     * to the activity.
     */
    private List<MatterConfigResDictListDto> matterInfo = new ArrayList<>();//全部材料
    /**
     * Only the materials whose isOptional is "yes". Index i here must match row i of picturesList,
     * because saveData pairs them by position.
     */
    private List<MatterConfigResDictListDto> matterInfo1 = new ArrayList<>();//选填材料
    private LineViewTakePictures takePictures;
    private LinearLayout llOptional;//选填
    private TextView tvSubmit;
    /**
     * One picture row per optional material, appended in the same order as matterInfo1.
     */
    private List<LineViewTakePictures> picturesList = new ArrayList<>();
    /**
     * The application object shared with the previous page. saveData replaces its attachment list
     * in place, so both pages see the change.
     */
    private HouseTalentApplyEntity talentApplyEntity;
    /**
     * Rebuilt from scratch by every saveData call.
     */
    public List<HouseApplyAttchEntity> houseApplyAttchEntities = new ArrayList<>();

    /**
     * Splits the materials at creation time. For example, with A ("no"), B ("yes") and C ("yes"),
     * matterInfo1 becomes [B, C], while matterInfo keeps all three in their original order.
     */
    public static HouseApplyTalentFourFragment newInstance(List<MatterConfigResDictListDto> matterInfo4, HouseTalentApplyEntity talentApplyEntity) {
        Bundle args = new Bundle();
        HouseApplyTalentFourFragment fragment = new HouseApplyTalentFourFragment();
        fragment.setArguments(args);
        fragment.matterInfo1.clear();
        fragment.matterInfo.clear();
        for (MatterConfigResDictListDto mat : matterInfo4) {
            if ("yes".equals(mat.getIsOptional())) {
                fragment.matterInfo1.add(mat);
            }
        }
        fragment.matterInfo.addAll(matterInfo4);


        // A null entity is replaced with an empty one, so later code can read it without null
        // checks on the entity itself.
        if (talentApplyEntity == null) {
            fragment.talentApplyEntity = new HouseTalentApplyEntity();
        } else {
            fragment.talentApplyEntity = talentApplyEntity;
        }
        return fragment;
    }

    @Override
    public void onStart() {
        // The listener set here replaces whatever listener the previous page registered, so only
        // this page reacts to apply results while it is started.
        super.onStart();
        ((HouseTalentApplyActivity) getHoldingActivity()).page(4);
        ((HouseTalentApplyActivity) getHoldingActivity()).setApplySuccessListener(new HouseTalentApplyActivity.TalentApplySuccessListener() {

            @Override
            public void success(@NotNull String type, int position) {
                // Only a final submit ("yes") with a non-zero position counts as success. It opens
                // the application list through an ACTION_VIEW deep link and closes the host
                // activity.
                if (position != 0) {
                    if ("yes".equals(type)) {
                        showToast("提交成功");
                        Uri uri = Uri.parse("talenthome://apply/myapply?type=talent");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setData(uri);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }


            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        setTitle("F类人才认定申请");
        llOptional = view.findViewById(R.id.ll_Optional);
        tvSubmit = view.findViewById(R.id.tv_submit);
        titleView.setBackClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((HouseTalentApplyActivity) getHoldingActivity()).page(0);
                // saveData runs first, so the entity already holds this page's pictures when the
                // activity is told to apply with "no".
                saveData();
                ((HouseTalentApplyActivity) getHoldingActivity()).matterInfos(matterInfo);
                ((HouseTalentApplyActivity) getHoldingActivity()).apply("no");
                removeFragment();
            }
        });
    }

    @Override
    public void setData() {
        // Builds a fresh row for each optional material in order, so row i, view id i and
        // matterInfo1 index i all refer to the same material.
        for (int i = 0; i < matterInfo1.size(); i++) {
            MatterConfigResDictListDto item = matterInfo1.get(i);
            takePictures = new LineViewTakePictures3(getContext());
            if (!picturesList.contains(takePictures)) {
                picturesList.add(takePictures);

            }
            // The material with value "MeLnch" has its pictures cropped to 500 by 700.
            if ("MeLnch".equals(item.getValue())) {
                takePictures.setCrop(500, 700);
            }
            // Materials that need a template show mail and download buttons. Mail opens the send
            // screen with this material's value, and download opens the template file URL in an
            // external viewer.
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
            takePictures.setId(i);
            takePictures.setFragmentManager(getFragmentManager());
            takePictures.setActivity(getActivity());
            takePictures.setExplain(matterInfo1.get(i).getLabel() + matterInfo1.get(i).getContent());
            // The configured count must be a decimal integer string, or Integer.valueOf throws
            // NumberFormatException.
            takePictures.setMaxCount(Integer.valueOf(matterInfo1.get(i).getNumber()));
            // Prefills the row with attachments already saved on the entity under this material's
            // value.
            takePictures.setData(getAttchList(matterInfo1.get(i).getValue()));
            llOptional.addView(takePictures);
            ViewGroup.LayoutParams lp02 = takePictures.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) lp02).bottomMargin = 2;
            takePictures.getPathList();
        }


    }

    /**
     * Filters the entity's saved attachments down to one material type, in the form the picture
     * row displays.
     */
    private List<TakePituresEntity> getAttchList(String type) {
        return ApplyExtKt.getAttchList(talentApplyEntity.getAttchList(), type);
    }

    /**
     * Turns each picked path pair into an image attachment of the given type, using the pair's
     * first element as the file id.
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
    protected int getLayoutId() {
        return R.layout.house_apply_talent_four_fragment;
    }

    @Override
    public void setEvent() {
        // Submit saves first, then requests the final apply with "yes", which the onStart listener
        // handles.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveData();
                ((HouseTalentApplyActivity) getHoldingActivity()).apply("yes");


            }
        });
    }

    /**
     * Keeps the saved attachments of mandatory materials and replaces the optional ones with what
     * the rows hold now. With materials A ("no"), B and C and rows [B, C], the result is A's saved
     * attachments, followed by row 0's pictures typed B and row 1's pictures typed C.
     */
    private void saveData() {
        houseApplyAttchEntities.clear();
        for (MatterConfigResDictListDto matterInfo : matterInfo) {
            if ("no".equals(matterInfo.getIsOptional())) {
                // Saved attachments whose type matches no mandatory material are not carried over.
                // Optional ones come only from the rows.
                for (HouseApplyAttchEntity attchEntity : talentApplyEntity.getAttchList()) {
                    if (matterInfo.getValue().equals(attchEntity.getAttchType())) {
                        houseApplyAttchEntities.add(attchEntity);
                    }
                }
            }
        }
        List<HouseApplyAttchEntity> list0 = new ArrayList<>();
        for (int i = 0; i < picturesList.size(); i++) {
            list0.addAll(getAttchList(picturesList.get(i), matterInfo1.get(i).getValue()));
        }
        houseApplyAttchEntities.addAll(list0);
        // Sets a copy, so later clears of houseApplyAttchEntities do not empty the entity's list.
        talentApplyEntity.setAttchList(new ArrayList<>(houseApplyAttchEntities));
    }


}
