/*
 * Handles a housing application. 13 of the 17 Presenter calls take a String applyId; giveUpApply,
 * submitTime and applyHouse each add one more String. Most View methods are either no-data success
 * signals or setters taking a DTO or entity, and the service phone and time arrive as Strings.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.UserApplyStateEntity;
import com.valrorio.app.component.user.entity.UserMyApplyEntity;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;

import java.util.List;

public interface UserApplyContract {
    interface View extends BaseView<Presenter>{
        void setServicePhone(String result);

        void setServiceTime(String result);

        void setLoadApplyData(List<UserMyApplyEntity> userMyApplyEntities);

        /**
         * setLoadApplyDetail and setLoadState both take UserApplyStateEntity, so detail and state
         * share one entity type.
         */
        void setLoadApplyDetail(UserApplyStateEntity entity);

        void setLoadState(UserApplyStateEntity entity);

        void cancleApplySuccess();

        void reletLineUpSuccess();

        void alreadyLivedSuccess();

        void giveUpApplySuccess();

        /**
         * setRelet, setPreviewData and setChooseApplyRelet all take MobileHouseApplyResPreviewDto,
         * so the View must keep apart which call a DTO answers.
         */
        void setRelet(MobileHouseApplyResPreviewDto mobileHouseApplyResRetrialPreviewDto);

        void cancleReletSuccess();

        void submitTimeSuccess();

        void setPreviewData(MobileHouseApplyResPreviewDto mobileHouseApplyResPreviewDto);

        void setChooseApplyRelet(MobileHouseApplyResPreviewDto mobileHouseApplyResPreviewDto);

        void setLoadToChooseRoom();
    }

    interface Presenter extends BasePresenter {
        void getServicePhone();

        /**
         * callService takes nothing and has no View callback.
         */
        void callService();

        void getServiceTime();

        /**
         * The only call with parameters that takes no applyId; it pages by an int index and size.
         */
        void loadApply(int pageIndex, int pageSize);

        void loadApplyDetail(String applyId);

        void loadState(String applyId);

        void loadCancleApply(String applyId);

        void giveUpApply(String applyId,String checkNo);

        void loadRelet(String applyId);

        void reletLineUp(String applyId);

        void loadCanaleRelet(String applyId);

        void selectAlreadyLived(String applyId);

        void submitTime(String applyId,String time);

        void loadRentDetail(String applyId);

        void applyHouse(String applyId,String noAccess);

        void loadToChooseRoom(String applyId);

        void loadChooseApplyRelet(String applyId);

    }
}
