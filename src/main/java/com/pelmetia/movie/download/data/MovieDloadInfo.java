/*
 * Holds per-playlist data used by both download and playback: where the playlist came from, its
 * local names, key material and the parsed segments with their count and duration. DloadTaskHelper
 * fills the address and name fields when a task is created. M3U8Parse fills the segment, count,
 * duration and key fields from the local playlist.
 */
package com.pelmetia.movie.download.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 电影下载、播放配置信息组装，
 * 电影id、url、ts 解密、播放参数等
 * 一次实例化，下载播放都用
 *
 */
public class MovieDloadInfo<E extends MovieInfo> {

    /**
     * m3u8 对应主机根地址
     *
     */
    private String baseUrl;

    /**
     * 本地保存的文件夹名称
     *
     */
    private String fileName;

    /**
     * M3U8 文件名称
     */
    private String m3u8Name;

    /**
     * 密钥
     *
     */
    private String secretKey;

    /**
     * 密钥索引
     *
     */
    private int secretKeyIndex;

    /**
     * ts 文件解码密钥
     *
     */
    private String aesKey;

    /**
     * ts 文件集合
     *
     */
    private List<TsInfo> tsInfos;

    /**
     * ts 文件总数量
     */
    private int totalTsCount;

    /**
     * 电影总时长
     *
     */
    private int totalDuration;

    /**
     * 观看时长
     *
     */
    private int watchTime;

    /**
     * 电影信息
     *
     */
    private E movieInfo;

    /**
     * 电影 总大小
     * 初始为0
     */
    private int totalSize;


    /**
     * Copied from the URL's "type" query parameter when present; otherwise it stays null.
     */
    private String type;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public int getTotalDurationMs() {
        // Converts whole seconds to milliseconds in int arithmetic: 5400 becomes 5400000. Totals
        // above 2147483 seconds overflow.
        return totalDuration * 1000;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public List<TsInfo> getTsInfos() {
        // A missing list is replaced by an empty one kept in the field, so callers can iterate or
        // add without a null check.
        if (tsInfos == null) {
            tsInfos = new ArrayList<>();
        }
        return tsInfos;
    }

    public void setTsInfos(List<TsInfo> tsInfos) {
        this.tsInfos = tsInfos;
    }

    public E getMovieInfo() {
        return movieInfo;
    }

    public void setMovieInfo(E movieInfo) {
        this.movieInfo = movieInfo;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
    public String getM3u8Name() {
        return m3u8Name;
    }

    public void setM3u8Name(String m3u8Name) {
        this.m3u8Name = m3u8Name;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public int getSecretKeyIndex() {
        return secretKeyIndex;
    }

    public void setSecretKeyIndex(int secretKeyIndex) {
        this.secretKeyIndex = secretKeyIndex;
    }

    public int getTotalTsCount() {
        // Set from the parsed list size, so it equals getTsInfos().size() right after parsing
        // unless the list changes later.
        return totalTsCount;
    }

    public void setTotalTsCount(int totalTsCount) {
        this.totalTsCount = totalTsCount;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // JSON-like text for logging; the segment list and movie info are embedded through their
        // own toString.
        return "{" +
                "\"baseUrl\":\"" + baseUrl + '\"' +
                ",\"fileName\":\"" + fileName + '\"' +
                ",\"m3u8Name\":\"" + m3u8Name + '\"' +
                ",\"secretKey\":\"" + secretKey + '\"' +
                ",\"secretKeyIndex\":" + secretKeyIndex +
                ",\"aesKey\":\"" + aesKey + '\"' +
                ",\"tsInfos\":" + tsInfos +
                ",\"totalDuration\":" + totalDuration +
                ",\"watchTime\":" + watchTime +
                ",\"movieInfo\":" + movieInfo +
                ",\"totalSize\":" + totalSize +
                ",\"totalTsCount\":" + totalTsCount +
                ",\"type\":\"" + type + '\"' +
                '}';
    }
}
