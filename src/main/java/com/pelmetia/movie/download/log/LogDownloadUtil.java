/*
 * Static logger that stays silent until enable() is called. After that, each message goes to
 * android.util.Log and, while MYLOG_WRITE_TO_FILE is true, is appended as a line to a dated file
 * on external storage. i() forwards to log(), which picks the Log method from the message level
 * and MYLOG_TYPE. writeLogtoFile then formats the line and appends it to the path from
 * getFilePath, which creates the day's directory if it is missing.
 */
package com.pelmetia.movie.download.log;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义Log工具类
 */
public class LogDownloadUtil {
    private static Boolean MYLOG_SWITCH = false; // 日志文件总开关
    public static Boolean MYLOG_WRITE_TO_FILE = true; // 日志写入文件开关
    private static char MYLOG_TYPE = 'i'; // 输入日志类型，w代表只输出告警信息等，v代表输出所有信息
    private static String MYLOG_PATH_SDCARD_DIR = "h"; // 日志文件在sdcard中的路径
    private static int SDCARD_LOG_FILE_SAVE_DAYS = 0; // sd卡中日志文件的最多保存天数
    private static String MYLOGFILEName = "_download_log.txt"; // 本类输出的日志文件名称
    private static SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 日志的输出格式
    private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd"); // 日志文件格式

    public static void i(String tag, String msg) {
        log(tag, msg, 'i');
    }

    public static void i(String msg) {
        i("VideoDown", msg);
    }

    public static void enable() {
        MYLOG_SWITCH = true;
    }

    /**
     * With MYLOG_TYPE at 'i', an 'i' message matches no branch, since the 'i' case needs 'd' or
     * 'v', so it goes to Log.v. The file write does not depend on which branch was taken.
     */
    private static void log(String tag, String msg, char level) {
        if (MYLOG_SWITCH) {
            if ('e' == level && ('e' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
                Log.e(tag, msg);
            } else if ('w' == level && ('w' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
                Log.w(tag, msg);
            } else if ('d' == level && ('d' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
                Log.d(tag, msg);
            } else if ('i' == level && ('d' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
                Log.i(tag, msg);
            } else {
                Log.v(tag, msg);
            }

            if (MYLOG_WRITE_TO_FILE) {
                writeLogtoFile(String.valueOf(level), tag, msg);
            }
        }
    }

    private static String getLogPath() {
        String logPath = "";
        // "mounted" is the Environment.MEDIA_MOUNTED state; in any other state the path stays
        // empty.
        if (Environment.getExternalStorageState().equals("mounted")) {
            File storageDir = Environment.getExternalStorageDirectory();
            Date now = new Date();
            String day = logfile.format(now);
            logPath = storageDir.getAbsolutePath() + File.separator + MYLOG_PATH_SDCARD_DIR + File.separator + day;
        }

        return logPath;
    }

    private static void writeLogtoFile(String level, String tag, String msg) {
        Date now = new Date();
        String time = myLogSdf.format(now);
        String line = time + "    " + level + "    " + tag + "    " + msg;

        try {
            File file = new File(getFilePath());
            // The file is opened in append mode. Closing the BufferedWriter flushes the line, and
            // the finally block closes the FileWriter even if writing throws. An IOException is
            // only printed and never reaches the caller.
            FileWriter fileWriter = new FileWriter(file, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            try {
                bufferedWriter.write(line);
                bufferedWriter.newLine();
                bufferedWriter.close();
            } finally {
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static String getFilePath() {
        String logPath = getLogPath();
        File dir = new File(logPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        Date now = new Date();
        String day = logfile.format(now);
        // The result is <external storage>/h/<yyyy-MM-dd>/<yyyy-MM-dd>_download_log.txt, with the
        // day repeated in the folder and the file name.
        return logPath + File.separator + day + MYLOGFILEName;
    }
}
