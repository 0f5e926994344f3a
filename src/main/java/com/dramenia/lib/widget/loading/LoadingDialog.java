/*
 * Wraps one non-cancelable Dialog showing a loading layout. Show and hide check isShowing first,
 * so repeated calls do nothing extra.
 */
package com.dramenia.lib.widget.loading;

import android.app.Dialog;
import android.content.Context;

import com.dramenia.lib.R;

/** A modal loading spinner. */
public class LoadingDialog {
    private final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_normal_loading_fb);
        // Back presses do not close it, so only hiddenDialog does.
        dialog.setCancelable(false);
    }

    public void showDialog() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void hiddenDialog() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
