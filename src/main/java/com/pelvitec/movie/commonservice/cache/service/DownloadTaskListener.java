package com.pelvitec.movie.commonservice.cache.service;

import com.pelmetia.movie.download.data.DloadTaskInfo;

/**
 * State changes of a download task.
 */
public interface DownloadTaskListener {

    void taskStateChange(DloadTaskInfo taskInfo, int state);
}
