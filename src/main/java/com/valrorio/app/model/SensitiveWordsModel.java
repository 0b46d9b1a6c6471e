/*
 * Declares two RxJava lookups: one checks a single input string, and the other takes a list of
 * strings and emits a list of results.
 */
package com.valrorio.app.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.http.entity.SensitiveWordEntity;
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity;

import io.reactivex.Observable;

import java.util.List;

public interface SensitiveWordsModel extends BaseModel {

    Observable<SensitiveWordEntity> getSensitiveWord(String input);

    Observable<List<SensitiveWordsFindBatchEntity>> getSensitiveWordsFindBatch(List<String> orgStrList);
}
