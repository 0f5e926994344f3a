package com.dramenia.lib.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap to a file; a null bitmap writes nothing. */
public class BitmapUtils {
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null) return false;
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
