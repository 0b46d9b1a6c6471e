/*
 * Shows subsidy or allowance detail data as a scrollable table in a PanelListLayout. newInstance
 * stores type, id and title. initView restores them from the arguments when needed, sets the
 * title, and asks the presenter for the subsidy list when type is "rentalSubsidy", otherwise the
 * allowance list. The presenter then hands over content rows, header row, column widths and column
 * data through four callbacks. The first three only copy into fields. getColumnDataList builds the
 * adapter from all four lists and attaches it, so it has to be the last to arrive.
 */
package com.valrorio.app.component.house.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.contract.HouseTableDateilsContract;
import com.valrorio.app.component.house.contract.impl.HouseTableDateilsPresenterImpl;
import com.valrorio.app.component.lib.core.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import sysu.zyb.panellistlibrary.AbstractPanelListAdapter;
import sysu.zyb.panellistlibrary.PanelListLayout;

public class HouseTableDateilsFragment extends AbsTitleFragment implements HouseTableDateilsContract.View {

    private TitleView titleView;
    private String type;
    private String id_2;
    private String title;
    private PanelListLayout plRoot;
    private ListView lvData;
    private AbstractPanelListAdapter adapter;
    /**
     * The four lists below are filled in place from the presenter's callbacks and read by
     * initAdapter when the adapter is built.
     */
    private List<List<String>> contentList = new ArrayList<>();
    private List<Integer> itemWidthList = new ArrayList<>();
    private List<String> rowDataList = new ArrayList<>();
    private List<String> columnDataList = new ArrayList<>();
    /**
     * Created when the field is initialised. Its results arrive through the get...List callbacks
     * below.
     */
    private HouseTableDateilsContract.Presenter presenter = new HouseTableDateilsPresenterImpl(this);

    /**
     * type, id and title are kept in fields and in the argument bundle.
     */
    public static HouseTableDateilsFragment newInstance(String type, String id, String title) {

        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        args.putString("title", title);

        HouseTableDateilsFragment fragment = new HouseTableDateilsFragment();
        fragment.type = type;
        fragment.id_2 = id;
        fragment.title = title;
        fragment.setArguments(args);
        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        Bundle args = getArguments();
        // After the system re-creates the fragment, the no-argument constructor leaves these
        // fields null, so they are read back from the arguments. A fragment built by newInstance
        // already has them and skips this.
        if (args != null && type == null) {
            type = args.getString("type");
            id_2 = args.getString("id");
            title = args.getString("title");
        }
        setTitle(title);
        plRoot = view.findViewById(R.id.pl_root);
        lvData = view.findViewById(R.id.lv_data);
        // Only the exact value "rentalSubsidy" selects the subsidy list. Any other value takes the
        // allowance request.
        if (type.equals("rentalSubsidy")) {
            presenter.getSubsidiesList(id_2);
        } else {
            presenter.getAllowanceList(id_2);
        }
    }

    /**
     * 初始化Adapter,并设置相关参数
     * contentAdapter:供调用者实现的具体内容的adapter,这里给null
     */
    private void initAdapter() {
        adapter = new AbstractPanelListAdapter(getContext(), plRoot, lvData) {
            @Override
            protected BaseAdapter getContentAdapter() {
                return null;
            }
        };
        adapter.setInitPosition(0);
        adapter.setSwipeRefreshEnabled(false);
        //头部数据
        adapter.setRowDataList(rowDataList);
        adapter.setTitle("");
        adapter.setRowColor("#ffffff");
        adapter.setColumnColor("#ffffff");
        adapter.setColumnDivider(new ColorDrawable(Color.parseColor("#000000")));
        adapter.setOnRefreshListener(new CustomRefreshListener());
        //数据
        adapter.setContentDataList(contentList);
        adapter.setItemWidthList(itemWidthList);
        // When no column data arrived, setColumnDataList is not called at all.
        if(!columnDataList.isEmpty()){
            adapter.setColumnDataList(columnDataList);
        }
        adapter.setItemHeight(50);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_table_dateils_fragment;
    }

    @Override
    public void setPresenter(HouseTableDateilsContract.Presenter presenter) {

    }

    @Override
    public void getContentList(List<List<String>> contentList) {
        // The entries are copied into this fragment's own list instead of keeping the caller's
        // list. The same applies to the other three callbacks.
        this.contentList.clear();
        this.contentList.addAll(contentList);
    }

    @Override
    public void getRowList(List<String> rowList) {
        this.rowDataList.clear();
        this.rowDataList.addAll(rowList);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void getWidthList(List<Integer> widthList) {
        this.itemWidthList.clear();
        this.itemWidthList.addAll(widthList);
    }

    @Override
    public void getColumnDataList(List<String> columnDataList) {
        this.columnDataList.clear();
        this.columnDataList.addAll(columnDataList);
        // This is the only place the adapter is built, and each call builds a new one from the
        // current four lists. Content, header and widths must already have been delivered.
        initAdapter();
        plRoot.setAdapter(adapter);
    }

    public class CustomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // 直接结束刷新状态
            adapter.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}
