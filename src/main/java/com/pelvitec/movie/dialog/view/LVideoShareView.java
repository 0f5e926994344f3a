/*
 * Shows a bottom sheet of video actions: copy, report, download in the app, save to the album,
 * switch line and open a post. Callers set the fields through the chained setters before the sheet
 * is built. init then reads those values once to set the download icons and to hide rows. Taps
 * pass through a fixed set of guards before reaching OnLVideoShareCallBack, and most of them
 * dismiss the sheet afterwards. The two download handlers share the same purchase, code and null
 * checks. Only the in-app handler checks cacheState, and only the album handler checks whether the
 * file is already saved.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.pelvitec.movie.common.utils.SaveVideoUtils;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.lvideo.service.OnLVideoShareCallBack;
import com.pelvitec.movie.dialog.R;

/**
 * 分享底部弹框
 */
public class LVideoShareView extends BottomPopupView {

    private LinearLayout llCopy;
    private LinearLayout llReport;
    private LinearLayout llDownApp;
    private LinearLayout llDownAlbum;
    private LinearLayout llChangeUserLine;
    private LinearLayout llChangeUserPost;

    /**
     * Each option handler calls this directly, so it must be set before any option is tapped.
     */
    private OnLVideoShareCallBack callBack;

    //视频缓存状态，-1 表示未缓存
    private int cacheState;

    // 是否下载至相册
    private boolean isSaveAlbum = false;

    private ImageView ivDownApp;
    private ImageView ivDownAlbum;

    private TextView tvDownApp;
    private TextView tvDownAlbum;
    private TextView tvCancel;

    /**
     * Base name without extension, matched against the album files to decide whether the video is
     * already saved there.
     */
    private String vName;

    private LVideoPage videoData;
    private LVideoAddr downData;
    /**
     * A non-empty code ends both download taps early. Four specific values each map to their own
     * toast or to the VIP purchase callback, and any other value shows the generic data-error
     * toast. Two of those values also grey out both download icons.
     */
    private String code;

    public LVideoShareView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_bottom_share;
    }

    /**
     * The setters return this for chaining. Values must be set before init runs, because init
     * reads them once to choose the icon states, and later changes don't refresh the icons.
     */
    public LVideoShareView setVName(String vName) {
        this.vName = vName;
        return this;
    }

    public LVideoShareView setCacheState(int cacheState) {
        this.cacheState = cacheState;
        return this;
    }

    public LVideoShareView setShareCallBack(OnLVideoShareCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public LVideoShareView setVideoData(LVideoPage data) {
        this.videoData = data;
        return this;
    }

    public LVideoShareView setDownData(LVideoAddr downData) {
        this.downData = downData;
        return this;
    }

    public LVideoShareView setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Paints the download icons before wiring the clicks, then hides rows according to RunEnv
     * switches. Hidden rows keep their listeners but can't be tapped.
     */
    @Override
    protected void init() {
        super.init();

        llCopy = findViewById(R.id.ll_copy);
        llReport = findViewById(R.id.ll_report);
        llDownApp = findViewById(R.id.ll_down_app);
        llDownAlbum = findViewById(R.id.ll_down_album);
        llChangeUserLine = findViewById(R.id.ll_change_user_line);
        llChangeUserPost = findViewById(R.id.ll_change_user_post);
        ivDownApp = findViewById(R.id.iv_down_app);
        ivDownAlbum = findViewById(R.id.iv_down_album);
        tvDownApp = findViewById(R.id.tv_down_app);
        tvDownAlbum = findViewById(R.id.tv_down_album);
        tvCancel = findViewById(R.id.tv_cancel);

        setDownAppState();
        setDownAlbumState();

        initClick();

        // closeDown hides both download rows, while closeNewCommunity hides only the post row.
        if (RunEnv.getInstance().closeDown()) {
            llDownApp.setVisibility(GONE);
            llDownAlbum.setVisibility(GONE);
        }

        if (RunEnv.getInstance().closeNewCommunity()) {
            llChangeUserPost.setVisibility(GONE);
        }
    }


    private void initClick() {
        llCopy.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                callBack.copyCallBack();
                dismiss();
            }
        });

        llReport.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                callBack.reportCallBack();
                dismiss();
            }
        });

        llDownApp.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Any state other than -1 means the video is already cached, so the tap does
                // nothing at all, not even a toast.
                if (cacheState != -1) {
                    return;
                }

                // Videos that need purchase and were not uploaded by the current user go to the
                // buy flow before code is checked. This check runs only when both objects are
                // non-null.
                if (downData != null && videoData != null) {
                    if ((downData.isBuy() && !videoData.isUploadByYourself())) {
                        callBack.buyVideoCallBack();
                        dismiss();
                        return;
                    }
                }

                // When code is non-empty, every branch returns here, so the download callback is
                // reached only with an empty code.
                if (StringUtils.isNotEmpty(code)) {
                    if ("3123".equals(code)) {
                        ToastUtils.showShort(getContext().getString(R.string.dialog_download_copyright));
                        return;
                    } else if ("3124".equals(code)) {
                        ToastUtils.showShort(getContext().getString(R.string.dialog_download_no_cache));
                        return;
                    } else if ("3125".equals(code)) {
                        callBack.buyVipCallBack();
                        return;
                    } else if ("3126".equals(code)) {
                        ToastUtils.showShort(getContext().getString(R.string.dialog_download_user_no_cache));
                        return;
                    } else {
                        ToastUtils.showShort(getContext().getString(R.string.dialog_toast_data_error));
                        return;
                    }
                }

                // Even with an empty code, a missing address blocks the download and shows the
                // data-error toast.
                if (downData == null) {
                    ToastUtils.showShort(getContext().getString(R.string.dialog_toast_data_error));
                    return;
                }

                // true marks the in-app download; the album handler passes false for the same
                // callback.
                callBack.downCallBack(true);
                dismiss();
            }
        });

        llDownAlbum.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The album already holds vName.mp4, so the tap only shows a toast. Otherwise the
                // same purchase, code and null checks as the in-app download follow, without the
                // cacheState guard.
                if (isSaveAlbum) {
                    ToastUtils.showShort(getContext().getString(R.string.dialog_download_save_album));
                    return;
                }

                if (downData != null && videoData != null) {
                    if (downData.isBuy() && !videoData.isUploadByYourself()) {
                        callBack.buyVideoCallBack();
                        dismiss();
                        return;
                    }
                }

                if (StringUtils.isNotEmpty(code)) {
                    if ("3123".equals(code)) {
                        ToastUtils.showShort(getContext().getString(R.string.dialog_download_copyright));
                        return;
                    } else if ("3124".equals(code)) {
                        ToastUtils.showShort(getContext().getString(R.string.dialog_download_no_cache));
                        return;
                    } else if ("3125".equals(code)) {
                        callBack.buyVipCallBack();
                        return;
                    } else if ("3126".equals(code)) {
                        ToastUtils.showShort(getContext().getString(R.string.dialog_download_user_no_cache));
                        return;
                    } else {
                        ToastUtils.showShort(getContext().getString(R.string.dialog_toast_data_error));
                        return;
                    }
                }

                if (downData == null) {
                    ToastUtils.showShort(getContext().getString(R.string.dialog_toast_data_error));
                    return;
                }

                callBack.downCallBack(false);
                dismiss();
            }
        });
        // Unlike copy and report, these two dismiss the sheet before invoking the callback.
        llChangeUserLine.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
                callBack.showChangeUserLine();
            }
        });
        llChangeUserPost.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
                callBack.showPost();
            }
        });

        tvCancel.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Both branches start with the text selected. The disabled icon and unselected text apply only
     * when the video is not cached and either canDownload is 0 or code is one of two values. The
     * click handlers never read canDownload, so that field affects only the look.
     */
    private void setDownAppState() {
        if (cacheState != -1) {
            tvDownApp.setSelected(true);
            ivDownApp.setImageResource(R.mipmap.iv_share_dl_app_pre);
        } else {
            tvDownApp.setSelected(true);
            ivDownApp.setImageResource(R.mipmap.iv_share_dl_app_nor);

            if ((videoData != null && videoData.getCanDownload() == 0) || "3123".equals(code) || "3124".equals(code)) {
                tvDownApp.setSelected(false);
                ivDownApp.setImageResource(R.mipmap.iv_share_dl_app_dis);
            }
        }
    }

    /**
     * Stores isSaveAlbum for the album click handler, so the file check runs once, at init, rather
     * than on every tap.
     */
    private void setDownAlbumState() {
        isSaveAlbum = checkLoadVideo(vName);

        if (isSaveAlbum) {
            tvDownAlbum.setSelected(true);
            ivDownAlbum.setImageResource(R.mipmap.iv_share_dl_local_pre);

        } else {
            tvDownAlbum.setSelected(true);
            ivDownAlbum.setImageResource(R.mipmap.iv_share_dl_local_nor);

            if ((videoData != null && videoData.getCanDownload() == 0) || "3123".equals(code) || "3124".equals(code)) {
                tvDownAlbum.setSelected(false);
                ivDownAlbum.setImageResource(R.mipmap.iv_share_dl_local_dis);
            }
        }
    }

    /**
     * Appends .mp4 to the name, so "abc" becomes "abc.mp4", and checks it against the album map's
     * keys. A null name becomes "null.mp4".
     */
    private boolean checkLoadVideo(String videoName) {
        String fileName = videoName + ".mp4";
        return SaveVideoUtils.getAlbumMp4File().containsKey(fileName);
    }
}
