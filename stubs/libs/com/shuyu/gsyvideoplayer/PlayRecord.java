// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): the record of the current play, which this
// project's build keeps: its events ("playing", "pause", "loading", "complete", "error") with positions, the
// position playing started at and the time spent playing.
package com.shuyu.gsyvideoplayer;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class PlayRecord {

    private String url;
    private boolean headerVideo;
    private boolean looper;
    private long totalTime;
    private String errorReason;
    private final List<String> flows = new ArrayList<>();
    private long startTime = -1;
    private long playedMs;
    private long playingSince = -1;

    public synchronized void initRecord(String url) {
        this.url = url;
        flows.clear();
        startTime = -1;
        playedMs = 0;
        playingSince = -1;
        errorReason = null;
    }

    public void addPlayFlow(String event, long position) {
        addPlayFlow(event, position, null);
    }

    public synchronized void addPlayFlow(String event, long position, String info) {
        flows.add(event + "@" + position + (info != null ? " " + info : ""));
        long now = SystemClock.elapsedRealtime();
        if ("playing".equals(event)) {
            if (startTime < 0) {
                startTime = position;
            }
            if (playingSince < 0) {
                playingSince = now;
            }
        } else if (playingSince >= 0) {
            playedMs += now - playingSince;
            playingSince = -1;
        }
    }

    /** Milliseconds spent playing since initRecord. */
    public synchronized int getPlayDuration() {
        long played = playedMs + (playingSince >= 0 ? SystemClock.elapsedRealtime() - playingSince : 0);
        return (int) played;
    }

    /** The position in ms where playing first started, 0 before it has. */
    public synchronized int getStartTime() {
        return startTime < 0 ? 0 : (int) startTime;
    }

    public synchronized List<String> getPlayFlows() {
        return new ArrayList<>(flows);
    }

    public void setHeaderVideo(boolean headerVideo) {
        this.headerVideo = headerVideo;
    }

    public void setLooper(boolean looper) {
        this.looper = looper;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }
}
