// Stand-in for kankan wheel (not served here): told when a drag, fling or tap on the wheel starts and ends; only the members this app calls.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
