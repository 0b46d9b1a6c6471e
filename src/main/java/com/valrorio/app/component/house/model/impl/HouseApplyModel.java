/*
 * Declares reactive lookups for an application flow, each returning an Observable keyed by an
 * application, matter or notice id. Results arrive as DTOs or DictEntits lists, or as plain
 * strings for isSpouseApply and getTalentLevelDownload.
 */
package com.valrorio.app.component.house.model.impl;

import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.http.res.ConfigResDictListDto;
import com.valrorio.app.http.res.MatterConfigResDictInfoDto;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import io.reactivex.Observable;

import java.util.List;

public interface HouseApplyModel extends BaseModel {

    Observable<List<MatterConfigResDictListDto>> getMatter(String applyId);

    Observable<List<ConfigResDictListDto>> getDict(String applyId);

    /**
     * Overload of getDict: given a matter id and a dictionary type, it emits one info DTO instead
     * of a list.
     */
    Observable<MatterConfigResDictInfoDto> getDict(String matterId, String dictType);

    Observable<List<ConfigResDictListDto>> getFile(String matterId);

    Observable<String> isSpouseApply(String applyId);

    Observable<List<DictEntits>> getDeclareConditions(String matterId, String flag);

    /**
     * 获取事项状态配置
     * @return
     */
    Observable<List<DictEntits>> getConfig();
    /**
     * 获取新增编辑状态无
     * @return
     */
    Observable<List<DictEntits>> getConfig(String applyId);
    /**
     * 获取申报条件
     * @return
     */
    Observable<List<DictEntits>> getGoingConditions(String applyId);

    /**
     * 获取模板
     */
    Observable<String> getTalentLevelDownload(String noticeId, String matterId);
}
