// Stand-in for com.hzy.libp7zip (p7zip over JNI, not served): extracts a zip archive with java.util.zip.
// Returns 0 on success and 2 (7-zip's "fatal error") when the archive can't be read.
package com.hzy.libp7zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class P7zipControl {

    public int extractZip(String archivePath, String destPath) {
        File dest = new File(destPath);
        try (InputStream in = new FileInputStream(archivePath); ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!(out.getCanonicalPath() + File.separator).startsWith(dest.getCanonicalPath() + File.separator)) {
                    return 2;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int len;
                    while ((len = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                }
            }
            return 0;
        } catch (IOException e) {
            return 2;
        }
    }
}
