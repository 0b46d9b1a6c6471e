/*
 * Forms a tree: each option has a name, an int value and its own child options, which are null
 * when never filled.
 */
package com.valrorio.app.component.window.entity;

import java.util.List;

/**
 * 配置选项
 */
public class ConfigOption {
    private String name;
    private int value;
    private List<ConfigOption> options;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public List<ConfigOption> getOptions() {
        return options;
    }
}
