/*
 * Generic pair of one group item and its list of sub-items, e.g. for a two-level list;
 * getSubItemsSize reports 0 for a null list so callers need no null check.
 */
package com.valrorio.app.component.policy.entity;

import java.util.List;

/**
 * 一个分组及其子项 (group item and its sub-items)
 */
public class DataTree<G, S> {
    private G groupItem;
    private List<S> subItems;

    public DataTree(G groupItem, List<S> subItems) {
        this.groupItem = groupItem;
        this.subItems = subItems;
    }

    public G getGroupItem() {
        return groupItem;
    }

    public List<S> getSubItems() {
        return subItems;
    }

    public int getSubItemsSize() {
        return subItems == null ? 0 : subItems.size();
    }
}
