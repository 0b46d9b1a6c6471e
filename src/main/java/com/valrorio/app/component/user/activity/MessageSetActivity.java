/*
 * Hosts MessageSetFragment as the first fragment of a CommonActivity; it has no start helper and
 * reads no intent extras.
 */
package com.valrorio.app.component.user.activity;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.user.fragment.MessageSetFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class MessageSetActivity extends CommonActivity {
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return MessageSetFragment.newInstance();
    }
}
