/*
 * Declares an empty class with no fields or methods.
 */
package com.valrorio.app.component.house.view;

public class Contact {
}
