/*
 * Declares an empty helper class with no fields or methods.
 */
package com.valrorio.app.component.common.utils;

public class PermissionHelper {
}
