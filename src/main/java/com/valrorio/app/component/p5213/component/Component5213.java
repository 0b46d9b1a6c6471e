/*
 * Handles a component call by asking the login component for the current user and then opening the
 * project list screen with that user's ID card number. The login lookup is a synchronous call. Any
 * exception, including a missing login entity, is reported to the caller as an error result, and
 * no screen is started.
 */
package com.valrorio.app.component.p5213.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.valrorio.app.component.p5213.activity.ProjectListActivity;
import com.valrorio.app.http.entity.LoginEntity;

public class Component5213 implements IComponent {
    @Override
    public String getName() {
        return "Component5213";
    }

    @Override
    public boolean onCall(CC cc) {

        final Context context = cc.getContext();

        try {

            // 获取当前用户信息
            LoginEntity loginInfo = getLoginInfo();

            Intent intent = new Intent(context, ProjectListActivity.class);
            intent.putExtra("id", loginInfo.getIdcardNo());
            // Starting an activity from a context that is not an Activity, such as an application
            // context, needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);

            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
        catch (Exception e) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("用户未登录"));
        }

        // Returns false because the result has already been sent with sendCCResult in both
        // branches above.
        return false;
    }

    private LoginEntity getLoginInfo() throws NullPointerException {
        CCResult result = CC.obtainBuilder("CompnentLogin")
                .setActionName("getLoginInfo")
                .build()
                .call();

        // A null entity is turned into an exception below, so onCall's catch reports it as "not
        // logged in" like any other failure of the call.
        LoginEntity entity = result.getDataItem("getLoginInfo", null);
        if (entity == null) {
            throw new NullPointerException("");
        }

        return entity;
    }
}
