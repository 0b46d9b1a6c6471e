/*
 * Attaches an empty-state view to a list: the view is added to the list's parent at match-parent
 * size and registered with the list. For AbsListView and EmptyRecyclerView, the layout-id form
 * inflates the layout and then delegates to the View form.
 */
package com.valrorio.app.component.common.utils;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.view.EmptyRecyclerView;

public class ListViewUtils {

    public static View setDefaultEmpty(AbsListView listView){
        return setEmptyView(listView,R.layout.searchnocontent);
    }

    public static View setEmptyView(AbsListView listView,@LayoutRes int layoutId){
        View emptyView = null;
        // A null list or a zero layout id skips inflation and returns null.
        if (listView != null && layoutId != 0){
            emptyView = View.inflate(listView.getContext(),layoutId,null);
            emptyView = setEmptyView(listView,emptyView);
        }
        return emptyView;
    }

    public static View setEmptyView(AbsListView listView, View emptyView){
        if (listView != null && emptyView != null){
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup)listView.getParent()).addView(emptyView,lp);
            listView.setEmptyView(emptyView);
            return emptyView;
        }
        return null;
    }

    /**
     * Any RecyclerView that is not an EmptyRecyclerView is left unchanged and null is returned.
     */
    public static View setDefaultEmpty(RecyclerView listView){
        if(listView instanceof EmptyRecyclerView)
            return setEmptyView((EmptyRecyclerView) listView,R.layout.searchnocontent);
        else return null;
    }

    public static View setEmptyView(EmptyRecyclerView listView, @LayoutRes int layoutId){
        View emptyView = null;
        if (listView != null && layoutId != 0){
            emptyView = View.inflate(listView.getContext(),layoutId,null);
            emptyView = setEmptyView(listView,emptyView);
        }
        return emptyView;
    }

    public static View setEmptyView(EmptyRecyclerView listView, View emptyView){
        if (listView != null && emptyView != null){
            // 空视图插入到列表在父布局中的位置
            int position=((ViewGroup)listView.getParent()).indexOfChild(listView);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup)listView.getParent()).addView(emptyView,position,lp);
            listView.setEmptyView(emptyView);
        }
        // Unlike the AbsListView form, the passed view is returned even when the list is null and
        // nothing was attached.
        return emptyView;
    }

}
