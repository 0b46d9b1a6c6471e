/*
 * Builds one multipart form from a list of files and posts it through the upload service to a
 * fixed relative path, with the value of getToken() as the token. ResponseMapValrorio then maps
 * the response into a String.
 */
package com.valrorio.app.http.api;

import com.valrorio.app.component.network.map.ResponseMapValrorio;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestUpload extends BaseRequest {

    public Observable<String> uploadFile(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        // An empty list still builds a form here, just with no file parts.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return NetWork.getUploadApiService().getUploadPostResponse(getToken(),
                "talent-room-server-member/mobile/adminFile/upload", multipartBody)
                .map(new ResponseMapValrorio());
    }
}
