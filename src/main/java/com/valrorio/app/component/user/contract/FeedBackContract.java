/*
 * Submits feedback text together with a LineViewTakePictures2 widget. The View can turn that
 * widget into a list of path Strings, and setSubmitResults carries no data back.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.common.view.LineViewTakePictures2;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackContract {
    public interface View extends BaseView<Presenter> {
        void setSubmitResults();//提交结果
        /**
         * Takes the widget itself rather than paths, so whoever calls it must hold the same widget
         * passed to getSubmit.
         */
        List<String> path(LineViewTakePictures2 linClile);//图片

    }

    public interface Presenter extends BasePresenter {
        void getSubmit(String editText, LineViewTakePictures2 LineViewTakePictures2);//提交
    }
}
