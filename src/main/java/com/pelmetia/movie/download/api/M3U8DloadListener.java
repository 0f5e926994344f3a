package com.pelmetia.movie.download.api;

import com.pelmetia.movie.download.data.DloadTaskInfo;

/** Hears how a download task goes; a listener that only needs the state overrides taskState alone. */
public interface M3U8DloadListener {
    /** The task's state changed (a {@link TaskState.TaskDloadState} value); on the main thread. */
    void taskState(DloadTaskInfo taskInfo, int state);

    /** The speed text and the bytes just fetched. */
    default void speed(DloadTaskInfo taskInfo, String netSpeed, long byteDelta) {
    }

    /** The percent of segments done. */
    default void progress(DloadTaskInfo taskInfo, int percent) {
    }

    /** The bytes downloaded so far. */
    default void dloadFileSize(DloadTaskInfo taskInfo, long fileSize) {
    }
}
