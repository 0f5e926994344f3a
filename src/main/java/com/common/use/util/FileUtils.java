package com.common.use.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;

/** File and folder helpers. Each path may be given as a String or a File. */
public final class FileUtils {

    private FileUtils() {
    }

    private static File file(String path) {
        return StringUtils.isEmpty(path) ? null : new File(path);
    }

    public static boolean isFileExists(String path) {
        return isFileExists(file(path));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isDir(String path) {
        return isDir(file(path));
    }

    public static boolean isDir(File file) {
        return file != null && file.isDirectory();
    }

    public static boolean createOrExistsDir(String path) {
        return createOrExistsDir(file(path));
    }

    /** True when the folder is there afterwards. */
    public static boolean createOrExistsDir(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /** True when the file is there afterwards; makes its folders as needed. */
    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        if (file.exists()) return file.isFile();
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file, or a folder with all it holds. True when nothing is left at the path. */
    public static boolean delete(String path) {
        return delete(file(path));
    }

    public static boolean delete(File file) {
        if (file == null) return false;
        return file.isDirectory() ? deleteDir(file) : deleteFile(file);
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    public static boolean deleteDir(String path) {
        return deleteDir(file(path));
    }

    public static boolean deleteDir(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        return deleteAllInDir(dir) && dir.delete();
    }

    /** Empties a folder and keeps it. */
    public static boolean deleteAllInDir(String path) {
        return deleteAllInDir(file(path));
    }

    public static boolean deleteAllInDir(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        File[] files = dir.listFiles();
        if (files == null) return false;
        boolean ok = true;
        for (File f : files) {
            ok &= delete(f);
        }
        return ok;
    }

    /** Copies a file over whatever is at the destination, making its folders. */
    public static boolean copyFile(String src, String dest) {
        return copyFile(file(src), file(dest));
    }

    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.isFile()) return false;
        if (src.equals(dest)) return true;
        if (!createOrExistsDir(dest.getParentFile())) return false;
        try {
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies a folder with all it holds into {@code dest}. */
    public static boolean copyDir(String src, String dest) {
        return copyDir(file(src), file(dest));
    }

    public static boolean copyDir(File src, File dest) {
        if (src == null || dest == null || !src.isDirectory()) return false;
        if (dest.getAbsolutePath().startsWith(src.getAbsolutePath() + File.separator)) return false;
        if (!createOrExistsDir(dest)) return false;
        File[] files = src.listFiles();
        if (files == null) return false;
        for (File f : files) {
            File target = new File(dest, f.getName());
            if (f.isDirectory() ? !copyDir(f, target) : !copyFile(f, target)) return false;
        }
        return true;
    }

    /** Renames a file within its folder. */
    public static boolean rename(File file, String newName) {
        if (file == null || !file.exists() || StringUtils.isEmpty(newName)) return false;
        if (newName.equals(file.getName())) return true;
        File newFile = new File(file.getParent(), newName);
        return !newFile.exists() && file.renameTo(newFile);
    }

    /** The folder part of the path, ending with the separator; e.g. "/a/b.ts" gives "/a/". */
    public static String getDirName(File file) {
        if (file == null) return "";
        return getDirName(file.getPath());
    }

    public static String getDirName(String path) {
        if (StringUtils.isEmpty(path)) return "";
        int last = path.lastIndexOf(File.separator);
        return last == -1 ? "" : path.substring(0, last + 1);
    }

    /** The file name without folder and extension; e.g. "/a/b.key.ts" gives "b.key". */
    public static String getFileNameNoExtension(File file) {
        return file == null ? "" : getFileNameNoExtension(file.getPath());
    }

    public static String getFileNameNoExtension(String path) {
        if (StringUtils.isEmpty(path)) return "";
        String name = path.substring(path.lastIndexOf(File.separator) + 1);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }

    /** The MD5 of the file's bytes as upper-case hex, or "" when it can't be read. */
    public static String getFileMD5ToString(String path) {
        return getFileMD5ToString(file(path));
    }

    public static String getFileMD5ToString(File file) {
        if (file == null || !file.isFile()) return "";
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            return EncryptUtils.bytes2HexString(md.digest());
        } catch (Exception e) {
            return "";
        }
    }
}
