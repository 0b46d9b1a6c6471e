/*
 * RecyclerView that swaps itself with a separate empty-state view according to its adapter's item
 * count. One observer is moved onto each newly set adapter and rechecks on every data change
 * notification, and checkIfEmpty then shows exactly one of the two views.
 */
package com.valrorio.app.component.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Description 空白显示的view
 */
public class EmptyRecyclerView extends RecyclerView {

    private View mEmptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shared across adapters; every kind of change notification funnels into checkIfEmpty.
     */
    private AdapterDataObserver mOberver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            checkIfEmpty();
        }
    };

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters from the previous adapter first so updates from a replaced adapter no longer
        // toggle visibility.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(mOberver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mOberver);
        }
    }

    /**
     * Only stores the view; visibility changes on the next adapter notification or an explicit
     * checkIfEmpty call.
     */
    public void setEmptyView(View view) {
        mEmptyView = view;
    }

    public void checkIfEmpty() {
        if (mEmptyView != null && getAdapter() != null) {
            boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            mEmptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
        }
        // With an empty view set, zero items or no adapter shows the empty view and hides the
        // list, while e.g. getItemCount() of 3 shows the list and hides the empty view. Without
        // one the list is simply kept visible.
        if (mEmptyView != null) {
            if (getAdapter() != null) {
                if (getAdapter().getItemCount() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                    setVisibility(View.VISIBLE);
                }
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.VISIBLE);
        }
    }


}
