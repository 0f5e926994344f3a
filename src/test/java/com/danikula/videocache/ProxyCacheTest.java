/*
 * Runs a local HTTP origin and fetches its files through the video cache's localhost proxy,
 * checking that bytes arrive unchanged and that repeat and ranged reads are served without asking
 * the origin again. Playlist tests check that the proxy rewrites the segment and init-segment
 * addresses in an HLS playlist so they point back at the proxy. Each origin binds to port 0 and is
 * stopped in a finally block, so a failed assertion still frees the port.
 */
package com.danikula.videocache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.danikula.videocache.proxy.ProxyCacheDefaultManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ProxyCacheTest {

    @Test
    public void servesAUrlThroughLocalhostAndKeepsIt() throws Exception {
        // A byte pattern that varies with position, so a ranged read taken from the wrong offset
        // would not match.
        byte[] movie = new byte[100_000];
        for (int i = 0; i < movie.length; i++) {
            movie[i] = (byte) (i * 31);
        }
        String playlist = "#EXTM3U\n#EXTINF:4.0,\nseg0.ts\n#EXT-X-ENDLIST\n";
        // Counts each request that reaches the origin, to show later that the proxy answered from
        // its cache.
        AtomicInteger originHits = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back from the server address.
        HttpServer origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/", exchange -> {
            originHits.incrementAndGet();
            // Any path ending in .m3u8 gets the playlist; every other path gets the movie bytes.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".m3u8")
                    ? playlist.getBytes(StandardCharsets.UTF_8) : movie;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        origin.start();
        try {
            String base = "http://127.0.0.1:" + origin.getAddress().getPort();
            ProxyCacheDefaultManager manager = ProxyCacheDefaultManager.getInstance();
            String proxyUrl = manager.getProxyUrl(RuntimeEnvironment.getApplication(), base + "/v/movie.mp4");
            // The proxy address is on localhost but not the origin's own address.
            assertTrue(proxyUrl, proxyUrl.startsWith("http://127.0.0.1:") && !proxyUrl.startsWith(base));

            assertArrayEquals(movie, get(proxyUrl, null));
            assertArrayEquals(movie, get(proxyUrl, null));
            // Bytes 10 to 19 inclusive are 10 bytes, and the first equals movie[10].
            byte[] part = get(proxyUrl, "bytes=10-19");
            assertEquals(10, part.length);
            assertEquals(movie[10], part[0]);
            assertEquals("the second and ranged requests come from the cache", 1, originHits.get());

            String text = new String(get(manager.getProxyUrl(RuntimeEnvironment.getApplication(), base + "/v/index.m3u8"), null),
                    StandardCharsets.UTF_8);
            // Line index 2 of the playlist is the segment line, which the proxy must have
            // rewritten to its own address.
            String segmentUrl = text.split("\n")[2];
            assertTrue(segmentUrl, segmentUrl.startsWith("http://127.0.0.1:") && segmentUrl.contains("seg0.ts"));
            assertArrayEquals(movie, get(segmentUrl, null));
        } finally {
            origin.stop(0);
        }
    }

    @Test
    public void anInitSegmentOfAPlaylistComesThroughTheProxy() throws Exception {
        byte[] init = "init segment".getBytes(StandardCharsets.UTF_8);
        // The playlist names an init segment through EXT-X-MAP, whose URI must also be rewritten.
        String playlist = "#EXTM3U\n#EXT-X-MAP:URI=\"init.mp4\"\n#EXTINF:4.0,\nseg0.m4s\n#EXT-X-ENDLIST\n";
        HttpServer origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".m3u8")
                    ? playlist.getBytes(StandardCharsets.UTF_8) : init;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        origin.start();
        try {
            String base = "http://127.0.0.1:" + origin.getAddress().getPort();
            String text = new String(get(ProxyCacheDefaultManager.getInstance().getProxyUrl(
                    RuntimeEnvironment.getApplication(), base + "/f/index.m3u8"), null), StandardCharsets.UTF_8);
            // Captures the quoted URI of the map tag, fetched next through the proxy.
            Matcher map = Pattern.compile("#EXT-X-MAP:URI=\"(.+?)\"").matcher(text);
            assertTrue(text, map.find());
            assertArrayEquals(init, get(map.group(1), null));
        } finally {
            origin.stop(0);
        }
    }

    /**
     * Reads the whole response body of a GET, adding a Range header only when range is not null.
     */
    private static byte[] get(String url, String range) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            // Closes the connection even when the read fails.
            connection.disconnect();
        }
    }
}
