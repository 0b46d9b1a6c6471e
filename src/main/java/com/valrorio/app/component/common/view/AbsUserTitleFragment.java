/*
 * Gives title fragments quick access to the signed-in user's state and a way to open identity
 * verification. Each getter builds a new LoginUtil and returns its answer, so nothing is cached
 * here and every call reflects LoginUtil's current data.
 */
package com.valrorio.app.component.common.view;

import com.billy.cc.core.component.CC;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.LoginUtil;
import com.valrorio.app.http.entity.LoginEntity;

public abstract class AbsUserTitleFragment extends AbsTitleFragment {

    /**
     * 获取登录实体
     */
    public LoginEntity getLoginEntity() {
        return new LoginUtil().loginInfo();
    }

    public boolean isLogin() {
        return new LoginUtil().isLogin();
    }

    public String getIdCard() {
        return new LoginUtil().getIdCardNo();

    }

    public String getPhone() {
        return new LoginUtil().getPhone();
    }

    /**
     * 前往验证
     */
    public void toVerity() {
        // Runs the jumpToVerify action of the ComponentUser component through the component-call
        // builder, with the holding activity as context.
        CC.obtainBuilder("ComponentUser")
                .setContext(getHoldingActivity())
                .setActionName("jumpToVerify")
                .build()
                .call();
    }


    /**
     * 判断是否实名成功
     */
    public boolean isVerifityPass() {
        return new LoginUtil().isRealNamePassed();
    }
}
