/*
 * Keeps one state code and shows the child that matches it, with all three children stacked in the
 * centre. Every state method goes through apply, which records the code and toggles the play mark,
 * spinner and retry text together, so at most one of them is visible. The play and release states
 * show none of them. hidden and show change only this view's own visibility and leave the state as
 * it was.
 */
package com.pelvitec.movie.commonres.widget.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvitec.movie.commonres.R;

/**
 * Overlay of a card's animated preview. It shows one of: a play mark (normal), a spinner
 * (loading), nothing while the preview plays or after release, and a retry text that reports a
 * tap to {@link IGifState#onRetry()}.
 */
public class GifStateView extends FrameLayout {

    public static final int STATE_NORMAL = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_PLAY = 3;
    public static final int STATE_RELEASE = 4;
    public static final int STATE_RETRY = 7;

    private final ImageView ivPlay;
    private final ProgressBar pbLoading;
    private final TextView tvRetry;
    /**
     * Null until setiGifState; a retry tap before then is ignored.
     */
    private IGifState iGifState;
    private int state = STATE_NORMAL;

    public GifStateView(Context context) {
        this(context, null);
    }

    public GifStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ivPlay = new ImageView(context);
        ivPlay.setImageResource(R.mipmap.home_lv_ic_play);
        addView(ivPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        pbLoading = new ProgressBar(context);
        addView(pbLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvRetry = new TextView(context);
        tvRetry.setText(R.string.common_retry);
        // Opaque white text.
        tvRetry.setTextColor(0xFFFFFFFF);
        addView(tvRetry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvRetry.setOnClickListener(v -> {
            if (iGifState != null) {
                iGifState.onRetry();
            }
        });
        // Starts in the normal state, so a new card shows the play mark.
        normalGif();
    }

    /**
     * Sets all three children every time, so no view from an earlier state is left showing.
     */
    private void apply(int newState) {
        state = newState;
        ivPlay.setVisibility(newState == STATE_NORMAL ? VISIBLE : GONE);
        pbLoading.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        tvRetry.setVisibility(newState == STATE_RETRY ? VISIBLE : GONE);
    }

    public int getState() {
        return state;
    }

    public void normalGif() {
        apply(STATE_NORMAL);
    }

    public void loadingGif() {
        apply(STATE_LOADING);
    }

    public void playGif() {
        apply(STATE_PLAY);
    }

    public void releaseGif() {
        apply(STATE_RELEASE);
    }

    /**
     * The only state method that also makes the whole overlay visible, so a retry still appears
     * after hidden.
     */
    public void showRetryState() {
        setVisibility(VISIBLE);
        apply(STATE_RETRY);
    }

    /**
     * Hides the overlay without touching state; getState still reports the last state set.
     */
    public void hidden() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setiGifState(IGifState iGifState) {
        this.iGifState = iGifState;
    }

    public interface IGifState {
        void onRetry();
    }
}
