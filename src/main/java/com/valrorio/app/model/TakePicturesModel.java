/*
 * Declares two RxJava operations: one emits a list of TakesPituresEntity for an id and interest,
 * and the other turns a File into one TakePituresEntity.
 */
package com.valrorio.app.model;

import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.entitiy.TakesPituresEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface TakePicturesModel extends BaseModel {

    Observable<List<TakesPituresEntity>> updateInfo(String id,String interest);

    Observable<TakePituresEntity> getFileId(File file);

}
