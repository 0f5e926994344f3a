/*
 * Downloads a video with VideoDownTask and merges it through the cache service, optionally with a
 * head or tail clip named by an album query, and reports progress, errors and success to a
 * ShortVideoListener. downloadCachePhoneAlbum is the entry point: it records flags, queries the
 * album, then takes the no-clip path, the short-video tail path or the long-video head path.
 * Downloads run on new threads, and their state 7 callbacks call the merge methods, whose success
 * callbacks start the next step. isDownloadHead and isDownload therefore act as a small state
 * machine shared by these callbacks. Every report is posted as a Message to one Handler, which
 * passes it to the listener.
 */
package com.pelvitec.movie.lvideo.app.service;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.FileUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.pelmetia.movie.download.VideoDownTask;
import com.pelmetia.movie.download.api.M3U8DloadListener;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.utils.VideoPathUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.service.CacheService;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.dialog.service.EncodeVideoListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.dialog.service.ShortVideoListener;
import com.pelvitec.movie.commonservice.lvideo.bean.PhotoAlbumBean;
import com.pelvitec.movie.commonservice.lvideo.bean.PhotoAlbumq;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.lvideo.service.VideoDownloadModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.R;
import com.video.editor.VideoHandler;

import java.util.List;

/**
 * Registered with ARouter under this path, the same way this class itself looks up other services
 * through ARouterUtils.convertServiceForUri.
 */
@Route(path = "/lvideo/service/VideoDownloadServiceImpl", name = "视频下载相册")
public class VideoDownloadServiceImpl extends HBizService implements VideoDownloadModelService {

    /**
     * Looked up in downloadCachePhoneAlbum, and every merge method calls it, so that entry point
     * must run before any merge.
     */
    private CacheService mCacheService;
    ShortVideoListener shortVideoListener;
    /**
     * The task most recently built by download or downloadHead; the listeners and onCancelConcat
     * read this field, not a task they captured.
     */
    public VideoDownTask dTask;
    /**
     * listener is rebuilt by each download call and m3U8DloadListener by each downloadHead call,
     * each capturing the output name passed in.
     */
    private M3U8DloadListener listener, m3U8DloadListener;
    private PhotoAlbumBean mPhotoAlbumBean;
    private PhotoAlbumBean.MapBean mData;

    /**
     * Output paths of the merged clips, cleared by initUrl at each start and filled in by
     * mergeVideo.
     */
    private String headHorizontalPath = "", headVerticalPath = "", tailHorizontalPath = "", tailVerticalPath = "";
    private String moviePath = "", movieName = "", shortMoviePath = "";
    private int mVideoType;
    private PopupWindowService popupWindowService;
    /**
     * isDownloadHead is true while the next mergeVideo success belongs to the horizontal clip;
     * isDownload is true while the main movie still has to be downloaded after the clips.
     */
    private boolean isDownload = false, isDownloadHead = true;

    /**
     * The raw from argument: 2 also sets isDownload, 1 makes the last clip merge go on to merge
     * the local movie, and any other value finishes on the clip merge itself.
     */
    private int fromStatus = 0;

    /**
     * Message.what codes that the Handler below switches on.
     */
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;
    public static final int PROGRESS = 3;
    /**
     * Put into the error_transcoding text when a merge reports success but its output file is not
     * on disk.
     */
    public static final int FILE_NO_EXISTS = 101;
    private long totalSize;
    private String videoId = "";
    private boolean isTrueFinish;

    @Override
    public void downloadCachePhoneAlbum(String paths, String names, PhotoAlbumq photoAlbumq, long totalSize, int from, boolean isTrueFinish, ShortVideoListener shortVideoListener) {
        initUrl();
        this.isTrueFinish = isTrueFinish;
        // Built from the string form of the vod id; only the no-clip paths append it to the output
        // name.
        videoId = NumberUtils.getMd5MovieId6(photoAlbumq.getVodId() + "");
        this.totalSize = totalSize;
        // For example, from = 2 gives isDownload = true and fromStatus = 2, so the flow downloads
        // the clips, then the movie, and ends in mergeFinally.
        isDownload = from == 2;
        isDownloadHead = true;
        this.fromStatus = from;
        // Short videos take the tail clip from the album map and all other source types take the
        // head clip.
        if ("SHORT_VIDEO".equals(photoAlbumq.getSourceType())) {
            mVideoType = 2;
        } else {
            mVideoType = 1;
        }
        this.shortVideoListener = shortVideoListener;
        moviePath = paths;
        if (!TextUtils.isEmpty(names)) movieName = VideoPathUtils.removeSpecialStr15(names);
        LVideoModelService model = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
        mCacheService = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");
        model.queryPhotoAlbum(Transformer.getInstance().composeNoLoading(), photoAlbumq, new NetModelCallback<PhotoAlbumBean>() {
            @Override
            public void onSuccess(PhotoAlbumBean photoAlbumBean) {
                // While VideoHandler.isCancel is set, the album result is dropped and no message
                // at all reaches the listener.
                if (VideoHandler.isCancel) {
                    return;
                }
                if (photoAlbumBean == null) {
                    sendErrorMessage(AppManager.getAppManager().getTopActivity().getString(R.string.dialog_toast_data_error));
                } else {
                    mPhotoAlbumBean = photoAlbumBean;
                    mData = mPhotoAlbumBean.getMap();
                    // Progress 1 marks the album query as done.
                    sendMessage(1);
                    // A null map skips this branch, and setShortVideo or setLongVideo then treat
                    // it like a missing clip.
                    if (mData != null && mData.getHead() == null && mData.getTail() == null) {
                        setNoHeadData();
                    } else {
                        if (mVideoType == 2) {// 短视频
                            setShortVideo(photoAlbumBean);
                        } else {
                            setLongVideo(photoAlbumBean);
                        }
                    }
                }
            }

            @Override
            public void onFail(String errorCode) {
                sendErrorMessage("");
            }
        });
    }

    /**
     * With no clip, the movie is either downloaded first or merged directly from the given path,
     * and both branches end in mergeCompleteNoHeadVideo.
     */
    public void setNoHeadData() {
        if (isDownload) {
            downloadHead(moviePath, movieName);
        } else {
            mergeCompleteNoHeadVideo(moviePath, movieName + videoId);
        }
    }

    /**
     * Clears the clip paths so a new run never reuses output from an earlier one.
     */
    public void initUrl() {
        headHorizontalPath = "";
        headVerticalPath = "";
        tailHorizontalPath = "";
        tailVerticalPath = "";
    }

    /**
     * Starts the long-video chain with the head's horizontal clip, which needs both a url and a
     * host url; without them it moves straight to the movie.
     */
    public void setLongVideo(PhotoAlbumBean photoAlbumBean) {
        if (photoAlbumBean == null) {
            return;
        }
        PhotoAlbumBean.MapBean map = photoAlbumBean.getMap();
        if (map == null || map.getHead() == null || map.getHead().getHorizontalVod() == null || TextUtils.isEmpty(map.getHead().getHorizontalVod().getUrl()) || TextUtils.isEmpty(map.getHead().getHorizontalVod().getHostUrl())) {
            if (isDownload) {
                // Cleared so the next mergeVideo success is not taken as the horizontal or vertical clip.
                isDownloadHead = false;
                // Cleared so the movie's merge lands in the last branch of mergeVideo's success
                // callback.
                isDownload = false;
                download(moviePath, movieName);
            } else {
                mergeCompleteVideo(moviePath, movieName);
            }
        } else {
            String url = map.getHead().getHorizontalVod().getUrl();
            downloadUrl(map.getHead().getHorizontalVod().getHostUrl(), getMovieHeadOrTailName(url));
        }
    }

    /**
     * Same chain as setLongVideo, but using the tail clip for short videos.
     */
    public void setShortVideo(PhotoAlbumBean photoAlbumBean) {
        if (photoAlbumBean == null) {
            return;
        }
        PhotoAlbumBean.MapBean map = photoAlbumBean.getMap();
        if (map == null || map.getTail() == null || map.getTail().getHorizontalVod() == null || TextUtils.isEmpty(map.getTail().getHorizontalVod().getUrl()) || TextUtils.isEmpty(map.getTail().getHorizontalVod().getHostUrl())) {
            if (isDownload) {
                isDownloadHead = false;
                isDownload = false;
                download(moviePath, movieName);
            } else {
                mergeCompleteVideo(moviePath, movieName);
            }
        } else {
            String url = map.getTail().getHorizontalVod().getUrl();
            downloadUrl(map.getTail().getHorizontalVod().getHostUrl(), getMovieHeadOrTailName(url));
        }
    }

    @Override
    public void downloadUrl(String url, String paths) {
        // Each download through this entry first needs the external-storage permission.
        getPermission(url, paths);
    }

    /**
     * 检查权限
     */
    private void getPermission(String url, String paths) {
        // The top activity at call time hosts the permission request and any denial prompt.
        Activity activity = AppManager.getAppManager().getTopActivity();
        PermissionUtil.externalStorage(activity, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                download(url, paths);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // On denial a prompt is shown; nothing is downloaded and the listener gets an
                // error.
                PermissionUtil.showPmsExternalStorage(activity);
                sendErrorMessage("");
            }
        });
    }

    public void download(String url, String paths) {
        // Builds a fresh listener first so the task below reports to one that captures these
        // paths.
        initCacheListener(paths);
        dTask = VideoDownTask.toBuilder(url)
                .setDownListener(listener)
                .builder();
        // start runs on its own thread, so the listener callbacks are not tied to the Handler's
        // thread, which is why reports go through sendMessage.
        new Thread(() -> dTask.start()).start();
    }

    public void downloadHead(String url, String paths) {
        initNoHeadCacheListener(paths);
        dTask = VideoDownTask.toBuilder(url)
                .setDownListener(m3U8DloadListener)
                .builder();
        new Thread(() -> dTask.start()).start();
    }


    /**
     * State 7 hands the downloaded m3u8 path to mergeVideo; states 6 and 9 to 12 delete the task
     * and report the state number in the error text; every other state is ignored.
     */
    public void initCacheListener(String paths) {
        listener = new M3U8DloadListener() {
            @Override
            public void taskState(DloadTaskInfo info, int state) {
                switch (state) {
                    case 7:
                        // 合并
                        mergeVideo(dTask.getM3U8Path(), paths);
                        break;
                    case 6:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        // 错误
                        dTask.delete();
                        // The state number fills the error_dowmload format, for example state 9
                        // appears as 9 in the text.
                        String errorText = String.format(AppManager.getAppManager().getTopActivity().getString(R.string.error_dowmload), state);
                        sendErrorMessage(errorText);
                        break;
                }
            }

            @Override
            public void progress(DloadTaskInfo info, int percent) {
                // 进度
            }
        };
    }

    /**
     * Same states as initCacheListener, but state 7 ends in mergeCompleteNoHeadVideo, and download
     * progress is reported.
     */
    public void initNoHeadCacheListener(String paths) {
        m3U8DloadListener = new M3U8DloadListener() {
            @Override
            public void taskState(DloadTaskInfo info, int state) {
                switch (state) {
                    case 7:
                        // 合并
                        mergeCompleteNoHeadVideo(dTask.getM3U8Path(), paths + videoId);
                        break;
                    case 6:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        // 错误
                        dTask.delete();
                        String errorText = String.format(AppManager.getAppManager().getTopActivity().getString(R.string.error_dowmload), state);
                        sendErrorMessage(errorText);
                        break;
                }
            }

            @Override
            public void progress(DloadTaskInfo info, int percent) {
                // 进度
                int progress = (int) ((float) 89 * percent / 100) + 1;
                sendMessage(progress);
            }
        };
    }

    public void mergeVideo(String resultPath, String paths) {
        // Each success here is routed by the flags: the horizontal clip, then the vertical clip or
        // the movie, then the end of the chain.
        mCacheService.concatCipherNoAblumMovie(resultPath, paths, isTrueFinish, new EncodeVideoListener() {
            @Override
            public void onSuccess(String outPath) {
                if (isDownloadHead) {
                    // 片头
                    isDownloadHead = false;
                    if (mVideoType == 2) {// 短视频
                        // 横向
                        tailHorizontalPath = outPath;
                        if (mData != null && mData.getTail() != null && mData.getTail().getVerticalVod() != null && !TextUtils.isEmpty(mData.getTail().getVerticalVod().getHostUrl()) && !TextUtils.isEmpty(mData.getTail().getVerticalVod().getUrl())) {
                            download(mData.getTail().getVerticalVod().getHostUrl(), getMovieHeadOrTailName(mData.getTail().getVerticalVod().getUrl()));
                        } else {
                            // A missing vertical clip ends the run with an error, though progress
                            // 4 below is still sent.
                            sendErrorMessage(AppManager.getAppManager().getTopActivity().getString(R.string.error_short_title));
                        }
                    } else {
                        // 横向
                        headHorizontalPath = outPath;
                        if (mData != null && mData.getHead() != null && mData.getHead().getVerticalVod() != null && !TextUtils.isEmpty(mData.getHead().getVerticalVod().getHostUrl()) && !TextUtils.isEmpty(mData.getHead().getVerticalVod().getUrl())) {
                            download(mData.getHead().getVerticalVod().getHostUrl(), getMovieHeadOrTailName(mData.getHead().getVerticalVod().getUrl()));
                        } else {
                            sendErrorMessage(AppManager.getAppManager().getTopActivity().getString(R.string.error_long_title));
                        }
                    }
                    // Progress 4 marks the horizontal clip as merged.
                    sendMessage(4);
                } else if (isDownload) {
                    if (mVideoType == 2) {// 短视频
                        // 纵向
                        tailVerticalPath = outPath;
                    } else {
                        // 纵向
                        headVerticalPath = outPath;
                    }
                    // 正片
                    isDownload = false;
                    download(moviePath, movieName);
                    // Progress 8 marks both clips as merged and the movie download as started.
                    sendMessage(8);
                } else {
                    // With fromStatus 1 the clips were downloaded but the movie is already local,
                    // so it is merged from moviePath instead of downloaded.
                    if (fromStatus == 1) {
                        // 正片
                        if (mVideoType == 2) {// 短视频
                            // 纵向
                            tailVerticalPath = outPath;
                        } else {
                            // 纵向
                            headVerticalPath = outPath;
                        }
                        mergeCompleteVideo(moviePath, movieName);
                    } else {
                        // Reached by the movie's merge when from is 2, or by the vertical clip's
                        // merge for from values other than 1 and 2.
                        shortMoviePath = outPath;
                        mergeFinally();
                    }
                }
            }

            @Override
            public void onError(String errorText) {
                sendErrorMessage(errorText);
            }

            @Override
            public void onProgress(int s) {

            }
        });
    }

    /**
     * Merges the movie; a success without an output file becomes a FILE_NO_EXISTS error, and a
     * failure wraps the cache service's text in error_transcoding_text.
     */
    public void mergeCompleteVideo(String resultPath, String paths) {
        mCacheService.concatCipherNoAblumMovie(resultPath, paths, isTrueFinish, new EncodeVideoListener() {
            @Override
            public void onSuccess(String outPath) {
                if (FileUtils.isFileExists(outPath)) {
                    shortMoviePath = outPath;
                    mergeFinally();
                } else {
                    String errorText = String.format(AppManager.getAppManager().getTopActivity().getString(R.string.error_transcoding), FILE_NO_EXISTS);
                    sendErrorMessage(errorText);
                }
            }

            @Override
            public void onError(String errorText) {
                String showtext = String.format(AppManager.getAppManager().getTopActivity().getString(R.string.error_transcoding_text), errorText);
                sendErrorMessage(showtext);
            }

            @Override
            public void onProgress(int s) {

            }
        });
    }

    /**
     * Only this merge sends a success message; its checks on the output file and on errors match
     * mergeCompleteVideo.
     */
    public void mergeCompleteNoHeadVideo(String resultPath, String paths) {
        mCacheService.concatCipherNoAblumMovie(resultPath, paths, isTrueFinish, new EncodeVideoListener() {
            @Override
            public void onSuccess(String outPath) {
                if (FileUtils.isFileExists(outPath)) {
                    sendSuccessMessage(outPath);
                } else {
                    String errorText = String.format(AppManager.getAppManager().getTopActivity().getString(R.string.error_transcoding), FILE_NO_EXISTS);
                    sendErrorMessage(errorText);
                }
            }

            @Override
            public void onError(String errorText) {
                String showtext = String.format(AppManager.getAppManager().getTopActivity().getString(R.string.error_transcoding_text), errorText);
                sendErrorMessage(showtext);
            }

            @Override
            public void onProgress(int s) {
                // Maps s 0..100 onto 1..100: s 50 gives (int)49.5 + 1 = 50. After a downloadHead
                // run, the value therefore drops from 90 back to 1 as the merge starts.
                int progress = (int) ((float) 99 * s / 100) + 1;
                sendMessage(progress);
            }
        });
    }


    /**
     * Reports progress 10, then calls the onConcatVideo hook.
     */
    public void mergeFinally() {
        sendMessage(10);
        onConcatVideo();
    }

    public void onConcatVideo() {

    }

    /**
     * Returns the base name of the first path segment that splits on dots into exactly two parts
     * with the second part mp4. For example "a/b/intro.mp4" gives "intro", while "intro.v2.mp4" or
     * "intro.mp4?x=1" do not match and fall back to "headName".
     */
    public String getMovieHeadOrTailName(String url) {
        String[] heads = url.split("/");
        for (int i = 0; i < heads.length; i++) {
            // The dot is escaped because String.split takes a regular expression.
            String[] headToEnd = heads[i].split("\\" + ".");

            if (headToEnd.length == 2) {
                if (headToEnd[1].equals("mp4")) {
                    return headToEnd[0];
                }
            }
        }

        return "headName";
    }

    public void sendMessage(int position) {
        Message message = Message.obtain();
        message.what = PROGRESS;
        // The int is boxed into an Integer, which the Handler unboxes with the (int) cast.
        message.obj = position;
        handler.sendMessage(message);
    }

    public void sendSuccessMessage(String path) {
        Message message = Message.obtain();
        message.what = SUCCESS;
        message.obj = path;
        handler.sendMessage(message);
    }

    public void sendErrorMessage(String msg) {
        Message message = Message.obtain();
        message.what = ERROR;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * Created with the no-argument Handler constructor during field initialization, so messages
     * are handled on the Looper of the thread that built this service.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Without a listener, every report is dropped.
            if (shortVideoListener == null) {
                return;
            }
            switch (msg.what) {
                case ERROR:
                    shortVideoListener.onError((String) msg.obj);
                    break;
                case PROGRESS:
                    int progress = (int) msg.obj;
                    shortVideoListener.onProgress(progress);
                    break;
                case SUCCESS:
                    // isDownload is read when the message is handled: a downloadHead run leaves it
                    // true and shows a toast, while a direct no-clip merge shows the success
                    // dialog.
                    if (isDownload) {
                        ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.success_download_finish));
                    } else {
                        showSuccessDialog();
                    }
                    shortVideoListener.onSuccess((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onCancelConcat(BizCallback<String> callback) {
        // The cancel request goes to the cache service first; only its success is passed to the
        // caller's callback, and its errors go to BizCallback's default methods.
        mCacheService.cancelConcat(new BizCallback<String>() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError() {
                BizCallback.super.onError();
            }

            @Override
            public void onError(String msg) {
                BizCallback.super.onError(msg);
            }
        });
        // Then the current download task, if any, is paused.
        if (dTask != null) dTask.pause();
    }

    public void showSuccessDialog() {
        // The popup service is looked up once, on first use.
        if (popupWindowService == null) {
            popupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        }
        Context context = AppManager.getAppManager().getTopActivity();
        String title = context.getString(R.string.success_download_album);
        String sure = context.getString(R.string.dialog_sure);
        // A one-button confirm popup on the top activity, with a null final argument.
        popupWindowService.centerPopupOneConfirm(AppManager.getAppManager().getTopActivity(), title, sure, null);
    }
}
