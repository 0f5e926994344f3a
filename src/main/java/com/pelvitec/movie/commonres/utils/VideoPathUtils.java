package com.pelvitec.movie.commonres.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.common.use.util.EncryptUtils;
import com.common.use.util.FileUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class VideoPathUtils {
    /**
     * Empties the upload cache directory that getNewPicFile and getNewLogFile write into.
     */
    public static void deleteAllVideoAndImage(){
        FileUtils.deleteAllInDir(FileUtil.getHlwUpLoadMovieCachePath());
    }

    public static String getVideoOrImageName(String path){
        // The name is the MD5 of the user id, the current milliseconds and the source path, so
        // copies made at different times get distinct names. The same path in the same millisecond
        // gives the same name. A session user is required.
        return  EncryptUtils.encryptMD5ToString("" + SessionManager.getDefault().getSessionUser().getUserId() + System.currentTimeMillis()+path);
    }

    public static String getLogName(String path){
        // The name is built from the user id and the current milliseconds only, prefixed with
        // hlw_.
        return  "hlw_" + EncryptUtils.encryptMD5ToString("" + SessionManager.getDefault().getSessionUser().getUserId() + System.currentTimeMillis());
    }


    public static String getNewPicFile(String picFile) {
        return FileUtil.getHlwUpLoadMovieCachePath()  + File.separator + getVideoOrImageName(picFile) + ".jpg";
    }

    public static String getNewLogFile(String logFile) {
        return FileUtil.getHlwUpLoadMovieCachePath()  + File.separator + getLogName(logFile) + ".log";
    }

    public static String getCopyNewPicPath(String picFile) {

        if (isContent(picFile)){
            picFile = FileUtil.getRealPathFromURI(AppManager.getAppManager().getTopActivity(), Uri.parse(picFile));
        }
        String tagPath = getNewPicFile(picFile);
        // On success the path of the cache copy is returned. On failure the source path is
        // returned instead, so the result alone does not show whether a copy was made.
        if (FileUtils.copyFile(picFile, tagPath)){
            return tagPath;
        }
        return picFile;
    }

    public static String getCopyNewLogPath(String logFile, String path) {

        if (isContent(logFile)){
            logFile = FileUtil.getRealPathFromURI(AppManager.getAppManager().getTopActivity(), Uri.parse(logFile));
        }
        String tagPath = getNewLogFile(path);
        if (FileUtils.copyFile(logFile, tagPath)){
            return tagPath;
        }
        return logFile;
    }





    /**
     *  得到所有文件的大小
     * @return
     */
    public static long getFilesSize(List<String> filePaths){
        long filesSize = 0L;
        // An empty list gives 0, and a null list throws NullPointerException.
        for (int i = 0; i <  filePaths.size(); i++) {
            filesSize += FileUtil.getFileSize(filePaths.get(i));
        }
        return filesSize;
    }


    /**
     * 将日志文件从指定路径输出到指定路径
     *
     * @param logPath         源日志文件路径
     * @param inputPath       目标文件路径
     * @param otherMsg        先写入的附加信息
     * @param isWriteLastTime 是否追加写入
     */
    public static void input2Path(String logPath, String inputPath,
                                  String otherMsg, boolean isWriteLastTime) {
        File file = new File(logPath);
        BufferedWriter writer = null;
        BufferedReader reader = null;
        try {
            // When isWriteLastTime is true the output is appended to inputPath; when false,
            // inputPath is truncated first. otherMsg is written first with no line break, then
            // each source line followed by the platform line separator.
            writer = new BufferedWriter(new FileWriter(inputPath,
                    isWriteLastTime));
            reader = new BufferedReader(new FileReader(file));
            writer.write(otherMsg);
            String temp;
            while ((temp = reader.readLine()) != null) {
                writer.write(temp);
                writer.newLine();
            }
            // The streams are closed here and again in finally. Closing an already closed Reader
            // or Writer has no effect, and the finally block covers the exception paths.
            reader.close();
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (IOException ignored) {
            }
            try {
                if (writer != null) writer.close();
            } catch (IOException ignored) {
            }
        }


    }


    public static String getHlwLogPathFile() {
        try {
            // There is one log file per day, named by the device-local date. Any exception yields
            // an empty path.
            return FileUtil.getCacheDir() + File.separator + TimesUtils.getHMSTime(System.currentTimeMillis(), "yyyy-MM-dd") + ".txt";
        } catch (Exception e) {
            return "";
        }
    }


    public static String getHlwVideoLogPathFile() {
        try {
            return FileUtil.getCacheDir() + File.separator + TimesUtils.getHMSTime(System.currentTimeMillis(), "yyyy-MM-dd") + "_video_log.txt";
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isLogExists() {
        // True when either today's general log or today's video log exists.
        if (isLogPathExists()){
            return true;
        }

        if (isLogVideoPathExists()){
            return true;
        }

        return false;
    }

    public static boolean isLogPathExists() {
        String logFile =  getHlwLogPathFile();
        File file = new File(logFile);
        if (file.exists()){
            return true;
        }
        return false;
    }

    public static boolean isLogVideoPathExists() {
        String videoLogFile =  getHlwVideoLogPathFile();
        File file = new File(videoLogFile);
        if (file.exists()){
            return true;
        }
        return false;
    }




    /**
     * 判断path是否是content://路径
     *
     * @param path 图片或视频path
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isContent(String path) {
        if (TextUtils.isEmpty(path)) return false;
        return path.startsWith("content://");
    }


    /**
     * Rename the file.
     *
     * @param filePath The path of file.
     * @param newName  The new name of file.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean rename(final String filePath, final String newName) {
        return rename(getFileByPath(filePath), newName);
    }

    /**
     * Rename the file.
     *
     * @param file    The file.
     * @param newName The new name of file.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean rename(final File file, final String newName) {
        // file is null then return false
        if (file == null) return false;
        // file doesn't exist then return false
        if (!file.exists()) return false;
        // the new name is the same as the old one then return true
        if (newName.equals(file.getName())) return true;
        // The renamed file stays in the same parent directory. The method returns false when a
        // file with the new name already exists, so nothing is overwritten.
        File newFile = new File(file.getParent() + File.separator + newName);
        // the new name of file exists then return false
        return !newFile.exists()
                && file.renameTo(newFile);
    }




    public static File getFileByPath(final String filePath) {
        return new File(filePath);
    }


    public static String removeSpecialStr(String editName){
        // When RunEnv reports isLanguage, only newlines and slashes are removed and the ends are
        // trimmed, so inner spaces stay. Otherwise every space is removed too, so "my movie/clip"
        // becomes "mymovieclip". Inner tabs are kept in both branches.
        if (RunEnv.getInstance().isLanguage()){
            editName = editName.replaceAll("\n", "").replace("/", "").trim();
        }else{
            editName = editName.replaceAll(" ", "").replaceAll("\n", "").replace("/", "");
        }

        return editName;
    }


    public static String removeSpecialStr15(String editName){
        editName = removeSpecialStr(editName);

        // Applied after cleanup, this keeps at most the first 15 chars.
        if (editName.length() > 15){
            editName = editName.substring(0, 15);
        }

        return editName;
    }

}
