/*
 * Lets other components open WindowActivity through the CC component bus under the name
 * ComponentWindow. onCall asks the component registered as CompnentLogin, via its getLoginInfo
 * action, for the current LoginEntity. It then starts WindowActivity with that entity's id card
 * number as the id extra and "0" as id_type. Finally it reports success or error back under the
 * caller's call id.
 */
package com.valrorio.app.component.window.component;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.valrorio.app.component.window.activity.WindowActivity;
import com.valrorio.app.http.entity.LoginEntity;

/**
 * 跳转用户办事信息窗口 IComponent
 */
public class ComponentWindow implements IComponent {
    @Override
    public String getName() {
        return "ComponentWindow";
    }

    @Override
    public boolean onCall(CC cc) {
        Context context = cc.getContext();

        try {
            Intent in = new Intent(context, WindowActivity.class);

            LoginEntity login = getLoginInfo();
            in.putExtra("id_type", "0");
            in.putExtra("id", login.getIdcardNo());

            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as the Application.
            if (context instanceof Application) {
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(in);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } catch (Exception e) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("\u7528\u6237\u672a\u767b\u5f55"));
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * 获取用户登录信息
     *
     * @return 登录信息，未登录时抛出 NullPointerException
     */
    private LoginEntity getLoginInfo() throws NullPointerException {
        CCResult result = CC.obtainBuilder("CompnentLogin")
                .setActionName("getLoginInfo")
                .build()
                .call();

        LoginEntity mLoginEntity = result.getDataItem("getLoginInfo", null);

        // Missing login data becomes an exception here, so onCall's catch sends the error result
        // instead of the intent using null.
        if (mLoginEntity == null) {
            throw new NullPointerException("");
        }
        return mLoginEntity;
    }
}
