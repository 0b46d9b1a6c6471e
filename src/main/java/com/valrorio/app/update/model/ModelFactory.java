/*
 * Supplies the platform-setting model; each call builds a new network-backed
 * PlatformSettingModelNet instance.
 */
package com.valrorio.app.update.model;

import com.valrorio.app.component.common.update.model.impl.PlatformSettingModelNet;

public class ModelFactory {

    private static final boolean ISDEBUG = false;

    public static PlatformSettingModel getPlatformSettingModel() {
        return new PlatformSettingModelNet();
    }

}
