/*
 * Sorts lists of download tasks in place by a field of each task's DownloadData, reached through
 * the task info, its movie download info and movie info. Add time, total size and video duration
 * each get one descending sort, which compares the second argument to the first, and one ascending
 * sort, which compares the first to the second. Elements must be M3U8DloaderTask and the whole
 * chain must be non-null, or the sort throws.
 */
package com.pelvitec.movie.cachemovie.mvp.presenter;

import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;

import java.util.Collections;
import java.util.List;

public class MovieSort {

    /**
     * Casts the stored movie info to DownloadData; a null link anywhere in the chain throws
     * NullPointerException.
     */
    private DownloadData getDownloadData(M3U8DloaderTask value) {
        return (DownloadData) value.getmDloadTaskInfo().getMovieDloadInfo().getMovieInfo();
    }

    public void sortToAddTimeToOld(List list) {
        // Largest add time first; for example, add times 5, 9 and 7 come out as 9, 7, 5.
        Collections.sort(list, (M3U8DloaderTask value1, M3U8DloaderTask value2) -> Long.valueOf(getDownloadData(value2).getAddTime()).compareTo(getDownloadData(value1).getAddTime()));
    }

    public void sortToAddTimeToNew(List list) {
        // Smallest add time first.
        Collections.sort(list, (M3U8DloaderTask value1, M3U8DloaderTask value2) -> Long.valueOf(getDownloadData(value1).getAddTime()).compareTo(getDownloadData(value2).getAddTime()));
    }

    public void sortToSizeToBig(List list) {
        Collections.sort(list, (M3U8DloaderTask value1, M3U8DloaderTask value2) -> Long.valueOf(getDownloadData(value2).getTotalSize()).compareTo(getDownloadData(value1).getTotalSize()));
    }

    public void sortToSizeToSmall(List list) {
        Collections.sort(list, (M3U8DloaderTask value1, M3U8DloaderTask value2) -> Long.valueOf(getDownloadData(value1).getTotalSize()).compareTo(getDownloadData(value2).getTotalSize()));
    }

    public void sortToTimeToLong(List list) {
        // The duration is widened to long on both sides so the values compare as Long; the longest
        // duration comes first.
        Collections.sort(list, (M3U8DloaderTask value1, M3U8DloaderTask value2) -> Long.valueOf(getDownloadData(value2).getVideoDuration()).compareTo((long) getDownloadData(value1).getVideoDuration()));
    }

    public void sortToTimeToShort(List list) {
        Collections.sort(list, (M3U8DloaderTask value1, M3U8DloaderTask value2) -> Long.valueOf(getDownloadData(value1).getVideoDuration()).compareTo((long) getDownloadData(value2).getVideoDuration()));
    }

}
