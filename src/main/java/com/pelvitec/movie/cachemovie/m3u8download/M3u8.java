/*
 * One m3u8 segment: file URL, length in seconds and download state, starting as STATE_NULL.
 */
package com.pelvitec.movie.cachemovie.m3u8download;

/**
 * m3u8 分片
 */
class M3u8 {

    public static byte STATE_DOWN = 1;
    public static byte STATE_NULL = 0;

    public M3u8(String file, float seconds) {
        this.file = file;
        this.seconds = seconds;
        this.state = STATE_NULL;
        // e.g. "a.ts" becomes "a.tmp"; every ".ts" in the string is replaced.
        cacheName = file.replace(".ts", ".tmp");
    }

    public byte state;
    public String cacheName;

    public String file;// Url
    public float seconds;// 长度
}
