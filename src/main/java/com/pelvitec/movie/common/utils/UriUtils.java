/*
 * Turns a uri into a File. A file uri, or one without a scheme, is turned by its path; any other
 * is looked up through the content resolver's DATA column. Null when no path is found.
 */
package com.pelvitec.movie.common.utils;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.common.use.util.Utils;

import java.io.File;

/**
 * The file behind a content or file uri.
 */
public class UriUtils {

    public static File uri2File(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        // Try-with-resources closes the cursor. A query that throws a runtime exception, such as a
        // SecurityException, is printed and treated as not found.
        try (Cursor cursor = Utils.getApp().getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // Only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path == null ? null : new File(path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
