package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: 取消申请 </p>
 */
public class MobileHouseApplyResCancelDto implements Serializable {
}
