/*
 * Names the int states that a download task reports through M3U8DloadListener.taskState, and the
 * TaskDloadState annotation that marks an int as one of them.
 */
package com.pelmetia.movie.download.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The states of a download task. */
public final class TaskState {
    public static final int UNKNOWN = 0;
    public static final int LOADING_M3U8 = 1;
    public static final int WAITING = 2;
    public static final int DOWNLOADING = 3;
    public static final int PAUSED = 4;
    /**
     * The numbers skip 5 and 11, so any code that uses a state as an array index or in a range
     * check must allow for the gaps.
     */
    public static final int ERROR = 6;
    public static final int FINISHED = 7;
    public static final int PLAYING = 8;
    public static final int M3U8_ERROR = 9;
    public static final int NO_NETWORK = 10;
    public static final int NETWORK_ERROR = 12;
    public static final int DELETED = 13;
    public static final int NOT_WIFI = 14;
    public static final int NETWORK_POLICY = 15;
    public static final int FORBIDDEN = 16;
    public static final int EMPTY_M3U8 = 17;

    /**
     * Kept only in source, so lint can flag a stray int; at run time a state is a plain int, and
     * nothing stops other values from being passed.
     */
    @IntDef({UNKNOWN, LOADING_M3U8, WAITING, DOWNLOADING, PAUSED, ERROR, FINISHED, PLAYING, M3U8_ERROR,
            NO_NETWORK, NETWORK_ERROR, DELETED, NOT_WIFI, NETWORK_POLICY, FORBIDDEN, EMPTY_M3U8})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskDloadState {
    }

    private TaskState() {
    }
}
