/*
 * Shows the message centre as a list. The presenter loads messages, and setMessageData merges them
 * into entityList. It pads each of nine fixed message types that has no messages with a
 * placeholder row, then refreshes the adapter and stops the refresh spinner. The right-hand title
 * text opens a drop-down popup offering mark-all-read, clear-all (confirmed by a dialog) and push
 * settings. Mark-all-read and clear-all each reload the list when their result arrives. The four
 * get* methods build the request DTOs the view contract exposes.
 */
package com.valrorio.app.component.user.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.selectview.popwindow.CommonPopupWindow;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.MessageSetActivity;
import com.valrorio.app.component.user.adpter.MessageCenterAdp;
import com.valrorio.app.component.user.contract.MessageContract;
import com.valrorio.app.component.user.contract.impl.MessagePresenter;
import com.valrorio.app.component.user.entity.MessageCenterEntity;
import com.valrorio.app.http.req.MessageReqInfoDeleteDto;
import com.valrorio.app.http.req.MessageReqInfoListDto;
import com.valrorio.app.http.req.MessageReqInfoReadDto;
import com.valrorio.app.http.req.MessageReqInfoRecListDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserMessageFragment extends TitleContentFragment<MessageContract.Presenter>
        implements CommonPopupWindow.ViewInterface, MessageContract.View {

    /**
     * This is the list given to the adapter in setView. setMessageData clears and refills this
     * same instance instead of replacing it, and the item click handler indexes it by adapter
     * position.
     */
    private List<MessageCenterEntity> entityList = new ArrayList<>();
    private MessageCenterAdp mMsgCenterAdp;
    private RecyclerView mMsgCenterRecy;
    private SmartRefreshLayout mRefreshLayout ;

    /**
     * Null until the settings text is first tapped; getSettingWindow then builds it once and
     * reuses it.
     */
    private CommonPopupWindow mPopWindowSetting;

    public static UserMessageFragment getInstence() {
        return new UserMessageFragment();
    }

    @Override
    protected MessageContract.Presenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_message_center_fragment, null);
    }

    @Override
    public void setView(View baseView) {
        // The adapter is built over entityList before the views are looked up, so later changes to
        // the list only need notifyDataSetChanged.
        mMsgCenterAdp = new MessageCenterAdp(entityList);
        mRefreshLayout = baseView.findViewById(R.id.user_message_refresh);
        mMsgCenterRecy = (RecyclerView) baseView.findViewById(R.id.user_message_center_recy);
        mMsgCenterRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mMsgCenterRecy.setAdapter(mMsgCenterAdp);

        // BaseQuickAdapter shows this view only while the data is empty. Once any load arrives,
        // setEntityList adds at least one placeholder per missing type, so in practice it shows
        // only before the first result.
        mMsgCenterAdp.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent, null));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setEvent() {
        // The first load happens here, so no separate call is needed in onStart.
        mPresenter.getMessagData();

        setRightTvListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingDialog();
            }
        });
        mMsgCenterAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Placeholder rows also carry their type, so tapping an empty category still opens
                // that category's detail page.
                addFragment(UserMessageDetailFragment.newInstance(entityList.get(position).getType()));
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getMessagData();
            }
        });
        // Only pull-to-refresh is wired up, and it always reloads from the start.
        mRefreshLayout.setEnableAutoLoadMore(false);
    }
    @Override
    public void setData() {
        setTextTitle("消息");
        setRightTvContent("设置");
    }


    //===============================================设置弹窗=====================================

    @Override
    public void getChildView(View view, int layoutResId) {
        view.findViewById(R.id.btn_read_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes right after the request is sent, without waiting for the
                // result.
                mPresenter.getMessageAllRed();
                mPopWindowSetting.dismiss();
            }
        });
        view.findViewById(R.id.btn_clear_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open here and is dismissed only if the dialog's confirm button
                // is pressed.
                CleanDialog();
            }
        });
        view.findViewById(R.id.btn_push_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not dismissed before the settings screen opens.
                Intent intent = new Intent(getContext(), MessageSetActivity.class);
                startActivity(intent);
            }
        });
    }

    private void CleanDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getHoldingActivity());
        builder.setTitle("确定要清空所有未读和已读消息吗？");
        builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.getMessageClean();
                mPopWindowSetting.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private CommonPopupWindow getSettingWindow() {
        // Lazy creation means the popup's layout is inflated, and getChildView is handed its
        // buttons, only on first use.
        if (mPopWindowSetting == null) {
            mPopWindowSetting = new CommonPopupWindow.Builder(getHoldingActivity())
                    .setView(R.layout.user_pop_message_center_setting)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create();
        }
        return mPopWindowSetting;
    }

    private void showSettingDialog() {
        // Ignores repeated taps while the popup is already open.
        if (getSettingWindow().isShowing()) {
            return;
        }
        // Drops down under the right title text, shifted 1 pixel downward.
        getSettingWindow().showAsDropDown(getRightTv(), 0, 1);
    }

    //===============================================设置弹窗=====================================

    @Override
    public void setMessageData(List<MessageCenterEntity> entities, String type) {
        // Any type other than "LoadMore", including null, replaces the list; "LoadMore" appends to
        // it.
        if(!"LoadMore".equals(type)){
            entityList.clear();
        }
        // setEntityList inserts placeholders into the list it is given, so the caller's list is
        // changed too.
        entityList.addAll(setEntityList(entities));
        mMsgCenterAdp.notifyDataSetChanged();
        // Both finish calls run whichever action triggered the load.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * First counts messages of each of the nine known types; types outside these are kept but not
     * counted. Then it inserts placeholders in ascending position order. Before the insert at
     * position p, each of the p earlier types has added either a placeholder or at least one
     * message, so the index is never out of range. Example: an empty input becomes nine
     * placeholders, from "system" at 0 to "activity" at 8.
     */
    private List<MessageCenterEntity> setEntityList(List<MessageCenterEntity> tempList) {
        int system0 = 0;
        int houseApply0 = 0;
        int talentIdentification0 = 0;
        int rentAllowance0 = 0;
        int livingAllowance0 = 0;
        int banner0 = 0;
        int policy0 = 0;
        int announcement0 = 0;
        int activity0 = 0;
        for (int i = 0; i < tempList.size(); i++) {
            if ("system".equals(tempList.get(i).getType())) {
                system0++;
            } else if ("houseApply".equals(tempList.get(i).getType())) {
                houseApply0++;
            } else if ("talentIdentification".equals(tempList.get(i).getType())) {
                talentIdentification0++;
            } else if ("rentAllowance".equals(tempList.get(i).getType())) {
                rentAllowance0++;
            } else if ("livingAllowance".equals(tempList.get(i).getType())) {
                livingAllowance0++;
            } else if ("banner".equals(tempList.get(i).getType())) {
                banner0++;
            } else if ("policy".equals(tempList.get(i).getType())) {
                policy0++;
            } else if ("notice".equals(tempList.get(i).getType())) {
                announcement0++;
            } else if ("activity".equals(tempList.get(i).getType())) {
                activity0++;
            }
        }
        setListTitle(system0, "system", tempList, 0);
        setListTitle(houseApply0, "houseApply", tempList, 1);
        setListTitle(talentIdentification0, "talentIdentification", tempList, 2);
        setListTitle(rentAllowance0, "rentAllowance", tempList, 3);
        setListTitle(livingAllowance0, "livingAllowance", tempList, 4);
        setListTitle(banner0, "banner", tempList, 5);
        setListTitle(policy0, "policy", tempList, 6);
        setListTitle(announcement0, "notice", tempList, 7);
        setListTitle(activity0, "activity", tempList, 8);

        return tempList;
    }

    /**
     * A placeholder is added only when its type's count is zero. It is marked "yes" for read and
     * shows the text "暂无消息".
     */
    private void setListTitle(int listZero, String type, List<MessageCenterEntity> tempList, int position) {
        if (listZero == 0) {
            MessageCenterEntity entity = new MessageCenterEntity();
            entity.setIsReaded("yes");
            entity.setContent("暂无消息");
            entity.setType(type);
            tempList.add(position, entity);
        }
    }


    @Override
    public void setMessageAllRedResults() {
        showToast("全部标记为已读");
        // Reloads so the list reflects the new read state.
        mPresenter.getMessagData();
    }

    @Override
    public void setMessageCleanResults() {
        showToast("清空消息列表");
        // Reloads after clearing; the reload then rebuilds the nine placeholders.
        mPresenter.getMessagData();
    }

    /**
     * Left empty because the presenter comes from createPresenter instead.
     */
    @Override
    public void setPresenter(MessageContract.Presenter presenter) {

    }

    @Override
    public MessageReqInfoRecListDto getInfoRecList() {
        // Requests the first page of 20 in descending order, limited to the same nine types that
        // setEntityList pads.
        MessageReqInfoRecListDto dto = new MessageReqInfoRecListDto();
        dto.setSize("20");
        dto.setStart("0");
        dto.setSortType("DESC");
        List<String> list = new ArrayList<>();
        list.add("system");//系统公告
        list.add("houseApply");//住房申请
        list.add("talentIdentification");//人才身份
        list.add("rentAllowance");//租房补贴
        list.add("livingAllowance");//生活补贴
        list.add("banner");//轮播
        list.add("policy");//人才政策
        list.add("notice");//通知
        list.add("activity");//活动
        dto.setTypeList(list);
        return dto;
    }

    @Override
    public MessageReqInfoListDto getInfoList() {
        MessageReqInfoListDto dto = new MessageReqInfoListDto();
        // Size and start are both "0" and the type is an empty string.
        dto.setSize("0");
        dto.setStart("0");
        dto.setSortType("DESC");
        dto.setType("");
        return dto;
    }

    @Override
    public MessageReqInfoReadDto getInfoRead() {
        MessageReqInfoReadDto dto = new MessageReqInfoReadDto();
        // Asks for every message to be marked read, not just selected ones.
        dto.setIsAllRead("yes");
        return dto;
    }

    @Override
    public MessageReqInfoDeleteDto getInfoDelete() {
        MessageReqInfoDeleteDto dto = new MessageReqInfoDeleteDto();
        // Asks for all messages to be cleared.
        dto.setIsClear("yes");
        return dto;
    }
}
