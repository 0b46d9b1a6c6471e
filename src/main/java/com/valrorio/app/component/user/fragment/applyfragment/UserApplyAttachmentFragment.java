/*
 * Shows the attachment files of one application in a titled list, with the title chosen from a
 * type tag. newInstance stores the files and the type both in fields and in the arguments, and
 * initView reads them back from the arguments before building the adapter.
 */
package com.valrorio.app.component.user.fragment.applyfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.adpter.UserTalentApplyAttachmentAdp;
import com.valrorio.app.component.user.entity.UserApplyAttachment;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.io.Serializable;
import java.util.List;

/**
 * Lists attachments for one application; the attachment list and type come from newInstance and
 * are kept in the arguments.
 */
public class UserApplyAttachmentFragment extends AbsTitleFragment {

    private TitleView titleView;
    private RecyclerView recAttachment;
    private UserTalentApplyAttachmentAdp attachmentAdp;
    private List<UserApplyAttachment> attachmentList;
    private List<MatterConfigResDictListDto> dictList;
    private String type;

    public static UserApplyAttachmentFragment newInstance(List<MatterConfigResDictListDto> attachmentTitle, List<UserApplyAttachment> attachmentList,String type) {
        Bundle args = new Bundle();
        UserApplyAttachmentFragment fragment = new UserApplyAttachmentFragment();
        fragment.attachmentList = attachmentList;
        fragment.dictList = attachmentTitle;
        fragment.type=type;
        // The cast requires the list to be Serializable at runtime; an ArrayList is, while any
        // other list type would throw ClassCastException here.
        args.putSerializable("attachmentList", (Serializable) attachmentList);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Read back from the arguments, which a fragment the system recreates keeps.
        attachmentList = (List<UserApplyAttachment>) getArguments().getSerializable("attachmentList");
        // The argument values overwrite the fields, so a fragment the system recreates shows the
        // same files and title.
        type = getArguments().getString("type");
        titleView = view.findViewById(R.id.user_title);
        recAttachment = view.findViewById(R.id.rec_attachment);
        initTitleView(titleView);
        // Only the tags talent, subsidies and allowance set a title; any other type leaves the
        // title as initTitleView left it.
        if("talent".equals(type)){
            setTitle("F类人才认定附件");
        }else if("subsidies".equals(type)){
            setTitle("租房补贴附件");
        }else if("allowance".equals(type)){
            setTitle("生活津贴附件");
        }
        setRecAttachment();
    }

    private void setRecAttachment() {
        // The adapter receives this fragment as well as the list read back from the arguments.
        attachmentAdp = new UserTalentApplyAttachmentAdp(attachmentList, this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recAttachment.setLayoutManager(manager);
        recAttachment.setAdapter(attachmentAdp);
        attachmentAdp.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_talent_apply_attachment_fragment;
    }
}
