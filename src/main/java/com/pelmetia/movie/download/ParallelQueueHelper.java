/*
 * Builds ordered and filtered views over the task list held by M3U8ParallelDloader, and applies
 * bulk pause, no-network and wifi changes to it. Every sort first calls checkSortTaskIsNull so
 * that null tasks, or tasks without info, go last; the rest are ordered by state priority and
 * creation time. scanLocalMovieTask rebuilds tasks from the per-movie directories under the root
 * path and registers them. checkScanLocalTask then runs checkTaskIsFinish on each task, so that
 * after a scan each task is in state 7 or state 4. Directories whose movie info reads back empty
 * are queued in localTemps, and they are deleted only when cleanLocalTemp is called later.
 */
package com.pelmetia.movie.download;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.common.use.util.ArrayUtils;
import com.common.use.util.FileUtils;
import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelmetia.movie.download.data.EncryptMovieInfo;
import com.pelmetia.movie.download.data.MovieDloadInfo;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class ParallelQueueHelper {
    /**
     * Paths of movie directories whose info read back empty; createLocalMovieTask3 fills it during
     * a scan and cleanLocalTemp deletes the paths and empties it.
     */
    private List localTemps = new ArrayList(); // 待删除的缓存文件
    private final String[] EXTERNAL_GROUP = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns every task ordered by state priority 3, 1, 8, 2, then all other states; creation
     * time ascending decides when the states are equal or neither state is in that list.
     */
    public List queryAllSortTask() {
        List allTask = M3U8ParallelDloader.with().queryAllTask();

        try {
            // Sorts the list from queryAllTask in place; if compare throws, the stack trace is
            // printed and the list is returned in whatever order it reached.
            Collections.sort(allTask, new Comparator<M3U8DloaderTask>() { // 排序
                @Override
                public int compare(M3U8DloaderTask o1, M3U8DloaderTask o2) {
                    // Any result other than the sentinel 2 means at least one side is null or has
                    // no info, and that result alone decides the order.
                    int result = checkSortTaskIsNull(o1, o2);
                    if (result != 2) {
                        return result;
                    }

                    // 状态不同时按 3、1、8、2 的顺序排在前面，其余按加入时间排序
                    if (o1.getmDloadTaskInfo().getDownState() != o2.getmDloadTaskInfo().getDownState()) {
                        // 下载中
                        if (o1.getmDloadTaskInfo().getDownState() == 3) {
                            return -1;
                        } else if (o2.getmDloadTaskInfo().getDownState() == 3) {
                            return 1;
                        }
                        // Reached only when neither side is in state 3; the same pattern repeats
                        // for states 8 and 2, so states 8 and 2 give -1 to the side in state 8.
                        if (o1.getmDloadTaskInfo().getDownState() == 1) {
                            return -1;
                        } else if (o2.getmDloadTaskInfo().getDownState() == 1) {
                            return 1;
                        }
                        // 播放中
                        if (o1.getmDloadTaskInfo().getDownState() == 8) {
                            return -1;
                        } else if (o2.getmDloadTaskInfo().getDownState() == 8) {
                            return 1;
                        }
                        // 等待
                        if (o1.getmDloadTaskInfo().getDownState() == 2) {
                            return -1;
                        } else if (o2.getmDloadTaskInfo().getDownState() == 2) {
                            return 1;
                        }
                    }

                    // Reached for equal states or when neither state is 3, 1, 8 or 2 (for example
                    // 5 against 7), which leaves the older task first.
                    return o1.getmDloadTaskInfo().getCreateTaskTime().compareTo(o2.getmDloadTaskInfo().getCreateTaskTime());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allTask;
    }

    /**
     * Returns the oldest task in state 2, or null. The sort moves state 2 to the front, so if the
     * first task is not in state 2, no task is.
     */
    public M3U8DloaderTask querySortTopWaitTask() {
        List allTask = M3U8ParallelDloader.with().queryAllTask();
        try {
            Collections.sort(allTask, new Comparator<M3U8DloaderTask>() {
                @Override
                public int compare(M3U8DloaderTask o1, M3U8DloaderTask o2) {
                    int result = checkSortTaskIsNull(o1, o2);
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

                    }
                    return o1.getmDloadTaskInfo().getCreateTaskTime().compareTo(o2.getmDloadTaskInfo().getCreateTaskTime());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null list makes the sort throw, which is caught above, so this check still ends in
        // null.
        if (allTask != null && allTask.size() != 0) {
            M3U8DloaderTask dloaderTask = (M3U8DloaderTask) allTask.get(0);
            DloadTaskInfo mDloadTaskInfo = dloaderTask.getmDloadTaskInfo();
            // The front task is returned only when the task helper confirms state 2; an empty list
            // or a front task in another state gives null.
            if (dloaderTask.dloadTaskHelper().isCurStateForState(mDloadTaskInfo, 2)) {
                return dloaderTask;
            }
        }
        return null;
    }

    /**
     * Same pattern as querySortTopWaitTask, for state 3: the oldest downloading task, or null.
     */
    public M3U8DloaderTask querySortTopDownloadingTask() {
        List allTask = M3U8ParallelDloader.with().queryAllTask();
        try {
            Collections.sort(allTask, new Comparator<M3U8DloaderTask>() { // 排序
                @Override
                public int compare(M3U8DloaderTask o1, M3U8DloaderTask o2) {
                    int result = checkSortTaskIsNull(o1, o2);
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

                    return o1.getmDloadTaskInfo().getCreateTaskTime().compareTo(o2.getmDloadTaskInfo().getCreateTaskTime());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (allTask != null && allTask.size() != 0) {
            M3U8DloaderTask dloaderTask = (M3U8DloaderTask) allTask.get(0);
            DloadTaskInfo mDloadTaskInfo = dloaderTask.getmDloadTaskInfo();
            if (dloaderTask.dloadTaskHelper().isCurStateForState(mDloadTaskInfo, 3)) {
                return dloaderTask;
            }

        }
        return null;
    }

    /**
     * Same pattern, for state 8: the oldest task in that state, or null.
     */
    public M3U8DloaderTask querySortTopPlaying() {
        List allTask = M3U8ParallelDloader.with().queryAllTask();
        try {

            Collections.sort(allTask, new Comparator<M3U8DloaderTask>() { // 排序
                @Override
                public int compare(M3U8DloaderTask o1, M3U8DloaderTask o2) {
                    int result = checkSortTaskIsNull(o1, o2);
                    if (result != 2) {
                        return result;
                    }

                    if (o1.getmDloadTaskInfo().getDownState() != o2.getmDloadTaskInfo().getDownState()) {
                        //播放中
                        if (o1.getmDloadTaskInfo().getDownState() == 8) {
                            return -1;
                        } else if (o2.getmDloadTaskInfo().getDownState() == 8) {
                            return 1;
                        }

                    }

                    return o1.getmDloadTaskInfo().getCreateTaskTime().compareTo(o2.getmDloadTaskInfo().getCreateTaskTime());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (allTask != null && allTask.size() != 0) {
            M3U8DloaderTask dloaderTask = (M3U8DloaderTask) allTask.get(0);
            DloadTaskInfo mDloadTaskInfo = dloaderTask.getmDloadTaskInfo();
            if (dloaderTask.dloadTaskHelper().isCurStateForState(mDloadTaskInfo, 8)) {
                return dloaderTask;
            }

        }


        return null;
    }

    /**
     * Shared null ordering for every comparator here and in the comparator classes. It returns 0
     * when both tasks, or both infos, are null; 1 when only o1 is null, so o1 goes after o2; and
     * -1 when only o2 is null. It returns the sentinel 2 when both have info and the caller must
     * compare further.
     */
    final int checkSortTaskIsNull(M3U8DloaderTask o1, M3U8DloaderTask o2) {
        if (o1 == null && o2 == null) {
            return 0;

        } else if (o1 == null) {
            return 1;
        } else if (o2 == null) {
            return -1;
        }

        // The tasks are checked before their info, so getmDloadTaskInfo is never called on a null
        // task.
        if (o1.getmDloadTaskInfo() == null && o2.getmDloadTaskInfo() == null) {
            return 0;
        }

        if (o1.getmDloadTaskInfo() == null) {
            return 1;
        } else if (o2.getmDloadTaskInfo() == null) {
            return -1;
        }
        return 2;
    }

    /**
     * Filters the queryAllSortTask order, so the results keep its state-priority and time order;
     * each task is expected to have non-null info.
     */
    public List queryAllTaskByState(int downState) {
        ArrayList list = new ArrayList();
        List<M3U8DloaderTask> allTask = queryAllSortTask();
        for (M3U8DloaderTask task : allTask) {
            if (task.getmDloadTaskInfo().getDownState() == downState) {
                list.add(task);
            }
        }
        return list;
    }

    public List queryAllCompleteTask() {
        // State 7 is the state checkTaskIsFinish assigns when enough segments are present.
        return queryAllTaskByState(7);
    }

    /**
     * Every task not in state 7, in queryAllSortTask order.
     */
    public List queryNotCompleteTask() {
        ArrayList list = new ArrayList();
        List<M3U8DloaderTask> allTask = queryAllSortTask();
        for (M3U8DloaderTask task : allTask) {
            if (task.getmDloadTaskInfo().getDownState() != 7) {
                list.add(task);
            }
        }
        return list;
    }

    /**
     * Linear scan of the unsorted task list that returns the first id match; an empty id returns
     * null without scanning.
     */
    public M3U8DloaderTask queryTaskById(String id) {
        if (StringUtils.isEmpty(id)) {
            return null;
        }
        List<M3U8DloaderTask> allTask = M3U8ParallelDloader.with().queryAllTask();
        for (M3U8DloaderTask task : allTask) {
            if (task.getId().equals(id)) {
                return task;
            }
        }
        return null;
    }

    /**
     * Pauses only the tasks not in state 7.
     */
    public void pauseAllTask() {
        List<M3U8DloaderTask> allTask = queryNotCompleteTask();
        for (M3U8DloaderTask task : allTask) {
            task.pause();
        }
    }

    /**
     * Walks the not-complete list from its end, so tasks late in the priority order are notified
     * first and state 3 tasks last.
     */
    public void noNetworkAllTask() {
        List<M3U8DloaderTask> allTask = queryNotCompleteTask();
        for (int i = allTask.size() - 1; i >= 0; i--) {
            allTask.get(i).noNetwork();
        }
    }

    /**
     * Same reverse walk as noNetworkAllTask, calling noWifi on each task not in state 7.
     */
    public void noNetworkNotWifi() {
        List<M3U8DloaderTask> allTask = queryNotCompleteTask();
        for (int i = allTask.size() - 1; i >= 0; i--) {
            allTask.get(i).noWifi();
        }
    }

    public boolean checkPermission() {
        // Takes the context from OkDownloadProvider, so callers need not pass one.
        Context context = OkDownloadProvider.getBaseContext();
        return hasStoragePermissions(context);
    }

    public boolean checkSpace() {
        // True when the SD card space checker reports no full alarm.
        return !M3U8ParallelDloader.with().sdcardSpaceCheck().curSDCardFullAlarm();
    }

    /**
     * Applies to every task, completed ones included; null entries are skipped.
     */
    public void changeWifiRequiredState(boolean wifiRequired) { // 是否需要wifi
        List allTask = M3U8ParallelDloader.with().queryAllTask();
        for (Object o : allTask) {
            M3U8DloaderTask dloaderTask = (M3U8DloaderTask) o;
            if (dloaderTask == null) {
                continue;
            }
            dloaderTask.setWifiRequired(wifiRequired);
        }

    }

    /**
     * A null task, or one with an empty id, is reported as existing, the same as a found id;
     * otherwise the id is looked up through queryTaskById.
     */
    public boolean existsTask(M3U8DloaderTask m4U8DloaderTask) {
        if (m4U8DloaderTask == null) {
            return true;
        }
        String taskId = m4U8DloaderTask.getId();
        if (StringUtils.isEmpty(taskId)) {
            return true;
        }
        return queryTaskById(taskId) != null;
    }

    /**
     * Returns the scan state and also stores it on the downloader: 1 when storage permission is
     * missing, 3 when the scan is finished or there is nothing to scan; 2 is stored only while the
     * walk runs.
     */
    public int scanLocalMovieTask(Type type) {
        if (!checkPermission()) {
            M3U8ParallelDloader.with().setScanLocalTaskState(1);
            return 1; // 无存储权限
        }
        String rootPath = M3U8ParallelDloader.with().getRootPath();
        // An empty root path or a root that is not a directory counts as a finished scan, not as
        // an error.
        if (StringUtils.isEmpty(rootPath)) {
            M3U8ParallelDloader.with().setScanLocalTaskState(3);
            return 3; // 扫描完成
        }
        File rootFile = new File(rootPath);
        if (!rootFile.isDirectory()) {
            M3U8ParallelDloader.with().setScanLocalTaskState(3);
            return 3; // 扫描完成
        }
        //如果已经完成扫描了，不需要再次扫描
        if (M3U8ParallelDloader.with().getScanLocalTaskState() == 3) {
            // A scan already marked 3 returns at once, so the directory walk runs at most once
            // until that state changes.
            return 3;
        } else {
            M3U8ParallelDloader.with().setScanLocalTaskState(2);
        }

        // Each entry becomes a task through createLocalMovieTask3; a failure for one entry is
        // printed and skipped, so the rest of the scan continues.
        File[] movieFiles = rootFile.listFiles();
        for (File f : movieFiles) {
            M3U8DloaderTask t = null;
            try {
                t = createLocalMovieTask3(f, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (t != null) {
                M3U8ParallelDloader.with().addLocalTask(t);
            }
        }
        // Validation runs after all tasks are added and before state 3 is stored.
        checkScanLocalTask();
        M3U8ParallelDloader.with().setScanLocalTaskState(3);
        return 3; // 扫描完成
    }

    /**
     * Builds a task from one movie directory's saved info. It returns null for a non-directory,
     * for empty info, or for info that fails to parse with the given target type.
     */
    private M3U8DloaderTask createLocalMovieTask3(File file, Type type) {
        //根据本地目录中的任务信息创建下载任务对象
        if (file == null) {
            return null;
        }

        if (!file.isDirectory()) {
            return null;
        }

        String item = file.getName();
        // The directory name is appended straight to the root path, so the root path is expected
        // to end with a separator.
        String relativePath = M3U8ParallelDloader.with().getRootPath() + item;
        EncryptMovieInfo encryptMovieInfo = new EncryptMovieInfo();
        String json = encryptMovieInfo.readMovieInfoSDCard(relativePath);
        DloadTaskInfo taskInfo = null;
        try {
            // Only an empty read queues the path for deletion; a parse failure below just prints
            // and yields null, leaving the directory in place.
            if (StringUtils.isEmpty(json)) { // 需要删掉
                localTemps.add(relativePath);
                return null;
            }
            //解析任务信息
            taskInfo = GsonUtils.fromJson(json, type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        M3U8DloaderTask t = null;
        if (taskInfo != null) {
            t = M3U8DloaderTask.toBuilder(taskInfo).builder();
        }
        return t;
    }

    /**
     * Validates the files on disk: the m3u8 file must exist, and when an AES key URI is set, the
     * key file must exist or be recoverable. Any failure sets state 4 and returns false.
     */
    private boolean checkMainFile(M3U8DloaderTask task) {
        DloadTaskInfo info = task.getmDloadTaskInfo();

        //校验m3u8主文件
        String mainPath = task.dloadTaskHelper().getM3U8Path(info);
        if (!FileUtils.isFileExists(mainPath)) {
            task.getmDloadTaskInfo().setDownState(4);
            return false;
        }
        // Runs only after the m3u8 file is known to exist, loading its ts entries into the info.
        task.dloadTaskHelper().attachTsInfos(info, mainPath); // 读取m3u8中的ts信息

        //加密条件下，校验aesKey文件，不存在则尝试从旧的.db文件恢复
        String aesKeyUri = info.getMovieDloadInfo().getAesKey();
        if (StringUtils.isNotEmpty(aesKeyUri)) {
            String aesKeyFileName = task.dloadTaskHelper().localTsName(aesKeyUri);
            // The key path joins the movie path and the file name directly, while the fallback
            // below inserts a separator between them.
            String aesKeyPath = info.getMoviePath() + aesKeyFileName;
            File aesKeyFile = new File(aesKeyPath);
            if (FileUtils.isFileExists(aesKeyFile)) {
                return true;
            }

            // Fallback for a missing key file: a key file abc.key, for example, is looked up as
            // abc.db in the movie directory and copied to the key path if it is found.
            String name = FileUtils.getFileNameNoExtension(aesKeyFile);
            String oldAesKeyPath = info.getMoviePath() +
                    File.separator +
                    name +
                    ".db";
            if (FileUtils.isFileExists(oldAesKeyPath)) {
                FileUtils.copyFile(new File(oldAesKeyPath), aesKeyFile);
            }
            // Checked again because no .db file may have existed, or the copy may not have
            // produced the key file.
            if (FileUtils.isFileExists(aesKeyFile)) {
                return true;
            } else {
                task.getmDloadTaskInfo().setDownState(4);
                return false;
            }
        }
        return true;

    }

    /**
     * Turns any checkTaskIsFinish result other than 7 into state 4, overriding the 6 or 9 that
     * checkTaskIsFinish may itself have set.
     */
    private void checkScanLocalTask() { // 检查并修改任务 状态
        List<M3U8DloaderTask> allTask = M3U8ParallelDloader.with().queryAllTask();
        for (M3U8DloaderTask task : allTask) {
            int state = checkTaskIsFinish(task);
            if (state != 7) {
                //如果校验任务不成功，修改状态
                task.getmDloadTaskInfo().setDownState(4);
            }

        }

        Timber.tag("DDDD").i(" current total task count: " + M3U8ParallelDloader.with().queryAllTask().size());
    }

    /**
     * Deletes the queued paths on a new thread so the caller does not wait; the list is cleared
     * only after every path has been passed to FileUtils.delete.
     */
    public void cleanLocalTemp() {
        if (ArrayUtils.isEmpty(localTemps)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                Iterator it = localTemps.iterator();
                while (it.hasNext()) {
                    String s = (String) it.next();
                    FileUtils.delete(s);
                    Timber.tag("DDDD").i("clean path:" + s);
                }
                localTemps.clear();
            }
        }.start();
    }

    /**
     * True while localTemps still holds paths, that is, until cleanLocalTemp's thread has cleared
     * the list.
     */
    public boolean isCleanTask() {
        if (ArrayUtils.isNotEmpty(localTemps)) {
            return true;
        }
        return false;
    }


    /**
     * Judges completeness from the segment counts. It returns 6 for a null task or null info, and
     * sets and returns 6 when the movie info is missing. It sets and returns 9 when the state is
     * already 9 or either count is zero; otherwise it returns 7 or 6 from the tolerance table and
     * sets the state through changeTaskState.
     */
    public int checkTaskIsFinish(M3U8DloaderTask task) {
        if (task == null) {
            return 6;
        }
        DloadTaskInfo info = task.getmDloadTaskInfo();
        if (info == null) {
            return 6;
        }
        MovieDloadInfo movieDloadInfo = info.getMovieDloadInfo();
        if (movieDloadInfo == null) {
            info.setDownState(6);
            return 6;
        }

        int totalTsCount = info.getMovieDloadInfo().getTotalTsCount();
        int mDloadTsCount = info.getDloadTsCount();
        int diff = totalTsCount - mDloadTsCount;
        // The exact-match flag is kept apart from the state, so a task accepted as 7 with a few
        // segments missing still reports that it is not truly finished.
        task.setTrueFinish(totalTsCount == mDloadTsCount);

        // Once state 9 is set, later calls skip every check and return 9 again.
        if (info.getDownState() != 9
                && totalTsCount != 0 && mDloadTsCount != 0) {

            Timber.tag("DDDD").i("checkTaskIsFinish state:" + info.getDownState() + ",totalTsCount:" + totalTsCount + ",dloadTsCount" + mDloadTsCount + ",diffTsCount: " + diff + " path: " + info.getMoviePath());

            //校验主文件
            if (!checkMainFile(task)) {
                // A missing m3u8 or key file returns 6, although checkMainFile has already set the
                // state to 4.
                return 6;
            }

            // 按ts总数允许一定数量的缺失
            if (totalTsCount <= 10) {
                // The allowed number of missing segments grows with the total: up to 10 allows 2,
                // 20 allows 3, 35 allows 4, 50 allows 5, 100 allows 10, 200 allows 15, and above
                // 200 allows 20. For example, 120 total with 108 downloaded gives a diff of 12,
                // within 15, so the task gets state 7; 8 total with 5 downloaded gives 3, over 2,
                // so it gets 6.
                if (diff <= 2) {
                    task.changeTaskState(7);
                    return 7;
                } else {
                    task.changeTaskState(6);
                    return 6;
                }

            } else if (totalTsCount <= 20) {
                if (diff <= 3) {
                    task.changeTaskState(7);
                    return 7;
                } else {
                    task.changeTaskState(6);
                    return 6;
                }

            } else if (totalTsCount <= 35) {
                if (diff <= 4) {
                    task.changeTaskState(7);
                    return 7;
                } else {
                    task.changeTaskState(6);
                    return 6;
                }

            } else if (totalTsCount <= 50) {
                if (diff <= 5) {
                    task.changeTaskState(7);
                    return 7;
                } else {
                    task.changeTaskState(6);
                    return 6;
                }
            } else if (totalTsCount <= 100) {
                if (diff <= 10) {
                    task.changeTaskState(7);
                    return 7;
                } else {
                    task.changeTaskState(6);
                    return 6;
                }

            } else if (totalTsCount <= 200) {
                if (diff <= 15) {
                    task.changeTaskState(7);
                    return 7;
                } else {
                    task.changeTaskState(6);
                    return 6;
                }

            } else if (totalTsCount > 200) {
                if (diff <= 20) {
                    task.changeTaskState(7);
                    return 7;
                } else {
                    task.changeTaskState(6);
                    return 6;
                }

            }
            return 6;

        }


        // Reached when the state is already 9 or either count is zero, for example a task with no
        // ts files counted yet.
        info.setDownState(9);
        return 9;
    }

    /**
     * Recounts the segments in the movie directory, removing unusable files on the way, stores the
     * size and count, and leaves the state decision to checkTaskIsFinish.
     */
    public int checkLocalTask(M3U8DloaderTask task) {

        File dir = new File(task.getmDloadTaskInfo().getMoviePath());
        File[] files = dir.listFiles();
        int count = 0;
        long dloadSize = 0;
        // listFiles gives null when the path is not a readable directory; the task is then reset
        // to zero segments and state 4.
        if (files == null) {
            task.getmDloadTaskInfo().setDloadTsCount(0);
            task.getmDloadTaskInfo().setDownState(4);
            return 4;
        }

        for (File childFile : files) {

            // The name is lowercased so the suffix checks match any case; hidden entries starting
            // with a dot are skipped.
            String fileName = childFile.getName().toLowerCase();
            if (fileName.startsWith(".")) {
                continue;
            }

            // .download files are deleted and never counted.
            if (fileName.endsWith(".download")) {
                Log.i("DDDD", "isFinish delete  " + fileName);
                childFile.delete();
            }

            if (fileName.endsWith(".ts")) {
                long len = childFile.length();
                // Segments under 2 KB are deleted and not counted: a 2048-byte file counts, a
                // 2047-byte file does not.
                if (len > 0 && len >= 2 * 1024) { // 小于2KB的ts文件视为无效
                    count++;
                    dloadSize += len;
                } else {
                    FileUtils.delete(childFile);
                }

            }
        }

        task.getmDloadTaskInfo().setDloadSize(dloadSize);
        task.getmDloadTaskInfo().setDloadTsCount(count);
        int state = checkTaskIsFinish(task);
        task.setTrueFinish(task.getmDloadTaskInfo().getMovieDloadInfo().getTotalTsCount() == count);
        return state;
    }

    /**
     * Requires every permission in EXTERNAL_GROUP; the counter makes an empty group return false
     * rather than true.
     */
    public boolean hasStoragePermissions(Context context) {
        int index = 0;
        for (String p : EXTERNAL_GROUP) {
            if (!hasPermission(context, p)) {
                return false;
            }
            index++;
        }
        return index != 0;
    }

    private boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only if every task is in state 7, and also for an empty task list; each task and its
     * info are expected to be non-null.
     */
    public boolean isAllFinish() {
        List allTask = M3U8ParallelDloader.with().queryAllTask();
        for (Object o : allTask) {
            M3U8DloaderTask dloaderTask = (M3U8DloaderTask) o;
            if (dloaderTask.getmDloadTaskInfo().getDownState() != 7) {
                return false;
            }
        }
        return true;
    }
}
