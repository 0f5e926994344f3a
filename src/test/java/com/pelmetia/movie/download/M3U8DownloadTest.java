/*
 * Runs the m3u8 download code against a JDK HttpServer on a free local port. Each test puts
 * playlist and segment bytes into files, keyed by request path, and requests records every path
 * asked for. The download tests add a task through M3U8ParallelDloader and register disk stats for
 * the root folder with ShadowStatFs. They then idle the main looper every 20 ms, for up to 20 s,
 * until a state is reached. Other tests cover ffconcat creation, the free-space check, fallback to
 * another domain, playlist parsing and path resolution, and how MultiTaskUIHelper binds rows to
 * tasks.
 */
package com.pelmetia.movie.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.common.use.util.FileIOUtils;
import com.common.use.util.FileNameUtil;
import com.pelmetia.movie.download.api.FFConcatListener;
import com.pelmetia.movie.download.api.M3U8DloadListener;
import com.pelmetia.movie.download.api.MultiTaskUIHelper;
import com.pelmetia.movie.download.api.SDCardSpaceCheck;
import com.pelmetia.movie.download.data.FFConcat;
import com.pelmetia.movie.download.data.DloadTaskHelper;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelmetia.movie.download.data.M3U8Parse;
import com.pelmetia.movie.download.data.MovieDloadInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** An m3u8 playlist and its segments download from a local server into the movie's folder. */
@RunWith(RobolectricTestRunner.class)
public class M3U8DownloadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * Both collections are thread-safe because the server handles requests on its own threads
     * while the test reads them.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Port 0 lets the system pick a free port, which the tests read back from
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // An unknown path gets 404, and a length of -1 means no body; a known path sends its
            // exact length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // Closes every exchange, including a 404 with no body to write.
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Gives each segment a length of 4096 plus its index, filled with the index byte, so
     * segment(2) is 4098 bytes and file sizes tell the segments apart.
     */
    private static byte[] segment(int index) {
        byte[] data = new byte[4096 + index];
        Arrays.fill(data, (byte) index);
        return data;
    }

    @Test
    public void playlistAndSegmentsDownloadAndTheTaskFinishes() throws Exception {
        // seg1 carries a query, and seg2 sits in a subfolder. getPath() drops the query, so seg1
        // is served and recorded as /v/seg1.ts.
        files.put("/v/index.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n"
                + "#EXTINF:10.0,\nseg0.ts\n#EXTINF:10.0,\nseg1.ts?t=1\n#EXTINF:5.0,\nsub/seg2.ts\n#EXT-X-ENDLIST\n")
                .getBytes(StandardCharsets.UTF_8));
        files.put("/v/seg0.ts", segment(0));
        files.put("/v/seg1.ts", segment(1));
        files.put("/v/sub/seg2.ts", segment(2));
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v/index.m3u8";

        M3U8ParallelDloader loader = M3U8ParallelDloader.with();
        loader.setRootPath(tmp.getRoot().getAbsolutePath() + File.separator);
        // 1_000_000 blocks with 500_000 free and available leaves the space check room to accept
        // the task.
        ShadowStatFs.registerStats(tmp.getRoot(), 1_000_000, 500_000, 500_000);
        List<Integer> states = Collections.synchronizedList(new ArrayList<>());
        M3U8DloaderTask task = M3U8DloaderTask.toBuilder(url).builder();
        task.addM3U8DloadListener(new M3U8DloadListener() {
            @Override
            public void taskState(DloadTaskInfo taskInfo, int state) {
                states.add(state);
            }

            @Override
            public void speed(DloadTaskInfo taskInfo, String netSpeed, long byteDelta) {
            }

            @Override
            public void progress(DloadTaskInfo taskInfo, int percent) {
            }

            @Override
            public void dloadFileSize(DloadTaskInfo taskInfo, long fileSize) {
            }
        });

        // addTask is expected to return 1 for an accepted task; the full-card test below expects
        // 4.
        assertEquals(1, loader.addTask(task));
        long deadline = System.currentTimeMillis() + 20_000;
        // States arrive from worker threads, so the loop polls until state 7 shows up or 20 s
        // pass.
        while (!states.contains(7) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        DloadTaskInfo info = task.getmDloadTaskInfo();
        assertEquals(7, info.getDownState());
        assertEquals(100, info.getDownPercent());
        assertEquals(3, info.getDloadTsCount());
        assertTrue(states.containsAll(Arrays.asList(1, 2, 3, 7)));
        File movieDir = new File(info.getMoviePath());
        // The movie's folder must sit directly under the root path.
        assertEquals(tmp.getRoot(), movieDir.getParentFile());
        // Each segment is saved under FileNameUtil.generateFileName of its playlist entry. Sizes
        // 4096, 4097 and 4098 prove which segment landed where, and seg1's file is named from
        // "seg1.ts" without its query.
        assertEquals(4096, new File(movieDir, FileNameUtil.generateFileName("seg0.ts")).length());
        assertEquals(4097, new File(movieDir, FileNameUtil.generateFileName("seg1.ts")).length());
        assertEquals(4098, new File(movieDir, FileNameUtil.generateFileName("sub/seg2.ts")).length());
        // The playlist itself is kept under the generated name of the full URL, next to
        // movie_data_info.db.
        assertTrue(new File(movieDir, FileNameUtil.generateFileName(url)).isFile());
        assertTrue(new File(movieDir, "movie_data_info.db").isFile());
        assertTrue(requests.containsAll(Arrays.asList("/v/index.m3u8", "/v/seg0.ts", "/v/seg1.ts", "/v/sub/seg2.ts")));
    }

    @Test
    public void splitMovieGetsAnFfconcatFileListingBothParts() throws Exception {
        // p1 lasts 20.0 + 5.5 = 25.5 s and is written as 00:00:25.000, so the fraction is dropped;
        // p2's 61.0 s becomes 00:01:01.000.
        files.put("/p1.m3u8", "#EXTM3U\n#EXTINF:20.0,\na.ts\n#EXTINF:5.5,\nb.ts\n".getBytes(StandardCharsets.UTF_8));
        files.put("/p2.m3u8", "#EXTM3U\n#EXTINF:61.0,\nc.ts\n".getBytes(StandardCharsets.UTF_8));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        List<String> urls = Arrays.asList(base + "/p1.m3u8", base + "/p2.m3u8");
        List<Object> results = Collections.synchronizedList(new ArrayList<>());
        HFFConcatCreator.with().createFFConcatTask(urls, new FFConcatListener() {
            @Override
            public void onCreateFFconcatSuccess(FFConcat ffConcat) {
                results.add(FileIOUtils.readFile2String(ffConcat.getAbsolutePath()));
            }

            @Override
            public void onCreateFFconcatFail(FFConcat ffConcat, int errorCode) {
                results.add(errorCode);
            }
        });
        long deadline = System.currentTimeMillis() + 20_000;
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Lines end with the platform's line separator.
        String nl = System.getProperty("line.separator");
        assertEquals(Collections.singletonList("ffconcat version 1.0" + nl
                + "file " + urls.get(0) + nl + "duration 00:00:25.000" + nl
                + "file " + urls.get(1) + nl + "duration 00:01:01.000" + nl), results);
    }

    @Test
    public void fullCardRefusesNewTasksAndTellsTheListeners() {
        M3U8ParallelDloader loader = M3U8ParallelDloader.with();
        loader.setRootPath(tmp.getRoot().getAbsolutePath() + File.separator);
        // With 1_000 available blocks, the listener is expected to hear 4096 * 1_000 bytes free,
        // which counts as full.
        ShadowStatFs.registerStats(tmp.getRoot(), 100_000, 1_000, 1_000);
        List<String> heard = new ArrayList<>();
        SDCardSpaceCheck.ICheckSDCardListener listener = new SDCardSpaceCheck.ICheckSDCardListener() {
            @Override
            public void checkUsedSize(String usedSize, String totalSize) {
                heard.add("used");
            }

            @Override
            public void checkSize(long availableSize, String surplusSizeStr) {
                heard.add("free " + availableSize);
            }

            @Override
            public void sdcardIsFull() {
                heard.add("full");
            }
        };
        loader.sdcardSpaceCheck().addCheckSDCardListener(listener);
        loader.startSpaceCheck();
        shadowOf(Looper.getMainLooper()).idle();
        loader.sdcardSpaceCheck().uncheck();
        loader.sdcardSpaceCheck().removieCheckSDCardListener(listener);
        // The listeners are expected to hear, in order, the used size, the free size, and then
        // that the card is full.
        assertEquals(Arrays.asList("used", "free " + 4096L * 1_000, "full"), heard);

        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/full/index.m3u8";
        // A new task is refused with 4 and never reaches the server.
        assertEquals(4, loader.addTask(M3U8DloaderTask.toBuilder(url).builder()));
        assertTrue(requests.isEmpty());
    }

    @Test
    public void playlistFailingOnItsHostComesFromTheNextDomain() throws Exception {
        int port = server.getAddress().getPort();
        files.put("/d/index.m3u8", "#EXTM3U\n#EXTINF:4.0,\nseg0.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        files.put("/d/seg0.ts", segment(0));
        M3U8ParallelDloader loader = M3U8ParallelDloader.with();
        loader.setRootPath(tmp.getRoot().getAbsolutePath() + File.separator);
        ShadowStatFs.registerStats(tmp.getRoot(), 1_000_000, 500_000, 500_000);
        Map<String, List<String>> domains = new HashMap<>();
        // Maps type "7", taken from the task URL's query, to a localhost host on the same port.
        domains.put("7", Collections.singletonList("http://localhost:" + port));
        loader.initDomain(domains, null);
        // /video/d/index.m3u8 is not served, so it gets 404. The task is expected to fetch
        // /d/index.m3u8 and /d/seg0.ts next and still finish.
        M3U8DloaderTask task = M3U8DloaderTask.toBuilder("http://127.0.0.1:" + port + "/video/d/index.m3u8?type=7").builder();

        assertEquals(1, loader.addTask(task));
        DloadTaskInfo info = task.getmDloadTaskInfo();
        long deadline = System.currentTimeMillis() + 20_000;
        // Stops on state 7 or 9, so a failed task ends the wait early instead of running until the
        // deadline.
        while (info.getDownState() != 7 && info.getDownState() != 9 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(7, info.getDownState());
        assertTrue(requests.containsAll(Arrays.asList("/video/d/index.m3u8", "/d/index.m3u8", "/d/seg0.ts")));
    }

    @Test
    public void segmentsWithTitlesAndRootPathsAreReadAndResolved() throws Exception {
        File playlist = tmp.newFile("index.m3u8");
        // One EXTINF has a title after the comma and one has no comma at all, and the first
        // segment path starts at the root.
        Files.write(playlist.toPath(), "#EXTM3U\n#EXTINF:4.5,intro\n/a/seg0.ts\n#EXTINF:2\nseg1.ts\n"
                .getBytes(StandardCharsets.UTF_8));
        MovieDloadInfo<?> info = new MovieDloadInfo<>();
        M3U8Parse.fetchMDInfo(info, playlist.getAbsolutePath());

        assertEquals(2, info.getTotalTsCount());
        // 4.5 + 2 = 6.5 s in total, expected as 6.
        assertEquals(6, info.getTotalDuration());
        DloadTaskHelper helper = new DloadTaskHelper();
        assertEquals("http://h/a/seg0.ts", helper.resultPath("http://h/v/1", info.getTsInfos().get(0).getTsName()));
        assertEquals("http://h/v/1/seg1.ts", helper.resultPath("http://h/v/1", info.getTsInfos().get(1).getTsName()));
    }

    @Test
    public void listRowFollowsOnlyTheTaskItIsBoundTo() {
        M3U8ParallelDloader.with().setRootPath(tmp.getRoot().getAbsolutePath() + File.separator);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        M3U8DloaderTask first = M3U8DloaderTask.toBuilder(base + "/one.m3u8").builder();
        M3U8DloaderTask second = M3U8DloaderTask.toBuilder(base + "/two.m3u8").builder();
        List<String> refreshed = new ArrayList<>();
        MultiTaskUIHelper<String> helper = new MultiTaskUIHelper<String>() {
            @Override
            protected void resetData(String holder, M3U8DloaderTask task) {
                refreshed.add(holder + (task == first ? ":first" : ":second"));
            }
        };
        // The four expected entries fit one refresh at each bind and one for each state change of
        // the bound task. After the row is rebound to second, a state change on first adds
        // nothing.
        helper.initHolder("row", first);
        first.changeTaskState(4);
        shadowOf(Looper.getMainLooper()).idle();
        helper.initHolder("row", second);
        first.changeTaskState(2);
        second.changeTaskState(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("row:first", "row:first", "row:second", "row:second"), refreshed);
    }

    @Test
    public void closedListIsNotKeptByItsRunningTask() throws Exception {
        M3U8ParallelDloader.with().setRootPath(tmp.getRoot().getAbsolutePath() + File.separator);
        M3U8DloaderTask task = M3U8DloaderTask.toBuilder("http://127.0.0.1:" + server.getAddress().getPort() + "/k.m3u8").builder();
        MultiTaskUIHelper<Object> helper = new MultiTaskUIHelper<Object>() {
            @Override
            protected void resetData(Object holder, M3U8DloaderTask task) {
            }
        };
        helper.initHolder(new Object(), task);
        // After the only strong reference is dropped, GC runs up to 50 times. The weak reference
        // clears only if nothing, including the task, still holds the helper strongly.
        WeakReference<Object> screen = new WeakReference<>(helper);
        helper = null;
        for (int i = 0; i < 50 && screen.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(screen.get());
    }
}
