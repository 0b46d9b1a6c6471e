/*
 * Reads and updates push notification settings through Request, turning each response into a list
 * of UserPushEntity. Both methods run the same chain: valrorioData on the raw string, then toArray
 * into MobileMessageResPushConfigureDto, then tranArray converting each item. The update call
 * therefore emits the settings list carried by its own response.
 */
package com.valrorio.app.component.user.model.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.user.entity.UserPushEntity;
import com.valrorio.app.component.user.model.MessageSetModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileMessageReqPushSwitchDto;
import com.valrorio.app.http.res.MobileMessageResPushConfigureDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class MessageSetModelImpl extends AbsModel implements MessageSetModel {
    @Override
    public Observable<List<UserPushEntity>> getPushList() {
        // The response passes through valrorioData, is parsed as an array, and is then converted
        // into UserPushEntity items, in that order.
        return new Request().getMobileMessagePushConfigure()
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                }).map(new Function<String, List<MobileMessageResPushConfigureDto>>() {
                    @Override
                    public List<MobileMessageResPushConfigureDto> apply(String s) throws Exception {
                        return toArray(s,MobileMessageResPushConfigureDto.class);
                    }
                }).map(new Function<List<MobileMessageResPushConfigureDto>, List<UserPushEntity>>() {
                    @Override
                    public List<UserPushEntity> apply(List<MobileMessageResPushConfigureDto> t) throws Exception {
                        return tranArray(t, new Function1<MobileMessageResPushConfigureDto, UserPushEntity>() {
                            @Override
                            public UserPushEntity invoke(MobileMessageResPushConfigureDto mobileMessageResPushConfigureDto) {
                                UserPushEntity entity = new UserPushEntity();
                                // Only the exact lowercase string "yes" selects the entry, so
                                // "YES", "no" or an empty string all give false. Because equals is
                                // called on getOpen(), a null open value throws inside map and
                                // ends the stream with onError.
                                if(mobileMessageResPushConfigureDto.getOpen().equals("yes")){
                                    entity.setSelect(true);
                                }else{
                                    entity.setSelect(false);
                                }
                                // The names differ between DTO and entity: pushType becomes type
                                // and description becomes viceTitle.
                                entity.setTitle(mobileMessageResPushConfigureDto.getTitle());
                                entity.setType(mobileMessageResPushConfigureDto.getPushType());
                                entity.setViceTitle(mobileMessageResPushConfigureDto.getDescription());
                                return entity;
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<List<UserPushEntity>> updatePushList(String  open, String type) {
        // Builds the switch request from the two arguments exactly as given; neither value is
        // checked or translated here.
        MobileMessageReqPushSwitchDto mobileMessageReqPushSwitchDto = new MobileMessageReqPushSwitchDto();
        mobileMessageReqPushSwitchDto.setOpen(open);
        mobileMessageReqPushSwitchDto.setType(type);
        return new Request().getMobileMessagePushSwitch(mobileMessageReqPushSwitchDto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                }).map(new Function<String, List<MobileMessageResPushConfigureDto>>() {
                    @Override
                    public List<MobileMessageResPushConfigureDto> apply(String s) throws Exception {
                        // The response to the switch request is parsed the same way as the
                        // settings read, as a list of configuration DTOs.
                        return toArray(s,MobileMessageResPushConfigureDto.class);
                    }
                }).map(new Function<List<MobileMessageResPushConfigureDto>, List<UserPushEntity>>() {
                    @Override
                    public List<UserPushEntity> apply(List<MobileMessageResPushConfigureDto> t) throws Exception {
                        // This conversion duplicates the one in getPushList. A change to how
                        // entries are built must be made in both places, or the two methods will
                        // emit differently built lists.
                        return tranArray(t, new Function1<MobileMessageResPushConfigureDto, UserPushEntity>() {
                            @Override
                            public UserPushEntity invoke(MobileMessageResPushConfigureDto mobileMessageResPushConfigureDto) {
                                UserPushEntity entity = new UserPushEntity();
                                if(mobileMessageResPushConfigureDto.getOpen().equals("yes")){
                                    entity.setSelect(true);
                                }else{
                                    entity.setSelect(false);
                                }
                                entity.setTitle(mobileMessageResPushConfigureDto.getTitle());
                                entity.setType(mobileMessageResPushConfigureDto.getPushType());
                                entity.setViceTitle(mobileMessageResPushConfigureDto.getDescription());
                                return entity;
                            }
                        });
                    }
                });
    }
}
