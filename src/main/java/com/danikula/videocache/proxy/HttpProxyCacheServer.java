/*
 * A local HTTP server for the video cache. The constructor binds a free port on all interfaces and
 * starts a daemon thread that hands each connection to a thread pool. handle reads the request
 * line and the Host and Range headers and decodes the path into the origin url. It refuses remote
 * clients whose url isn't allowed, then sends playlists to servePlaylist and everything else to
 * serveFile. Origin connections are made through open and ended through release, which record them
 * per url in transfers, so stop(url) can cut every transfer of one url.
 */
package com.danikula.videocache.proxy;

import com.danikula.videocache.log.LogUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP server on this device that serves GET /{url-encoded origin url}. A file is fetched from the
 * origin once, passed on while it arrives and kept in the cache folder; later requests, whole or
 * by range, are answered from there. An m3u8 playlist is kept in memory with its segment and key
 * urls pointed back at this server, at the host the client asked. A client on another device is
 * served only the urls handed out for it (see allow) and those of their playlists.
 */
class HttpProxyCacheServer {

    /**
     * Matches "bytes=start-" and "bytes=start-end". A suffix range such as "bytes=-500" doesn't
     * match, so serveCached answers it with the whole file and 200.
     */
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    /**
     * Captures the quoted URI attribute of a tag; the lazy group stops at the first closing quote.
     */
    private static final Pattern KEY_URI = Pattern.compile("URI=\"(.+?)\"");

    private final File cacheDir;
    private final ServerSocket serverSocket;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Raw playlist text keyed by origin url, filled on the first request and emptied by
     * clearMemCache. The rewrite runs again on each request because the Host differs by client.
     */
    private final Map<String, String> playlists = new ConcurrentHashMap<>();
    /**
     * Open origin connections per url. The lists are copy-on-write, so stop can iterate over one
     * while request threads add and remove connections.
     */
    private final Map<String, List<HttpURLConnection>> transfers = new ConcurrentHashMap<>();
    /**
     * Urls that clients on other devices may fetch, filled by allow and by allowLike during
     * rewrites. Entries are only ever added.
     */
    private final Set<String> allowed = ConcurrentHashMap.newKeySet();

    HttpProxyCacheServer(File cacheDir) throws IOException {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
        // Port 0 lets the system pick a free port, read back by getPort, with a backlog of 50.
        // Binding the wildcard address accepts connections from other devices, which is why handle
        // checks allowed.
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("0.0.0.0"));
        Thread acceptThread = new Thread(this::acceptLoop, "video-cache-proxy");
        // A daemon thread, so the accept loop doesn't keep the process alive.
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Lets a client on another device, such as a TV the video is cast to, fetch this url. */
    void allow(String url) {
        allowed.add(url);
    }

    void clearMemCache() {
        playlists.clear();
    }

    void stop(String url) {
        // Removing the list first means connections opened after this call start a fresh list and
        // are not cut. A disconnected connection makes the pending reads on its request thread
        // fail.
        List<HttpURLConnection> connections = transfers.remove(url);
        if (connections != null) {
            for (HttpURLConnection connection : connections) {
                connection.disconnect();
            }
        }
    }

    private void acceptLoop() {
        // The loop runs until the socket is closed; a failed accept is logged and the loop accepts
        // again.
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                executor.execute(() -> handle(socket));
            } catch (IOException e) {
                LogUtil.e("proxy accept failed", e);
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            // Headers are read as ISO-8859-1 so each byte maps to one char. The request body is
            // never read.
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            String host = null;
            String range = null;
            String line;
            // Headers end at the first blank line. Only Host and Range are kept, matched without
            // regard to case, and a later duplicate replaces an earlier one.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    String name = line.substring(0, colon).trim();
                    String value = line.substring(colon + 1).trim();
                    if ("Host".equalsIgnoreCase(name)) {
                        host = value;
                    } else if ("Range".equalsIgnoreCase(name)) {
                        range = value;
                    }
                }
            }
            // "GET /http%3A%2F%2Fa%2Fv.mp4 HTTP/1.1" splits into method, path and version; the
            // method isn't checked.
            String[] parts = requestLine.split(" ");
            OutputStream out = s.getOutputStream();
            // A path of only "/" leaves no url to decode, so it gets 400.
            if (parts.length < 2 || parts[1].length() < 2) {
                writeHead(out, "400 Bad Request", "text/plain", 0, null);
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            // A loopback client, the player on this device, may ask for any url; other clients
            // only for urls in allowed.
            if (!s.getInetAddress().isLoopbackAddress() && !allowed.contains(url)) {
                writeHead(out, "403 Forbidden", "text/plain", 0, null);
                return;
            }
            LogUtil.i("proxy request " + url + (range != null ? " " + range : ""));
            if (isPlaylist(url)) {
                servePlaylist(out, url, host);
            } else {
                serveFile(out, url, range);
            }
        } catch (Exception e) {
            LogUtil.e("proxy request failed", e);
        }
    }

    private static boolean isPlaylist(String url) {
        int query = url.indexOf('?');
        return (query >= 0 ? url.substring(0, query) : url).toLowerCase().endsWith(".m3u8");
    }

    private void servePlaylist(OutputStream out, String url, String host) throws IOException {
        String text = playlists.get(url);
        if (text == null) {
            HttpURLConnection connection = open(url, null);
            try {
                // A failed playlist fetch is passed on with the origin's status code and is not
                // cached.
                if (connection.getResponseCode() != 200) {
                    writeHead(out, connection.getResponseCode() + " Error", "text/plain", 0, null);
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    text = new String(readAll(in), StandardCharsets.UTF_8);
                }
            } finally {
                release(url, connection);
            }
            // If two first requests run at once, both fetch the playlist and the later put wins.
            playlists.put(url, text);
        }
        // The text is rewritten on each request so that its urls carry this client's Host.
        byte[] body = rewrite(text, url, host).getBytes(StandardCharsets.UTF_8);
        writeHead(out, "200 OK", "application/vnd.apple.mpegurl", body.length, null);
        out.write(body);
        out.flush();
    }

    /** Points each segment, sub-playlist and key url of the playlist at this server. */
    private String rewrite(String playlist, String baseUrl, String host) throws IOException {
        // Without a Host header the urls point at loopback on this port, which only a client on
        // this device can reach.
        String prefix = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
        StringBuilder sb = new StringBuilder();
        // Splits on LF or CRLF and writes LF endings back, with one after the last line too.
        for (String line : playlist.split("\r?\n")) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty() && !trimmed.startsWith("#")) {
                line = prefix + URLEncoder.encode(allowLike(baseUrl, new URL(new URL(baseUrl), trimmed).toString()), "UTF-8");
            } else if (trimmed.startsWith("#EXT-X-KEY") || trimmed.startsWith("#EXT-X-MAP") || trimmed.startsWith("#EXT-X-MEDIA")) {
                Matcher m = KEY_URI.matcher(line);
                if (m.find()) {
                    String key = prefix + URLEncoder.encode(allowLike(baseUrl, new URL(new URL(baseUrl), m.group(1)).toString()), "UTF-8");
                    // The quotes stay; only the text between them is replaced.
                    line = line.substring(0, m.start(1)) + key + line.substring(m.end(1));
                }
            }
            sb.append(line).append('\n');
        }
        return sb.toString();
    }

    /** Allows url to other devices where the playlist that names it is allowed; returns url. */
    private String allowLike(String playlistUrl, String url) {
        // When a remote client may fetch the playlist, every url it names becomes allowed too, so
        // the client can follow them. This runs on every rewrite, so a playlist allowed after it
        // was cached still passes its urls on at the next request.
        if (allowed.contains(playlistUrl)) {
            allowed.add(url);
        }
        return url;
    }

    private void serveFile(OutputStream out, String url, String range) throws IOException {
        // The cache file is named by the 32-character MD5 hex of the url, one file per url.
        File cached = new File(cacheDir, md5(url));
        // A cached file answers any request, whole or by range, without contacting the origin.
        if (cached.exists()) {
            serveCached(out, cached, range);
            return;
        }
        // On a miss the client's Range goes to the origin unchanged, and the origin's status,
        // type, length and Content-Range are passed on.
        HttpURLConnection connection = open(url, range);
        try {
            int code = connection.getResponseCode();
            if (code != 200 && code != 206) {
                writeHead(out, code + " Error", "text/plain", 0, null);
                return;
            }
            // -1 when the origin sends no length, and writeHead then leaves out Content-Length.
            long length = connection.getContentLengthLong();
            String contentRange = connection.getHeaderField("Content-Range");
            writeHead(out, code == 206 ? "206 Partial Content" : "200 OK", connection.getContentType(), length, contentRange);
            // only a whole answer is kept; it is in the cache before the client has its last byte
            File temp = code == 200 ? File.createTempFile(cached.getName(), ".download", cacheDir) : null;
            // The temp file sits in the cache folder, so the rename only moves it within that
            // folder.
            OutputStream file = temp != null ? new FileOutputStream(temp) : null;
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    total += len;
                    if (file != null) {
                        file.write(buffer, 0, len);
                        // Once the known length has arrived, the file is closed and renamed at
                        // once, so the cache entry is complete even if the last client write
                        // fails. For example, with length 10000 read as 8192 and then 1808 bytes,
                        // the rename happens after the second read.
                        if (total == length) {
                            file.close();
                            file = null;
                            temp.renameTo(cached);
                        }
                    }
                    // out is null once the client has gone, and from then on only the file is
                    // written.
                    if (out != null) {
                        try {
                            out.write(buffer, 0, len);
                        } catch (IOException clientGone) {
                            // the player went away: keep filling the cache file
                            out = null;
                            // With no file still being filled, either a 206 answer or one already
                            // renamed, nothing needs the remaining bytes, so the transfer ends.
                            if (file == null) {
                                return;
                            }
                        }
                    }
                }
                // Without a length, the file is renamed only after the origin's stream ends.
                if (file != null && length < 0) {
                    file.close();
                    file = null;
                    temp.renameTo(cached);
                }
                if (out != null) {
                    out.flush();
                }
            } finally {
                // If the loop stopped early, by an exception or a stream that never reached the
                // stated length, the partial file is closed and deleted. Only complete downloads
                // ever get the cache name.
                if (file != null) {
                    file.close();
                }
                if (temp != null && temp.exists()) {
                    temp.delete();
                }
            }
        } finally {
            release(url, connection);
        }
    }

    private void serveCached(OutputStream out, File file, String range) throws IOException {
        // For "bytes=100-" on a 1000-byte file: start is 100, end is 999, 900 bytes are sent with
        // Content-Range "bytes 100-999/1000". For "bytes=100-5000" the end is clamped to 999.
        long length = file.length();
        long start = 0;
        long end = length - 1;
        Matcher m = range == null ? null : RANGE.matcher(range);
        boolean partial = m != null && m.find();
        if (partial) {
            start = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty()) {
                end = Math.min(end, Long.parseLong(m.group(2)));
            }
            if (start > end) {
                writeHead(out, "416 Range Not Satisfiable", "text/plain", 0, "bytes */" + length);
                return;
            }
        }
        // Cached files are always typed application/octet-stream, whatever type the origin sent.
        writeHead(out, partial ? "206 Partial Content" : "200 OK", "application/octet-stream", end - start + 1,
                partial ? "bytes " + start + "-" + end + "/" + length : null);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(start);
            byte[] buffer = new byte[8192];
            long left = end - start + 1;
            while (left > 0) {
                int len = raf.read(buffer, 0, (int) Math.min(buffer.length, left));
                // Stops early if the file proves shorter than its length said.
                if (len < 0) {
                    break;
                }
                out.write(buffer, 0, len);
                left -= len;
            }
        }
        out.flush();
    }

    private HttpURLConnection open(String url, String range) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 15 seconds to connect and 15 for each read; a stalled origin raises an exception that
        // ends the request.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        // Registered as soon as it is made, so stop can reach it from the first wait for a
        // response.
        transfers.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(connection);
        return connection;
    }

    private void release(String url, HttpURLConnection connection) {
        // Disconnects first, then unregisters. The list is looked up again because stop may
        // already have removed it, and emptied lists stay in the map.
        connection.disconnect();
        List<HttpURLConnection> connections = transfers.get(url);
        if (connections != null) {
            connections.remove(connection);
        }
    }

    /**
     * A negative length leaves out Content-Length. Connection: close means each socket carries one
     * response, which matches handle closing the socket after serving.
     */
    private static void writeHead(OutputStream out, String status, String contentType, long length,
                                  String contentRange) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        head.append("Content-Type: ").append(contentType != null ? contentType : "application/octet-stream").append("\r\n");
        if (length >= 0) {
            head.append("Content-Length: ").append(length).append("\r\n");
        }
        if (contentRange != null) {
            head.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        head.append("Accept-Ranges: bytes\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each digest byte prints as two lowercase hex digits, so 16 bytes give 32
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
