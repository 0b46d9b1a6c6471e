/*
 * Drives the user home page. Each Presenter call except getConfiguration takes no arguments. The
 * View receives a message count as a String, the member info DTO, a list of homepage entries,
 * problem rows, one config entry and the service time.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.ProblemEntity;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MobileAppHomepageResListDto;
import com.valrorio.app.http.res.MobileMemberResInfoDto;

import java.util.List;

/**
 * 用户主页
 */

public class UserIndexContract {
    public interface View extends BaseView<Presenter> {
        void setMeaggesNumber(String entity);

        void setUserInfo(MobileMemberResInfoDto entity);

        void setUserList(List<MobileAppHomepageResListDto> dtoList);

        void setProblemListData(List<ProblemEntity> entity);

        void setConfiguration(CommonConfigResDictListDto value);

        void setServiceTime(String time);
    }

    public interface Presenter extends BasePresenter {
        void getMeaggesNumber();//消息数量

        void getUserInfo();//用户信息

        void getUserList();//返回所有列表

        void getProblemList();//问题列表

        /**
         * Takes a key and a remark String; the View's setConfiguration receives one
         * CommonConfigResDictListDto, not a list.
         */
        void getConfiguration(String key,String remark);//系统配置

        /**
         * Neither getServicePhone nor callService has a View receiver; only the service time comes
         * back, as a String.
         */
        void getServicePhone();

        void callService();

        void getServiceTime();
    }
}
