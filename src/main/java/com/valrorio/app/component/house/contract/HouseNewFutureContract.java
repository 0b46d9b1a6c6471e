/*
 * Pairs a form-style View with a Presenter. The View exposes getters for the address, times,
 * remark, attachment and contract lists and the record id. editFuture takes no parameters, so
 * everything it submits must come from those getters. queryAttach passes a FragmentActivity and
 * FragmentManager through to setDetailAttach. deleteSuccess and success report the outcomes.
 */
package com.valrorio.app.component.house.contract;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.CommonConfigResDictListDto;

import java.util.List;

public interface HouseNewFutureContract {
    interface View extends BaseView<Presenter> {
         String getAdderss();
         String getMakeTimeRoom();
         String getBuyingTime();
         String getRemark();
         List<String> getAttachment();
         List<String> getContract();
         String getFutureHouseId();//获取预购房编号
         /**
          * The activity and fragment manager handed to queryAttach come back here, so the View can
          * show the attachment with them.
          */
         void setDetailAttach(CommonConfigResDictListDto info, FragmentActivity activity, FragmentManager fragmentManager);
        void deleteSuccess();
        void success();
    }

    interface Presenter extends BasePresenter {

        /**
         * 预购房编辑申请
         */
        void editFuture();

        void queryAttach(String fileId, String type, FragmentActivity a, FragmentManager f);

        //删除
        void deleteFuture(String id);


    }
}
