/*
 * Hosts CommonWebFragment1 as the first fragment and hands it the "url" intent extra, or an empty
 * string when that extra is missing or empty.
 */
package com.valrorio.app.component.common.activity;

import android.text.TextUtils;

import com.valrorio.app.component.common.fragment.CommonWebFragment1;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class CommonActivity1 extends AppActivity {
    String url;
    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        // The url is read again from the current intent on every call and stored in the field.
        url = getIntent().getStringExtra("url");
        return CommonWebFragment1.newInstance(TextUtils.isEmpty(url)?"":url);
    }
}
