/*
 * Shows a paged list of messages for one category, held in the type field, with pull-to-refresh
 * and load-more. The presenter does the loading and calls back to ask for request objects
 * (getInfoList, getInfoRefreshList, getInfoRead, getInfo). It returns results through the two
 * setMessageDetail overloads and setReadMessage. The dtoList field is the list given to the
 * adapter, and every result changes that list and then notifies the adapter. Tapping an item marks
 * it read and, for some categories, opens a detail screen chosen by type.
 */
package com.valrorio.app.component.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.applyAcivity.UserAllowanceApplyDetailActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplyDetaiActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserSubsidiesApplyDetailActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserTalentApplyDetailActivity;
import com.valrorio.app.component.user.adpter.MessageDetailAdp;
import com.valrorio.app.component.user.contract.MessageDetailContract;
import com.valrorio.app.component.user.contract.impl.MessageDetailPresenter;
import com.valrorio.app.http.req.MessageReqInfoInfoDto;
import com.valrorio.app.http.req.MessageReqInfoListDto;
import com.valrorio.app.http.req.MessageReqInfoReadDto;
import com.valrorio.app.http.res.MessageResInfoInfoDto;
import com.valrorio.app.http.res.MessageResInfoListDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserMessageDetailFragment extends TitleContentFragment<MessageDetailContract.Presenter>
    implements MessageDetailContract.View {

  private RecyclerView mMessageDetailRecy;
  private SmartRefreshLayout mRefreshLayout;
  private MessageDetailAdp mMsgDetailAdp;
  /**
   * Given to the adapter in setView. setMessageDetail changes it in place and then notifies the
   * adapter, and click positions index straight into it.
   */
  private List<MessageResInfoListDto> dtoList = new ArrayList<>();

  /**
   * Message category: sent as the request type in every list query, and it selects what a tap
   * opens.
   */
  private String type;

  /**
   * type is kept in the field and in the arguments bundle, so it survives recreation.
   */
  public static UserMessageDetailFragment newInstance(String type){
    Bundle args = new Bundle();
    args.putString("type", type);
    UserMessageDetailFragment fragment = new UserMessageDetailFragment();
    fragment.type=type;
    fragment.setArguments(args);
    return fragment;
  }
  /**
   * Overwrites the field with the argument value; when there are no arguments, the value set by
   * newInstance stays.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) type = getArguments().getString("type");
  }

  @Override public void setPresenter(MessageDetailContract.Presenter presenter) {

  }

  @Override protected MessageDetailContract.Presenter createPresenter() {
    return new MessageDetailPresenter(this);
  }

  @Override public View createBaseView() {
    return LayoutInflater.from(getHoldingActivity())
        .inflate(R.layout.user_message_detail_fragment, null);
  }

  @Override protected void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);

  }

  @Override public void setView(View view) {
    mMsgDetailAdp = new MessageDetailAdp(dtoList);
    mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.user_message_detail_refresh);
    mMessageDetailRecy =(RecyclerView)view.findViewById(R.id.user_message_detail_recy);
    mMessageDetailRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
    mMessageDetailRecy.setAdapter(mMsgDetailAdp);

    // The adapter shows this layout whenever the list has no items.
    mMsgDetailAdp.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent, null));


  }

  @Override public void setEvent() {

    // The first page load starts here, once the listeners below are about to be attached.
    mPresenter.getMessageDetailData();

    mMsgDetailAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every tap first marks that one message read, with isAllRead set to "no", whatever its
        // category.
        mPresenter.getReadMessage(position, dtoList.get(position).getMsgId(), "no");
        // The system, banner, policy, notice and activity categories have empty branches, so a tap
        // on them only marks the message read.
        if  ("system".equals(type)){
        }else if("houseApply".equals(type)){
          // Only house applications check that extData is non-empty before opening. The other
          // application types pass extData unchecked as the "matterId" extra.
          if (!dtoList.get(position).getExtData().isEmpty()) {
            UserApplyDetaiActivity.start(getContext(),dtoList.get(position).getExtData(),"","","","");
          }
        }else if("talentIdentification".equals(type)){
          Intent intent=new Intent(getContext(), UserTalentApplyDetailActivity.class);
          intent.putExtra("matterId",dtoList.get(position).getExtData());
          startActivity(intent);
        }else if("rentAllowance".equals(type)){
          Intent intent=new Intent(getContext(), UserSubsidiesApplyDetailActivity.class);
          intent.putExtra("matterId",dtoList.get(position).getExtData());
          startActivity(intent);
        }else if("livingAllowance".equals(type)){
          Intent intent=new Intent(getContext(), UserAllowanceApplyDetailActivity.class);
          intent.putExtra("matterId",dtoList.get(position).getExtData());
          startActivity(intent);
        }else if("banner".equals(type)){

        }else if("policy".equals(type)){

        }else if ("notice".equals(type)){

        }else if ("activity".equals(type)){

        }

      }
    });
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // A start of 0 and a tag other than "LoadMore" make setMessageDetail clear the list before
        // adding the new page.
        mPresenter.getMessageRefreshDetailData(0, "");

      }
    });

    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page starts at the current item count. For example, with 40 items loaded the
        // request asks for 20 from start "40" and appends them.
        mPresenter.getMessageRefreshDetailData(dtoList.size(), "LoadMore");

      }
    });

  }

  @Override public void setData() {
    setTextTitle("消息");
  }

  @Override public void setMessageDetail(List<MessageResInfoListDto> dto, String tag) {
    // Only a load-more result is appended; any other tag replaces the list. Both finish calls run
    // every time, so whichever indicator is active stops.
    if (!"LoadMore".equals(tag)) dtoList.clear();
    dtoList.addAll(dto);
    mMsgDetailAdp.notifyDataSetChanged();
      mRefreshLayout.finishLoadMore();
      mRefreshLayout.finishRefresh();
  }

  @Override public void setReadMessage(int position) {
    // reload the list once a message has been marked as read
    mPresenter.getMessageDetailData();
  }

  /**
   * The single-message overload opens a web page built from the message title and content.
   */
  @Override public void setMessageDetail(MessageResInfoInfoDto dto) {
    CommonWebActivity.startWithContent(getContext(), dto.getTitle(), dto.getContent());
  }

  /**
   * First-page query: 20 items from start 0, newest first, limited to this fragment's type.
   */
  @Override public MessageReqInfoListDto getInfoList() {
    MessageReqInfoListDto infoListDto = new MessageReqInfoListDto();
    infoListDto.setSize("20");
    infoListDto.setStart("0");
    infoListDto.setSortType("DESC");
    infoListDto.setType(type);
    return infoListDto;
  }

  @Override public MessageReqInfoListDto getInfoRefreshList(int size) {
    MessageReqInfoListDto infoListDto = new MessageReqInfoListDto();
    infoListDto.setSortType("DESC");
    infoListDto.setSize("20");
    infoListDto.setStart(size + "");
    infoListDto.setType(type);
    return infoListDto;
  }

  /**
   * Wraps the one id in a list, since the request carries a list of message ids.
   */
  @Override public MessageReqInfoReadDto getInfoRead(String msgId, String isAllRead) {
    MessageReqInfoReadDto mid = new MessageReqInfoReadDto();
    mid.setIsAllRead(isAllRead);
    List<String> strings = new ArrayList<>();
    strings.add(msgId);
    mid.setMsgIdList(strings);
    return mid;
  }

  @Override public MessageReqInfoInfoDto getInfo(String msgId) {
    MessageReqInfoInfoDto dto = new MessageReqInfoInfoDto();
    dto.setMsgId(msgId);
    return dto;
  }
}
