/*
 * Checks the joining of a downloaded HLS playlist's segment files into one output file, both
 * through VideoHandler.m3u8ToMp4 and through HlsCtl.concatMovieToMp4. Each test writes a playlist
 * into a TemporaryFolder, along with its segments and key under names from
 * FileNameUtil.generateFileName of their playlist URIs. The three joined overloads all end in one
 * that passes a MovieCallback. That overload then polls, sleeping and idling the main looper,
 * until onSuccess or onError records a result. The output is compared byte for byte with the plain
 * segment contents, so the join must be a straight concatenation with any AES segments decrypted.
 */
package com.video.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.common.use.util.FileNameUtil;
import com.video.editor.m3u8.HlsCtl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class VideoHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void joinsADownloadedPlaylistIntoOneMovie() throws Exception {
        File dir = folder.newFolder("movie");
        byte[] seg0 = "first segment bytes".getBytes(StandardCharsets.UTF_8);
        byte[] seg1 = "second segment, encrypted on the server".getBytes(StandardCharsets.UTF_8);
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        // AES/CBC with PKCS5 padding, a 16-byte ASCII key (AES-128) and an IV whose last byte is
        // 1, matching the IV attribute written into the playlist.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16];
        iv[15] = 1;
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // the downloader keeps segments and keys under hashed names
        Files.write(new File(dir, FileNameUtil.generateFileName("seg0.ts")).toPath(), seg0);
        // Only seg1 is encrypted, because the EXT-X-KEY tag comes after seg0 in the playlist and
        // applies only to segments that follow it.
        Files.write(new File(dir, FileNameUtil.generateFileName("seg1.ts")).toPath(), cipher.doFinal(seg1));
        // The key file holds the raw key bytes, stored under the hashed name of its URI like the
        // segments.
        Files.write(new File(dir, FileNameUtil.generateFileName("k.key")).toPath(), key);
        File playlist = new File(dir, "index.m3u8");
        Files.write(playlist.toPath(), ("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4.0,\nseg0.ts\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"k.key\",IV=0x00000000000000000000000000000001\n"
                + "#EXTINF:3.5,\nseg1.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));

        // A one-element array lets the callback lambda write the last progress value back to the
        // test.
        int[] progress = new int[1];
        String movie = joined(playlist, progress);

        assertEquals(new File(dir, "out.mp4").getAbsolutePath(), movie);
        // The join must report 100 as its final progress.
        assertEquals(100, progress[0]);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(seg0);
        expected.write(seg1);
        // The expected bytes are seg0 followed by the decrypted seg1; an undecrypted seg1 would
        // differ in content and length.
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(new File(movie).toPath()));
    }

    @Test
    public void joinsAPlaylistWithASecretKey() throws Exception {
        // a secret-key playlist is copied to a temp folder first; its segments are stored under hashed names
        File dir = folder.newFolder("secret");
        Files.write(new File(dir, FileNameUtil.generateFileName("seg0.ts")).toPath(), "first".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, FileNameUtil.generateFileName("seg1.ts")).toPath(), "second".getBytes(StandardCharsets.UTF_8));
        File playlist = new File(dir, "index.m3u8");
        // The join must leave the segment bytes unchanged here, so the output is exactly "first"
        // followed by "second".
        Files.write(playlist.toPath(), ("#EXTM3U\n#EXT-SECRET-KEY:abc\n#EXTINF:4.0,\nseg0.ts\n#EXTINF:3.5,\nseg1.ts\n"
                + "#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));

        String movie = joined(playlist, new int[1]);

        assertEquals(new File(dir, "out.mp4").getAbsolutePath(), movie);
        assertEquals("firstsecond", new String(Files.readAllBytes(new File(movie).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void hlsCtlReportsTheJoinOfAPlaylistWithoutAnAesKey() throws Exception {
        File dir = folder.newFolder("plain");
        Files.write(new File(dir, FileNameUtil.generateFileName("seg0.ts")).toPath(), "first".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, FileNameUtil.generateFileName("seg1.ts")).toPath(), "second".getBytes(StandardCharsets.UTF_8));
        File playlist = new File(dir, "index.m3u8");
        Files.write(playlist.toPath(), "#EXTM3U\n#EXTINF:4.0,\nseg0.ts\n#EXTINF:3.5,\nseg1.ts\n#EXT-X-ENDLIST\n"
                .getBytes(StandardCharsets.UTF_8));
        // The handler is bound to the main looper, which joined idles while it waits.
        HlsCtl hlsCtl = new HlsCtl(playlist.getAbsolutePath(), "out.mp4", new Handler(Looper.getMainLooper()));
        // isCancel is static and so carries over between tests in the same JVM; it is cleared so
        // an earlier value cannot affect this join.
        VideoHandler.isCancel = false;

        String movie = joined(hlsCtl);

        assertEquals(new File(dir, "out.mp4").getAbsolutePath(), movie);
        assertEquals("firstsecond", new String(Files.readAllBytes(new File(movie).toPath()), StandardCharsets.UTF_8));

        // with a secret key the segments are copied into the temp folder, which is emptied after the join
        File secret = new File(dir, "secret.m3u8");
        Files.write(secret.toPath(), "#EXTM3U\n#EXT-SECRET-KEY:abc\n#EXTINF:4.0,\nseg0.ts\n#EXT-X-ENDLIST\n"
                .getBytes(StandardCharsets.UTF_8));
        HlsCtl secretCtl = new HlsCtl(secret.getAbsolutePath(), "secret.mp4", new Handler(Looper.getMainLooper()));
        // With setDelTemp(true), the temp folder beside the playlist must still exist after the
        // join (list() returns null for a missing folder) and must be empty.
        secretCtl.setDelTemp(true);
        movie = joined(secretCtl);

        assertEquals(new File(dir, "secret.mp4").getAbsolutePath(), movie);
        assertEquals(0, new File(dir, "temp").list().length);

        // the fix-ts join copies the segments into the temp folder's concat.m3u8
        HlsCtl fixCtl = new HlsCtl(secret.getAbsolutePath(), "fix.mp4", new Handler(Looper.getMainLooper()));
        // The playlist has one segment, so the fix-ts output must be exactly "first".
        fixCtl.setUseConcatType(HlsCtl.CONCAT_TYPE_FIX_TS);
        movie = joined(fixCtl);

        assertEquals(new File(dir, "fix.mp4").getAbsolutePath(), movie);
        assertEquals("first", new String(Files.readAllBytes(new File(movie).toPath()), StandardCharsets.UTF_8));
    }

    /** Joins the playlist into out.mp4 beside it; returns the movie's path, or "error <type>", and keeps the last progress. */
    private static String joined(File playlist, int[] progress) throws InterruptedException {
        // The third argument is passed as true here; the output name is resolved against the
        // playlist's folder, as the path assertions show.
        return joined(callback -> new VideoHandler().m3u8ToMp4(playlist.getAbsolutePath(), "out.mp4", true, callback), progress);
    }

    /** Joins through the HlsCtl's concatMovieToMp4; returns the movie's path, or "error <type>". */
    private static String joined(HlsCtl ctl) throws InterruptedException {
        return joined(callback -> {
            // The callback must be set before concatMovieToMp4 starts, or its results have nowhere
            // to go.
            ctl.setsMovieCallback(callback);
            ctl.concatMovieToMp4();
        }, new int[1]);
    }

    /** Starts a join with a callback; returns the movie's path, or "error <type>", and keeps the last progress. */
    private static String joined(Consumer<MovieCallback> start, int[] progress) throws InterruptedException {
        String[] result = new String[1];
        start.accept(new MovieCallback() {
            @Override
            public void onSuccess(String moviePath) {
                result[0] = moviePath;
            }

            @Override
            public void onError(int type, String msg) {
                result[0] = "error " + type;
            }

            @Override
            public void onProgress(int value) {
                progress[0] = value;
            }
        });
        // Allows at most 500 rounds of 10 ms, about 5 s. Sleeping gives work on other threads time
        // to run, and idle() delivers callbacks posted to the main looper. If neither callback
        // fires in that time, null is returned and the caller's assertion fails.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }
}
