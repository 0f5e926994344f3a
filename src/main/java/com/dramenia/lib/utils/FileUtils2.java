package com.dramenia.lib.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers of the upload path. */
public class FileUtils2 {
    /** The file path behind a content Uri, or the Uri's own path. */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        return uri.getPath();
    }

    /** Where compressed pictures go. */
    public static String getCompressDir() {
        File dir = new File(StorageUtils2.getRootDir(), "compress");
        createDirs(dir);
        return dir.getAbsolutePath();
    }

    public static void clearDir(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) clearDir(file);
            file.delete();
        }
    }

    public static boolean exists(File file) {
        return file.exists();
    }

    public static boolean createDirs(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) out.write(buffer, 0, len);
        } catch (IOException e) {
            throw new IllegalStateException("copy " + from, e);
        }
    }
}
