// Stand-in for Fragmentation (me.yokeyword, not served here): the fragment stack kept on a support FragmentManager
// (each start adds the fragment over the hidden previous one, on the back stack under its class name); only the members this app calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import java.util.List;

public class SupportHelper {
    private static final String TAG = "Fragmentation";

    /** The last added, shown fragment of the stack, or null. */
    public static ISupportFragment getTopFragment(FragmentManager fm) {
        Fragment top = top(fm, 0);
        return top instanceof ISupportFragment ? (ISupportFragment) top : null;
    }

    /** The most recently added fragment of that class in fm, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        return (T) find(fm, fragmentClass);
    }

    static Fragment find(FragmentManager fm, Class<?> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) return fragments.get(i);
        }
        return null;
    }

    /** The last added ISupportFragment that is shown (not hidden, not an off-screen pager page), in containerId unless it is 0. */
    static Fragment top(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()
                    && (containerId == 0 || f.getId() == containerId)) {
                return f;
            }
        }
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment f = (Fragment) to;
        FragmentTransaction ft = fm.beginTransaction().add(containerId, f, f.getClass().getName());
        if (addToBackStack) ft.addToBackStack(f.getClass().getName());
        commit(fm, ft);
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        commit(fm, ft);
    }

    /** Shows show and hides hide, or, when hide is null, every other fragment of show's container. */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        Fragment s = (Fragment) show;
        FragmentTransaction ft = fm.beginTransaction().show(s);
        if (hide != null) {
            ft.hide((Fragment) hide);
        } else {
            for (Fragment f : fm.getFragments()) if (f != s && f.getId() == s.getId()) ft.hide(f);
        }
        commit(fm, ft);
    }

    /** Puts to on top of the stack in containerId; from (may be null) gets its result when startForResult. */
    static void start(FragmentManager fm, int containerId, ISupportFragment to, int launchMode,
                      ISupportFragment from, int requestCode) {
        Fragment f = (Fragment) to;
        String tag = f.getClass().getName();
        if (launchMode != ISupportFragment.STANDARD) {
            Fragment top = top(fm, containerId);
            if (top != null && top.getClass() == f.getClass()) return;
            if (launchMode == ISupportFragment.SINGLETASK && find(fm, f.getClass()) != null) {
                popTo(fm, f.getClass(), false, null);
                return;
            }
        }
        if (from != null) ((SupportFragment) to).setResultTarget(from, requestCode);
        if (Fragmentation.sDebug) Log.d(TAG, "start " + tag);
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment old : fm.getFragments()) {
            if (old.getId() == containerId && !old.isHidden()) ft.hide(old);
        }
        ft.add(containerId, f, tag).addToBackStack(tag);
        commit(fm, ft);
    }

    static void replace(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment f = (Fragment) to;
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, f, f.getClass().getName());
        if (addToBackStack) ft.addToBackStack(f.getClass().getName());
        commit(fm, ft);
    }

    static void pop(FragmentManager fm) {
        if (Fragmentation.sDebug) Log.d(TAG, "pop");
        try {
            fm.popBackStackImmediate();
        } catch (IllegalStateException busy) { // inside another transaction: runs right after it
            fm.popBackStack();
        }
    }

    /** Pops the entries above the last start of targetClass (and that one too when inclusive). */
    static void popTo(FragmentManager fm, Class<?> targetClass, boolean inclusive, Runnable afterPop) {
        if (Fragmentation.sDebug) Log.d(TAG, "popTo " + targetClass.getName() + (inclusive ? " inclusive" : ""));
        int flags = inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        try {
            fm.popBackStackImmediate(targetClass.getName(), flags);
        } catch (IllegalStateException busy) {
            fm.popBackStack(targetClass.getName(), flags);
        }
        if (afterPop != null) afterPop.run();
    }

    /** Commits and runs the transaction now (when fm is already running transactions, it runs right after). */
    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // already executing transactions: the loop running them picks this one up
        }
    }

    /** Lets the shown fragment of fm (its children first) handle a back press; true when one did. */
    static boolean dispatchBackPressed(FragmentManager fm) {
        Fragment f = top(fm, 0);
        return f != null && (dispatchBackPressed(f.getChildFragmentManager()) || ((ISupportFragment) f).onBackPressedSupport());
    }
}
