/*
 * Wraps the top-level list of ConfigOption trees, read through a getter only.
 */
package com.valrorio.app.component.window.entity;

import java.util.List;

/**
 * 配置类型及其选项
 */
public class ConifgEnt {
    private List<ConfigOption> options;

    public List<ConfigOption> getOptions() {
        return options;
    }
}
