/*
 * Takes the path after "-i" in the command, reads it with MediaMetadataRetriever for the duration
 * and bit rate, and with MediaExtractor for each track. From both it builds a JSON object with the
 * same "streams" and "format" keys that JsonParseTool reads. onBegin comes first; a missing file
 * or any exception gives onEnd with 0.
 */
package com.video.editor.ffmpeg.handler;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.video.editor.ffmpeg.OnHandleListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * Runs the ffprobe command of FFmpegUtil.probeFormat, in place of ffmpeg (native, not available
 * here), with Android's media reader: the answer is ffprobe's JSON of the file's format and
 * streams. Runs in the calling thread; onEnd gets 1 and the JSON, or 0 and the reason.
 */
public class FFmpegHandler {

    public void executeFFprobeCmd(String[] commandLine, OnHandleListener listener) {
        listener.onBegin();
        String input = null;
        // The last "-i" with a following value wins; a "-i" at the very end is ignored.
        for (int i = 0; i + 1 < commandLine.length; i++) {
            if ("-i".equals(commandLine[i])) {
                input = commandLine[i + 1];
            }
        }
        // With no "-i" at all, the message is "No such file: null".
        if (input == null || !new File(input).exists()) {
            listener.onEnd(0, "No such file: " + input);
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(input);
            // Missing or unreadable metadata becomes 0 through parseLong.
            long durationMs = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            long bitRate = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            JSONArray streams = new JSONArray();
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(input);
                // Tracks without a MIME type are skipped, while "index" keeps the track number of
                // the extractor.
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime == null) {
                        continue;
                    }
                    JSONObject stream = new JSONObject();
                    stream.put("index", i);
                    // The codec type is the part before '/', so "video/avc" gives "video"; a MIME
                    // type without a slash is used whole.
                    stream.put("codec_type", mime.substring(0, mime.indexOf('/') < 0 ? mime.length() : mime.indexOf('/')));
                    stream.put("codec_name", codecName(mime));
                    if (mime.startsWith("video/")) {
                        // The width and height come from the track format when it has them, and
                        // otherwise from the retriever's metadata.
                        stream.put("width", format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH)
                                : (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                        stream.put("height", format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT)
                                : (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                    }
                    if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                        stream.put("bit_rate", String.valueOf(format.getInteger(MediaFormat.KEY_BIT_RATE)));
                    }
                    streams.put(stream);
                }
            } finally {
                extractor.release();
            }
            JSONObject format = new JSONObject();
            format.put("filename", input);
            // The duration is written in seconds with six decimals, as ffprobe does: 90500 ms
            // gives "90.500000".
            format.put("duration", String.format(Locale.ROOT, "%.6f", durationMs / 1000.0));
            format.put("size", String.valueOf(new File(input).length()));
            format.put("bit_rate", String.valueOf(bitRate));
            JSONObject result = new JSONObject();
            result.put("streams", streams);
            result.put("format", format);
            listener.onEnd(1, result.toString());
        } catch (Exception e) {
            // String.valueOf turns a null message into "null".
            listener.onEnd(0, String.valueOf(e.getMessage()));
        } finally {
            try {
                // A failing release is ignored, so it cannot replace the result already sent.
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    /**
     * Known MIME types get ffprobe's codec names; any other gives its subtype, so "audio/mpeg"
     * gives "mpeg".
     */
    private static String codecName(String mime) {
        switch (mime) {
            case MediaFormat.MIMETYPE_VIDEO_AVC:
                return "h264";
            case MediaFormat.MIMETYPE_VIDEO_HEVC:
                return "hevc";
            case MediaFormat.MIMETYPE_AUDIO_AAC:
                return "aac";
            default:
                return mime.substring(mime.indexOf('/') + 1);
        }
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
