/*
 * Reads an HLS M3U8 playlist line by line into a Playlist of segments, with blank lines skipped
 * and each line trimmed. parse keeps two running values, a pending duration and the current key
 * URI, and stamps both onto each URI line as it is turned into a Segment. In a master playlist,
 * the variant URI lines are collected as segments too.
 */
package com.danikula.videocache.hls;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class M3U8Parser {

    /**
     * The lazy group stops at the first closing quote, so URI="k.bin",IV=0x1 yields k.bin.
     */
    private static final Pattern REGEX_URI = Pattern.compile("URI=\"(.+?)\"");

    public static class Playlist {
        public final List<Segment> segments;
        public final boolean isMasterPlaylist;
        public final String baseUri;

        public Playlist(String baseUri, List<Segment> segments, boolean isMasterPlaylist) {
            this.baseUri = baseUri;
            this.segments = segments;
            this.isMasterPlaylist = isMasterPlaylist;
        }
    }

    public static class Segment {
        public final String url;
        public final double duration;
        public final String encryptionKeyUri;

        public Segment(String url, double duration, String encryptionKeyUri) {
            this.url = url;
            this.duration = duration;
            this.encryptionKeyUri = encryptionKeyUri;
        }
    }

    public static Playlist parse(String baseUri, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        List<Segment> segments = new ArrayList<>();
        String line;
        double currentDuration = 0;
        String currentEncryptionKeyUri = null;
        boolean isMasterPlaylist = false;

        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            
            // Any one #EXT-X-STREAM-INF line, wherever it appears, marks the whole playlist as
            // master; the flag is never cleared.
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                isMasterPlaylist = true;
            }
            
            // The duration from #EXTINF applies to the next segment line
            if (line.startsWith("#EXTINF:")) {
                // The offset 8 is the length of "#EXTINF:". For example, "#EXTINF:9.009,intro"
                // becomes "9.009,intro", then "9.009", which parses to 9.009.
                String durationStr = line.substring(8);
                int commaIndex = durationStr.indexOf(",");
                if (commaIndex != -1) {
                    durationStr = durationStr.substring(0, commaIndex);
                }
                try {
                    currentDuration = Double.parseDouble(durationStr);
                } catch (NumberFormatException e) {
                    // An unparsable duration becomes 0 instead of aborting the whole parse.
                    currentDuration = 0;
                }
            } else if (line.startsWith("#EXT-X-KEY:")) {
                Matcher m = REGEX_URI.matcher(line);
                if (m.find()) {
                    // The key URI carries over to every later segment until another #EXT-X-KEY
                    // replaces it, or clears it when that tag has no URI (METHOD=NONE).
                    currentEncryptionKeyUri = m.group(1);
                } else {
                    currentEncryptionKeyUri = null;
                }
            } else if (!line.startsWith("#")) {
                segments.add(new Segment(line, currentDuration, currentEncryptionKeyUri));
                // Only the duration is reset, so a URI line with no #EXTINF of its own gets 0
                // while still keeping the current key URI.
                currentDuration = 0;
            }
        }
        // Segment URLs stay exactly as written, and baseUri is stored without being applied to
        // them.
        return new Playlist(baseUri, segments, isMasterPlaylist);
    }
}
