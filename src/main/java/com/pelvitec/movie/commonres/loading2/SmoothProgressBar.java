package com.pelvitec.movie.commonres.loading2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Thin bar that runs while a long task (installing an update) goes on without a known end.
 */
public class SmoothProgressBar extends ProgressBar {

    public SmoothProgressBar(Context context) {
        this(context, null);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(true);
    }
}
