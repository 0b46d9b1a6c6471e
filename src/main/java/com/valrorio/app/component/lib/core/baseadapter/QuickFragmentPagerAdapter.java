/*
 * Pages a replaceable list of fragments: setFragments copies the given list into its own and
 * notifies the pager, and because getItemPosition reports every page as gone, the pager rebuilds
 * all pages from getItem after each change.
 */
package com.valrorio.app.component.lib.core.baseadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class QuickFragmentPagerAdapter<T extends Fragment>  extends FragmentStatePagerAdapter{

    private List<T> mFragments = new ArrayList<>();

    public QuickFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public T getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void setFragments(List<T> fs) {
        if (fs == null || fs.isEmpty()){
            mFragments.clear();
        }else {
            mFragments.clear();
            mFragments.addAll(fs);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Empty and not calling super, so FragmentStatePagerAdapter neither removes nor saves the
     * state of a page's fragment when it leaves the pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
