/*
 * Plain bean for one house search hit. The id, picture, description and price are strings. The
 * type chips and special tags are held as whatever lists were set, null if never set.
 */
package com.valrorio.app.component.search.entity;

import java.util.List;

/**
 * 搜索房源结果 (house id, picture, description, price, type chips and special tags)
 */
public class SearchHouseEntity {
    private String _id;//房源id
    /**
     * List of plain chip texts, e.g. layout or size, read back as the same list that was set.
     */
    private List<String> types;//户型等
    private String iconUrl;//图片
    private String des;//描述
    private String price;//价格
    /**
     * Tags are SearchListSpecialEntity objects, each carrying a name and an int type.
     */
    private List<SearchListSpecialEntity> specials;//特色标签

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<SearchListSpecialEntity> getSpecials() {
        return specials;
    }

    public void setSpecials(List<SearchListSpecialEntity> specials) {
        this.specials = specials;
    }
}
