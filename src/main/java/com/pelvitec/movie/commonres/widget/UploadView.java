/*
 * Lays out a title and a horizontal progress bar in a column that takes all spare width, followed
 * by a retry button and a cancel button. The buttons do nothing themselves: each calls the
 * listener set by setOnUploadClickListener, and does nothing while no listener is set. setData
 * fills the title and progress from an upload task, while setProgress updates only the bar.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask;

/**
 * The upload going on: its title, a progress bar, and buttons to cancel it or try it again.
 */
public class UploadView extends LinearLayout {

    private final TextView tvTitle;
    private final ProgressBar progressBar;
    private UploadListener uploadListener;

    public UploadView(Context context) {
        this(context, null);
    }

    public UploadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setSingleLine(true);
        info.addView(tvTitle);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Progress is out of 100, and ProgressBar clamps values outside 0 to 100.
        progressBar.setMax(100);
        info.addView(progressBar);
        // Width 0 with weight 1 lets the column take whatever row width the buttons leave.
        addView(info, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Buttons are appended in call order, so retry comes before cancel.
        TextView retry = button(R.string.common_retry_upload);
        retry.setOnClickListener(v -> {
            if (uploadListener != null) {
                uploadListener.retryUpload();
            }
        });
        TextView cancel = button(R.string.common_cancel_upload);
        cancel.setOnClickListener(v -> {
            if (uploadListener != null) {
                uploadListener.cancelUpload();
            }
        });
    }

    private TextView button(int textId) {
        TextView tv = new TextView(getContext());
        tv.setText(textId);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
        // Uses the 12 dp left padding set in the constructor as the gap before each button, so the
        // padding must be set before the buttons are made.
        tv.setPadding(getPaddingLeft(), 0, 0, 0);
        addView(tv);
        return tv;
    }

    public void setData(UploadTask task) {
        // A null task clears the view to an empty title and zero progress.
        if (task == null) {
            tvTitle.setText("");
            progressBar.setProgress(0);
            return;
        }
        tvTitle.setText(task.getTitle());
        progressBar.setProgress(task.getProgress());
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setOnUploadClickListener(UploadListener listener) {
        uploadListener = listener;
    }

    public interface UploadListener {
        void cancelUpload();

        void retryUpload();
    }
}
