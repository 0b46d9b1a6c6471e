/*
 * Maps a letter to its uppercase form, and any other character to "#".
 */
package com.valrorio.app.component.house.utils;

public class DaxieUtil {
    public static String DaxieUtil(char c) {
        if (c >= 'a' && c <= 'z') {
            return ("" + c).toUpperCase();
        } else if (c >= 'A' && c <= 'Z') {
            return c + "";
        }
        return "#";
    }
}
