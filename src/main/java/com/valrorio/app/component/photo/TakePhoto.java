/*
 * Contract for a photo source: start it, feed it activity results, and detach it from its host.
 */
package com.valrorio.app.component.photo;

import android.content.Intent;

public interface TakePhoto {
    void takePhoto();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void detch();
}
