/*
 * Lists messages, clears one and marks all as read. None of the three Presenter calls takes an
 * argument. The View instead exposes four getters, one request DTO each for the list, delete, read
 * and received-list calls, plus three setters for the results.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.MessageCenterEntity;
import com.valrorio.app.http.req.MessageReqInfoDeleteDto;
import com.valrorio.app.http.req.MessageReqInfoListDto;
import com.valrorio.app.http.req.MessageReqInfoReadDto;
import com.valrorio.app.http.req.MessageReqInfoRecListDto;

import java.util.List;

/**
 * 消息中心
 */

public class MessageContract {
    public interface View extends BaseView<Presenter> {
        /**
         * Receives a name String next to the list, so one setter can serve more than one kind of
         * message list.
         */
        void setMessageData(List<MessageCenterEntity> entity, String name);//消息dtp

        void setMessageCleanResults();//清一条消息

        void setMessageAllRedResults();//全部已读

        MessageReqInfoListDto getInfoList();

        MessageReqInfoDeleteDto getInfoDelete();

        MessageReqInfoReadDto getInfoRead();

        MessageReqInfoRecListDto getInfoRecList();

    }



    public interface Presenter extends BasePresenter {
        void getMessagData();//消息

        void getMessageClean();//清一条消息

        void getMessageAllRed();//全部已读
    }
}
