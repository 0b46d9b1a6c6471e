/*
 * Produces picture data as RxJava Observables. updateInfo emits a fixed list built in memory, and
 * getFileId uploads a file through UploadManager and maps the upload result to an entity holding
 * its file id.
 */
package com.valrorio.app.model.impl;

import com.valrorio.app.component.common.entitiy.TakePituresEntity;
import com.valrorio.app.component.common.entitiy.TakesPituresEntity;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.http.upload.UploadManager;
import com.valrorio.app.http.upload.UploadResDto;
import com.valrorio.app.model.TakePicturesModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TakePituresModelImpl extends AbsModel implements TakePicturesModel {

    @Override
    public Observable<List<TakesPituresEntity>> updateInfo(String id, String interest) {

        List<TakesPituresEntity> list = new ArrayList<>();

        // Builds ten entities, each with picture id 0, before wrapping them in a single emission.
        for (int i = 0; i < 10; i++) {
            TakesPituresEntity pitures = new TakesPituresEntity();
            pitures.setPituresId(0);
            list.add(pitures);
        }

        // delay with no scheduler argument runs on RxJava's computation scheduler, so the list
        // arrives one second later on a background thread; callers that touch views must switch to
        // the main thread.
        return Observable.just(list)
                .delay(1, TimeUnit.SECONDS);
    }

    @Override
    public Observable<TakePituresEntity> getFileId(File file) {

        // Only the file id from the upload response is copied into the new entity.
        return UploadManager.INSTANCE.uploadFile(file)
                .map(new Function<UploadResDto, TakePituresEntity>() {
                    @Override
                    public TakePituresEntity apply(UploadResDto uploadResDto) throws Exception {

                        TakePituresEntity entity = new TakePituresEntity();

                        entity.setFileId(uploadResDto.getFileId());

                        return entity;
                    }
                });
    }

}
