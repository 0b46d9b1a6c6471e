/*
 * Groups Classification entries under one basis label for the classification navigation page; the
 * list starts out null and is created by the first addClassification call.
 */
package com.valrorio.app.component.policy.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策分类导航页 分类事件
 */
public class ClassificationBasis {

    //  类别
    private String basis;
    //  业务数据
    private List<Classification> classificationList;

    public ClassificationBasis(String basis) {
        this.basis = basis;
    }

    public String getBasis() {
        return basis;
    }

    public void setBasis(String basis) {
        this.basis = basis;
    }

    /**
     * Returns null until addClassification has been called at least once, so callers must handle a
     * null list for a basis with no entries.
     */
    public List<Classification> getClassificationList() {
        return classificationList;
    }

    public void addClassification(Classification classification) {
        if (classificationList == null) {
            classificationList = new ArrayList<>();
        }
        this.classificationList.add(classification);
    }

    @Override
    public String toString() {
        return "ClassificationBasis{" +
                "basis='" + basis + '\'' +
                ", classificationList=" + classificationList +
                '}';
    }
}
