/*
 * Writes a line to logcat and appends it, with a timestamp, to a named file in the app's files/log
 * folder.
 */
package com.pelvitec.movie.commonsdk.utils;

import android.util.Log;

import com.common.use.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Logs a line to logcat and appends it to files/log/app.log. */
public final class LogFileUtil {

    private LogFileUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        append("app.log", tag + ": " + msg);
    }

    /**
     * Synchronized so only one append runs at a time, which keeps lines from different threads
     * whole.
     */
    static synchronized void append(String fileName, String line) {
        File dir = new File(Utils.getApp().getFilesDir(), "log");
        // If the folder is missing and can't be made, the line is dropped silently.
        if (!dir.exists() && !dir.mkdirs()) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The true flag opens the file in append mode, so each call adds one line; a write error
        // is only logged.
        try (FileWriter writer = new FileWriter(new File(dir, fileName), true)) {
            writer.write(time + " " + line + "\n");
        } catch (IOException e) {
            Log.w("LogFileUtil", "can't write " + fileName, e);
        }
    }
}
