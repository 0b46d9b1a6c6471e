/*
 * Pairs an int type code with a title, and builds the fixed menu of talent service entries.
 */
package com.valrorio.app.component.house.entity;

import java.util.ArrayList;
import java.util.List;

public class TypeEntity {

    private String title;
    private int type;

    public TypeEntity(int type, String title) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Builds a new list on each call, so callers may change it freely. List order differs from the
     * codes (0, 1, 2, 3, 8, 6, 7, 4) and code 5 is absent, so callers must match entries by
     * getType, not by index; for example, index 4 holds type 8.
     */
    public static List<TypeEntity> getTypeList() {
        List<TypeEntity> typeList = new ArrayList<>();
        typeList.add(new TypeEntity(0, "人才认证"));
        typeList.add(new TypeEntity(1, "人才招聘"));
        typeList.add(new TypeEntity(2, "政策汇总"));
        typeList.add(new TypeEntity(3, "公示公告"));
        typeList.add(new TypeEntity(8, "人才生态地图"));
        typeList.add(new TypeEntity(6, "人才房申请"));
        typeList.add(new TypeEntity(7, "疑问解答"));
        typeList.add(new TypeEntity(4, "人才专窗"));
        return typeList;
    }
}
