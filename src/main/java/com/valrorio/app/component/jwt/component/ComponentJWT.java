/*
 * Handles a component call by asking the "CompnentLogin" component for the logged-in user, then
 * opening JwtSummaryActivity with id_type "0" and the user's ID card number. If no login info
 * comes back, getLoginInfo throws, and onCall sends an error result instead of starting the
 * activity.
 */
package com.valrorio.app.component.jwt.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.valrorio.app.component.jwt.activity.JwtSummaryActivity;
import com.valrorio.app.http.entity.LoginEntity;

/**
 *  个人数据总览（JWT）
 */

public class ComponentJWT implements IComponent {

    @Override
    public String getName() {
        return "ComponentJWT";
    }

    @Override
    public boolean onCall(CC cc) {
        Context context = cc.getContext();

        try {
            Intent intent = new Intent(context, JwtSummaryActivity.class);

            LoginEntity loginInfo = getLoginInfo();
            intent.putExtra("id_type", "0");
            intent.putExtra("id", loginInfo.getIdcardNo());

            // A non-Activity context has no task to start into, so the new-task flag is needed or
            // startActivity fails.
            if(!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);

            CC.sendCCResult(cc.getCallId(), CCResult.success());

        } catch(Exception e) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("用户未登录"));

        } catch(Throwable e) {

        }

        // On both handled paths the result is sent before returning, so false tells CC not to wait
        // for a later one.
        return false;
    }

    private LoginEntity getLoginInfo() throws NullPointerException {
        CCResult result = CC.obtainBuilder("CompnentLogin")
                .setActionName("getLoginInfo")
                .build()
                .call();

        LoginEntity loginInfo = result.getDataItem("getLoginInfo", null);
        if(loginInfo == null) {
            throw new NullPointerException("");
        }

        return loginInfo;
    }

}
