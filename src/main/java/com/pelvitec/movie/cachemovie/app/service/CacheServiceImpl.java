/*
 * ARouter service at /cache/service/CacheService that backs CacheService with the parallel M3U8
 * downloader and CacheMovieManager. It adds download tasks and reports only finish and delete
 * events to the caller. It looks up tasks by video id or task id, saves watch progress into a
 * task's stored movie info, and picks the next completed episode by sort number. It also converts
 * m3u8 streams to mp4 through VideoHandler. mVideoHandler holds the latest conversion so
 * cancelConcat can stop it, and deleteCancelFile holds the last no-album output name so a
 * cancelled file can be removed.
 */
package com.pelvitec.movie.cachemovie.app.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.FileUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelmetia.movie.download.api.M3U8DloadListener;
import com.pelmetia.movie.download.api.TaskState;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.cachemovie.cache.CacheMovieManager;
import com.pelvitec.movie.cachemovie.util.TaskStateNewConvert;
import com.pelvitec.movie.common.utils.SaveVideoUtils;
import com.pelvitec.movie.commonres.utils.DownTaskUtil;
import com.pelvitec.movie.commonres.utils.VideoPathUtils;
import com.pelvitec.movie.commonres.value.Values;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;
import com.pelvitec.movie.commonservice.cache.service.CacheService;
import com.pelvitec.movie.commonservice.cache.service.DownloadTaskListener;
import com.pelvitec.movie.commonservice.cache.service.PermissionCheckInterface;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.dialog.service.EncodeVideoListener;
import com.pelvitec.movie.commonservice.player.PlayerManager;
import com.video.editor.MovieCallback;
import com.video.editor.VideoHandler;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Route(path = "/cache/service/CacheService", name = "缓存服务")
public class CacheServiceImpl extends HBizService implements CacheService {
    /**
     * Handler of the most recent concat call; each concat replaces it, and cancelConcat exits only
     * this one.
     */
    private VideoHandler mVideoHandler;
    /**
     * Output name from the last concatCipherNoAblumMovie, relative to
     * SaveVideoUtils.getRootPath(); while it is empty, deleteCancelFile does nothing.
     */
    private String deleteCancelFile = "";

    @Override
    public void initScanMovie() {
        // init must come before loadFile so the manager knows the app and the cache directory it
        // scans.
        CacheMovieManager.getInstance().init(AppManager.getAppManager().getApp(), Values.getInstance().getMovieCachePath());
        CacheMovieManager.getInstance().loadFile();
    }

    @Override
    public int getDownStateByVideoId(int videoId) {
        M3U8DloaderTask m3U8DloaderTask = DownTaskUtil.getDownTaskByVideoId(videoId);
        // Returns the task's down state, or -1 when no task exists for the video.
        return m3U8DloaderTask != null ? m3U8DloaderTask.getmDloadTaskInfo().getDownState() : -1;
    }

    @Override
    public boolean addDownTask(DownloadData downloadData, DownloadTaskListener listener) {
        // The listener receives only FINISHED and DELETED states. addTask returns 1 on success;
        // any other code is shown as a toast via TaskStateNewConvert and the task is not
        // registered with CacheMovieManager. The result is true only for code 1.
        M3U8DloaderTask m3U8DloaderTask = M3U8DloaderTask.toBuilder(downloadData.getVideoUrl())
                .setMovieInfo(downloadData)
                .setM3U8DloadListener(new M3U8DloadListener() {
                    @Override
                    public void taskState(DloadTaskInfo taskInfo, int taskState) {
                        if (taskState == TaskState.FINISHED || taskState == TaskState.DELETED) {
                            listener.taskStateChange(taskInfo, taskState);
                        }
                    }
                }).builder();
        int res = M3U8ParallelDloader.with().addTask(m3U8DloaderTask);
        if (res != 1) {
            ToastUtils.showShort(TaskStateNewConvert.stateToAddTask(res));
        } else {//成功
            CacheMovieManager.getInstance().addFServiceListener(m3U8DloaderTask);
        }
        return res == 1;
    }

    @Override
    public boolean addDownTask(DownloadData downloadData, String originUrl, DownloadTaskListener listener) {
        // Same flow as the two-argument addDownTask, except the task also records originUrl.
        M3U8DloaderTask m3U8DloaderTask = M3U8DloaderTask.toBuilder(downloadData.getVideoUrl())
                .setOriginUrl(originUrl)
                .setMovieInfo(downloadData)
                .setM3U8DloadListener(new M3U8DloadListener() {
                    @Override
                    public void taskState(DloadTaskInfo taskInfo, int taskState) {
                        if (taskState == TaskState.FINISHED || taskState == TaskState.DELETED) {
                            listener.taskStateChange(taskInfo, taskState);
                        }
                    }
                }).builder();
        int res = M3U8ParallelDloader.with().addTask(m3U8DloaderTask);
        if (res != 1) {
            ToastUtils.showShort(TaskStateNewConvert.stateToAddTask(res));
        } else {//成功
            CacheMovieManager.getInstance().addFServiceListener(m3U8DloaderTask);
        }
        return res == 1;
    }

    @Override
    public void addDownTaskCheck(final int videoId, final PermissionCheckInterface successBack) {
        // Permission is requested from the top activity; on denial only a toast asking to enable
        // storage permission is shown.
        PermissionUtil.externalStorage(AppManager.getAppManager().getTopActivity(), new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // A scan refused for want of the permission (state 1) runs again now that it is
                // granted. Only scan state 3 lets the request proceed; any other state shows a
                // loading toast and neither path below runs.
                int state = CacheMovieManager.getInstance().scanAgainIfRefused();
                if (state == 3) {//数据准备
                    // For an existing task the player is released and MyCacheActivity opens with
                    // "type" true only when the down state is 7. With no task, successBack lets
                    // the caller start a new download.
                    M3U8DloaderTask m3U8DloaderTask = DownTaskUtil.getDownTaskByVideoId(videoId);
                    if (m3U8DloaderTask != null) {
                        PlayerManager.getInstance().onRelease();
                        //已在缓存中, 跳转至我的缓存页面
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("type", m3U8DloaderTask.getmDloadTaskInfo().getDownState() == 7);
                        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/cache/MyCacheActivity", bundle);
                    } else {
                        successBack.permissionSuccess();
                    }
                } else {
                    ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.toast_data_loading_tips));
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.cache_permission_open));
            }
        });
    }

    @Override
    public void setWatchSize(String taskId, int watchSize) {
        // Stores watchSize, or -1 once the integer-truncated ratio watchSize*100/1000/duration
        // reaches 99. For duration 600, watchSize 594000 gives 59400000/1000=59400, /600=99, so -1
        // is stored; 590000 gives 59000/600=98, so 590000 is kept.
        M3U8DloaderTask m3U8DloaderTask = M3U8ParallelDloader.with().parallelQueueHelper().queryTaskById(taskId);
        if (m3U8DloaderTask == null) {
            return;
        }
        DloadTaskInfo mDloadTaskInfo = m3U8DloaderTask.getmDloadTaskInfo();
        DownloadData downloadData = (DownloadData) mDloadTaskInfo.getMovieDloadInfo().getMovieInfo();
        int videoDuration = downloadData.getVideoDuration();
        // A zero or negative duration returns without writing, which also avoids dividing by zero.
        if (videoDuration <= 0) {
            return;
        }
        downloadData.setWatchSize((watchSize * 100 / 1000 / videoDuration >= 99) ? -1 : watchSize);
        // The updated movie info is persisted to storage; without this the change lives only in
        // memory.
        m3U8DloaderTask.dloadTaskHelper().writeMovieInfoSDCard(mDloadTaskInfo);
    }

    @Override
    public String getNextCompleteTaskId(int currVideoInfoId, int currSortNum) {
        //排序(从小到大)
        List<M3U8DloaderTask> mDloaderCompleteTasks = DownTaskUtil.getCompleteTasksByVideoInfoId(currVideoInfoId);
        // Sorts ascending by sort number, then returns the first task whose sort number exceeds
        // currSortNum. For sort numbers 1, 2, 4 and current 2 the result is the task with 4; for
        // current 4 the result is "".
        Collections.sort(mDloaderCompleteTasks, new Comparator<M3U8DloaderTask>() {
            @Override
            public int compare(M3U8DloaderTask o1, M3U8DloaderTask o2) {
                DownloadData downloadData1 = (DownloadData) o1.getmDloadTaskInfo().getMovieDloadInfo().getMovieInfo();
                DownloadData downloadData2 = (DownloadData) o2.getmDloadTaskInfo().getMovieDloadInfo().getMovieInfo();
                return downloadData1.getSortNum() - downloadData2.getSortNum();
            }
        });
        for (M3U8DloaderTask mDloaderCompleteTask : mDloaderCompleteTasks) {
            DownloadData downloadData = (DownloadData) mDloaderCompleteTask.getmDloadTaskInfo().getMovieDloadInfo().getMovieInfo();
            if (downloadData.getSortNum() > currSortNum) {
                return mDloaderCompleteTask.getId();
            }
        }
        return "";
    }

    @Override
    public DownloadData getDataByTaskId(String id) {
        M3U8DloaderTask m3U8DloaderTask = M3U8ParallelDloader.with().parallelQueueHelper().queryTaskById(id);
        // Returns null when no task has this id.
        return m3U8DloaderTask != null ? (DownloadData) m3U8DloaderTask.getmDloadTaskInfo().getMovieDloadInfo().getMovieInfo() : null;
    }

    @Override
    public void concatCipherMovie(String m3u8Url, String movieName, EncodeVideoListener encodeVideoListener) {
        // The output is named movieName plus ".mp4". On success the file goes to the album via
        // save2Video. Progress is not forwarded, and deleteCancelFile is not set, so this output
        // is not removed by deleteCancelFile.
        String outputFileName = movieName + ".mp4";
        mVideoHandler = new VideoHandler();
        mVideoHandler.m3u8ToMp4(m3u8Url, outputFileName, true, new MovieCallback() {
            @Override
            public void onError(int type, String msg) {
                Log.i("HHHH", "errorCode:" + msg);
                // Error type 9 ends silently without notifying the listener; every other type is
                // turned into text by getM3u8ToMp4ErrorMsg.
                if (type == 9) {
                    return;
                }
                if (encodeVideoListener != null) {
                    encodeVideoListener.onError(getM3u8ToMp4ErrorMsg(type));
                }
            }

            @Override
            public void onSuccess(String path) {
                Log.i("HHHH", "moviePath:" + path);
                save2Video(path, encodeVideoListener);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    @Override
    public void concatCipherNoAblumMovie(String m3u8Url, String finalMovieName, boolean isM3u8ToMp4, EncodeVideoListener encodeVideoListener) {
        //记录合成文件名, 取消合成时据此删除文件
        deleteCancelFile = VideoPathUtils.getVideoOrImageName(finalMovieName) + ".mp4";
        mVideoHandler = new VideoHandler();
        // Converts into SaveVideoUtils.getRootPath() under the stored interim name, forwards
        // progress, and ignores error type 9 just as concatCipherMovie does.
        mVideoHandler.m3u8ToMp4(m3u8Url, deleteCancelFile, SaveVideoUtils.getRootPath(), true, 1, new MovieCallback() {
            @Override
            public void onError(int type, String msg) {
                if (type == 9) {
                    return;
                }

                if (encodeVideoListener != null) {
                    encodeVideoListener.onError(getM3u8ToMp4ErrorMsg(type));
                }
            }

            @Override
            public void onSuccess(String path) {
                //合成成功后重命名为最终文件名
                String suffix = ".mp4";
                String finalName = finalMovieName + suffix;
                File movieFile = new File(path);
                // Renames to finalMovieName plus ".mp4" next to the produced file. For example,
                // path /root/abc.mp4 with finalMovieName "Ep 1" becomes /root/Ep 1.mp4. If the
                // rename fails, the original path is scanned and reported instead.
                boolean result = FileUtils.rename(movieFile, finalName);
                String finalPath = path;
                if (result) {
                    finalPath = movieFile.getParent() + File.separator + finalName;
                    FileUtils.deleteFile(movieFile);
                }

                // Runs on both branches, on whichever path ends up holding the movie.
                SaveVideoUtils.scanMediaFile(AppManager.getAppManager().getTopActivity(), finalPath);

                if (encodeVideoListener != null) {
                    encodeVideoListener.onSuccess(result ? finalPath : path);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (encodeVideoListener != null) {
                    encodeVideoListener.onProgress(progress);
                }
            }
        });
    }

    @Override
    public void cancelConcat(BizCallback<String> callback) {
        // With a handler, callback succeeds only when exit reports success; exit errors are
        // dropped and the callback never fires. Without a handler it succeeds at once.
        // mVideoHandler is not cleared afterwards.
        if (mVideoHandler != null) {
            mVideoHandler.exit(new MovieCallback() {
                @Override
                public void onSuccess(String moviePath) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int type, String msg) {

                }

                @Override
                public void onProgress(int progress) {

                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }


    /**
     * Types 0–8, 10 and 11 pick their own string. Any other type, 9 included, falls back to
     * error_cache_three, the same text as type 2. " code = type" is always appended; for example,
     * 12 gives error_cache_three's text plus " code = 12". Strings come from the top activity.
     */
    public String getM3u8ToMp4ErrorMsg(int type) {
        Context context = AppManager.getAppManager().getTopActivity();
        String errorMsg = context.getString(R.string.error_cache_three) + " code = " + type;
        switch (type) {
            case 0:
                errorMsg = context.getString(R.string.error_cache_one) + " code = " + type;
                break;
            case 1:
                errorMsg = context.getString(R.string.error_cache_two) + " code = " + type;
                break;
            case 2:
                errorMsg = context.getString(R.string.error_cache_three) + " code = " + type;
                break;
            case 3:
                errorMsg = context.getString(R.string.error_cache_four) + " code = " + type;
                break;
            case 4:
                errorMsg = context.getString(R.string.error_cache_five) + " code = " + type;
                break;
            case 5:
                errorMsg = context.getString(R.string.error_cache_six) + " code = " + type;
                break;
            case 6:
                errorMsg = context.getString(R.string.error_cache_seven) + " code = " + type;
                break;
            case 7:
                errorMsg = context.getString(R.string.error_cache_eight) + " code = " + type;
                break;
            case 8:
                errorMsg = context.getString(R.string.error_cache_nine) + " code = " + type;
                break;
            case 10:
                errorMsg = context.getString(R.string.error_video_ten) + " code = " + type;
                break;
            case 11:
                errorMsg = context.getString(R.string.error_video_eleven) + " code = " + type;
                break;
            default:
                break;
        }
        return errorMsg;
    }

    /*
     * 保存到相册
     */
    private void save2Video(String moviePath, EncodeVideoListener encodeVideoListener) {
        // Toasts success or failure of the album save, but the listener's onSuccess receives
        // moviePath in both cases.
        Context topActivity = AppManager.getAppManager().getTopActivity();
        boolean saveFile = SaveVideoUtils.saveFileToAlbum(topActivity, moviePath);
        ToastUtils.showShort(saveFile ? topActivity.getString(R.string.success_download_finish) : topActivity.getString(R.string.error_save));
        if (encodeVideoListener != null) {
            encodeVideoListener.onSuccess(moviePath);
        }
    }

    //删除取消合成后遗留的文件
    @Override
    public void deleteCancelFile() {
        // Deletes only the file named by the last concatCipherNoAblumMovie call, under the same
        // root path it was written to.
        if (!TextUtils.isEmpty(deleteCancelFile)) {
            FileUtils.delete(SaveVideoUtils.getRootPath() + File.separator + deleteCancelFile);
        }
    }
}
