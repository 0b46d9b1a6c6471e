// Stand-in for panellistlibrary (not served here): the frame that holds the content ListView and, once given
// an adapter, shows the table built by it; only the members this app calls.
package sysu.zyb.panellistlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelListLayout extends FrameLayout {

    public PanelListLayout(Context context) {
        super(context);
    }

    public PanelListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(AbstractPanelListAdapter adapter) {
        adapter.build();
    }
}
