/*
 * Plain bean for one favourite house row. Id, name, picture URL and rent text are strings. Type
 * texts and special tags are lists held as given, null until set.
 */
package com.valrorio.app.component.user.entity;

import java.util.List;

/**
 * One favourite house row.
 */
public class CollectHouseEntitiy {
    private String houseId;// 房源ID
    private String name;// 房源名称
    private String iconUrl;// 图片地址
    private String price;// 月租描述
    private List<String> types;// 户型等描述
    /**
     * Tags are CollectHouseSpecialEntity objects, each with a text and an int sequence number.
     */
    private List<CollectHouseSpecialEntity> specialdatas;// 特色标签

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public List<CollectHouseSpecialEntity> getSpecialdatas() {
        return specialdatas;
    }

    public void setSpecialdatas(List<CollectHouseSpecialEntity> specialdatas) {
        this.specialdatas = specialdatas;
    }
}
