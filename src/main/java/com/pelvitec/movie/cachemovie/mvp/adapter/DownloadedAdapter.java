/*
 * Fills the rows of a swipeable, editable list of download tasks and lets the user export a task's
 * video to the device album. convert closes each recycled row's swipe and passes the row and its
 * task to an anonymous MultiTaskUIHelper. That helper's resetData override fills the row with the
 * poster, title, watch progress and size, and wires the album button. The album file map is loaded
 * at construction and reloaded by initMap. isDownloadAlbum reads that map to decide whether a task
 * was already exported, and clickTime throttles the album buttons across all rows.
 */
package com.pelvitec.movie.cachemovie.mvp.adapter;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;
import com.jess.arms.integration.AppManager;
import com.pelmetia.movie.download.M3U8DloaderTask;
import com.pelmetia.movie.download.api.MultiTaskUIHelper;
import com.pelmetia.movie.download.data.DloadTaskInfo;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.cachemovie.cache.CacheMovieManager;
import com.pelvitec.movie.cachemovie.mvp.ui.view.swipe.SwipeLayout;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.common.utils.SaveVideoUtils;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.utils.VideoPathUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;
import com.pelvitec.movie.commonservice.dialog.service.EncodeVideoListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class DownloadedAdapter extends HLWBaseAdapter<HEditBean<M3U8DloaderTask>, HLWBaseViewHolder> {

    /**
     * Optional. When it is null, no edit icon is bound and no click is registered for the row
     * body, so only the delete button reacts.
     */
    private HEditHelper hEditHelper;
    private PopupWindowService mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
    /**
     * Time of the last album-button tap that was accepted. It is shared by every row, so one tap
     * blocks all album buttons for a second.
     */
    private long clickTime;
    /**
     * Only containsKey is used on this map, so its keys (album mp4 file names) are what matters.
     * It stays as loaded until initMap runs again.
     */
    private Map map;

    public DownloadedAdapter() {
        super(R.layout.item_cache_edit2);
        initMap();
    }

    /**
     * Call again after the album's contents change, or isDownloadAlbum keeps checking against the
     * old file list.
     */
    public void initMap() {
        map = SaveVideoUtils.getAlbumMp4File();
    }

    public void sethEditHelper(HEditHelper hEditHelper) {
        this.hEditHelper = hEditHelper;
    }

    @Override
    protected void convert(HLWBaseViewHolder holder, final HEditBean item) {
        final SwipeLayout swipeLayout = holder.getView(R.id.swipe_layout_item);
        // Views are recycled, so a row left swiped open would otherwise appear open for the next
        // item bound to it.
        swipeLayout.close();
        // The row's content for this task is filled by the resetData override further down.
        multiTaskUIHelper.initHolder(holder, (M3U8DloaderTask) item.getData());
        if (hEditHelper != null) {
            final ImageView imageView = holder.getView(R.id.img_edit);
            hEditHelper.bindItemView(imageView, item);
            // Swiping, which reveals delete, is turned off in edit mode so that gestures on the
            // row only toggle selection.
            swipeLayout.setSwipeEnabled(!hEditHelper.isEdit());
            if (hEditHelper.isEdit()) {
                holder.setOnClickListener(R.id.rl_user_cache, new HOnClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        hEditHelper.onEditOnClick(imageView, item);
                    }
                });
            } else {
                // Outside edit mode, a tap on the row body is reported through the adapter's
                // child-click listener, as the delete button is below.
                holder.addOnClickListener(R.id.rl_user_cache);
            }
        }
        holder.addOnClickListener(R.id.delete);
    }

    /**
     * The progress, state and speed callbacks are left empty, so these rows show no live download
     * updates. All row content comes from resetData.
     */
    MultiTaskUIHelper multiTaskUIHelper = new MultiTaskUIHelper<HLWBaseViewHolder>() {

        @Override
        protected void curTaskChangeProgress(HLWBaseViewHolder holder, DloadTaskInfo dloadTaskInfo, int progress) {
        }


        @Override
        protected void curTaskChangeState(HLWBaseViewHolder holder, DloadTaskInfo dloadTaskInfo, int state) {

        }

        @Override
        protected void curTaskChangeSpeed(HLWBaseViewHolder holder, DloadTaskInfo dloadTaskInfo, String speedStr, long fSpeedValueKB) {
        }


        @Override
        protected void resetData(HLWBaseViewHolder holder, final M3U8DloaderTask m3U8DloaderTask) {
            final DloadTaskInfo dloadTaskInfo = m3U8DloaderTask.getmDloadTaskInfo();
            final DownloadData data = (DownloadData) dloadTaskInfo.getMovieDloadInfo().getMovieInfo();
            // The grey rounded placeholder background is set before any image is loaded into the
            // row.
            holder.getmHImageConfig().providerMyGreyColorRadiusBg();
            if (data != null) {
                ImageView iv = holder.getView(R.id.iv_poster);
                if (data.getType() == 6) {
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                holder.getmHImageConfig().providerPlaceholderPosterHorizontal();
                holder.getmHImageConfig().loadSaveImg(iv, data.getVideoPreviewUrl(), CacheMovieManager.getInstance().getVideoImgFolder());
                holder.setText(R.id.tv_type, data.getDescribe());
                String playProgress = mContext.getString(R.string.cache_not_watch);
                int watchSize = data.getWatchSize();
                // watchSize is scaled by 100/1000 before dividing by the duration. For example,
                // 30000 and 120 give 3000000/1000/120 = 25, shown as 25%. The result is clamped to
                // 1..100, and it stays 1 when the duration is not positive. A negative watchSize
                // selects the watched text instead.
                if (watchSize > 0) {
                    int roundUp = 1;
                    if (data.getVideoDuration() > 0) {
                        roundUp = data.getWatchSize() * 100 / 1000 / data.getVideoDuration();
                        if (roundUp < 1) {
                            roundUp = 1;
                        }
                        if (roundUp > 100) {
                            roundUp = 100;
                        }
                    }
                    playProgress = String.format(mContext.getResources().getString(R.string.cache_user_proportion), roundUp + "%");
                } else if (watchSize == 0) {
                    playProgress = mContext.getString(R.string.cache_not_watch);
                } else if (watchSize < 0) {
                    playProgress = mContext.getString(R.string.cache_watch);
                }
                holder.setText(R.id.tv_proportion, playProgress);
                holder.setText(R.id.tv_length, Formatter.formatShortFileSize(mContext, data.getTotalSize()));
                // Only type 2 shows a duration badge. The duration is multiplied by 1000 before
                // formatting, and the flag passed to setGone is true to show the badge.
                if (data.getType() == 2) {
                    String timeStr = TimeUtils.stringForTime(data.getVideoDuration() * 1000);
                    holder.setText(R.id.tv_title, StringUtils.emptyString(data.getVideoTitle()));
                    if (!StringUtils.isEmpty(timeStr)) {
                        holder.setGone(R.id.tv_card_video_duration, true);
                        holder.setText(R.id.tv_card_video_duration, timeStr);
                    } else {
                        holder.setGone(R.id.tv_card_video_duration, false);
                    }
                } else {
                    String title = data.getVideoTitle();
                    holder.setGone(R.id.tv_card_video_duration, false);
                    holder.setText(R.id.tv_title, title);
                }
            }
            // The label icon is shown only when a label URL exists. It is hidden otherwise,
            // including when the movie info is missing.
            if (data != null && !TextUtils.isEmpty(data.getLabelUrl())) {
                holder.setGone(R.id.iv_label, true);
                final ImageView iv_label = holder.getView(R.id.iv_label);
                holder.getmHImageConfig().loadSaveImg(iv_label, data.getLabelUrl(), CacheMovieManager.getInstance().getVideoImgFolder());
            } else {
                holder.setGone(R.id.iv_label, false);
            }
            // Without movie info the album button is not set up, so it keeps whatever the recycled
            // view last showed.
            if (data == null) {
                return;
            }
            // The button text tells whether an exported mp4 or the downloadedAlbum flag already
            // marks this task as saved to the album.
            holder.setText(R.id.tv_download_album, isDownloadAlbum(m3U8DloaderTask, data) ? mContext.getString(R.string.cache_download) : mContext.getString(R.string.dialog_share_album));
            holder.setOnClickListener(R.id.tv_download_album, new HOnClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // A tap within 1000 ms of the last accepted tap on any row is ignored.
                    if (System.currentTimeMillis() - clickTime < 1000) {
                        return;
                    }
                    clickTime = System.currentTimeMillis();
                    // An already exported task opens only a notice dialog. No new export starts.
                    if (isDownloadAlbum(m3U8DloaderTask, data)) {
                        showSuccessDialog();
                        return;
                    }
                    // checkLocalTask runs first so that the state checked next reflects the files
                    // on disk. Any state other than 7 posts a list refresh and a missing-video
                    // toast, and the export does not start.
                    m3U8DloaderTask.checkLocalTask();
                    if (m3U8DloaderTask.getmDloadTaskInfo().getDownState() != 7) {
                        EventBus.getDefault().post("", "refresh_down_data");
                        ToastUtils.showShort(mContext.getString(R.string.error_video_miss));
                        return;
                    }
                    // The playlist path is built by appending index.m3u8 directly to the movie
                    // path, so that path must end with a separator.
                    mPopupWindowService.lVideoDown(AppManager.getAppManager().getTopActivity(),
                            dloadTaskInfo.getMoviePath() + "index.m3u8",
                            StringUtils.emptyString(data.getVideoTitle()),
                            data.getPhotoType(), MoneyUtils.getRealMoney(data.getId()),
                            data.getTotalSize(), 1, m3U8DloaderTask.isTrueFinish(), new EncodeVideoListener() {

                                @Override
                                public void onProgress(int progress) {

                                }

                                @Override
                                public void onSuccess(String srcPath) {
                                    // After a successful export, the flag is set on the item and
                                    // on the task's movie info. Album listeners get refreshed, and
                                    // the button text switches to the saved wording.
                                    data.setDownloadedAlbum(true);
                                    saveM3u8DloaderTask(m3U8DloaderTask, true);
                                    EventBus.getDefault().post("", "refresh_ablum_down_data");
                                    holder.setText(R.id.tv_download_album, mContext.getString(R.string.cache_download));
                                }

                                @Override
                                public void onError(String errorMsg) {

                                }
                            });
                }
            });
        }


        // The expected album file name is the cleaned title plus a 6-character hash of the id plus
        // .mp4. For a title that cleans to "abc", the key is "abc" + hash + ".mp4".
        public boolean isDownloadAlbum(M3U8DloaderTask m3U8DloaderTask, DownloadData data) {
            String md5 = NumberUtils.getMd5MovieId6(data.getId());
            if (map.containsKey(getTitle(data.getVideoTitle()) + md5 + ".mp4")) {
                return true;
            }
            //防止本地有文件数据没有同步
            if (data.isDownloadedAlbum()) {
                saveM3u8DloaderTask(m3U8DloaderTask, false);
            }
            return data.isDownloadedAlbum();
        }

        public String getTitle(String videoTitle) {
            String newStr = "";
            // A null or empty title yields an empty prefix, so the album key is just the hash
            // followed by .mp4.
            if (!TextUtils.isEmpty(videoTitle)) {
                newStr = VideoPathUtils.removeSpecialStr15(videoTitle);
            }
            return newStr;
        }

        // The flag is written on the task's own movie info, read through the same path and cast as
        // in resetData.
        public void saveM3u8DloaderTask(M3U8DloaderTask m3U8DloaderTask, boolean isDownloadedAlbum) {
            ((DownloadData) m3U8DloaderTask.getmDloadTaskInfo().getMovieDloadInfo().getMovieInfo()).setDownloadedAlbum(isDownloadedAlbum);
        }

    };

    /**
     * Shows a one-button confirmation on the top activity, with no listener passed for the button.
     */
    public void showSuccessDialog() {
        mPopupWindowService.centerPopupOneConfirm(AppManager.getAppManager().getTopActivity(), mContext.getString(R.string.toast_cache_finish_tips), mContext.getString(R.string.dialog_sure), null);
    }

}
