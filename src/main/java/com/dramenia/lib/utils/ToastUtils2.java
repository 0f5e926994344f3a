/*
 * Shows a short toast through the application context from FBApp, so no activity is needed.
 */
package com.dramenia.lib.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.dramenia.lib.base.FBApp;

/** Short toasts; empty text shows nothing. */
public class ToastUtils2 {
    public static void show(String text) {
        // Null or empty text returns before any toast is built.
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(FBApp.getInstance().getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
