/*
 * Plain bean for one search list row: name and price strings plus type chips and special tags as
 * lists. The lists are held as given and are null until set.
 */
package com.valrorio.app.component.search.entity;

import java.util.List;

/**
 * 搜索列表项 (name, price, type chips and special tags)
 */
public class SearchListEntity {
    private String name;
    private String price;
    private List<String> types;
    private List<SearchListSpecialEntity> specialdatas;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<SearchListSpecialEntity> getSpecialdatas() {
        return specialdatas;
    }

    public void setSpecialdatas(List<SearchListSpecialEntity> specialdatas) {
        this.specialdatas = specialdatas;
    }
}
