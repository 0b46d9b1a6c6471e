/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.valrorio.app.component.user.entity;

public class UserMyApplyDetailEntity {
}
