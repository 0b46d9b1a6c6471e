/*
 * Empty Serializable request body; an instance carries no data beyond its type.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class ConfigReqAreaPageDto implements Serializable {
}
