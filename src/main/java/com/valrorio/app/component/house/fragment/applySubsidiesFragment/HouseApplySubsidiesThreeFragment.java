/*
 * Shows the attachment page of a subsidy application run by HouseSubsidiesApplyActivity, and every
 * cast to that activity throws ClassCastException under any other host. newInstance copies the
 * matter configuration into the fragment's own list and keeps the application object. setRecAttch
 * may add ID card images to the attachments before the adapter is built. Submit and back both
 * write the adapter's attachments into the application before calling the activity's apply. A
 * success listener registered in onStart then opens a view intent and finishes the activity.
 */
package com.valrorio.app.component.house.fragment.applySubsidiesFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseSubsidiesApplyActivity;
import com.valrorio.app.component.house.adpter.HousAttachmentAdp1;
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity;
import com.valrorio.app.component.house.entity.HouseSubsidiesApplyEntity;
import com.valrorio.app.component.house.entity.HouseVerifiedInfoEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HouseApplySubsidiesThreeFragment extends ApplyFragment {

    private RecyclerView recAttch;
    /**
     * Holds its own copy, filled in newInstance, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<MatterConfigResDictListDto> matterInfo = new ArrayList<>();
    private HousAttachmentAdp1 attachmentAdp1;
    private TextView tvSubmit;
    private TitleView titleView;
    /**
     * The object passed to newInstance; setRecAttch and saveData replace its attachment list.
     */
    private HouseSubsidiesApplyEntity subsidiesApply;

    public static HouseApplySubsidiesThreeFragment newInstance(List<MatterConfigResDictListDto> matterInfo, HouseSubsidiesApplyEntity subsidiesApply) {
        Bundle args = new Bundle();
        HouseApplySubsidiesThreeFragment fragment = new HouseApplySubsidiesThreeFragment();
        fragment.matterInfo.clear();
        fragment.matterInfo.addAll(matterInfo);
        fragment.subsidiesApply = subsidiesApply;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands back the attachment entries collected so far.
     */
    public interface SaveData {
        List<HouseApplyAttchEntity> save();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        titleView = contentView.findViewById(R.id.common_title_view);

        initTitleView(titleView);
        setTitle("租房补贴资格申请");

        recAttch = contentView.findViewById(R.id.rec_attch);
        tvSubmit = contentView.findViewById(R.id.tv_submit);

        setRecAttch();
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HouseSubsidiesApplyActivity) getHoldingActivity()).page(0);
                // Saving happens before apply("no") so the activity receives the current
                // attachments, and removeFragment runs last.
                saveData();
                ((HouseSubsidiesApplyActivity) getHoldingActivity()).matterInfos(matterInfo);
                ((HouseSubsidiesApplyActivity) getHoldingActivity()).apply("no");
                removeFragment();
            }
        });
    }

    @Override
    public void onStart() {
        // On every start this tells the activity it is on page 3 and registers the success
        // listener again.
        super.onStart();
        ((HouseSubsidiesApplyActivity) getHoldingActivity()).page(3);

        ((HouseSubsidiesApplyActivity) getHoldingActivity()).setApplySuccessListener(new HouseSubsidiesApplyActivity.SubsidiesApplySuccessListener() {
            @Override
            public void success(@NotNull String type, int count) {
                // Only a non-zero count together with type "yes" acts here; any other combination
                // leaves the screen as it is.
                if(count != 0) {
                    if("yes".equals(type)) {
                        showToast("提交成功");
                        Uri uri = Uri.parse("talenthome://apply/myapply?type=subsidies");
                        // ACTION_VIEW lets the system pick the activity for the URI; startActivity
                        // throws ActivityNotFoundException if none handles it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setData(uri);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    private void setRecAttch() {
        HouseVerifiedInfoEntity  houseVerified = subsidiesApply.getVerifiedInfo();
        // Counts existing IDCardCer attachments so that the ID images are added only when none are
        // present; with two already there, a is 2 and nothing is added.
        int a = 0;
        for (HouseApplyAttchEntity attchEntity : subsidiesApply.getAttchList()) {
            if("IDCardCer".equals(attchEntity.getAttchType())) {
                a++;
            }
        }
        if(a <= 0) {
            if(houseVerified != null) {
                // Needs both the verified info and the basic info to carry credentials type "1";
                // getBasicInfo must not be null here.
                if ("1".equals(houseVerified.getCredentialsType()) && "1".equals(subsidiesApply.getBasicInfo().getCredentialsType())) {
                    // A new list is built from the current entries, with the front image and then
                    // the back image appended, so the original list object is never changed.
                    List<HouseApplyAttchEntity> list1 = new ArrayList<>();
                    list1.addAll(subsidiesApply.getAttchList());
                    HouseApplyAttchEntity entity = new HouseApplyAttchEntity();
                    entity.setAttchType("IDCardCer");
                    entity.setFileId(houseVerified.getIdcardFrontPhoto());
                    entity.setFileType("image");
                    list1.add(entity);
                    entity = new HouseApplyAttchEntity();
                    entity.setAttchType("IDCardCer");
                    entity.setFileId(houseVerified.getIdcardBackPhoto());
                    entity.setFileType("image");
                    list1.add(entity);
                    subsidiesApply.setAttchList(list1);
                }
            }
        }
        // The adapter receives the matter configuration, this fragment and the attachment list
        // after any ID images were added.
        attachmentAdp1 = new HousAttachmentAdp1(matterInfo, this, subsidiesApply.getAttchList());
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recAttch.setLayoutManager(layout);
        recAttch.setAdapter(attachmentAdp1);
        recAttch.setNestedScrollingEnabled(false);
        attachmentAdp1.notifyDataSetChanged();
    }

    @Override
    public void setEvent() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
                ((HouseSubsidiesApplyActivity) getHoldingActivity()).apply("yes");

            }
        });
    }

    private void saveData() {
        List<HouseApplyAttchEntity> list = new ArrayList<>();
        list.clear();
        // The application's attachments are replaced by whatever the adapter returns from save at
        // this moment.
        subsidiesApply.setAttchList(attachmentAdp1.save());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_subsidies_three_fragment;
    }
}
