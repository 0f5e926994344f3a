/*
 * Turns ffprobe-shaped JSON into a MediaBean, taking the format numbers and the first video
 * stream.
 */
package com.video.editor.ffmpeg.handler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the JSON that ffprobe (FFmpegHandler) gives.
 */
public class JsonParseTool {

    /** The format and first video stream, or null when the text is not ffprobe's JSON. */
    public static MediaBean parseMediaFormat(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject format = root.getJSONObject("format");
            MediaBean bean = new MediaBean();
            // A fractional duration is cut to whole seconds: "90.500000" gives 90.
            bean.setDuration((long) Double.parseDouble(format.optString("duration", "0")));
            bean.setBitRate((int) Long.parseLong(format.optString("bit_rate", "0")));
            bean.setSize(Long.parseLong(format.optString("size", "0")));
            JSONArray streams = root.optJSONArray("streams");
            for (int i = 0; streams != null && i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                // Only the first stream with codec_type "video" is read. Without one, the video
                // bean stays null.
                if ("video".equals(stream.optString("codec_type"))) {
                    VideoBean video = new VideoBean();
                    video.setVideoCodec(stream.optString("codec_name"));
                    video.setWidth(stream.optInt("width"));
                    video.setHeight(stream.optInt("height"));
                    bean.setVideoBean(video);
                    break;
                }
            }
            return bean;
        } catch (Exception e) {
            // A missing "format" object or an unparsable number gives null instead of a partly
            // filled bean.
            return null;
        }
    }
}
