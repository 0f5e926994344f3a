/*
 * Shows a centered upload progress popup with a donut progress bar and a text label that starts at
 * 0. setProgress can be called from any thread because it posts the update to the view's message
 * queue. Each update moves the bar and, depending on status, shows the percentage text or a
 * waiting message. The close area only forwards clicks to the listener and does not dismiss the
 * popup itself.
 */
package com.dramenia.lib.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dramenia.lib.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 描述：上传进度条
 *
 */
public class UploadProgressBarView extends CenterPopupView {
    private DonutProgress mCircleProgressBar;
    private View.OnClickListener mOnClickListener;
    private TextView tvProgress;

    //上传视频
    public static final int UP_LOAD_VIDEO = 1;
    //上传apk
    public static final int UP_LOAD_APP = 2;

    public UploadProgressBarView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_upload_view_fb;
    }

    private RelativeLayout rlClose;

    @Override
    protected void init() {
        super.init();
        rlClose = findViewById(R.id.rl_close);
        mCircleProgressBar = findViewById(R.id.cpb_bar);
        tvProgress = findViewById(R.id.tv_progress);
        tvProgress.setText(String.format(getContext().getString(R.string.dialog_upload_info), "0"));
        rlClose.setOnClickListener(v -> {
            if (null != mOnClickListener) {
                mOnClickListener.onClick(v);
            }
        });
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * The posted runnable uses views found in init(), so calls must come after the popup is
     * initialized; a status other than UP_LOAD_VIDEO or UP_LOAD_APP only moves the bar.
     */
    public void setProgress(long progress, int status) {
        post(new Runnable() {
            @Override
            public void run() {
                mCircleProgressBar.setProgress(progress);
                if (status == UP_LOAD_VIDEO) {//上传视频
                    tvProgress.setText(String.format(getContext().getString(R.string.dialog_upload_info), progress + ""));
                }
                if (status == UP_LOAD_APP) {//上传apk
                    tvProgress.setText(getContext().getString(R.string.dialog_upload_info_wait));
                }
            }
        });

    }

}
