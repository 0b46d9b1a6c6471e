package com.valrorio.app.component.house.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.http.req.MobileHouseFutureHouseReqEditDto;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;

import io.reactivex.Observable;

import java.util.List;

/**
 * Reserved-housing requests. Each call emits the decoded server result for that action.
 */
public interface HouseFutureHouseModel extends BaseModel{

    /**
     * 查看是否可编辑或新建 获取预约住宅申请流程是否在查看中  预览申请 前置
     * @return
     */
    Observable<String> checkCanApply();

    /**
     * 预约住宅申请预览接口
     * @return
     */
    Observable<MobileHouseApplyResPreviewDto> previewApply();

    /**
     * 预约住宅列表接口
     * @param pageIndex
     * @param pageSize
     * @param applyId
     * @return
     */
    Observable<List<MobileHouseFutureHouseResListDto>> futureHouseList(int pageIndex, int pageSize, String applyId);

    /**
     *预约住宅删除接口
     * @param futureHouseId
     * @return
     */
    Observable<String> futureHouseDelete(String futureHouseId);

    /**
     * 预约住宅新建/编辑接口
     * @param mobileHouseFutureHouseReqEditDto
     * @return
     */
    Observable<String> futureHouseEdit(MobileHouseFutureHouseReqEditDto mobileHouseFutureHouseReqEditDto);

    /**
     * 财产证明文件查看接口
     * @param matterId
     * @param fileType
     */
    Observable<CommonConfigResDictListDto> queryAttach(String matterId, String fileType);

}
