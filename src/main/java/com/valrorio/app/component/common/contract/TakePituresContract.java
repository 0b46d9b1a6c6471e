/*
 * Defines the callbacks between a photo-upload presenter and its screen. The presenter calls
 * takePhotoSuccess with the local path before uploading. It then calls setUpdatePitures with the
 * returned file id, or setDefeateed on failure. Both of these also pass back the image widget
 * given to updatePitures.
 */
package com.valrorio.app.component.common.contract;

import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.ImgTakePicturesView;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public interface TakePituresContract {

    interface View extends BaseView<Presenter> {
        /**
         * The string argument is the uploaded file's id, not a path.
         */
        void setUpdatePitures(String s, ImgTakePicturesView view);
        void takePhotoSuccess(String originFilePath);
        void setDefeateed(String path, ImgTakePicturesView view, TakePituresEntity entity);

    }

    interface Presenter extends BasePresenter {
        void loadPitures();
        void updatePitures(String path,  TakePituresEntity entity,ImgTakePicturesView view);
    }

}
