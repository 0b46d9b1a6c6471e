/*
 * An empty Serializable type with no fields or methods, so its instances carry no data.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileUserAppServiceResApplyOrderDto implements Serializable {
}
