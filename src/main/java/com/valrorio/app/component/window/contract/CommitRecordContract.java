/*
 * MVP contract for submitting a business record: the presenter posts a type code and a
 * WindowInfoEntity through postBusinessRecord, and the view is handed the new record's integer id
 * through bindBusinessRecord.
 */
package com.valrorio.app.component.window.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.window.entity.WindowInfoEntity;

public interface CommitRecordContract {

    interface Presenter extends BasePresenter {
        /**
         * 提交办事记录
         *
         * @param type
         * @param windowInfo
         */
        void postBusinessRecord(int type, WindowInfoEntity windowInfo);
    }

    interface View extends BaseView<Presenter> {

        /**
         * 获取办事记录id
         *
         * @param recordId 办事记录id
         */
        void bindBusinessRecord(int recordId);
    }
}
