package com.video.editor.ffmpeg;

/**
 * Builds the command lines that FFmpegHandler runs.
 */
public class FFmpegUtil {

    /** ffprobe of the format and streams of a file, as JSON. */
    public static String[] probeFormat(String inputFile) {
        return new String[]{"ffprobe", "-i", inputFile, "-show_streams", "-show_format", "-print_format", "json"};
    }
}
