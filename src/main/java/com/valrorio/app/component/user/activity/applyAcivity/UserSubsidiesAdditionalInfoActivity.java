/*
 * Shows the subsidy additional-information screen by reading the matterId extra from the launching
 * intent and passing it to the fragment factory. The caller must build an intent that carries
 * matterId; without it, the fragment receives null.
 */
package com.valrorio.app.component.user.activity.applyAcivity;

import android.os.Bundle;

import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.component.user.fragment.applyfragment.UserSubsidiesAdditionalInfoFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserSubsidiesAdditionalInfoActivity extends AppActivity {

    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        return UserSubsidiesAdditionalInfoFragment.newInstance(getIntent().getStringExtra("matterId"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
