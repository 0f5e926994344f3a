/*
 * Shows each in-progress M3U8 download as a list row and reacts to taps on it. The adapter hands
 * every row's task to an anonymous MultiTaskUIHelper, whose resetData fills the poster, title,
 * sizes, status and progress bar. Its curTaskChange callbacks later repaint the status, progress
 * and size by posting onto the row's own views. A tap on a row branches on the task's current down
 * state: it restarts, pauses, opens a storage dialog, or fetches a new address from one of two
 * backends before restarting. An optional HEditHelper adds a per-row edit toggle, and changes are
 * announced to other screens through EventBus tags such as "refresh_down_data" and "down_finish".
 */
package com.pelvitec.movie.cachemovie.mvp.adapter;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.NetworkUtils;
import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelmetia.movie.download.api.IDynamicDomain;
import com.pelmetia.movie.download.api.MultiTaskUIHelper;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.cachemovie.cache.CacheMovieManager;
import com.pelvitec.movie.cachemovie.util.TaskStateNewConvert;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.widget.dialog.CurrencyDialog;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.player.mvp.model.HPlayerModel;
import com.pelvitec.movie.player.mvp.uitls.ResolutionUtils;

import org.simple.eventbus.EventBus;

/**
 * Items are HEditBean wrappers whose data must be an M3U8DloaderTask, because convert casts
 * getData() to that type without a check.
 */
public class DownloadingAdapter extends HLWBaseAdapter<HEditBean<M3U8DloaderTask>, HLWBaseViewHolder> {

    /**
     * Null means edit mode is unavailable: convert skips wiring the edit toggle, and resetData
     * hides v_edit.
     */
    private HEditHelper hEditHelper;

    public DownloadingAdapter() {
        // Every row is inflated from item_down_load, so every view id used below must exist in
        // that layout.
        super(R.layout.item_down_load);
    }

    /**
     * convert reads this field only when a row is bound, so rows already on screen change only
     * after they are bound again.
     */
    public void sethEditHelper(HEditHelper hEditHelper) {
        this.hEditHelper = hEditHelper;
    }

    @Override
    protected void convert(HLWBaseViewHolder helper, HEditBean item) {
        // Registers this row and its task with multiTaskUIHelper; the resetData and curTaskChange
        // overrides below receive the same holder and task.
        multiTaskUIHelper.initHolder(helper, (M3U8DloaderTask) item.getData());
        if (null != hEditHelper) {
            // The icon shows the item's edit selection, but the click target is the larger v_edit
            // area, and both calls get the same icon and item.
            final ImageView imageView = helper.getView(R.id.img_edit);
            hEditHelper.bindItemView(imageView, item);
            // HOnClickListener is given 100 and exposes onMultiClick in place of onClick, so taps
            // reach onEditOnClick through that class.
            helper.getView(R.id.v_edit).setOnClickListener(new HOnClickListener(100) {
                @Override
                public void onMultiClick(View v) {
                    hEditHelper.onEditOnClick(imageView, item);
                }
            });
        }
    }

    /**
     * Created with each adapter instance; its callbacks read the adapter's mContext and
     * hEditHelper and call getProgressDrawable and getDownSize.
     */
    MultiTaskUIHelper multiTaskUIHelper = new MultiTaskUIHelper<HLWBaseViewHolder>() {
        @Override
        protected void resetData(final HLWBaseViewHolder holder, final M3U8DloaderTask m3U8DloaderTask) {
            final DloadTaskInfo dloadTaskInfo = m3U8DloaderTask.getmDloadTaskInfo();
            // The movie info is cast to DownloadData and may be null; then only edit visibility,
            // the click handler and the ll_play child listener are set.
            final DownloadData data = (DownloadData) dloadTaskInfo.getMovieDloadInfo().getMovieInfo();
            holder.mHImageConfig.providerPlaceholderPosterHorizontal();
            if (data != null) {
                ImageView img = holder.getView(R.id.iv_poster);
                // Type 6 posters are fitted whole, and all other types are cropped to fill the
                // view.
                img.setScaleType(data.getType() == 6 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
                holder.mHImageConfig.providerPlaceholderPosterHorizontal();
                // The poster is loaded with the cache manager's video image folder, which is the
                // same folder used for the label image below.
                holder.mHImageConfig.loadSaveImg(img, data.getVideoPreviewUrl(), CacheMovieManager.getInstance().getVideoImgFolder());
                holder.setText(R.id.tv_user_status, TaskStateNewConvert.stateConvert(dloadTaskInfo.getDownState()));
                // The play button is visible only while the state is 3.
                holder.setGone(R.id.ll_play, 3 == dloadTaskInfo.getDownState());
                // Downloaded size is derived, not stored: at 40 percent of a total of 500,000,000
                // bytes, getDownSize gives 200,000,000, which Formatter turns into short text.
                holder.setText(R.id.tv_new_size, Formatter.formatShortFileSize(mContext, getDownSize(dloadTaskInfo.getDownPercent(), data.getTotalSize())));
                holder.setText(R.id.tv_total_size, "/" +
                        Formatter.formatShortFileSize(mContext, data.getTotalSize()));
                ProgressBar progressBar = holder.getView(R.id.pb_user);
                progressBar.setProgress(dloadTaskInfo.getDownPercent());
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, getProgressDrawable(dloadTaskInfo.getDownState())));
                // The label is shown only when a label URL exists, and it is explicitly hidden
                // otherwise so that a reused row does not keep an earlier item's label.
                if (!TextUtils.isEmpty(data.getLabelUrl())) {
                    holder.setGone(R.id.iv_label, true);
                    ImageView imgLabel = holder.getView(R.id.iv_label);
                    holder.mHImageConfig.loadSaveImg(imgLabel, data.getLabelUrl(), CacheMovieManager.getInstance().getVideoImgFolder());
                } else {
                    holder.setGone(R.id.iv_label, false);
                }
                // Only type 2 shows a duration, and it is scaled by 1000 before formatting; an
                // empty formatted string hides the duration view.
                if (data.getType() == 2) {
                    holder.setText(R.id.tv_title, data.getVideoTitle());
                    String durationStr = TimeUtils.stringForTime(data.getVideoDuration() * 1000);
                    if (!StringUtils.isEmpty(durationStr)) {
                        holder.setGone(R.id.tv_card_video_duration, true);
                        holder.setText(R.id.tv_card_video_duration, durationStr);
                    } else {
                        holder.setGone(R.id.tv_card_video_duration, false);
                    }
                } else {
                    // All other types show only the title, and the duration view is hidden.
                    String setNumText = data.getVideoTitle();
                    holder.setGone(R.id.tv_card_video_duration, false);
                    holder.setText(R.id.tv_title, setNumText);
                }
            }
            // v_edit is visible only when a helper is set and it reports edit mode.
            holder.setGone(R.id.v_edit, hEditHelper != null ? hEditHelper.isEdit() : false);
            // The state is read when the tap happens, not when the row is bound, so the action
            // follows the task's latest state; with no network the tap only shows a toast.
            holder.setOnClickListener(R.id.rl_movie_info_containers, new HOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int downState = dloadTaskInfo.getDownState();
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(mContext.getString(R.string.error_network));
                        return;
                    }
                    // States 0 and 4 and any state not listed share the restart branch; 2 and 3
                    // pause; 14 opens a storage dialog; 16 fetches a new address.
                    switch (downState) {
                        case 0:
                        case 4:
                        default:
                            // A task without an origin URL restarts as it is; otherwise
                            // checkLocalTask runs first to see whether the files on disk already
                            // finish it.
                            if (StringUtils.isEmpty(dloadTaskInfo.getOriginUrl())) {
                                m3U8DloaderTask.restart();
                            } else {
                                int localTaskState = m3U8DloaderTask.checkLocalTask();
                                // A local result of 7 counts as finished: the movie info is
                                // written to the SD card, "down_finish" is posted and a success
                                // toast is shown, with no restart and no "refresh_down_data" post.
                                if (localTaskState == 7) {
                                    m3U8DloaderTask.dloadTaskHelper().writeMovieInfoSDCard(m3U8DloaderTask.getmDloadTaskInfo());
                                    EventBus.getDefault().post("", "down_finish");
                                    ToastUtils.showShort(mContext.getString(R.string.cache_status_success));
                                    return;
                                }
                                // Restarts with an IDynamicDomain that passes each raw URL through
                                // SessionManager.getVideoHost, so requests use the session's
                                // current host.
                                m3U8DloaderTask.restart(new IDynamicDomain() {
                                    @Override
                                    public String convertUrl(String rawUrl) {
                                        return SessionManager.getDefault().getVideoHost(rawUrl);
                                    }
                                });
                            }
                            // Posted after either restart path so that the list of downloads
                            // reloads.
                            EventBus.getDefault().post("", "refresh_down_data");
                            break;
                        case 2:
                        case 3:
                            // States 2 and 3 both pause the task, so a second tap acts as a
                            // toggle.
                            m3U8DloaderTask.pauseAndProcessCalls();
                            break;
                        case 14: {
                            // The dialog's OK button opens the ClearCacheActivity route and cancel
                            // only closes it, so the task is left unchanged in this branch.
                            CurrencyDialog currencyDialog = new CurrencyDialog(mContext);
                            currencyDialog.setTitle(mContext.getString(R.string.common_tips));
                            currencyDialog.setContent(mContext.getString(R.string.toast_wifi_set_tips));
                            currencyDialog.setCancelText(mContext.getString(R.string.toast_wifi_cache));
                            currencyDialog.setOkText(mContext.getString(R.string.common_set_change));
                            currencyDialog.setOnDialogCallBack(new CurrencyDialog.DialogCallBack() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onSure() {
                                    Utils.navigation(mContext, "/user/ClearCacheActivity");
                                }
                            });
                            currencyDialog.show();
                            break;
                        }
                        case 16:
                            // Users with free play permission fetch a new address at once; others
                            // must confirm in a dialog first, and only its OK button starts the
                            // fetch.
                            if (SessionManager.getDefault().isFreePlayPermissions()) {
                                fetchVideoUrl(m3U8DloaderTask, data);
                            } else {
                                showDownCheck(
                                        mContext.getString(R.string.dialog_cancel),
                                        mContext.getString(R.string.cache_obtain_again),
                                        mContext.getString(R.string.toast_address_invalid),
                                        new BizCallback() {
                                            @Override
                                            public void onError() {

                                            }

                                            @Override
                                            public void onSuccess() {
                                                fetchVideoUrl(m3U8DloaderTask, data);
                                            }
                                        });
                            }
                            break;
                    }
                }
            });
            // Taps on ll_play are not handled here; they go to the adapter's child-click listener.
            holder.addOnClickListener(R.id.ll_play);
        }

        // An empty cancel text hides the left button, which the delete prompts use to leave OK as
        // the only choice; OK calls callback.onSuccess when a callback is given, and cancel does
        // nothing.
        private void showDownCheck(String cancel, String okText, String tips, final BizCallback callback) {
            CurrencyDialog currencyDialog = new CurrencyDialog(mContext);
            currencyDialog.setTitle(mContext.getString(R.string.common_tips));
            currencyDialog.setContent(tips);
            currencyDialog.setOkText(okText);
            if (StringUtils.isEmpty(cancel)) {
                currencyDialog.disLeftBtnHidden();
            } else {
                currencyDialog.setCancelText(cancel);
            }
            currencyDialog.setOnDialogCallBack(new CurrencyDialog.DialogCallBack() {
                @Override
                public void onSure() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            currencyDialog.show();
        }

        //重新获取播放视频的地址
        private void fetchVideoUrl(M3U8DloaderTask m3U8DloaderTask, DownloadData data) {
            // Type 6 asks the LVideoModelService found through ARouter for a download address;
            // every other type asks HPlayerModel, and each path then restarts the task.
            int business = data.getType();
            final long videoId = data.getVideoId();
            if (business == 6) {
                LVideoModelService lvideoModelService = (LVideoModelService) ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl");
                lvideoModelService.queryDownAddr(Transformer.getInstance().<LVideoAddr>composeNoLoading(), (int) videoId, new NetModelCallback<LVideoAddr>() {
                    @Override
                    public void onSuccess(LVideoAddr videoAddr) {
                        // The old M3U8 file is deleted before the restart, and convertUrl ignores
                        // rawUrl and returns the host-mapped form of the newly fetched play
                        // address.
                        m3U8DloaderTask.deleteM3U8File();
                        m3U8DloaderTask.restart(new IDynamicDomain() {
                            @Override
                            public String convertUrl(String rawUrl) {
                                String playAddres = videoAddr.getPlayAddr();
                                return SessionManager.getDefault().getVideoHost(playAddres);
                            }
                        });
                    }

                    @Override
                    public void onFail(String errorKeyWord) {
                        // Keyword "3127" offers to open the LVideo player for this id, "3013"
                        // offers only deletion of the task, and any other keyword shows nothing.
                        switch (errorKeyWord) {
                            case "3127":
                                String cancel = mContext.getString(R.string.dialog_shutdown);
                                String queryText = mContext.getString(R.string.cache_query_video);
                                String tips = mContext.getString(R.string.error_not_download_tips_two);
                                BizCallback playCallback = new BizCallback() {
                                    @Override
                                    public void onSuccess() {
                                        StartActivityUtils.openLVideoPlayerActivity((int) videoId);
                                    }
                                };
                                showDownCheck(cancel, queryText, tips, playCallback);
                                break;
                            case "3013":
                                String deleteText = mContext.getString(R.string.cache_delete);
                                String deleteTips = mContext.getString(R.string.error_not_download_tips_one);

                                BizCallback deleteCallback = new BizCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // Deletes the task by its id, then posts two events so
                                        // that the download list and the local cache file list
                                        // both reload.
                                        String taskId = m3U8DloaderTask.getId();
                                        M3U8ParallelDloader.with().deleteTaskById(taskId);
                                        EventBus.getDefault().post("", "refresh_down_data");
                                        EventBus.getDefault().post("", "refresh_local_cache_file");
                                    }
                                };
                                showDownCheck("", deleteText, deleteTips, deleteCallback);
                                break;
                        }
                    }

                    @Override
                    public void onFail(String code, String error) {
                        // The server's message is shown followed by the error_code string
                        // formatted with the code.
                        ToastUtils.showShort(error + String.format(mContext.getString(R.string.error_code), code));
                    }
                });
            } else {
                //查询这个视频是否下架
                IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getApp()).repositoryManager();
                // The model is built on the app component's repository manager, taken from the
                // application and not from mContext.
                HPlayerModel videoModel = new HPlayerModel(repositoryManager);
                // 这里video 中的quality 已经转码好，需要在此页进行反转义，
                videoModel.getDownloadAddress((int) videoId)
                        .compose(Transformer.getInstance().<BaseRep<PVideoAddr>>composeNoLoading())
                        .subscribe(new ResultHandleSubscriber<PVideoAddr>() {
                            @Override
                            public void onSuccessHandler(PVideoAddr s) {
                                m3U8DloaderTask.deleteM3U8File();
                                // The stored quality string is parsed as an int level and used to
                                // pick the matching M3U8 URL from the returned format map.
                                int videoLevel = Integer.parseInt(data.getQuality());
                                final String newUrl = ResolutionUtils.getM3u8FormatByClarity(s.getM3u8FormatMap(), videoLevel);
                                m3U8DloaderTask.restart(new IDynamicDomain() {
                                    @Override
                                    public String convertUrl(String rawUrl) {
                                        // rawUrl is ignored here as well: each request goes to the
                                        // host-mapped newUrl chosen above.
                                        return SessionManager.getDefault().getVideoHost(newUrl);
                                    }
                                });
                            }

                            @Override
                            public void onErrorHandlerCode(String code) {
                                // The base handling runs first, and then the same "3127" and
                                // "3013" prompts as the other branch, except that "3127" opens
                                // playerActivity.
                                super.onErrorHandlerCode(code);
                                switch (code) {
                                    case "3127":
                                        String cancel = mContext.getString(R.string.dialog_shutdown);
                                        String queryText = mContext.getString(R.string.cache_query_video);
                                        String tips = mContext.getString(R.string.error_not_download_tips_two);
                                        BizCallback playCallback = new BizCallback() {
                                            @Override
                                            public void onSuccess() {
                                                StartActivityUtils.playerActivity((int) videoId);
                                            }
                                        };
                                        showDownCheck(cancel, queryText, tips, playCallback);
                                        break;
                                    case "3013":
                                        String deleteText = mContext.getString(R.string.cache_delete);
                                        String deleteTips = mContext.getString(R.string.error_not_download_tips_one);

                                        BizCallback deleteCallback = new BizCallback() {
                                            @Override
                                            public void onSuccess() {
                                                String taskId = m3U8DloaderTask.getId();
                                                M3U8ParallelDloader.with().deleteTaskById(taskId);
                                                EventBus.getDefault().post("", "refresh_down_data");
                                                EventBus.getDefault().post("", "refresh_local_cache_file");
                                            }
                                        };
                                        showDownCheck("", deleteText, deleteTips, deleteCallback);
                                        break;
                                    default:
                                        // For other codes a toast is shown only when a base
                                        // response exists, and it joins that response's
                                        // description with the formatted code.
                                        if (null != mBaseResponse) {
                                            ToastUtils.showShort(mBaseResponse.getDescription()
                                                    + String.format(mContext.getString(R.string.error_code),
                                                    code));
                                        }
                                        break;
                                }
                            }
                        });
            }
        }

        @Override
        protected void curTaskChangeState(final HLWBaseViewHolder holder, final DloadTaskInfo info, final int state) {
            // View.post queues the update on the UI thread's message queue, and the row is
            // repainted from the state argument rather than from info.
            holder.getView(R.id.tv_user_status).post(new Runnable() {
                @Override
                public void run() {
                    String statusText = TaskStateNewConvert.stateConvert(state);
                    holder.setText(R.id.tv_user_status, statusText);
                    holder.setGone(R.id.ll_play, 3 == state);
                    // State 7 posts "down_finish" and state 13 adds nothing; every other state
                    // also recolours the progress bar.
                    switch (state) {
                        case 7:
                            EventBus.getDefault().post("", "down_finish");
                            break;
                        case 13:
                            break;
                        default:
                            ProgressBar progressBar = holder.getView(R.id.pb_user);
                            int progressDrawable = getProgressDrawable(state);
                            progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext, progressDrawable));
                            break;
                    }
                }
            });
        }

        @Override
        protected void curTaskChangeSpeed(final HLWBaseViewHolder holder, final DloadTaskInfo taskInfo, final String com, final long bytesPerSecond) {
            holder.getView(R.id.tv_user_status).post(new Runnable() {
                @Override
                public void run() {
                    // The speed text replaces the status label only while the task's state is 3;
                    // in any other state the label set by curTaskChangeState stays.
                    if (taskInfo.getDownState() == 3) {
                        holder.setText(R.id.tv_user_status, com);
                    }
                }
            });
        }

        @Override
        protected void curTaskChangeProgress(final HLWBaseViewHolder holder, final DloadTaskInfo info, int percent) {
            // A full bar is kept for state 7: if the task reports 100 in any other state, for
            // example 3, the bar shows 99.
            percent = percent == 100 && info.getDownState() != 7 ? 99 : percent;
            final int showProgress = percent;
            holder.getView(R.id.pb_user).post(new Runnable() {
                @Override
                public void run() {
                    holder.setProgress(R.id.pb_user, showProgress);
                }
            });
        }

        @Override
        protected void curTaskChangeFileSize(final HLWBaseViewHolder holder, final DloadTaskInfo taskInfo, final long totalFileSize) {
            holder.getView(R.id.tv_new_size).post(new Runnable() {
                @Override
                public void run() {
                    // The size is recomputed from the task's current percent and the stored total,
                    // with the same cap (100 in state 7 stays 100, otherwise it shows 99); a null
                    // movie info leaves the text unchanged.
                    DownloadData data = (DownloadData) taskInfo.getMovieDloadInfo().getMovieInfo();
                    if (data == null) {
                        return;
                    }
                    int percent = taskInfo.getDownPercent();
                    percent = percent == 100 && taskInfo.getDownState() != 7 ? 99 : percent;
                    holder.setText(R.id.tv_new_size, Formatter.formatShortFileSize(mContext, (getDownSize(percent, data.getTotalSize()))));
                }
            });
        }
    };

    /**
     * Maps a down state to a bar colour: 0, 3 and 8 give orange, 2 gives blue, and 5, 9 and 12
     * give red; any other state, such as 7 or 14, stays grey.
     */
    public int getProgressDrawable(int newState) {
        int procressDrawable = R.drawable.bar_color_grey;
        switch (newState) {
            case 0:
            case 3:
            case 8:
                procressDrawable = R.drawable.bar_color_orange;
                break;
            case 2:
                procressDrawable = R.drawable.bar_color_blue;
                break;
            case 5:
            case 9:
            case 12:
                procressDrawable = R.drawable.bar_color_red;
                break;
        }

        return procressDrawable;
    }

    public long getDownSize(int percent, long size) {
        // The percent is turned into a float fraction before it multiplies size, and the cast to
        // long drops the fraction: 33 percent of 1,000 bytes gives 330.
        return (long) (size * (percent / 100f));
    }

}
