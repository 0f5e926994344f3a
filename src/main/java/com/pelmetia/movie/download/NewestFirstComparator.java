/*
 * Sorts tasks newest-created first, after the helper's null check has pushed null tasks, or tasks
 * without info, to the end.
 */
package com.pelmetia.movie.download;

import java.util.Comparator;

/*按加入时间倒序*/
class NewestFirstComparator implements Comparator<M3U8DloaderTask> {
    ParallelQueueHelper queueHelper;

    public int compare(M3U8DloaderTask o1, M3U8DloaderTask o2) {
        int result = queueHelper.checkSortTaskIsNull(o1, o2);
        if (result != 2) {
            return result;
        }

        return -o1.getmDloadTaskInfo().getCreateTaskTime().compareTo(o2.getmDloadTaskInfo().getCreateTaskTime());
    }
}
