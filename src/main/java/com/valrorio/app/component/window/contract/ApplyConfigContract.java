/*
 * MVP contract for loading the first-level item options: the presenter's getConfigList takes a
 * config code, and when the data arrives the view receives it as a list of ConfigOption through
 * bindConfigList.
 */
package com.valrorio.app.component.window.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.window.entity.ConfigOption;

import java.util.List;

public interface ApplyConfigContract {

    interface Presenter extends BasePresenter {
        /**
         * 获取办事条目一级分类
         *
         * @param configCode 配置码
         */
        void getConfigList(String configCode);
    }

    interface View extends BaseView<Presenter> {

        /**
         * 绑定一级条目
         *
         * @param list 一级条目
         */
        void bindConfigList(List<ConfigOption> list);
    }
}
