/*
 * Forms a tree of label and value nodes, each holding a list of child nodes of the same type.
 * children starts as null and the setter keeps the given list itself, so code walking the tree
 * must handle null children.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MatterConfigResDictTreeDto implements Serializable {
    private List<MatterConfigResDictTreeDto> children;
    private String label;
    private String value;

    public List<MatterConfigResDictTreeDto> getChildren() {
        return children;
    }

    public void setChildren(List<MatterConfigResDictTreeDto> children) {
        this.children = children;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
