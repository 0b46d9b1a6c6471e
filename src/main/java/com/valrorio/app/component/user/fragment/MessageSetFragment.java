/*
 * Shows the push-message settings as a RecyclerView list and lets the user toggle each entry. On
 * view creation the list is seeded from cached JSON in StorageHelper, or an empty list is cached.
 * Each onStart then asks the presenter for a fresh list, which comes back through setPushList. A
 * tap becomes an updatePushList request, and the presenter answers either with setPushList for
 * that position or with onError, which flips the item back.
 */
package com.valrorio.app.component.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.adpter.UserPushMsgAdp;
import com.valrorio.app.component.user.contract.MessageSetContract;
import com.valrorio.app.component.user.contract.impl.MessageSetPresenterImpl;
import com.valrorio.app.component.user.entity.UserPushEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:消息推送设置
 */

public class MessageSetFragment extends AbsTitleFragment implements MessageSetContract.View{

    private RecyclerView mRecycler;
    private List<UserPushEntity> entities = new ArrayList<>();
    private UserPushMsgAdp pushMsgAdp;
    /**
     * Built in the constructor with this fragment as its view, so it already exists before
     * initView and onStart use it.
     */
    private MessageSetContract.Presenter presenter;

    public MessageSetFragment(){
        this.presenter = new MessageSetPresenterImpl(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.user_message_set_fragment;
    }

    public static MessageSetFragment newInstance() {
        Bundle args = new Bundle();
        MessageSetFragment fragment = new MessageSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView((TitleView) view.findViewById(R.id.user_title));
        setTitle("消息推送设置");
        mRecycler = (RecyclerView) view.findViewById(R.id.rec_push_all);
        setmRecycler();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.getPushList();
    }


    private void setmRecycler(){
        //查询存储信息
        String pushListData = StorageHelper.Companion.getPushListData();

        // A non-empty cache replaces the list before the adapter is built, so the adapter starts
        // with the stored entries.
        if (!TextUtils.isEmpty(pushListData)){
            entities =  JSON.parseArray(pushListData, UserPushEntity.class);
        } else {
            //初始化存储信息
            StorageHelper.Companion.savePushMsg(JSON.toJSONString(entities));
        }

        pushMsgAdp = new UserPushMsgAdp(entities);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        mRecycler.setAdapter(pushMsgAdp);
        mRecycler.setLayoutManager(layout);
        pushMsgAdp.setClick(new UserPushMsgAdp.click() {
            @Override
            public void select(Boolean isSelect, String code, int position) {
                // The flag is inverted here and branched on again in setSelect: select(true, ...)
                // sends "yes" and select(false, ...) sends "no".
                setSelect(!isSelect,code,position);
            }
        });
    }

    private void setSelect(Boolean isSelect,String code,int position){

        if (isSelect){
            presenter.updatePushList("no",code,position);

        } else {
            presenter.updatePushList("yes",code,position);
        }

    }

    @Override
    public void setPushList(List<UserPushEntity> entity, Boolean isUpdate,int position) {
        // A single-item update reads entity.get(position), so the returned list must have at least
        // position + 1 items and be aligned with the displayed list.
        if (isUpdate){
            entities.set(position,entity.get(position));
            pushMsgAdp.notifyItemChanged(position);
        } else {
            // The list is refilled in place rather than reassigned, so the object given to
            // UserPushMsgAdp at construction stays the one edited here.
            entities.clear();
            entities.addAll(entity);
            pushMsgAdp.notifyDataSetChanged();

        }
    }

    @Override
    public void setPresenter(MessageSetContract.Presenter presenter) {

    }

    @Override
    public void onError(String message,int position) {
        // Rolls the item back: a failed "yes" leaves it unselected, and any other value marks it
        // selected again.
        if ( message.equals("yes")){
            entities.get(position).setSelect(false);
        } else {
            entities.get(position).setSelect(true);
        }
        pushMsgAdp.notifyItemChanged(position);
    }
}
