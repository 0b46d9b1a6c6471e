/*
 * Shows the fourth step of the living-allowance application, where attachments are listed and the
 * form is submitted or left with the back button. newInstance carries the matter list and the
 * shared HouseAllowanceApplyEntity. initView shows either the full matter list or a subset,
 * depending on the basic info, and on both paths may first add the verified ID-card photos to the
 * attachments. Submit and back both copy the adapter's attachments into the entity through
 * saveData and report to HouseAllowanceApplyActivity. Its success listener, registered in onStart,
 * opens the applications view and finishes after a "yes" submission.
 */
package com.valrorio.app.component.house.fragment.applyAllowanceFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseAllowanceApplyActivity;
import com.valrorio.app.component.house.adpter.HousAttachmentAdp1;
import com.valrorio.app.component.house.entity.HouseAllowanceApplyEntity;
import com.valrorio.app.component.house.entity.HouseAllowanceVerifiedInfoEntity;
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HouseApplyAllowanceFourFragment extends ApplyFragment {

    private RecyclerView recAttachment;
    private TextView tvSubmit;

    /**
     * 附件
     */
    private List<MatterConfigResDictListDto> matterInfo = new ArrayList<>();
    /**
     * Filled only by setRecAttachment1, which clears it first. Both button handlers pass this list
     * to matterInfos.
     */
    private List<MatterConfigResDictListDto> matterInfo1 = new ArrayList<>();
    private HousAttachmentAdp1 attachmentAdp1;
    /**
     * Shared application state. newInstance makes sure it is non-null, creating an empty entity
     * when none is given.
     */
    private HouseAllowanceApplyEntity allowanceApplyEntity;
    private TitleView titleView;

    public static HouseApplyAllowanceFourFragment newInstance(List<MatterConfigResDictListDto> infos, HouseAllowanceApplyEntity applyEntity) {
        Bundle args = new Bundle();
        HouseApplyAllowanceFourFragment fragment = new HouseApplyAllowanceFourFragment();
        fragment.matterInfo.clear();
        if (applyEntity == null) {
            fragment.allowanceApplyEntity = new HouseAllowanceApplyEntity();
        } else {
            fragment.allowanceApplyEntity = applyEntity;
        }
        // Copies the elements of infos, so later changes to the caller's list do not reach this
        // fragment.
        fragment.matterInfo.addAll(infos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        titleView = contentView.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        setTitle("生活津贴申请");
        recAttachment = contentView.findViewById(R.id.rec_attachment);
        tvSubmit = contentView.findViewById(R.id.tv_submit);
        // The subset path needs getApplyTypeOne to be "1" and getApplyNumber to be "2" or "3". For
        // example, type "1" with number "1" uses the full list.
        if (allowanceApplyEntity.getBasicInfo() != null && allowanceApplyEntity.getBasicInfo().getApplyTypeOne().equals("1") &&
                (allowanceApplyEntity.getBasicInfo().getApplyNumber().equals("2") || allowanceApplyEntity.getBasicInfo().getApplyNumber().equals("3"))) {
            setRecAttachment1();
        } else {
            setRecAttachment();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        ((HouseAllowanceApplyActivity)getHoldingActivity()).page(4);
        ((HouseAllowanceApplyActivity) getHoldingActivity()).setApplySuccessListener(new HouseAllowanceApplyActivity.AllowanceApplySuccessListener() {
            @Override
            public void success(@NotNull String str, int cur) {
                // Acts only when cur is non-zero and str is "yes", the value the submit button
                // passes to apply. It then views the parsed URI with ACTION_VIEW and finishes the
                // activity.
                if (cur != 0) {
                    if ("yes".equals(str)) {
                        showToast("提交成功");
                        Uri uri = Uri.parse("talenthome://apply/myapply?type=allowance");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setData(uri);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * Counts attachments of type IDCardCer. When there are none, and both the verified info and
     * the basic info have credential type "1", it appends front and back ID photos from the
     * verified info as image attachments. For example, a list holding one other attachment becomes
     * three entries. If any IDCardCer already exists, nothing is added, so coming back to this
     * step does not add the photos twice.
     */
    private void setRecAttachment() {
        HouseAllowanceVerifiedInfoEntity verifiedInfoEntity = allowanceApplyEntity.getVerifiedInfo();
        int idCardCount = 0;
        for (HouseApplyAttchEntity entity : allowanceApplyEntity.getAttchList()) {
            if ("IDCardCer".equals(entity.getAttchType())) {
                idCardCount++;
            }
        }
        if (idCardCount <= 0 && verifiedInfoEntity != null && "1".equals(verifiedInfoEntity.getCredentialsType()) && "1".equals(allowanceApplyEntity.getBasicInfo().getCredentialsType())) {
            List<HouseApplyAttchEntity> attchEntities = new ArrayList<>();
            // Works on a copy that replaces the entity's list, so the adapter built below sees the
            // added photos.
            attchEntities.addAll(allowanceApplyEntity.getAttchList());
            HouseApplyAttchEntity frontEntity = new HouseApplyAttchEntity();
            frontEntity.setAttchType("IDCardCer");
            frontEntity.setFileId(verifiedInfoEntity.getIdcardFrontPhoto());
            frontEntity.setFileType("image");
            attchEntities.add(frontEntity);
            HouseApplyAttchEntity backEntity = new HouseApplyAttchEntity();
            backEntity.setAttchType("IDCardCer");
            backEntity.setFileId(verifiedInfoEntity.getIdcardBackPhoto());
            backEntity.setFileType("image");
            attchEntities.add(backEntity);
            allowanceApplyEntity.setAttchList(attchEntities);
        }
        attachmentAdp1 = new HousAttachmentAdp1(matterInfo, this, allowanceApplyEntity.getAttchList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recAttachment.setLayoutManager(layoutManager);
        recAttachment.setAdapter(attachmentAdp1);
        // Nested scrolling is off, so the list moves with its scrolling parent.
        recAttachment.setNestedScrollingEnabled(false);
        attachmentAdp1.notifyDataSetChanged();
    }

    /**
     * Runs the same ID-card step as setRecAttachment. It then keeps only matter entries whose
     * value is lchZoll or steuerzahlungAndVertragAndGehaltRecord, in their original order, and
     * shows those.
     */
    private void setRecAttachment1() {
        // Cleared first so that a repeated call does not append the same entries again.
        matterInfo1.clear();
        HouseAllowanceVerifiedInfoEntity verifiedInfoEntity = allowanceApplyEntity.getVerifiedInfo();
        int idCardCount = 0;
        for (HouseApplyAttchEntity entity : allowanceApplyEntity.getAttchList()) {
            if ("IDCardCer".equals(entity.getAttchType())) {
                idCardCount++;
            }
        }
        if (idCardCount <= 0 && verifiedInfoEntity != null && "1".equals(verifiedInfoEntity.getCredentialsType()) && "1".equals(allowanceApplyEntity.getBasicInfo().getCredentialsType())) {
            List<HouseApplyAttchEntity> attchEntities = new ArrayList<>();
            attchEntities.addAll(allowanceApplyEntity.getAttchList());
            HouseApplyAttchEntity frontEntity = new HouseApplyAttchEntity();
            frontEntity.setAttchType("IDCardCer");
            frontEntity.setFileId(verifiedInfoEntity.getIdcardFrontPhoto());
            frontEntity.setFileType("image");
            attchEntities.add(frontEntity);
            HouseApplyAttchEntity backEntity = new HouseApplyAttchEntity();
            backEntity.setAttchType("IDCardCer");
            backEntity.setFileId(verifiedInfoEntity.getIdcardBackPhoto());
            backEntity.setFileType("image");
            attchEntities.add(backEntity);
            allowanceApplyEntity.setAttchList(attchEntities);
        }
        for (int i = 0; i < matterInfo.size(); i++) {
            if (matterInfo.get(i).getValue().equals("lchZoll")) {
                matterInfo1.add(matterInfo.get(i));
            } else if (matterInfo.get(i).getValue().equals("steuerzahlungAndVertragAndGehaltRecord")) {
                matterInfo1.add(matterInfo.get(i));
            }
        }
        attachmentAdp1 = new HousAttachmentAdp1(matterInfo1, this, allowanceApplyEntity.getAttchList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recAttachment.setLayoutManager(layoutManager);
        recAttachment.setAdapter(attachmentAdp1);
        recAttachment.setNestedScrollingEnabled(false);
        attachmentAdp1.notifyDataSetChanged();
    }

    @Override
    public void setEvent() {
        // Saves the adapter's attachments first, so the entity holds them when apply("yes") runs.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
                ((HouseAllowanceApplyActivity) getHoldingActivity()).apply("yes");
                ((HouseAllowanceApplyActivity) getHoldingActivity()).matterInfos(matterInfo1);
            }
        });

        // Moves the activity to page 0, saves the attachments and reports "no" before removing
        // this fragment, so the entity carries what was entered here.
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HouseAllowanceApplyActivity) getHoldingActivity()).page(0);
                saveData();
                ((HouseAllowanceApplyActivity) getHoldingActivity()).matterInfos(matterInfo1);
                ((HouseAllowanceApplyActivity) getHoldingActivity()).apply("no");
                removeFragment();
            }
        });
    }

    /**
     * Replaces the entity's attachment list with what the adapter's save returns. attachmentAdp1
     * is created by initView on either path, so it must have run first.
     */
    private void saveData() {
        List<HouseApplyAttchEntity> list = new ArrayList<>();
        list.clear();
        list = attachmentAdp1.save();
        allowanceApplyEntity.setAttchList(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_allowance_four_fragment;
    }
}
