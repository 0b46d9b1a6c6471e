// Stand-in for kankan wheel (not served here, app's variant with text sizes): makes the wheel's rows from
// getItemText, inflating the given item layout (or a plain TextView when it is 0); the current row gets
// maxsize, the others minsize. Only the members this app calls.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

public abstract class AbstractWheelTextAdapter {
    protected Context context;
    private final int itemResource;
    private final int itemTextResource;
    private int currentItem;
    private final int maxsize;
    private final int minsize;
    private final List<TextView> textViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** Row for index; an index outside the items gives a blank row. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            if (itemResource == 0) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
                text.setPadding(0, pad, 0, pad);
                convertView = text;
            } else {
                convertView = LayoutInflater.from(context).inflate(itemResource, parent, false);
            }
            textViews.add(text(convertView));
        }
        if (parent instanceof WheelView) currentItem = ((WheelView) parent).getCurrentItem();
        TextView text = text(convertView);
        boolean valid = index >= 0 && index < getItemsCount();
        text.setText(valid ? getItemText(index) : "");
        text.setTextSize(index == currentItem ? maxsize : minsize);
        return convertView;
    }

    /** The text views of the rows made so far. */
    public List<TextView> getTestViews() {
        return textViews;
    }

    private TextView text(View row) {
        return itemTextResource == 0 ? (TextView) row : row.findViewById(itemTextResource);
    }
}
