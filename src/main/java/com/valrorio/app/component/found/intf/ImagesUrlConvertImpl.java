/*
 * Prefers the given URL list, otherwise builds URLs from file ids, and never returns null.
 */
package com.valrorio.app.component.found.intf;

import com.valrorio.app.component.common.utils.BaseUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagesUrlConvertImpl implements ImagesUrlConvert {

    @Override
    public List<String> getImages(List<String> serviceImageUrl, List<String> serviceImageId) {
        List<String> images = null;
        if (serviceImageUrl != null && !serviceImageUrl.isEmpty()) {
            // The URL list is returned as the same instance, not as a copy.
            images = serviceImageUrl;
        } else if (serviceImageId != null && !serviceImageId.isEmpty()) {
            // Example: no URLs and ids [a, b] give [getFileUrl(a), getFileUrl(b)] in that order; 2
            // is only the initial capacity.
            images = new ArrayList<>(2);
            for (String id : serviceImageId) {
                String url = BaseUrl.getFileUrl(id);
                images.add(url);
            }
        }

        if (images == null) {
            // This empty list is immutable, so callers cannot add to the result in this case.
            images = Collections.emptyList();
        }

        return images;
    }
}
