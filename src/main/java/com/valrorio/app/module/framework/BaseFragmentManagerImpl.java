/*
 * Keeps a java.util.Stack of BaseFragment beside the activity's support FragmentManager and
 * updates both on each navigation call. Every add or replace commits one transaction that swaps
 * the fragment in the content container, tagged with its simple class name. Adds also create a
 * back-stack entry under that name; replaces drop the local top and create no entry. backTo and
 * popBack pop the platform back stack and then trim the local stack, while clear empties only the
 * local stack.
 */
package com.valrorio.app.module.framework;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.Stack;

public class BaseFragmentManagerImpl implements BaseFragmentManager {

    private AppCompatActivity appCompatActivity;
    private int fragmentContentId;
    /**
     * Holds fragments in the order they were put into the container; the top is the one shown
     * last.
     */
    private Stack<BaseFragment> mFragmentStack;

    @Override
    public void addFragment(@NonNull BaseFragment fragment) {
        addFragmentWithAnimation(fragment, true);
    }

    @Override
    public void addFragmentWithoutAnimation(@NonNull BaseFragment fragment) {
        addFragmentWithAnimation(fragment, false);
    }

    private void addFragmentWithAnimation(BaseFragment fragment, boolean animation) {
        if (null != fragment) {
            addFragment(fragment, animation, true);
        }
    }

    @Override
    public void replaceFragment(@NonNull BaseFragment fragment) {
        replaceFragmentWithAnimation(fragment, true);
    }

    @Override
    public void replaceFragmentWithoutAnimation(@NonNull BaseFragment fragment) {
        replaceFragmentWithAnimation(fragment, false);
    }

    private void replaceFragmentWithAnimation(BaseFragment fragment, boolean animation) {
        if (null != fragment) {
            // Stack.pop throws EmptyStackException when nothing has been added, so a replace must
            // follow at least one add.
            mFragmentStack.pop();
            addFragment(fragment, animation, false);
        }
    }

    @Override
    public void backTo(Class<? extends BaseFragment> fragmentClass) {
        // Lookup is by simple class name starting at the bottom of the stack, so the oldest
        // matching instance is the target; an unknown class throws IllegalStateException.
        BaseFragment fragment = getAddedFragment(fragmentClass);
        if (fragment == null) {
            throw new IllegalStateException(fragmentClass.getSimpleName() + "未添加！");
        }

        int index = mFragmentStack.indexOf(fragment);
        // A target already on top has nothing above it to pop. Example: with [A, B], backTo(B)
        // finds index 1, which equals size - 1, and returns.
        if (index < 0 || index >= mFragmentStack.size() - 1) {
            return;
        }
        // The platform back stack is popped inclusively from the entry named after the fragment
        // directly above the target. Example: with [A, B, C, D], backTo(B) pops from C, leaving B
        // shown, and the loop trims the local stack to [A, B].
        BaseFragment fragmentRollBack = mFragmentStack.get(index + 1);

        // 回退Fragment到指定的Fragment
        appCompatActivity.getSupportFragmentManager().popBackStack(fragmentRollBack.getClass().getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // now remove all fragment that in front of the roll back fragment.
        while (mFragmentStack.size() > index + 1) {
            mFragmentStack.pop();
        }
    }

    private BaseFragment getAddedFragment(Class<? extends BaseFragment> fragmentClass) {
        if (mFragmentStack.isEmpty()) {
            return null;
        }
        for (BaseFragment fragment : mFragmentStack) {
            // Classes with equal simple names in different packages count as the same fragment
            // here.
            if (fragment.getClass().getSimpleName().equals(fragmentClass.getSimpleName())) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public boolean popBack() {
        // The check uses the platform's entry count, not the local stack: with one entry or none
        // it returns false and nothing changes. popBackStack is asynchronous, while the local pop
        // takes effect at once.
        if (getBackStackCount() > 1) {
            // 回退
            appCompatActivity.getSupportFragmentManager().popBackStack();
            mFragmentStack.pop();
            return true;
        }
        return false;
    }

    @Override
    public int getBackStackCount() {
        return appCompatActivity.getSupportFragmentManager().getBackStackEntryCount();
    }

    @Override
    public BaseFragment getCurrentFragment() {
        // Stack.peek throws EmptyStackException when nothing has been added.
        return mFragmentStack.peek();
    }

    @Override
    public void clear() {
        // No fragment transaction is made, so the fragments already in the container stay where
        // they are.
        mFragmentStack.clear();
    }

    private void addFragment(BaseFragment fragment, boolean animation, boolean canBack) {
        FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
        // begin a fragmentTransaction
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // The four custom animations are, in order, enter, exit, pop-enter and pop-exit.
        if (animation) {
            // set animation
            fragmentTransaction.setCustomAnimations(R.anim.anim_right_in, R.anim.anim_left_out, R.anim.anim_left_in
                    , R.anim.anim_right_out);
        }
        // The back-stack entry name is the simple class name, the same string backTo later passes
        // to popBackStack.
        if (canBack) { // 是否可回退
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }

        // The local push happens before the commit, so the stack already shows the new fragment
        // while the transaction is pending.
        mFragmentStack.push(fragment);

        // replace removes whatever fragments occupy the container, so only the newest is attached
        // there.
        fragmentTransaction.replace(fragmentContentId, fragment, fragment.getClass().getSimpleName());

        // commitAllowingStateLoss avoids the exception that commit throws after state is saved,
        // but this transaction can then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public BaseFragmentManagerImpl(AppCompatActivity activity, int fragmentContentId) {
        mFragmentStack = new Stack<>();
        appCompatActivity = activity;
        this.fragmentContentId = fragmentContentId;
    }
}
