/*
 * Extends ApplyManualContact's View and Presenter, so an implementer must also provide everything
 * declared there. On top of that, the Presenter adds a paged list filtered by status, a preview
 * request and a delete by id. The View adds callbacks for the list, for preview data paired with
 * an id, and for a successful deletion.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.applyutil.contract.ApplyManualContact;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;

import java.util.List;

public interface HouseFutureHouseContract {
    interface View extends ApplyManualContact.View {

        void setFutureList(List<MobileHouseFutureHouseResListDto> data);

        void setPreviewData(MobileHouseApplyResPreviewDto preview, String id);

        void deleteSuccess();


    }

    interface Presenter extends ApplyManualContact.Presenter {

        /**
         * 获取预购房列表
         */
        void getFutureList(int pageNo, int pageSize, String status);


        /**
         * 获取预购房详情
         */
        void previewApply(String id);

        /**
         * The View learns of the outcome only through deleteSuccess, which carries no arguments.
         */
        void deleteFuture(String id);
    }
}
