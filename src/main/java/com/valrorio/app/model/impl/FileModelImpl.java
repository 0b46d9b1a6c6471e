/*
 * Builds a dictionary request for one type, sends it through Request and turns the string response
 * into ConfigResDictListDto objects with the base class helpers. The work is done by two chained
 * RxJava map steps, and an exception thrown in either one ends the stream with onError instead of
 * reaching the caller directly.
 */
package com.valrorio.app.model.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.ConfigReqDictListDto;
import com.valrorio.app.http.res.ConfigResDictListDto;
import com.valrorio.app.model.FileModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FileModelImpl extends AbsModel implements FileModel {

    @Override
    public Observable<List<ConfigResDictListDto>> getFile(String type) {

        // The request DTO takes a list of types, so the single type is wrapped in a one-element
        // list; a null type becomes a null element rather than being rejected.
        ConfigReqDictListDto dto = new ConfigReqDictListDto();
        List<String> list = new ArrayList<>();
        list.add(type);
        dto.setTypeList(list);

        return new Request()
                .getMobileConfigDictList(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // valrorioData runs first. toArray then parses its result into
                        // ConfigResDictListDto items.
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, List<ConfigResDictListDto>>() {
                    @Override
                    public List<ConfigResDictListDto> apply(String s) throws Exception {
                        return toArray(s, ConfigResDictListDto.class);
                    }
                });
    }

}
