/*
 * Serves the message detail screen. The view builds every request object itself, and this
 * presenter only routes each one to the model and passes the reply back: the first load, a refresh
 * for a given position, marking one message read, and fetching one message by id. Every call
 * applies tranMain() and subscribes with an HttpObserver bound to the view and the composite
 * disposable.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.MessageDetailContract;
import com.valrorio.app.component.user.model.MessageModel;
import com.valrorio.app.component.user.model.impl.MessageModelImpl;
import com.valrorio.app.http.res.MessageResInfoInfoDto;
import com.valrorio.app.http.res.MessageResInfoListDto;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailPresenter extends AbsPresenter<MessageDetailContract.View, MessageModel>
        implements MessageDetailContract.Presenter {

    public MessageDetailPresenter(MessageDetailContract.View view) {
        super(view);
    }

    @Override
    protected MessageModel createModel() {
        return new MessageModelImpl();
    }

    //初步获取消息详情
    @Override
    public void getMessageDetailData() {
        // The request comes entirely from the view, so the filter and paging rules for the first
        // load live on the view side.
        getModel().loadMessagDetailList(getView().getInfoList())
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MessageResInfoListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MessageResInfoListDto> list) {
                        // An empty type string marks this reply as the first load, so the view can
                        // tell it apart from a refresh.
                        getView().setMessageDetail(list, "");
                    }
                });
    }

    //刷新的时候获取消息详情
    @Override
    public void getMessageRefreshDetailData(int pos, String type) {
        // pos is handed to the view to build the refresh request, and type is echoed back with the
        // reply so the view knows which refresh it answers.
        getModel().loadMessagDetailList(getView().getInfoRefreshList(pos))
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MessageResInfoListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MessageResInfoListDto> list) {
                        getView().setMessageDetail(list, type);
                    }
                });
    }

    /**
     * 消息已读
     *
     * @param pos
     * @param id
     */
    @Override
    public void getReadMessage(final int pos, String id, String isRead) {
        getModel().readAll(getView().getInfoRead(id, isRead))
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String str) {
                        getView().setReadMessage(pos);
                    }
                });
    }

    /**
     * 通过id查询消息详情
     *
     * @param id
     */
    @Override
    public void getMessageDetail(String id) {
        // Shares the overloaded setMessageDetail name with the list calls, but this reply is a
        // single info DTO for one id.
        getModel().loadMessagDetail(getView().getInfo(id))
                .compose(tranMain())
                .subscribe(new HttpObserver<MessageResInfoInfoDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MessageResInfoInfoDto infoInfoDto) {
                        getView().setMessageDetail(infoInfoDto);
                    }
                });
    }

    /**
     * Builds five sample entries with fixed content; only the first (i == 0) is marked unread "no"
     * and the other four "yes".
     */
    private List<MessageResInfoListDto> getData() {
        List<MessageResInfoListDto> list = new ArrayList<>();
        MessageResInfoListDto dto = null;
        for (int i = 0; i < 5; i++) {
            dto = new MessageResInfoListDto();
            if (i == 0)
                dto.setIsReaded("no");
            else
                dto.setIsReaded("yes");
            dto.setContent("测试消息");
            dto.setCreateTime("2018-09-14 17:50");
            list.add(dto);
        }
        return list;
    }


}
