/*
 * Shared constants for the policy screens: two integer type codes, a list of policy ids kept out
 * of matching, and twelve drawable resource ids used as classification icons.
 */
package com.valrorio.app.component.policy.baseconst;

import com.valrorio.app.component.policy.R;

import java.util.Arrays;
import java.util.List;

/**
 * Both lists come from Arrays.asList, so they are fixed size: add or remove throws
 * UnsupportedOperationException. Any index into CLF_IMAGES must fall in 0 to 11.
 */
public class TypeConst {
    public static final int SMALLTYPE = 113;
    public static final int BIGTYPE = 114;

    /**
     * 不予匹配的政策 id
     * */

    public static final List<Integer> EXCEPT_POLICY_ID = Arrays.asList(4, 5, 6, 7, 8);


    /**
     * 政策分类图标
     *
     * */
    public static final List<Integer> CLF_IMAGES = Arrays.asList(
            R.drawable.homepage_policy_icon_1, R.drawable.homepage_policy_icon_2,
            R.drawable.homepage_policy_icon_3, R.drawable.homepage_policy_icon_4,
            R.drawable.homepage_policy_icon_5, R.drawable.homepage_policy_icon_6,
            R.drawable.homepage_policy_icon_7, R.drawable.homepage_policy_icon_8,
            R.drawable.homepage_policy_icon_9, R.drawable.homepage_policy_icon_10,
            R.drawable.homepage_policy_icon_11, R.drawable.homepage_policy_icon_12
    );
}
