/*
 * Sorts null tasks, or tasks without info, last; then any task in state 3 ahead of the rest; then
 * orders the rest, and ties within state 3, newest created first.
 */
package com.pelmetia.movie.download;

import java.util.Comparator;

/*下载中优先，同状态按加入时间倒序*/
class StateThreeFirstComparator implements Comparator<M3U8DloaderTask> {
    /**
     * Must be assigned before sorting, because compare calls its null check and the field starts
     * out null.
     */
    ParallelQueueHelper queueHelper;

    public int compare(M3U8DloaderTask o1, M3U8DloaderTask o2) {
        int result = queueHelper.checkSortTaskIsNull(o1, o2);
        if (result != 2) {
            return result;
        }

        if (o1.getmDloadTaskInfo().getDownState() != o2.getmDloadTaskInfo().getDownState()) {
            // 下载中
            if (o1.getmDloadTaskInfo().getDownState() == 3) {
                return -1;
            } else if (o2.getmDloadTaskInfo().getDownState() == 3) {
                return 1;
            }
        }

        return -o1.getmDloadTaskInfo().getCreateTaskTime().compareTo(o2.getmDloadTaskInfo().getCreateTaskTime());
    }
}
