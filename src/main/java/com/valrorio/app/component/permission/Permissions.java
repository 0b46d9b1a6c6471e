/*
 * Permission groups as string arrays, ready to pass straight into a varargs request such as
 * requestPermission.
 */
package com.valrorio.app.component.permission;

import android.Manifest;

/**
 * 常用危险权限分组
 */
public class Permissions {

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static final String[] EXTERNAL_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
