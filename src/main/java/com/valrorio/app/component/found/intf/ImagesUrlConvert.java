/*
 * Contract for picking a service's image URLs from either URLs or file ids.
 */
package com.valrorio.app.component.found.intf;

import java.util.List;

public interface ImagesUrlConvert {
    List<String> getImages(List<String> serviceImageUrl, List<String> serviceImageId);
}
