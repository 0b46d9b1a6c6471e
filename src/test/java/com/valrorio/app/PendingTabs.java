package com.valrorio.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.valrorio.app.module.framework.BaseFragment;

/**
 * Host-side placeholders for the main screen's tab components that have not joined the build yet (found, policy): each answers its index action with an empty page, so that the main screen can open. A component
 * that joins the build replaces its placeholder (CC keeps the later of two components of one name); its
 * placeholder is then deleted here and in src/test/resources/META-INF/services.
 */
public class PendingTabs {
    public static class PendingPage extends BaseFragment {
        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            ((TextView) view).setText("(" + getArguments().getString("name") + " joins later)");
        }
    }

    abstract static class Pending implements IComponent {
        abstract String action();

        @Override
        public boolean onCall(CC cc) {
            PendingPage page = new PendingPage();
            Bundle args = new Bundle();
            args.putString("name", getName());
            page.setArguments(args);
            CC.sendCCResult(cc.getCallId(), CCResult.success(action(), page));
            return false;
        }
    }

    public static class Found extends Pending {
        public String getName() { return "ComponentFound"; }
        String action() { return "getIndexFound"; }
    }

    public static class Policy extends Pending {
        public String getName() { return "ComponentPolicyIndex"; }
        String action() { return "getIndexPolicy"; }
    }
}
