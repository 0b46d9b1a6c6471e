// Stand-in for kankan wheel (not served here): told when the wheel's current item changes; only the members this app calls.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
