package com.valrorio.app.component.policy.entity;

import com.valrorio.app.component.policy.baseconst.TypeConst;

/**
 * 政策分类 (id, name, basis); its icon is picked from TypeConst.CLF_IMAGES by id
 */
public class Classification {
    private int id;
    private String name;
    //  类别
    private String basis;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBasis() {
        return basis;
    }

    public void setBasis(String basis) {
        this.basis = basis;
    }

    /**
     * 分类图标: ids 1..12 take icons 1..12, other ids wrap around the same twelve.
     */
    public int getDrawableId() {
        int size = TypeConst.CLF_IMAGES.size();
        return TypeConst.CLF_IMAGES.get(((id - 1) % size + size) % size);
    }

    @Override
    public String toString() {
        return "Classification{id=" + id + ", name='" + name + "', basis='" + basis + "'}";
    }
}
