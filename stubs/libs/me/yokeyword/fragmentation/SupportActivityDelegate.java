// Stand-in for Fragmentation (me.yokeyword, not served here): the fragment stack of a SupportActivity, kept in the
// container its root fragment was loaded into; only the members this app calls.
package me.yokeyword.fragmentation;

import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportActivityDelegate {
    private final SupportActivity activity;
    int containerId;
    int defaultFragmentBackground;

    SupportActivityDelegate(SupportActivity activity) {
        this.activity = activity;
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }

    /** The container the stack lives in: where the root was loaded, else that of the top fragment. */
    int container() {
        if (containerId != 0) return containerId;
        Fragment top = SupportHelper.top(fm(), 0);
        return top != null ? top.getId() : 0;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        this.containerId = containerId;
        SupportHelper.loadRoot(fm(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        this.containerId = containerId;
        SupportHelper.loadMultipleRoot(fm(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        SupportHelper.showHide(fm(), showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHide(fm(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        SupportHelper.start(fm(), container(), toFragment, launchMode, null, 0);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportHelper.start(fm(), container(), toFragment, ISupportFragment.STANDARD, SupportHelper.getTopFragment(fm()), requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        int container = container();
        SupportHelper.pop(fm());
        SupportHelper.start(fm(), container, toFragment, ISupportFragment.STANDARD, null, 0);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        int container = container();
        SupportHelper.popTo(fm(), targetFragmentClass, includeTargetFragment, null);
        SupportHelper.start(fm(), container, toFragment, ISupportFragment.STANDARD, null, 0);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        SupportHelper.replace(fm(), container(), toFragment, addToBackStack);
    }

    public void pop() {
        SupportHelper.pop(fm());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportHelper.popTo(fm(), targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        SupportHelper.popTo(fm(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** popAnim: no pop animation is played here. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        SupportHelper.popTo(fm(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** Background given to the view of every stack fragment that has none of its own. */
    public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        defaultFragmentBackground = backgroundRes;
    }

    /** Back: the shown fragment (children first) may handle it, else the activity's onBackPressedSupport. */
    public void onBackPressed() {
        if (!SupportHelper.dispatchBackPressed(fm())) activity.onBackPressedSupport();
    }
}
