/*
 * Reads the whole playlist as trimmed lines, counts its segment lines for progress, then walks the
 * lines once. In that walk it carries the current key, IV and media sequence number from tag to
 * tag, and appends each segment to one open output stream. mergeVideo3 and mergeVideo4 both go
 * straight to merge, and mergeVideo3's duration plays no part in it. The local ok flag decides the
 * single onSuccess or onFailure call at the end, and whether the output is deleted.
 */
package com.video.editor.ffmpeg;

import com.video.editor.VideoHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Joins the local segments of an m3u8 playlist into one movie file, in place of ffmpeg (native,
 * not available here): the MPEG-TS segments are written one after another, and those under an
 * "#EXT-X-KEY:METHOD=AES-128" are decrypted with their key file first. Runs in the calling thread;
 * a cancel (VideoHandler.isCancel) or a missing segment ends in onFailure and removes the output.
 */
public class VideoEditor {

    /**
     * These take the method token, the quoted key URI (the shortest match) and the hex digits
     * after "0x" from an "#EXT-X-KEY" line.
     */
    private static final Pattern KEY_METHOD = Pattern.compile("METHOD=([A-Z0-9-]+)");
    private static final Pattern KEY_URI = Pattern.compile("URI=\"(.+?)\"");
    private static final Pattern KEY_IV = Pattern.compile("IV=0[xX]([0-9a-fA-F]+)");

    public interface OnEditListener {
        void onSuccess();

        void onFailure();

        void onProgress(int progress);
    }

    public static void mergeVideo3(String m3u8Path, String outPath, double duration, OnEditListener listener) {
        merge(m3u8Path, outPath, listener);
    }

    public static void mergeVideo4(String m3u8Path, String outPath, OnEditListener listener) {
        merge(m3u8Path, outPath, listener);
    }

    /**
     * Every early return inside the try leaves ok false, so it ends in the finally as a failure
     * with the output deleted. That covers an empty playlist, a cancel, an AES-128 key without a
     * URI and a missing segment.
     */
    private static void merge(String m3u8Path, String outPath, OnEditListener listener) {
        File out = new File(outPath);
        boolean ok = false;
        try {
            File playlist = new File(m3u8Path);
            List<String> lines = readLines(playlist);
            int total = 0;
            for (String line : lines) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    total++;
                }
            }
            if (total == 0) {
                return;
            }
            out.getParentFile().mkdirs();
            byte[] key = null;
            byte[] iv = null;
            // The number of the next segment, which is 0 unless "#EXT-X-MEDIA-SEQUENCE" sets it.
            // It is the default IV of encrypted segments.
            long sequence = 0;
            int done = 0;
            try (OutputStream movie = new FileOutputStream(out)) {
                for (String line : lines) {
                    // The cancel is checked before each line, so a cancel takes effect at the next
                    // line.
                    if (VideoHandler.isCancel) {
                        return;
                    }
                    if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                        // 22 is the length of "#EXT-X-MEDIA-SEQUENCE:".
                        sequence = Long.parseLong(line.substring(22).trim());
                    } else if (line.startsWith("#EXT-X-KEY")) {
                        Matcher method = KEY_METHOD.matcher(line);
                        if (method.find() && "AES-128".equals(method.group(1))) {
                            Matcher uri = KEY_URI.matcher(line);
                            if (!uri.find()) {
                                return;
                            }
                            // The key file is read whole, relative to the playlist folder unless
                            // its path is absolute. A key of invalid length makes Cipher.init
                            // throw, which ends in failure.
                            key = readAll(resolve(playlist, uri.group(1)));
                            Matcher ivMatcher = KEY_IV.matcher(line);
                            // Without an IV attribute, iv becomes null, so each segment uses its
                            // sequence number as its IV.
                            iv = ivMatcher.find() ? toIv(new BigInteger(ivMatcher.group(1), 16)) : null;
                        } else {
                            // A method other than AES-128, such as NONE, clears the key, and the
                            // segments that follow are copied as they are.
                            key = null;
                        }
                    } else if (!line.isEmpty() && !line.startsWith("#")) {
                        File segment = resolve(playlist, line);
                        if (!segment.exists()) {
                            return;
                        }
                        if (key != null) {
                            // Each segment gets a fresh cipher, because each is its own CBC stream
                            // with its own padding. With no IV and sequence 5, the IV is fifteen
                            // zero bytes and then 0x05.
                            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                                    new IvParameterSpec(iv != null ? iv : toIv(BigInteger.valueOf(sequence))));
                            CipherOutputStream decrypted = new CipherOutputStream(new NonClosing(movie), cipher);
                            copy(segment, decrypted);
                            // Closing the cipher stream writes the final unpadded block.
                            // NonClosing keeps that close from closing the movie file.
                            decrypted.close();
                        } else {
                            copy(segment, movie);
                        }
                        // The sequence advances for plain segments too, so it stays aligned with
                        // the playlist.
                        sequence++;
                        done++;
                        if (listener != null) {
                            listener.onProgress(done * 100 / total);
                        }
                    }
                }
            }
            // This is reached only after try-with-resources has closed the movie file, so a
            // failure while closing counts as a failure.
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!ok) {
                out.delete();
            }
            if (listener != null) {
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        }
    }

    /**
     * Names that are not absolute are taken relative to the playlist folder. A URL line is
     * resolved the same way, is not found as a file, and ends the merge as a failure.
     */
    private static File resolve(File playlist, String name) {
        File file = new File(name);
        return file.isAbsolute() ? file : new File(playlist.getParentFile(), name);
    }

    /**
     * Places the big-endian value right-aligned in 16 bytes. A 17-byte sign-padded array keeps its
     * last 16 bytes, and a short one, such as [05] for 5, gets zeros on the left.
     */
    private static byte[] toIv(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] iv = new byte[16];
        int length = Math.min(bytes.length, 16);
        System.arraycopy(bytes, bytes.length - length, iv, 16 - length, length);
        return iv;
    }

    private static List<String> readLines(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        // Splits on LF or CRLF and trims each line, so blank lines become empty strings, which the
        // walk skips.
        for (String line : new String(readAll(file), StandardCharsets.UTF_8).split("\r?\n")) {
            lines.add(line.trim());
        }
        return lines;
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        }
    }

    /**
     * Copies in 8 KiB chunks and leaves out open for the next segment.
     */
    private static void copy(File file, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /** Lets a cipher stream finish a segment without closing the movie file. */
    private static class NonClosing extends java.io.FilterOutputStream {
        NonClosing(OutputStream out) {
            super(out);
        }

        /**
         * FilterOutputStream would otherwise write this array one byte at a time; the whole chunk
         * is passed through instead.
         */
        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
        }

        /**
         * Only flushes, so the movie stream stays open for the next segment.
         */
        @Override
        public void close() throws IOException {
            flush();
        }
    }
}
