/*
 * Contract for stack-style fragment navigation: animated and plain transitions, stepping back or
 * returning to a given fragment class, and reading or resetting the current navigation state.
 */
package com.valrorio.app.module.framework;

import android.support.annotation.NonNull;

public interface BaseFragmentManager {
    void addFragment(@NonNull BaseFragment fragment);

    void addFragmentWithoutAnimation(@NonNull BaseFragment fragment);

    void replaceFragment(@NonNull BaseFragment fragment);

    void replaceFragmentWithoutAnimation(@NonNull BaseFragment fragment);

    boolean popBack();

    void backTo(Class<? extends BaseFragment> fragmentClass);

    int getBackStackCount();

    BaseFragment getCurrentFragment();

    void clear();
}
