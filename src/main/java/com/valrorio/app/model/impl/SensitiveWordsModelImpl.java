/*
 * Implements both sensitive-word lookups. Each method fills a request DTO, hands it to a new
 * Request and returns an RxJava map chain that ends in entity objects. The single check emits one
 * SensitiveWordEntity. The batch check passes the parsed DTO list to tranArray along with a Kotlin
 * Function1 that builds each entity. Only the sensitive-words list is carried from a response DTO
 * into its entity, and an exception in any map step ends the stream with onError.
 */
package com.valrorio.app.model.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.entity.SensitiveWordEntity;
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity;
import com.valrorio.app.http.req.ConfigReqSensitiveWordsFindBatchDto;
import com.valrorio.app.http.req.ConfigReqSensitiveWordsFindDto;
import com.valrorio.app.http.res.ConfigResSensitiveWordsFindBatchDto;
import com.valrorio.app.http.res.ConfigResSensitiveWordsFindDto;
import com.valrorio.app.model.SensitiveWordsModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Each lookup maps the raw response in three steps: valrorioData, parse into a response DTO, then
 * copy into an entity.
 */
public class SensitiveWordsModelImpl extends AbsModel implements SensitiveWordsModel {

    @Override
    public Observable<SensitiveWordEntity> getSensitiveWord(String input) {

        ConfigReqSensitiveWordsFindDto dto = new ConfigReqSensitiveWordsFindDto();

        // The input goes into the request as given, with no trimming or null check here.
        dto.setOrgStr(input);


        return new Request()
                .getMobileConfigSensitiveWordsFind(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, ConfigResSensitiveWordsFindDto>() {
                    @Override
                    public ConfigResSensitiveWordsFindDto apply(String s) throws Exception {
                        // This endpoint's payload is parsed as one object with toObject, while the
                        // batch endpoint below parses an array with toArray.
                        return toObject(s, ConfigResSensitiveWordsFindDto.class);
                    }
                })
                .map(new Function<ConfigResSensitiveWordsFindDto, SensitiveWordEntity>() {
                    @Override
                    public SensitiveWordEntity apply(ConfigResSensitiveWordsFindDto dto) throws Exception {

                        // A new entity is built for each response, and only sensitiveWordsList is
                        // copied from the DTO.
                        SensitiveWordEntity entity = new SensitiveWordEntity();

                        entity.setSensitiveWordsList(dto.getSensitiveWordsList());

                        return entity;
                    }
                });
    }

    @Override
    public Observable<List<SensitiveWordsFindBatchEntity>> getSensitiveWordsFindBatch(List<String> orgStrList) {

        ConfigReqSensitiveWordsFindBatchDto dto = new ConfigReqSensitiveWordsFindBatchDto();

        // The whole list goes into one request DTO, so all strings are checked through a single
        // Request call.
        dto.setOrgStrList(orgStrList);


        return new Request()
                .getMobileConfigSensitiveWordsFindBatch(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, List<ConfigResSensitiveWordsFindBatchDto>>() {
                    @Override
                    public List<ConfigResSensitiveWordsFindBatchDto> apply(String s) throws Exception {
                        // The batch payload is parsed as an array, giving one
                        // ConfigResSensitiveWordsFindBatchDto per parsed element.
                        return toArray(s, ConfigResSensitiveWordsFindBatchDto.class);
                    }
                })
                .map(new Function<List<ConfigResSensitiveWordsFindBatchDto>, List<SensitiveWordsFindBatchEntity>>() {
                    @Override
                    public List<SensitiveWordsFindBatchEntity> apply(List<ConfigResSensitiveWordsFindBatchDto> list) throws Exception {
                        // tranArray takes a Kotlin Function1, which is why the converter is an
                        // anonymous class implementing invoke rather than an RxJava Function.
                        return tranArray(list, new Function1<ConfigResSensitiveWordsFindBatchDto, SensitiveWordsFindBatchEntity>() {
                            @Override
                            public SensitiveWordsFindBatchEntity invoke(ConfigResSensitiveWordsFindBatchDto dto) {
                                // Each DTO becomes a fresh entity holding the same sensitive-words
                                // list.
                                SensitiveWordsFindBatchEntity entity = new SensitiveWordsFindBatchEntity();

                                entity.setSensitiveWordsList(dto.getSensitiveWordsList());

                                return entity;
                            }
                        });
                    }
                });
    }
}
