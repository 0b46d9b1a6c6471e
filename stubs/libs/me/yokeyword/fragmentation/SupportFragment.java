// Stand-in for Fragmentation (me.yokeyword, not served here): a support Fragment that starts and pops fragments of
// the stack it lives in and hands fragment results back; only the members this app calls.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class SupportFragment extends Fragment implements ISupportFragment {
    private ISupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    void setResultTarget(ISupportFragment target, int requestCode) {
        mResultTarget = target;
        mRequestCode = requestCode;
    }

    /** The stack container: the activity's when this fragment lives in it, else this fragment's own. */
    private int container() {
        FragmentActivity activity = getActivity();
        if (activity instanceof SupportActivity && getFragmentManager() == activity.getSupportFragmentManager()) {
            int id = ((SupportActivity) activity).getSupportDelegate().container();
            if (id != 0) return id;
        }
        return getId();
    }

    public void start(ISupportFragment toFragment) {
        SupportHelper.start(getFragmentManager(), container(), toFragment, STANDARD, null, 0);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportHelper.start(getFragmentManager(), container(), toFragment, STANDARD, this, requestCode);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        SupportHelper.replace(getFragmentManager(), container(), toFragment, addToBackStack);
    }

    public void pop() {
        SupportHelper.pop(getFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportHelper.popTo(getFragmentManager(), targetFragmentClass, includeTargetFragment, null);
    }

    /** The result the starter gets when this fragment (started with startForResult) is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof SupportActivity && view.getBackground() == null) {
            int background = ((SupportActivity) activity).getSupportDelegate().defaultFragmentBackground;
            if (background != 0) view.setBackgroundResource(background);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Popped (not the activity closing): the starter, still in the stack, gets the result.
        Fragment target = (Fragment) mResultTarget;
        if (target != null && target.isAdded() && !target.isRemoving() && !getActivity().isFinishing()) {
            mResultTarget = null;
            ((ISupportFragment) target).onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }
}
