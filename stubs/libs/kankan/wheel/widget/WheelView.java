// Stand-in for kankan wheel (not served here): a vertical wheel that shows the visible rows around the
// current item; dragging or flinging moves it row by row, tapping a row picks it, and the listeners are told.
// Only the members this app calls.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Shows the wheel as a vertical stack of row views taken from the adapter and moves it a whole row
 * at a time, jumping straight to the new item after a drag or fling; the kankan WheelView draws
 * its items itself and scrolls and settles them smoothly.
 */
public class WheelView extends LinearLayout {
    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    private int current;
    private boolean cyclic;
    private boolean scrolling;
    private float lastY;
    private VelocityTracker tracker;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        removeAllViews();
        update();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        update();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        if (adapter != this.adapter) removeAllViews();
        this.adapter = adapter;
        update();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) return;
        // When the wheel is not cyclic, an index past either end is clamped to the first or last
        // item here, whereas the kankan WheelView ignores such an index.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        int old = current;
        current = index;
        update();
        if (old != index) {
            for (OnWheelChangedListener l : changingListeners) l.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Fills the rows: the current item in the middle, its neighbours above and below (blank past the ends). */
    private void update() {
        if (adapter == null) return;
        int count = count(), half = visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            int index = current - half + i;
            if (cyclic && count > 0) index = ((index % count) + count) % count;
            View old = i < getChildCount() ? getChildAt(i) : null;
            View row = adapter.getItem(index, old, this);
            if (row != old) {
                if (old != null) removeViewAt(i);
                addView(row, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int target = index;
            row.setOnClickListener(index >= 0 && index < count ? new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startScrolling();
                    setCurrentItem(target);
                    finishScrolling();
                }
            } : null);
        }
    }

    private void startScrolling() {
        if (scrolling) return;
        scrolling = true;
        for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
    }

    private void finishScrolling() {
        if (!scrolling) return;
        scrolling = false;
        for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
    }

    private float rowHeight() {
        return Math.max(1f, getHeight() / (float) Math.max(1, visibleItems));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            tracker = VelocityTracker.obtain();
        }
        if (tracker != null) tracker.addMovement(ev);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((lastY - ev.getY()) / rowHeight());
                if (steps != 0) {
                    startScrolling();
                    setCurrentItem(current + steps);
                    lastY -= steps * rowHeight();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                // A fling goes on for about a quarter of a second's worth of rows.
                int extra = (int) (-tracker.getYVelocity() / 4 / rowHeight());
                tracker.recycle();
                tracker = null;
                if (extra != 0) {
                    startScrolling();
                    setCurrentItem(current + extra);
                }
                finishScrolling();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
