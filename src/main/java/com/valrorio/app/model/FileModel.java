/*
 * Declares one lookup that emits, as an RxJava Observable, the list of ConfigResDictListDto
 * entries for a single type.
 */
package com.valrorio.app.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.http.res.ConfigResDictListDto;

import io.reactivex.Observable;

import java.util.List;

public interface FileModel extends BaseModel {

    Observable<List<ConfigResDictListDto>> getFile(String type);
}
