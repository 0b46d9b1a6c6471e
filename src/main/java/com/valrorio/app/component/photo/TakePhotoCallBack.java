/*
 * Callback from a photo source to PhotoManager: a list of result paths, or an error.
 */
package com.valrorio.app.component.photo;

import java.util.List;

public interface TakePhotoCallBack {
    void getPhotos(List<String> photos);

    void error();
}
