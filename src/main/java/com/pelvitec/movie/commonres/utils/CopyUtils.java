/*
 * Writes plain text to the system clipboard with a toast, either the default success message or a
 * caller-supplied tip, and reads back the first clipboard item as text. Reading returns null
 * whenever the clipboard service, clip or first item is missing.
 */
package com.pelvitec.movie.commonres.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;

public class CopyUtils {
    public static void copyText(Context context, String copyText) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed; only copyText is placed on the clipboard.
        ClipData mClipData = ClipData.newPlainText("Label", copyText);
        // The toast is shown before the clip is set.
        ToastUtils.showShort(context.getString(R.string.success_copy));
        cm.setPrimaryClip(mClipData);
    }

    public static void copyText(Context context, String copyText, String tip) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", copyText);
        ToastUtils.showShort(tip);
        cm.setPrimaryClip(mClipData);
    }

    public static String getClipboardContent(Context context) {
        ClipboardManager clipManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipManager == null || !clipManager.hasPrimaryClip()) {
            return null;
        }
        ClipData clipData = clipManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() <= 0) {
            return null;
        }
        ClipData.Item clipItem = clipData.getItemAt(0);
        if (clipItem == null) {
            return null;
        }
        // coerceToText also turns URI or intent items into text, so non-text clips still give a
        // string.
        CharSequence text = clipItem.coerceToText(context);
        return text != null ? text.toString() : null;
    }
}
