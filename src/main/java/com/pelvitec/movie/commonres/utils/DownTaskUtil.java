/*
 * Looks up M3U8 download tasks held by the shared parallel downloader by the identifiers of their
 * movie info, which is cast to DownloadData. Every task's movie info must be a DownloadData, or
 * the cast throws. The two single lookups scan all tasks and return the first match or null; the
 * third filters only completed tasks and returns all matches.
 */
package com.pelvitec.movie.commonres.utils;

import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownTaskUtil {

    public static M3U8DloaderTask getDownTaskByVideoId(int id) {
        M3U8DloaderTask task = null;
        List<M3U8DloaderTask> tasks = M3U8ParallelDloader.with().queryAllTask();
        Iterator<M3U8DloaderTask> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            M3U8DloaderTask tmp = iterator.next();
            // Matches on the video info id, not the record id used by the String overload.
            if (((DownloadData) tmp.getmDloadTaskInfo().getMovieDloadInfo().getMovieInfo()).getVideoInfoId() == id) {
                task = tmp;
                break;
            }
        }
        return task;
    }

    public static M3U8DloaderTask getDownTaskByVideoId(String id) {
        M3U8DloaderTask task = null;
        List<M3U8DloaderTask> tasks = M3U8ParallelDloader.with().queryAllTask();
        Iterator<M3U8DloaderTask> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            M3U8DloaderTask tmp = iterator.next();
            // getId() must not be null for any task scanned, since equals is called on it.
            if (((DownloadData) tmp.getmDloadTaskInfo().getMovieDloadInfo().getMovieInfo()).getId().equals(id)) {
                task = tmp;
                break;
            }
        }
        return task;
    }

    public static List<M3U8DloaderTask> getCompleteTasksByVideoInfoId(long videoInfoId) {
        // Only completed tasks are searched; the result is a new list, empty when nothing matches.
        List<M3U8DloaderTask> list = M3U8ParallelDloader.with().parallelQueueHelper().queryAllCompleteTask();
        List<M3U8DloaderTask> tasks = new ArrayList<>();
        for (M3U8DloaderTask task : list) {
            DownloadData data = (DownloadData) task.getmDloadTaskInfo().getMovieDloadInfo().getMovieInfo();
            if (videoInfoId == data.getVideoInfoId()) {
                tasks.add(task);
            }
        }
        return tasks;
    }
}
