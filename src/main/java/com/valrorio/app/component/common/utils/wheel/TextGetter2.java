/*
 * Converts a value of type T into display text through one method.
 */
package com.valrorio.app.component.common.utils.wheel;

public interface TextGetter2<T> {

    String getText(T data);
}
