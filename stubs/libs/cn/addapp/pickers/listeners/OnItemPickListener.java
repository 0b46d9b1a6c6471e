// Stand-in for AndroidPickers (not served here): gets the row a SinglePicker's user confirmed; only the members this app calls.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
