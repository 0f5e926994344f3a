package com.pelvitec.movie.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.common.use.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Where finished videos are written, and their copies in the phone's album (the Movies folder).
 */
public class SaveVideoUtils {

    /** The folder the app writes finished videos to. */
    public static String getRootPath() {
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(Utils.getApp().getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    private static File albumDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        return dir;
    }

    /** The mp4 files in the album, by file name. */
    public static Map<String, String> getAlbumMp4File() {
        Map<String, String> files = new HashMap<>();
        File[] list = albumDir().listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")) {
                    files.put(file.getName(), file.getAbsolutePath());
                }
            }
        }
        return files;
    }

    /** Copies the video into the album and lets the media scanner know; false when it fails. */
    public static boolean saveFileToAlbum(Context context, String path) {
        File source = new File(path);
        if (!source.isFile()) {
            return false;
        }
        File target = new File(albumDir(), source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        scanMediaFile(context, target.getAbsolutePath());
        return true;
    }

    public static void scanMediaFile(Context context, String path) {
        if (context != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }
}
