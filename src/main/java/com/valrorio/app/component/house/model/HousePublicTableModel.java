package com.valrorio.app.component.house.model;

import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.http.res.MobileHousePublicityResDetailDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePublicityLogListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPublicityLogListDto;

import io.reactivex.Observable;

import java.util.List;

/**
 * Publicity-table requests. Table and title lookups return the same entity type so one list can
 * show both.
 */
public interface HousePublicTableModel extends BaseModel{

    /**
     * 获取人才公示表
     * @param pageIndex
     * @param pageSize
     * @param schoolKey
     * @return
     */
    Observable<List<HousePublicTableEntity>> getTalentPublicTable(int pageIndex, int pageSize, String schoolKey);

    /**
     * 获取公示表
     * @param pageIndex
     * @param pageSize
     * @param year
     * @param publicName
     * @return
     */
    Observable<List<HousePublicTableEntity>> getPublicTable(int pageIndex, int pageSize, String year, String publicName);
    /**
     * 获取公示表名称
     * @param publicName
     * @return
     */
    Observable<List<HousePublicTableEntity>> getPublicTitle(String publicId, String publicName, String year);
    /**
     * 获取公示表明细
     * @param recordId
     * @return
     */
    Observable<List<MobileHousePublicityResDetailDto>> getPublicTableDetails(String recordId);

    /**
     * 获取发放记录
     * @param applyId
     * @return
     */
    Observable<List<MobileMatterResLifeAllowancePublicityLogListDto>> getAllowanceRecord(String applyId);

    /**
     * 获取补贴公示表
     * @param applyId
     * @return
     */
    Observable<List<MobileMatterResRentalSubsidyPublicityLogListDto>> getSubsidiesRecord(String applyId);

}
