/*
 * Holds one download task's state: its id, URLs, local folder, the attached MovieDloadInfo with
 * parsed segments, and progress counters. Download threads update the size and segment count
 * through synchronized methods. calDloadPercent turns that count into a percentage of the info's
 * totalTsCount, and toString renders the fields as JSON-like text.
 */
package com.pelmetia.movie.download.data;

import com.common.use.util.StringUtils;
import com.pelmetia.movie.download.api.TaskState;

import timber.log.Timber;

/**
 * E is the movie-info type of the nested MovieDloadInfo, although the accessors here use the raw
 * type.
 */
public class DloadTaskInfo<E extends MovieInfo> {


    /**
     * 任务唯一id = 电影id
     *
     */
    private String id;

    /**
     * 电影地址
     *
     */
    private String movieUrl;
    /**
     * 原始地址
     */
    private String originUrl;

    /**
     * m3u8 配置文件，内含 m3u8加密配置信息、ts文件列表
     *
     */
    private MovieDloadInfo<E> movieDloadInfo;

    /**
     * 电影总PATH， 内含m3u8、ts文件列表、下载状态文件 movie_data_info.db
     *
     */
    private String moviePath;

    /**
     * 下载进度
     *
     */
    private int downPercent;

    /**
     * 文件已下载大小
     *
     */
    private long dloadSize;

    /**
     * 已下载ts文件个数
     *
     */
    private int dloadTsCount;

    /**
     * 网络下载速度
     *
     */
    private String netSpeed;
    /**
     * 下载状态
     *
     */
    @TaskState.TaskDloadState
    private int downState;

    /**
     * 任务创建时间
     *
     */
    private Long createTaskTime;

    /**
     * Only movieUrl is set here; id, moviePath, createTaskTime and movieDloadInfo stay null until
     * DloadTaskHelper fills them.
     */
    public DloadTaskInfo(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public MovieDloadInfo getMovieDloadInfo() {
        return movieDloadInfo;
    }

    public void setMovieDloadInfo(MovieDloadInfo movieDloadInfo) {
        this.movieDloadInfo = movieDloadInfo;
    }

    public int getDownPercent() {
        return downPercent;
    }

    public void setDownPercent(int downPercent) {
        this.downPercent = downPercent;
    }

    @TaskState.TaskDloadState
    public int getDownState() {
        return downState;
    }

    public void setDownState(@TaskState.TaskDloadState int downState) {
        this.downState = downState;
    }


    public Long getCreateTaskTime() {
        return createTaskTime;
    }

    public void setCreateTaskTime(Long createTaskTime) {
        this.createTaskTime = createTaskTime;
    }

    public String getMoviePath() {
        return moviePath;
    }

    public void setMoviePath(String moviePath) {
        this.moviePath = moviePath;
    }

    public long getDloadSize() {
        return dloadSize;
    }

    public synchronized void setDloadSize(long dloadSize) {
        this.dloadSize = dloadSize;
    }

    public String getOriginUrl() {
        return originUrl;
    }


    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getNetSpeed() {
        // An empty speed is replaced with a zero placeholder in the field itself, so toString
        // shows it afterwards too.
        if (StringUtils.isEmpty(netSpeed)) {
            netSpeed = "0 B/S";
        }
        return netSpeed;
    }

    public void setNetSpeed(String netSpeed) {
        this.netSpeed = netSpeed;
    }

    public int getDloadTsCount() {
        return dloadTsCount;
    }

    public synchronized void setDloadTsCount(int dloadTsCount) {
        this.dloadTsCount = dloadTsCount;
    }

    /**
     * 已下载ts文件个数加一
     * @see #setDloadTsCount(int)
     */
    public synchronized void addDloadLocalTs() {
        // Shares the object lock with the other counters, so segments that finish at the same time
        // are all counted.
        this.dloadTsCount ++ ;
    }

    /**
     * 把下载的M3U8、TS文件大小累加
     * @param bpDLoadSize
     */
    public synchronized void addDloadSize(long bpDLoadSize) {
        // Calls setDloadSize under the same lock, which Java monitors allow to re-enter. The log
        // shows the increment, not the running total.
        setDloadSize(getDloadSize() + bpDLoadSize);
        Timber.tag("DDDD").i("dloadSize:" + bpDLoadSize);
    }


    public void calDloadPercent() {
        MovieDloadInfo movieDloadInfo1 = getMovieDloadInfo();
        if (movieDloadInfo1 == null) return;
        int totalTsCount = movieDloadInfo1.getTotalTsCount();
        float dloadTsCount = getDloadTsCount();
        // Float division keeps the fraction: 37 of 120 segments gives 30.83, truncated to 30. With
        // zero total segments the quotient is NaN or infinity, which casts to 0 or
        // Integer.MAX_VALUE; the latter is then capped at 100.
        int downPercent = (int) (dloadTsCount / totalTsCount * 100);
        // The cap holds the value at 100 when more segments are counted than the playlist lists.
        if (downPercent > 100) {
            downPercent = 100;
        }
        this.downPercent = downPercent;
        Timber.tag("DDDD").i("totalTsSize:" + totalTsCount + " dloadTsCount:" +
                this.dloadTsCount + " downPercent:" + downPercent);
    }

    @Override
    public String toString() {
        return "{" +
                "\"id\":\"" + id + '\"' +
                ",\"movieUrl\":\"" + movieUrl + '\"' +
                ",\"originUrl\":\"" + originUrl + '\"' +
                ",\"movieDloadInfo\":" + movieDloadInfo +
                ",\"moviePath\":\"" + moviePath + '\"' +
                ",\"downPercent\":" + downPercent +
                ",\"dloadSize\":" + dloadSize +
                ",\"dloadTsCount\":" + dloadTsCount +
                ",\"netSpeed\":\"" + netSpeed + '\"' +
                ",\"downState\":" + downState +
                ",\"createTaskTime\":" + createTaskTime +
                '}';
    }
}
