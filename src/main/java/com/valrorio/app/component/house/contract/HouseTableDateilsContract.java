/*
 * Declares the view and presenter pair for a table screen. The presenter loads either allowance or
 * subsidy data by a publishConfigId, and the view receives the column names, the row labels, the
 * column widths and the nested lists of cell content.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public interface HouseTableDateilsContract extends BaseView {
    interface View extends BaseView<Presenter> {
        void  getColumnDataList( List<String> column);
        void  getRowList( List<String> columnList);
        void  getWidthList( List<Integer> columnWidthList);
        void  getContentList( List<List<String>> contentList);
    }

    interface Presenter extends BasePresenter {
        void  getAllowanceList(String publishConfigId );

        void  getSubsidiesList(String publishConfigId);
    }

}
