/*
 * Shows message detail through two setMessageDetail overloads, chosen by argument type: one takes
 * a list of MessageResInfoListDto plus a name, the other a single MessageResInfoInfoDto. The View
 * builds its own request DTOs from an id, an id and type, or a page count. getReadMessage and
 * setReadMessage share an int position, so a read result can be matched to a row.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.req.MessageReqInfoInfoDto;
import com.valrorio.app.http.req.MessageReqInfoListDto;
import com.valrorio.app.http.req.MessageReqInfoReadDto;
import com.valrorio.app.http.res.MessageResInfoInfoDto;
import com.valrorio.app.http.res.MessageResInfoListDto;

import java.util.List;

/*消息详情*/
public class MessageDetailContract {
    public interface View extends BaseView<Presenter> {
        void setMessageDetail(List<MessageResInfoListDto> entity, String name);//详情根据类型

        void setMessageDetail(MessageResInfoInfoDto entity);//详情信息

        void setReadMessage(int pos);//读的结果

        MessageReqInfoListDto getInfoList();

        MessageReqInfoInfoDto getInfo(String Id);

        MessageReqInfoReadDto getInfoRead(String Id, String type);

        /**
         * Takes the same page count that getMessageRefreshDetailData receives, and builds a list
         * request from it.
         */
        MessageReqInfoListDto getInfoRefreshList(int pageCount);

    }

    public interface Presenter extends BasePresenter {
        void getMessageDetailData();//详情

        void getMessageRefreshDetailData(int pageCount, String type);//详情

        void getMessageDetail(String codeType);//详情根据type

        void getReadMessage(int pos, String content, String type);//读一条消息
    }
}
