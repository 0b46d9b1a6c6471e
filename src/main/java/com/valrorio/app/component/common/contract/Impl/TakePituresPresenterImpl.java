/*
 * Shows a freshly taken photo right away, uploads it, and then reports the server's file id or the
 * failure back to the screen. updatePitures first tells the view the local path through
 * takePhotoSuccess. It then uploads the file through a new UploadFileModelImpl rather than the
 * model built in createModel, with results moved to the main thread by tranMain. On success the
 * first returned file id is written into the caller's TakePituresEntity and passed to
 * setUpdatePitures together with the same image widget. On error, setDefeateed receives the
 * entity's path, the widget and the entity, so the caller knows which picture failed.
 */
package com.valrorio.app.component.common.contract.Impl;

import com.valrorio.app.component.common.contract.TakePituresContract;
import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.view.ImgTakePicturesView;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.model.UploadFileModelImpl;
import com.valrorio.app.http.res.UploadResDto;
import com.valrorio.app.model.TakePicturesModel;
import com.valrorio.app.model.impl.TakePituresModelImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 图片上传
 */
public class TakePituresPresenterImpl extends AbsPresenter<TakePituresContract.View, TakePicturesModel> implements TakePituresContract.Presenter {
    public TakePituresPresenterImpl(TakePituresContract.View view) {
        super(view);
    }

    @Override
    protected TakePicturesModel createModel() {
        return new TakePituresModelImpl();
    }

    @Override
    public void loadPitures() {

    }

    @Override
    public void updatePitures(final String path, final TakePituresEntity entity, ImgTakePicturesView view) {
        // The image widget is copied into a final local so the anonymous observer can hand it back
        // in both callbacks.
        final ImgTakePicturesView img=view;
        List<String> paths=new ArrayList<>();
        // The list always holds exactly this one path, so takePhotoSuccess fires before the upload
        // starts and exactly one File is sent.
        paths.add(path);

        if(paths.size()>0){
            getView().takePhotoSuccess(paths.get(0));
        }
        List<File> files=new ArrayList<>();

        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            files.add(file);
        }
        new UploadFileModelImpl().uploadFile(files).compose(TakePituresPresenterImpl.this.tranMain())
                .subscribe(new HttpObserver<List<UploadResDto>>(getView(), getCompositeDisposable(), true) {

                    @Override
                    public void onNext(List<UploadResDto> result) {
                        // With an empty response list, the entity's file id stays unchanged and
                        // the view gets no callback at all.
                        if (!result.isEmpty()) {
                            entity.setFileId(result.get(0).getFileId());
                            TakePituresPresenterImpl.this.getView().setUpdatePitures(result.get(0).getFileId(),img);
                        }
                    }
                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        // The path reported here is entity.getPath(), not the path argument passed
                        // to updatePitures.
                        TakePituresPresenterImpl.this.getView().setDefeateed(entity.getPath(),img,entity);
                    }
                });
    }

    private void  updateUserInfo(String uid,String photoUrl){

    }
}
