/*
 * Builds an ffmpeg concat script for a movie split across several m3u8 playlists. A counter starts
 * at the number of URLs, and each dloadFinishM3U8 call records a local playlist path and counts
 * down. createFFConcatFile writes the script only when the counter is zero. Each entry pairs a URL
 * with the duration summed from its matching local playlist, and rootPath and fileName must be set
 * before writing or checking the file.
 */
package com.pelmetia.movie.download.data;

import android.text.TextUtils;

import com.common.use.util.ArrayUtils;
import com.common.use.util.FileIOUtils;
import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * Description: ffmpeg concat demuxer 支持ts无缝转码。
 * 利用ffmpeg concat demuxer 把所有m3u8文件组成一个ffconcat文件，进行无缝转码
 */

public class FFConcat {

    private String localUrl;
    private List<String> movieUrls; // 需要下载的M3U8 网络地址
    private AtomicInteger dloadCount; // 记录下载的M3U8个数，方便条件成熟时触发ffconcat方法
    private List<String> m3u8Paths; // 本地所有解析ts成功的m3u8 文件
    private String rootPath; // ffconcat 本地存放的路径
    private String fileName; //  ffconcat 文件名
    private String absolutePath; //  ffconcat absolutePath

    public FFConcat(List<String> dloadUrls) {
        movieUrls = new ArrayList<>();
        // The URLs are copied into a new list, so later changes to the caller's list do not affect
        // the entries.
        movieUrls.addAll(dloadUrls);
        m3u8Paths = new ArrayList<>();
        dloadCount = new AtomicInteger(dloadUrls.size());
    }

    public boolean exitFile() {
        if (!TextUtils.isEmpty(rootPath)
                && !TextUtils.isEmpty(fileName)) {
            File file = new File(rootPath,fileName);
            if (file.exists()){
                // Caches the path on success, so getAbsolutePath is valid after a true result.
                absolutePath = file.getAbsolutePath();
                return true;
            }
        }
        return false;
    }

    public void dloadFinishM3U8(String m3u8Path) {
        // An empty path neither counts down nor is recorded, so the script is never written for
        // it. Extra calls push the counter below zero, which dloadFinish treats as unfinished.
        if (TextUtils.isEmpty(m3u8Path)) return;
        m3u8Paths.add(m3u8Path);
        dloadCount.decrementAndGet(); // 减少下载计数器
    }

    public boolean dloadFinish() {
        return dloadCount.get() == 0; // 如果没有正在下载的M3U8 ，则返回true
    }

    public void createFFConcatFile() {

        if (!dloadFinish()) return;

        if (ArrayUtils.isEmpty(m3u8Paths)) return;

        StringBuffer sb = new StringBuffer();
        sb.append("ffconcat version 1.0");
        sb.append(System.getProperty("line.separator"));
        for (int i = 0; i < m3u8Paths.size(); i++) {

            // Paths and URLs are matched by position: the i-th recorded path, in call order, is
            // paired with the i-th URL, and surplus paths are skipped.
            if (movieUrls.size() - 1 < i) continue;

            String m3u8Path = m3u8Paths.get(i);
            String movieUrl = movieUrls.get(i);
            sb.append("file");
            sb.append(" ");
            sb.append( movieUrl);
            sb.append(System.getProperty("line.separator"));

            String movieTime = parseM3U8File(m3u8Path);
            sb.append("duration");
            sb.append(" ");
            sb.append( movieTime);
            sb.append(System.getProperty("line.separator"));
        }
        absolutePath = rootPath + File.separator + fileName;
        FileIOUtils.writeFileFromString(absolutePath, sb.toString());
        Timber.tag("DDD").i("ffConcatPath:" + absolutePath);
        Timber.tag("DDD").i(sb.toString());
    }


    public String parseM3U8File(String m3u8Path) {

        // An empty path returns a zero time. A read error also ends at zero, because the exception
        // is printed and the empty info keeps totalDuration 0.
        if (StringUtils.isEmpty(m3u8Path)) return "00:00:00.000";

        String movieTime = "00:00:00.000";
        MovieDloadInfo movieDloadInfo = new MovieDloadInfo();
        try {
            M3U8Parse.readM3U8Buf(movieDloadInfo, m3u8Path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The parser stores whole seconds, so fractions are already gone: 3599.8 s becomes 3599000
        // ms.
        int totalDurationMs = movieDloadInfo.getTotalDurationMs();

        movieTime = TimeUtils.strToPlayTime(totalDurationMs);

        return movieTime;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public List<String> getMovieUrls() {
        return movieUrls;
    }

    public void setMovieUrls(List<String> movieUrls) {
        this.movieUrls = movieUrls;
    }

    public AtomicInteger getDloadCount() {
        return dloadCount;
    }

    public void setDloadCount(AtomicInteger dloadCount) {
        this.dloadCount = dloadCount;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
