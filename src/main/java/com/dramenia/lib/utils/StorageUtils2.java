package com.dramenia.lib.utils;

import com.dramenia.lib.base.FBApp;

/** The SDK's folder in the app's files. */
public class StorageUtils2 {
    public static String getRootPath() {
        return FBApp.getInstance().getApp().getFilesDir().getAbsolutePath();
    }

    public static String getRootDir() {
        return getRootPath();
    }
}
