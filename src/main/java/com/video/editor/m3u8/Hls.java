/*
 * Keeps the original playlist folder fixed while the playlist path itself may switch to a prefixed
 * copy. Segment paths are always built from that folder. The key fields and the segment list are
 * plain holders that parsing fills.
 */
package com.video.editor.m3u8;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A downloaded playlist: its folder, the playlist file, and what HlsCtl.parseHls read from it. After
 * changeM3u8Path the playlist is the rewritten copy "local_<name>" beside the original.
 */
public class Hls {

    private static final String LOCAL_PREFIX = "local_";

    /**
     * Final, so segments keep resolving against the original folder after changeM3u8Path.
     */
    private final String rootPath;
    private String moviePath;
    private String secretKey;
    private int keyIdx;
    private String aesKey;
    private long duration;
    /**
     * Starts empty, so a playlist that has not been parsed has no segments.
     */
    private List<TsInfo> tsInfoList = new ArrayList<>();

    /**
     * The path is made absolute first, so the parent is known even for a bare file name.
     */
    public Hls(String filePath) {
        File file = new File(filePath);
        this.moviePath = file.getAbsolutePath();
        this.rootPath = file.getParent();
    }

    /**
     * Only the path changes; no file is written here. "index.m3u8" becomes "local_index.m3u8" in
     * the root folder, and a second call leaves it as it is because the prefix is already there.
     */
    public void changeM3u8Path() {
        String name = getM3u8Name();
        if (!name.startsWith(LOCAL_PREFIX)) {
            moviePath = rootPath + File.separator + LOCAL_PREFIX + name;
        }
    }

    public String getRootPath() {
        return rootPath;
    }

    public String getMoviePath() {
        return moviePath;
    }

    public String getM3u8Name() {
        return new File(moviePath).getName();
    }

    /**
     * The name is appended to the folder as it is, with no check for absolute names.
     */
    public String getTsAbsolutePath(String fileName) {
        return rootPath + File.separator + fileName;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public int getKeyIdx() {
        return keyIdx;
    }

    public void setKeyIdx(int keyIdx) {
        this.keyIdx = keyIdx;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<TsInfo> getTsInfoList() {
        return tsInfoList;
    }

    public void setTsInfoList(List<TsInfo> tsInfoList) {
        this.tsInfoList = tsInfoList;
    }
}
