/*
 * Shows a centered progress dialog while a video is downloaded and saved to the phone album
 * through VideoDownloadModelService. The chained setters only store values. init() looks up both
 * services by route path, resets the shared cancel flag and immediately starts the download, so
 * every setter must be called before the popup is shown. The service then drives the view through
 * ShortVideoListener: progress updates the ring and the percentage text, and success or error is
 * forwarded to the optional EncodeVideoListener before the popup dismisses itself.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelmetia.movie.download.VideoDownTask;
import com.pelvitec.movie.commonres.widget.DonutProgress;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.dialog.service.EncodeVideoListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.dialog.service.ShortVideoListener;
import com.pelvitec.movie.commonservice.lvideo.bean.PhotoAlbumq;
import com.pelvitec.movie.commonservice.lvideo.service.OnConfirm;
import com.pelvitec.movie.commonservice.lvideo.service.VideoDownloadModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.dialog.R;
import com.video.editor.VideoHandler;

/**
 * 视频下载进度弹框界面
 */
public class LVideoDownView extends CenterPopupView {
    /**
     * Public and not assigned in this class; when non-null it is deleted in onDismiss.
     */
    public VideoDownTask dTask;

    private Context mContext;
    private String downUrl, vName, type;
    private int fromType, movieId;
    private boolean isTrueFinish;
    private TextView tvProgress, tvState;
    private long totalSize;
    private DonutProgress progressBar;
    private RelativeLayout rlClose;
    private VideoDownloadModelService mVideoDownloadModelService;
    private PopupWindowService mPopupWindowService;

    private EncodeVideoListener encodeVideoListener;

    public LVideoDownView setTrueFinish(boolean trueFinish) {
        isTrueFinish = trueFinish;
        return this;
    }

    public LVideoDownView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public LVideoDownView setDownUrl(String url) {
        downUrl = url;
        return this;
    }

    public LVideoDownView setVName(String vName) {
        this.vName = vName;
        return this;
    }

    public LVideoDownView setType(String type) {
        this.type = type;
        return this;
    }

    public LVideoDownView fromStatus(int fromType) {
        this.fromType = fromType;
        return this;
    }

    public LVideoDownView setMovieId(int movieId) {
        this.movieId = movieId;
        return this;
    }

    public LVideoDownView setTotalSize(long totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_center_down;
    }

    @Override
    protected void init() {
        super.init();
        // Both services are fetched by router path here, and the download and close handling below
        // depend on them, so this must come before initDownloadVideo.
        mVideoDownloadModelService = ((VideoDownloadModelService) ARouterUtils.convertServiceForUri("/lvideo/service/VideoDownloadServiceImpl"));
        mPopupWindowService = ((PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService"));

        progressBar = (DonutProgress) findViewById(R.id.pb_view);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        rlClose = findViewById(R.id.rl_close);

        // VideoHandler.isCancel is static, so a true value left by an earlier popup is cleared
        // before this download starts.
        VideoHandler.isCancel = false;
        tvState.setText(getContext().getString(R.string.dialog_album_export_tips));
        tvProgress.setText("0%");
        initDownloadVideo();

        rlClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing asks for confirmation first. Only the first OnConfirm cancels; the
                // second does nothing, so declining keeps the popup open.
                mPopupWindowService.cancelUploadView(mContext, getContext().getString(R.string.dialog_update_cancel_download),
                        new OnConfirm() {
                            @Override
                            public void onConfirm() {
                                // Both outcomes of the cancel dismiss the popup. The dismiss is
                                // posted to the view's message queue because this code does not
                                // fix which thread the callback runs on.
                                mVideoDownloadModelService.onCancelConcat(new BizCallback<String>() {
                                    @Override
                                    public void onSuccess() {
                                        BizCallback.super.onSuccess();
                                        post(() -> dismiss());
                                    }

                                    @Override
                                    public void onError() {
                                        BizCallback.super.onError();
                                        post(() -> dismiss());
                                    }
                                });
                            }
                        }, new OnConfirm() {
                            @Override
                            public void onConfirm() {

                            }
                        });
            }
        });
    }

    public void initDownloadVideo() {
        // type and movieId travel inside the PhotoAlbumq, while the URL, name, size, fromType and
        // isTrueFinish go as direct arguments.
        PhotoAlbumq photoAlbum = new PhotoAlbumq();
        photoAlbum.setSourceType(type);
        photoAlbum.setVodId(movieId);
        mVideoDownloadModelService.downloadCachePhoneAlbum(downUrl, vName, photoAlbum, totalSize, fromType, isTrueFinish, new ShortVideoListener() {
            @Override
            public void onSuccess(String source) {
                // The external listener is checked at callback time, so setOnVideoListener may be
                // called after the popup is shown, as long as it runs before the result arrives.
                if (encodeVideoListener != null)
                    encodeVideoListener.onSuccess(source);
                tvProgress.setVisibility(View.GONE);
                dismiss();
            }

            @Override
            public void onError(String from) {
                if (encodeVideoListener != null)
                    encodeVideoListener.onError(from);
                // An empty error message skips the toast but still dismisses.
                if (!TextUtils.isEmpty(from)) {
                    ToastUtils.showShort(from);
                }
                dismiss();
            }

            @Override
            public void onProgress(int in) {
                // The value is shown as it arrives, with a percent sign: 42 shows "42%" and sets
                // the ring to 42.
                tvProgress.setText(in + "%");
                progressBar.setProgress(in);
            }
        });
    }

    public void setOnVideoListener(EncodeVideoListener encodeVideoListener) {
        this.encodeVideoListener = encodeVideoListener;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // An attached task is deleted whenever the popup closes, including after a successful
        // download or a cancel.
        if (dTask != null)
            dTask.delete();
    }

}
