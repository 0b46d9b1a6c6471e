/*
 * Implements the message-center model by sending each call through a new Request and shaping the
 * emitted response string with inherited helpers. Every chain first maps the raw String through
 * valrorioData. It then parses the result with toArray for lists or toObject for single objects,
 * or emits it unparsed. loadMessagList adds a third step that copies each parsed DTO into a
 * MessageCenterEntity via tranArray. An exception thrown inside any map step reaches subscribers
 * as onError instead of propagating to the caller.
 */
package com.valrorio.app.component.user.model.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.user.entity.MessageCenterEntity;
import com.valrorio.app.component.user.model.MessageModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MessageReqInfoDeleteDto;
import com.valrorio.app.http.req.MessageReqInfoInfoDto;
import com.valrorio.app.http.req.MessageReqInfoListDto;
import com.valrorio.app.http.req.MessageReqInfoReadDto;
import com.valrorio.app.http.req.MessageReqInfoRecListDto;
import com.valrorio.app.http.req.MessageReqInfoUnreadCountDto;
import com.valrorio.app.http.res.MessageResInfoInfoDto;
import com.valrorio.app.http.res.MessageResInfoListDto;
import com.valrorio.app.http.res.MessageResInfoRecListDto;
import com.valrorio.app.http.res.MessageResInfoUnreadCountDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 个人消息中心
 */

public class MessageModelImpl extends AbsModel implements MessageModel {

    @Override
    public Observable<List<MessageCenterEntity>> loadMessagList(MessageReqInfoRecListDto reqDto) {
        // valrorioData runs first, and toArray parses its result, not the raw response. Keep the
        // steps in this order.
        return new Request().getMobileMessageRecList(reqDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // valrorioData is applied to every response before parsing. If it throws,
                        // map turns the exception into onError and the later steps never run.
                        return valrorioData(s);
                    }
                }).map(new Function<String, List<MessageResInfoRecListDto>>() {
            @Override
            public List<MessageResInfoRecListDto> apply(String s) throws Exception {
                // toArray turns the unwrapped string into a list of MessageResInfoRecListDto. A
                // parse failure here also ends the stream with onError.
                return toArray(s, MessageResInfoRecListDto.class);
            }
        }).map(new Function<List<MessageResInfoRecListDto>, List<MessageCenterEntity>>() {
            @Override
            public List<MessageCenterEntity> apply(List<MessageResInfoRecListDto> t) throws Exception {
                // tranArray applies this Function1 to each parsed DTO to build the list of
                // MessageCenterEntity that the Observable emits.
                return tranArray(t, new Function1<MessageResInfoRecListDto, MessageCenterEntity>() {
                    @Override
                    public MessageCenterEntity invoke(MessageResInfoRecListDto listDto) {
                        // Copies thirteen fields through getter and setter pairs, with no
                        // conversion in this method. A field added to either class must be added
                        // here to be carried over.
                        MessageCenterEntity entity = new MessageCenterEntity();
                        entity.setContent(listDto.getContent());
                        entity.setCreateTime(listDto.getCreateTime());
                        entity.setExtData(listDto.getExtData());
                        entity.setIsReaded(listDto.getIsReaded());
                        entity.setMsgId(listDto.getMsgId());
                        entity.setRecUserId(listDto.getRecUserId());
                        entity.setRecUserNickname(listDto.getRecUserNickname());
                        entity.setRecUserType(listDto.getRecUserType());
                        entity.setSendUserId(listDto.getSendUserId());
                        entity.setSendUserNickname(listDto.getSendUserNickname());
                        entity.setSendUserType(listDto.getSendUserType());
                        entity.setTitle(listDto.getTitle());
                        entity.setType(listDto.getType());
                        return entity;
                    }
                });
            }
        });
    }

    /**
     * Runs only two steps: the parsed DTO list is emitted as is, with no conversion into an entity
     * type as loadMessagList does.
     */
    @Override
    public Observable<List<MessageResInfoListDto>> loadMessagDetailList(MessageReqInfoListDto reqDto) {
        return new Request().getMobileMessageList(reqDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                }).map(new Function<String, List<MessageResInfoListDto>>() {
                    @Override
                    public List<MessageResInfoListDto> apply(String s) throws Exception {
                        return toArray(s, MessageResInfoListDto.class);
                    }
                });
    }

    @Override
    public Observable<MessageResInfoInfoDto> loadMessagDetail(MessageReqInfoInfoDto reqDto) {
        // Parses the unwrapped string as a single MessageResInfoInfoDto with toObject rather than
        // as a list.
        return new Request().getMobileMessageInfo(reqDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                }).map(new Function<String, MessageResInfoInfoDto>() {
                    @Override
                    public MessageResInfoInfoDto apply(String s) throws Exception {
                        return toObject(s, MessageResInfoInfoDto.class);
                    }
                });
    }

    @Override
    public Observable<String> readAll(MessageReqInfoReadDto reqDto) {
        // Emits the string returned by valrorioData without parsing it.
        return new Request().getMobileMessageRead(reqDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                });
    }

    @Override
    public Observable<String> deleteAll(MessageReqInfoDeleteDto reqDto) {
        // Like readAll, emits the valrorioData string unparsed.
        return new Request().getMobileMessageDelete(reqDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                });
    }

    @Override
    public Observable<MessageResInfoUnreadCountDto> unreadCount(MessageReqInfoUnreadCountDto reqDto) {
        // getMobileMessageUnreadCount is called without arguments, and the unwrapped string is
        // parsed as one MessageResInfoUnreadCountDto.
        return new Request().getMobileMessageUnreadCount()
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                }).map(new Function<String, MessageResInfoUnreadCountDto>() {

                    @Override
                    public MessageResInfoUnreadCountDto apply(String s) throws Exception {
                        return toObject(s,MessageResInfoUnreadCountDto.class);
                    }
                });
    }
}
