package com.valrorio.app.component.house.fragment.framework;

import com.valrorio.app.component.common.view.AbsUserTitleFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Base for screens in the apply flow. start() is overridden so every step opened from here goes
 * through replaceFragment.
 */
public abstract class ApplyFragment extends AbsUserTitleFragment {

    // Opens the next fragment by replacing the current one instead of stacking it
    @Override
    public void start(ISupportFragment toFragment) {
        super.replaceFragment(toFragment, true);
    }

}
