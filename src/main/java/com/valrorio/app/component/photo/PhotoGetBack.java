/*
 * Listener contract for receiving chosen photo paths or a failure signal.
 */
package com.valrorio.app.component.photo;

import java.util.List;

public interface PhotoGetBack {

    void getPhotos(List<String> photos);

    void error();
}
