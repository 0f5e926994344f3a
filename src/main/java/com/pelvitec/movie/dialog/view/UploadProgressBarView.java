/*
 * A centered XPopup for upload progress. setProgress moves a donut progress bar and, depending on
 * its type code, rewrites the label. A tap on the close area is forwarded to whatever listener the
 * caller set.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelvitec.movie.commonres.widget.DonutProgress;
import com.pelvitec.movie.dialog.R;

public class UploadProgressBarView extends CenterPopupView {
    private RelativeLayout rlClose;
    private TextView tvProgress;
    private DonutProgress mCircleProgressBar;
    private View.OnClickListener mOnClickListener;

    public UploadProgressBarView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_upload_view;
    }

    @Override
    protected void init() {
        super.init();
        rlClose = findViewById(R.id.rl_close);
        mCircleProgressBar = findViewById(R.id.cpb_bar);
        tvProgress = findViewById(R.id.tv_progress);
        // The label starts at 0 before any progress arrives.
        tvProgress.setText(String.format(getContext().getString(com.pelvitec.movie.dialog.R.string.dialog_upload_info), "0"));
        // The null check lets the popup show before setOnCloseListener is called, when taps are
        // ignored.
        rlClose.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        });
    }

    /**
     * Type 1 writes the number into the upload text, so 35 gives the format filled with "35". Type
     * 3 shows the wait text. Any other type moves only the donut.
     */
    public void setProgress(long progress, int type) {
        mCircleProgressBar.setProgress(progress);
        if (type == 1) {
            tvProgress.setText(String.format(getContext().getString(com.pelvitec.movie.dialog.R.string.dialog_upload_info), progress + ""));
        }
        if (type == 3) {
            tvProgress.setText(getContext().getString(com.pelvitec.movie.dialog.R.string.dialog_upload_info_wait));
        }
    }

    public void setOnCloseListener(View.OnClickListener clickListener) {
        mOnClickListener = clickListener;
    }
}
