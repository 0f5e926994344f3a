package com.pelvitec.movie.commonres.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.jess.arms.integration.AppManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Files of the app: its cache folders, the upload cache, request logs, and paths of content URIs.
 */
public class FileUtil {

    private static final String UPLOAD_MOVIE_DIR = "hlw_upload_movie";
    private static final String TEMP_DIR = "temp";
    private static final String REQUEST_LOG = "request_log.txt";
    private static final String UPLOAD_LOG = "upload_log.txt";

    /** The app's cache folder. */
    public static String getCacheDir() {
        File dir = AppManager.getAppManager().getApp().getCacheDir();
        return dir.getAbsolutePath();
    }

    /** Folder for covers and logs made while uploading; created when missing. */
    public static String getHlwUpLoadMovieCachePath() {
        File dir = new File(getCacheDir(), UPLOAD_MOVIE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Size in bytes of the file at path; 0 when it does not exist. */
    public static long getFileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Empties the temporary folder of the cache. */
    public static void deleteTempFile() {
        delete(new File(getCacheDir(), TEMP_DIR));
    }

    /** Appends text to the request log of the cache folder. */
    public static void textToRequestFile(String text) {
        append(new File(getCacheDir(), REQUEST_LOG), text);
    }

    /** Appends text to the upload log of the upload cache folder. */
    public static void textToFile(String text) {
        append(new File(getHlwUpLoadMovieCachePath(), UPLOAD_LOG), text);
    }

    private static void append(File file, String text) {
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text == null ? "" : text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * File path of a content URI, read from the media store; file URIs give their path and any
     * other string is returned as it was given.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme()) && context != null) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return uri.toString();
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return uri.toString();
    }
}
