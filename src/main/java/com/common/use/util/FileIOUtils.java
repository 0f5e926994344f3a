/*
 * Reads and writes whole files on top of FileUtils. Each writer first has
 * FileUtils.createOrExistsFile make the file and any missing parent folders, then opens the file
 * in overwrite mode. Writers report any failure as false, and readers answer null for a missing or
 * unreadable file.
 */
package com.common.use.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Reading and writing whole files. Writers replace the file and make its folders. */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static boolean isFileExists(File file) {
        return FileUtils.isFileExists(file);
    }

    public static boolean createOrExistsDir(File file) {
        return FileUtils.createOrExistsDir(file);
    }

    public static boolean deleteFileByPath(String path) {
        // A null or empty path answers false without touching the disk. A path with nothing at it
        // counts as deleted, because FileUtils.deleteFile answers true for a missing file.
        return !StringUtils.isEmpty(path) && FileUtils.deleteFile(new File(path));
    }

    public static boolean writeFileFromString(String path, String content) {
        // Null content writes an empty file rather than failing.
        return writeFileFromBytesByStream(path, content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
    }

    public static boolean writeFileFromBytesByStream(String path, byte[] bytes) {
        if (StringUtils.isEmpty(path) || bytes == null) return false;
        File file = new File(path);
        if (!FileUtils.createOrExistsFile(file)) return false;
        // append=false truncates the old content, so a shorter write leaves no tail of the
        // previous file behind.
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes through a channel; with {@code isForce} the bytes are forced to the device. */
    public static boolean writeFileFromBytesByChannel(File file, byte[] bytes, boolean isForce) {
        if (bytes == null || !FileUtils.createOrExistsFile(file)) return false;
        try (FileOutputStream out = new FileOutputStream(file, false); FileChannel channel = out.getChannel()) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            // A single channel write may take fewer bytes than remain, so the loop runs until the
            // buffer is drained.
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
            // force(true) pushes both the content and the file metadata to the device before
            // returning.
            if (isForce) channel.force(true);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The file as UTF-8 text, or null when it can't be read. */
    public static String readFile2String(String path) {
        // A folder passes this exists check but fails in readAllBytes, which lands in the catch
        // and answers null.
        if (!FileUtils.isFileExists(path)) return null;
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The file's lines, or null when it can't be read. */
    public static List<String> readFile2List(String path) {
        if (!FileUtils.isFileExists(path)) return null;
        try {
            return Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
