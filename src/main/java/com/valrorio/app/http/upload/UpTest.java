/*
 * UpTest meets the UploadFileModel contract by building a new UploadFileModelImpl on each call and
 * passing it the upload field, so both single-file and list uploads share that field's value.
 */
package com.valrorio.app.http.upload;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UpTest implements UploadFileModel {

    /**
     * Starts as null, and each uploadFile call passes whatever value it holds at call time to the
     * new UploadFileModelImpl.
     */
    Upload upload = null;

    @NotNull
    @Override
    public Observable<List<UploadResDto>> uploadFile(@NotNull List<? extends File> list) {
        return new UploadFileModelImpl(upload).uploadFile(list);
    }

    @NotNull
    @Override
    public Observable<UploadResDto> uploadFile(@NotNull File file) {
        return new UploadFileModelImpl(upload).uploadFile(file);
    }
}
