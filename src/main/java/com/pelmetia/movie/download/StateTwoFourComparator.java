/*
 * Sorts null tasks, or tasks without info, last. Then comes state 2, then state 4, then all other
 * states, with the older creation time first within a state or among the others.
 */
package com.pelmetia.movie.download;

import java.util.Comparator;

/*状态2优先，其次状态4，同状态按加入时间排序*/
class StateTwoFourComparator implements Comparator<M3U8DloaderTask> {
    /**
     * Must be set before use, because compare calls its null check.
     */
    ParallelQueueHelper queueHelper;

    public int compare(M3U8DloaderTask o1, M3U8DloaderTask o2) {
        int result = queueHelper.checkSortTaskIsNull(o1, o2);
        if (result != 2) {
            return result;
        }

        if (o1.getmDloadTaskInfo().getDownState() != o2.getmDloadTaskInfo().getDownState()) {
            // 等待
            if (o1.getmDloadTaskInfo().getDownState() == 2) {
                return -1;
            } else if (o2.getmDloadTaskInfo().getDownState() == 2) {
                return 1;
            }
            // Reached only when neither side is in state 2; states 4 and 7, for example, give -1,
            // so the task in state 4 comes first.
            if (o1.getmDloadTaskInfo().getDownState() == 4) {
                return -1;
            } else if (o2.getmDloadTaskInfo().getDownState() == 4) {
                return 1;
            }
        }

        return o1.getmDloadTaskInfo().getCreateTaskTime().compareTo(o2.getmDloadTaskInfo().getCreateTaskTime());
    }
}
