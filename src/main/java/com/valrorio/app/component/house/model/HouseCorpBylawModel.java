/*
 * Declares reactive calls that upload a list of file paths for a corp id and check it.
 */
package com.valrorio.app.component.house.model;

import io.reactivex.Observable;

import java.util.List;

public interface HouseCorpBylawModel {

    Observable<String> uploadBylaw(String corpId, List<String> pathList);

    Observable<Boolean> checkBylaw(String corpId);

}
