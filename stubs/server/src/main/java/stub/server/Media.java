/*
 * Stand-in backend (stubs/server): HLS for the seed's videos - /media/{vodId}/index.m3u8 lists
 * the video's segments (?t=FROM-TO those of a paid video's trial window), /media/{vodId}/{n}.ts
 * is a small MPEG-TS segment made here (a program table, then packets of the segment's own
 * bytes), for playback and download; a video whose duration ends within its last segment has that
 * segment listed as long as what is left; /media/{kind}/{id}/.. the same for a part's own videos (a
 * community post's, Server.addMedia).
 */
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class Media {
    static final int PACKET = 188;
    /** Packets a segment: over 2 KB, the least that the app's downloader keeps as a segment. */
    static final int SEGMENT_PACKETS = 12;
    static final double SEGMENT_SECONDS = 2.0;

    private Media() {
    }

    static void serve(HttpExchange ex, java.util.function.IntFunction<JsonObject> videos, String path) throws IOException {
        String[] parts = path.split("/");
        JsonObject video = null;
        try {
            video = parts.length == 4 ? videos.apply(Integer.parseInt(parts[2])) : null;
        } catch (NumberFormatException ignored) {
            // not a video id: answered 404 below
        }
        int segments = video == null ? 0 : video.get("segments").getAsInt();
        // the last segment lasts what is left of the video's duration where that ends within it (a clip of 7 s: 2, 2, 2, 1)
        double last = SEGMENT_SECONDS;
        if (video != null && video.has("duration")) {
            double left = video.get("duration").getAsDouble() - (segments - 1) * SEGMENT_SECONDS;
            if (left > 0 && left < SEGMENT_SECONDS) last = left;
        }
        String file = video == null ? "" : parts[3];
        if (file.equals("index.m3u8")) {
            String q = ex.getRequestURI().getQuery();
            int first = 0;
            int end = segments;
            if (q != null && q.startsWith("t=")) {
                String[] t = q.substring(2).split("-");
                first = (int) (Integer.parseInt(t[0]) / SEGMENT_SECONDS);
                end = Math.min(segments, (int) Math.ceil(Integer.parseInt(t[1]) / SEGMENT_SECONDS));
            }
            Server.send(ex, 200, "application/vnd.apple.mpegurl", playlist(first, end, end == segments ? last : SEGMENT_SECONDS).getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        if (file.endsWith(".ts")) {
            try {
                int n = Integer.parseInt(file.substring(0, file.length() - 3));
                if (n >= 0 && n < segments) {
                    Server.send(ex, 200, "video/mp2t", segment(video.get("vodId").getAsInt(), n), null);
                    return;
                }
            } catch (NumberFormatException ignored) {
                // answered 404 below
            }
        }
        Server.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
    }

    /** Segments first to end, the last of them lasting last seconds (no more than SEGMENT_SECONDS, the target duration). */
    static String playlist(int first, int end, double last) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        for (int i = first; i < end; i++) {
            sb.append("#EXTINF:").append(i == end - 1 ? last : SEGMENT_SECONDS).append(",\n").append(i).append(".ts\n");
        }
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    /** PAT, PMT, then packets on PID 0x100 carrying bytes that tell video and segment apart. */
    static byte[] segment(int vodId, int n) {
        byte[] out = new byte[PACKET * SEGMENT_PACKETS];
        packet(out, 0, 0x000, new int[]{0x00, 0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00});
        packet(out, 1, 0x1000, new int[]{0x00, 0x02, 0xB0, 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x00, 0xF0, 0x00,
                0x1B, 0xE1, 0x00, 0xF0, 0x00});
        for (int p = 2; p < SEGMENT_PACKETS; p++) {
            int base = p * PACKET;
            out[base] = 0x47;
            out[base + 1] = (byte) (p == 2 ? 0x41 : 0x01);
            out[base + 2] = 0x00;
            out[base + 3] = (byte) (0x10 | (p - 2));
            for (int i = 4; i < PACKET; i++) out[base + i] = (byte) (vodId * 31 + n * 7 + i);
        }
        return out;
    }

    /** A PSI packet: header, pointer field and section, its CRC-32/MPEG-2, 0xFF stuffing. */
    private static void packet(byte[] out, int index, int pid, int[] section) {
        int base = index * PACKET;
        out[base] = 0x47;
        out[base + 1] = (byte) (0x40 | (pid >> 8));
        out[base + 2] = (byte) pid;
        out[base + 3] = 0x10;
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < section.length; i++) {
            out[base + 4 + i] = (byte) section[i];
            if (i == 0) continue;
            crc ^= section[i] << 24;
            for (int b = 0; b < 8; b++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        int at = base + 4 + section.length;
        for (int i = 0; i < 4; i++) out[at + i] = (byte) (crc >>> (24 - 8 * i));
        for (int i = at + 4; i < base + PACKET; i++) out[i] = (byte) 0xFF;
    }
}
