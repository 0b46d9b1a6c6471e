// Stand-in for panellistlibrary (not served here): builds a table in a PanelListLayout: a header row that
// scrolls sideways with the content, a left column that scrolls up and down with it (row numbers when no
// column data is given), and the content ListView with one cell per value at the given widths (dp); the body
// sits in a SwipeRefreshLayout. Only the members this app calls.
package sysu.zyb.panellistlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPanelListAdapter {
    private final Context context;
    private final PanelListLayout pl_root;
    private final ListView lv_content;
    private final float density;
    private int initPosition;
    private boolean swipeRefreshEnabled = true;
    private List<String> rowDataList = new ArrayList<>();
    private List<String> columnDataList;
    private List<List<String>> contentDataList = new ArrayList<>();
    private List<Integer> itemWidthList = new ArrayList<>();
    private String title = "";
    private int rowColor = Color.TRANSPARENT;
    private int columnColor = Color.TRANSPARENT;
    private Drawable columnDivider;
    private int itemHeight = 50;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private SwipeRefreshLayout swipeRefreshLayout;

    public AbstractPanelListAdapter(Context context, PanelListLayout pl_root, ListView lv_content) {
        this.context = context;
        this.pl_root = pl_root;
        this.lv_content = lv_content;
        density = context.getResources().getDisplayMetrics().density;
    }

    /** The adapter of the content list, or null to show contentDataList as text cells. */
    protected abstract BaseAdapter getContentAdapter();

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
    }

    public void setSwipeRefreshEnabled(boolean swipeRefreshEnabled) {
        this.swipeRefreshEnabled = swipeRefreshEnabled;
    }

    public void setRowDataList(List<String> rowDataList) {
        this.rowDataList = rowDataList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRowColor(String rowColor) {
        this.rowColor = Color.parseColor(rowColor);
    }

    public void setColumnColor(String columnColor) {
        this.columnColor = Color.parseColor(columnColor);
    }

    public void setColumnDivider(Drawable columnDivider) {
        this.columnDivider = columnDivider;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setContentDataList(List<List<String>> contentDataList) {
        this.contentDataList = contentDataList;
    }

    public void setItemWidthList(List<Integer> itemWidthList) {
        this.itemWidthList = itemWidthList;
    }

    public void setColumnDataList(List<String> columnDataList) {
        this.columnDataList = columnDataList;
    }

    /** Row height in dp. */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    private int dp(int value) {
        return (int) (value * density + 0.5f);
    }

    private TextView cell(CharSequence text, int width) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.BLACK);
        cell.setLayoutParams(new LinearLayout.LayoutParams(width, dp(itemHeight)));
        return cell;
    }

    private LinearLayout row(List<String> values) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < values.size(); i++) {
            row.addView(cell(values.get(i), dp(i < itemWidthList.size() ? itemWidthList.get(i) : 100)));
        }
        return row;
    }

    /** Lays the table out in pl_root, with lv_content as its body. */
    void build() {
        int columnWidth = dp(60);
        int contentWidth = 0;
        for (int i = 0; i < rowDataList.size(); i++) {
            contentWidth += dp(i < itemWidthList.size() ? itemWidthList.get(i) : 100);
        }
        List<String> column = columnDataList;
        if (column == null) {
            column = new ArrayList<>();
            for (int i = 1; i <= contentDataList.size(); i++) column.add(String.valueOf(i));
        }

        // Header: the title cell, then the row titles, which follow the content's sideways scroll.
        LinearLayout header = new LinearLayout(context);
        header.setBackgroundColor(rowColor);
        header.addView(cell(title, columnWidth));
        final HorizontalScrollView headerScroll = new HorizontalScrollView(context);
        headerScroll.setHorizontalScrollBarEnabled(false);
        headerScroll.addView(row(rowDataList));
        headerScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        header.addView(headerScroll);

        // Left column, following the content's vertical scroll.
        final ListView columnList = new ListView(context);
        columnList.setBackgroundColor(columnColor);
        columnList.setDivider(columnDivider);
        columnList.setDividerHeight(columnDivider == null ? 0 : 1);
        columnList.setVerticalScrollBarEnabled(false);
        columnList.setEnabled(false);
        columnList.setAdapter(new ArrayAdapter<String>(context, 0, column) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = cell(getItem(position), LinearLayout.LayoutParams.MATCH_PARENT);
                cell.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(itemHeight)));
                return cell;
            }
        });

        BaseAdapter contentAdapter = getContentAdapter();
        if (contentAdapter == null) {
            contentAdapter = new ArrayAdapter<List<String>>(context, 0, contentDataList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return row(getItem(position));
                }
            };
        }
        if (lv_content.getParent() != null) ((ViewGroup) lv_content.getParent()).removeView(lv_content);
        lv_content.setAdapter(contentAdapter);
        // Same dividers on both lists, so the column's rows stay level with the content's.
        lv_content.setDivider(columnDivider);
        lv_content.setDividerHeight(columnDivider == null ? 0 : 1);
        lv_content.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                View top = view.getChildAt(0);
                columnList.setSelectionFromTop(first, top == null ? 0 : top.getTop());
            }
        });
        HorizontalScrollView contentScroll = new HorizontalScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                headerScroll.scrollTo(l, 0);
            }
        };
        contentScroll.addView(lv_content, new ViewGroup.LayoutParams(contentWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout body = new LinearLayout(context);
        body.addView(columnList, new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        body.addView(contentScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(swipeRefreshEnabled);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return lv_content.canScrollVertically(-1);
            }
        });
        swipeRefreshLayout.addView(body);

        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        table.addView(header);
        table.addView(swipeRefreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        pl_root.removeAllViews();
        pl_root.addView(table);
        lv_content.setSelection(initPosition);
    }
}
