/*
 * Represents one village in a member's store-up list as village id and name, images and address,
 * all strings with plain accessors.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMemberResVillageStoreUpListDto implements Serializable {
    private String villageId;
    private String villageName;
    /**
     * images is a single String rather than a list, so how several images are encoded in it is
     * left to the code that sets and reads it.
     */
    private String images;
    private String address;

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
