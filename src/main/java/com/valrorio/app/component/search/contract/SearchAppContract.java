/*
 * Defines the view and presenter pair for app search: the presenter is asked for a page of apps by
 * size, start and name, and hands the converted list back to the view.
 */
package com.valrorio.app.component.search.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.search.entity.SearchAppEntity;

import java.util.List;

public class SearchAppContract {

    public interface View extends BaseView<Presenter>{

        void setAppDataList(List<SearchAppEntity> appDataList);
    }

    public interface Presenter extends BasePresenter{

        void getAppDataList(int size, int start, String name);
    }
}
