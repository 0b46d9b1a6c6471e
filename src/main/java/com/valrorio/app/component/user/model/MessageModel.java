/*
 * Declares the personal message-center operations as RxJava Observables, each taking a request
 * DTO. Reads emit parsed results, while the bulk read and delete actions emit a plain String.
 * MessageModelImpl below implements it, so the request and parsing steps live there.
 */
package com.valrorio.app.component.user.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.component.user.entity.MessageCenterEntity;
import com.valrorio.app.http.req.MessageReqInfoDeleteDto;
import com.valrorio.app.http.req.MessageReqInfoInfoDto;
import com.valrorio.app.http.req.MessageReqInfoListDto;
import com.valrorio.app.http.req.MessageReqInfoReadDto;
import com.valrorio.app.http.req.MessageReqInfoRecListDto;
import com.valrorio.app.http.req.MessageReqInfoUnreadCountDto;
import com.valrorio.app.http.res.MessageResInfoInfoDto;
import com.valrorio.app.http.res.MessageResInfoListDto;
import com.valrorio.app.http.res.MessageResInfoUnreadCountDto;

import io.reactivex.Observable;

import java.util.List;

/**
 * 个人消息中心
 */

public interface MessageModel extends BaseModel {
    /**
     * Emits MessageCenterEntity items rather than response DTOs, because the implementation
     * converts each parsed list element field by field.
     */
    Observable<List<MessageCenterEntity>> loadMessagList(MessageReqInfoRecListDto reqDto);

    /**
     * Emits the response DTO list as parsed, with no conversion step.
     */
    Observable<List<MessageResInfoListDto>> loadMessagDetailList(MessageReqInfoListDto reqDto);

    Observable<MessageResInfoInfoDto> loadMessagDetail(MessageReqInfoInfoDto reqDto);

    /**
     * 消息批量已读
     */
    Observable<String> readAll(MessageReqInfoReadDto reqDto);

    /**
     * 清空当前类型的所有消息
     */
    Observable<String> deleteAll(MessageReqInfoDeleteDto reqDto);

    /**
     * 未读消息数
     */
    Observable<MessageResInfoUnreadCountDto> unreadCount(MessageReqInfoUnreadCountDto reqDto);
}
