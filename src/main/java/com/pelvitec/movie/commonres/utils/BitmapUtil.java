package com.pelvitec.movie.commonres.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures: into the phone's album (with a toast telling how it went) or as a file in the
 * app's cache.
 */
public class BitmapUtil {

    /** Saves the picture as a PNG in the album; returns whether it was saved. */
    public static boolean save2Album(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        boolean saved = false;
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } catch (Exception e) {
            saved = false;
        }
        ToastUtils.showShort(context.getString(saved ? R.string.common_save_album_success : R.string.common_save_album_fail));
        return saved;
    }

    /**
     * Saves the picture as a PNG named fileName in the cache folder (an absolute fileName is used
     * as given, its folder made); returns its path, or null.
     */
    public static String saveFile2Cache(Context context, String fileName, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        File file = new File(fileName).isAbsolute() ? new File(fileName) : new File(context.getCacheDir(), fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
