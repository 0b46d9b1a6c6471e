/*
 * Response for an app list grouped by type, holding the apps and the type entries as two separate
 * lists. Nothing in this class links an app to its type, so any pairing is done outside it.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: 按分类展示app列表 </p>
 */
public class MobileAppTypeResListDto implements Serializable {
    private List<MobileAppTypeResAppInfoDto> appList;
    private List<MobileAppTypeResTypeDto> typeList;

    public List<MobileAppTypeResAppInfoDto> getAppList() {
        return appList;
    }

    public void setAppList(List<MobileAppTypeResAppInfoDto> appList) {
        this.appList = appList;
    }

    public List<MobileAppTypeResTypeDto> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<MobileAppTypeResTypeDto> typeList) {
        this.typeList = typeList;
    }
}
