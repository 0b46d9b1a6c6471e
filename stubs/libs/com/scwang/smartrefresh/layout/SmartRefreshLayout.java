// Stand-in for SmartRefreshLayout 1.x (not served here): hosts one content child; a pull down past the trigger distance
// (or autoRefresh) calls the refresh listener, a pull up at the end of the content (or scrolling to its end) calls the
// load-more listener, with the default header shown above the content; only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;

    private RefreshHeader mHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore, mManualLoadMore, mEnableAutoLoadMore = true;
    private boolean mRefreshing, mLoading, mDragging;
    private float mDownY, mOffset;
    private final int mTouchSlop;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Scrolled to the very end of content that does scroll: load the next page without a pull.
            if (mEnableAutoLoadMore && mContent != null && isShown() && mContent.canScrollVertically(-1) && !mContent.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }

    /** The first child that is not a header is the content; the default header goes in when there is none. */
    private void setUpChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (mContent == null && (mHeader == null || child != mHeader.getView())) {
                mContent = child;
            }
        }
        if (mHeader == null && sHeaderCreater != null) {
            mHeader = sHeaderCreater.createRefreshHeader(getContext(), this);
            addView(mHeader.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        moveTo(mOffset);
    }

    private float triggerDistance() {
        int h = mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
        return h > 0 ? h : 60 * getResources().getDisplayMetrics().density;
    }

    /** Moves the content by offset (down for refresh, up for load more), the header following above it. */
    private void moveTo(float offset) {
        moveTo(offset, true);
    }

    /** Places content and header at the offset; the header hears of the pull only when it is not a relayout. */
    private void moveTo(float offset, boolean pulling) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.setTranslationY(Math.max(offset, 0) - header.getMeasuredHeight());
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            if (!mRefreshing && pulling) {
                mHeader.onPulling(Math.max(offset, 0) / triggerDistance());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveTo(mRefreshing ? triggerDistance() : mOffset, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && !mRefreshing && !mLoading && Math.abs(dy) > mTouchSlop && mContent != null) {
                    mDragging = dy > 0 ? mEnableRefresh && !mContent.canScrollVertically(-1)
                            : mEnableLoadMore && !mContent.canScrollVertically(1);
                    if (mDragging) {
                        mDownY = ev.getY();
                    }
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && !mRefreshing && !mLoading && Math.abs(dy) > mTouchSlop && mContent != null) {
                    mDragging = dy > 0 ? mEnableRefresh && !mContent.canScrollVertically(-1)
                            : mEnableLoadMore && !mContent.canScrollVertically(1);
                    mDownY = ev.getY();
                } else if (mDragging) {
                    // The content follows half of the finger's travel, linearly and with no limit,
                    // in this stub; SmartRefreshLayout damps the pull and caps it at a maximum
                    // drag.
                    moveTo(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    float released = mOffset;
                    if (released >= triggerDistance()) {
                        startRefresh();
                    } else {
                        // The content jumps straight back here, and startRefresh and finishRefresh
                        // also move it in one step; SmartRefreshLayout animates these moves.
                        moveTo(0);
                        // No footer is shown for this pull-up in this stub, unlike
                        // SmartRefreshLayout, which shows its load-more footer below the content.
                        if (released <= -triggerDistance() / 2) {
                            startLoadMore();
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mHeader != null) {
            mHeader.onRefreshStart();
        }
        moveTo(triggerDistance());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mLoading || mRefreshing || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // A load-more listener turns loading more on, unless the caller has chosen otherwise.
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Opens the header and calls the refresh listener (on the next turn of the main loop, as the header animates in). */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing && mHeader != null) {
            mHeader.onRefreshFinish();
        }
        mRefreshing = false;
        moveTo(0);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // Only the loading flag is cleared in this stub; SmartRefreshLayout also closes its
        // load-more footer, which this stub does not have.
        mLoading = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }
}
