package com.valrorio.app.component.common.entitiy;

import java.io.Serializable;
import java.util.List;

/**
 * A node of a dictionary tree (education, job title, apply type): value, label and its children.
 */
public class EducationEntity implements Serializable {
    private String value;
    private String label;
    private List<EducationEntity> children;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<EducationEntity> getChildren() {
        return children;
    }

    public void setChildren(List<EducationEntity> children) {
        this.children = children;
    }
}
