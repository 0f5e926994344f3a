/*
 * Packs a file or a folder tree into a zip archive, and unpacks archives into a folder, with both
 * directions copying through the same buffer loop. Zipping walks folders recursively and names
 * each entry by its path below the source's parent, so folder "a" holding "b.txt" gives entry
 * "a/b.txt", and empty folders are stored as entries ending in "/". Unpacking throws on any entry
 * whose resolved path leaves the target folder, and it makes parent folders as needed.
 */
package com.common.use.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** Zip archives. */
public final class ZipUtils {

    private ZipUtils() {
    }

    /** Zips a file, or a folder with all it holds (under the folder's name), into {@code zipFilePath}. */
    public static boolean zipFile(String srcFilePath, String zipFilePath) throws IOException {
        if (StringUtils.isEmpty(srcFilePath) || StringUtils.isEmpty(zipFilePath)) return false;
        File src = new File(srcFilePath);
        if (!src.exists()) return false;
        File zip = new File(zipFilePath);
        FileUtils.createOrExistsDir(zip.getParentFile());
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            zipFile(src, "", zos);
        }
        return true;
    }

    private static void zipFile(File src, String rootPath, ZipOutputStream zos) throws IOException {
        // rootPath holds the folder names above src, each ending in "/", and is "" for the top
        // call.
        String name = rootPath + src.getName();
        if (src.isDirectory()) {
            File[] files = src.listFiles();
            // listFiles gives null for a folder that can't be read, so that folder is stored like
            // an empty one, as a single directory entry.
            if (files == null || files.length == 0) {
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
            } else {
                for (File f : files) {
                    zipFile(f, name + "/", zos);
                }
            }
        } else {
            zos.putNextEntry(new ZipEntry(name));
            try (InputStream in = new FileInputStream(src)) {
                copy(in, zos);
            }
            zos.closeEntry();
        }
    }

    /** Unpacks the archive into {@code destDir}; answers the files written. */
    public static List<File> unzipFile(File zipFile, File destDir) throws IOException {
        List<File> files = new ArrayList<>();
        if (zipFile == null || destDir == null) return files;
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(destDir, entry.getName());
                // Both paths are made canonical so ".." parts and links resolve before the prefix
                // test. Adding the separator keeps a sibling folder such as "out2" from passing as
                // "out". For example, entry "../x" under "/d" resolves to "/x" and throws.
                String destPath = destDir.getCanonicalPath();
                String outPath = out.getCanonicalPath();
                if (!outPath.equals(destPath) && !outPath.startsWith(destPath + File.separator)) {
                    throw new IOException("entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    FileUtils.createOrExistsDir(out);
                    continue;
                }
                if (!FileUtils.createOrExistsDir(out.getParentFile())) {
                    throw new IOException("can't make " + out.getParent());
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    // copy stops at the end of the current entry, so the next getNextEntry goes on
                    // with the following entry. Only os is closed here; zis stays open.
                    copy(zis, os);
                }
                // Only written files are returned; folder entries are made but not listed.
                files.add(out);
            }
        }
        return files;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
