/*
 * Hosts a Flutter Boost page on a texture renderer and hides Flutter's startup behind a cover pane
 * colored from an intent extra, defaulting to white. onCreate paints the window and navigation bar
 * in that color and adds the cover. The first displayed Flutter frame, or a 900 ms fallback, then
 * schedules a 160 ms fade that removes it. These steps share the handler and startupCover, and
 * onDestroy clears both.
 */
package com.elroro.star.live.boost;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.android.RenderMode;

public class StarFlutterBoostActivity extends FlutterBoostActivity {
    private static final int LIGHT_LOADING_COLOR = Color.rgb(151, 153, 168);
    private static final int DARK_LOADING_COLOR = Color.rgb(165, 168, 172);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int initialBackgroundColor = Color.WHITE;
    private View startupCover;
    /**
     * Wall-clock time when the cover was added, used to enforce its minimum time on screen.
     */
    private long startupCoverShownAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra means white, which also selects the light spinner tint.
        initialBackgroundColor = getIntent().getIntExtra(
                "star_live_initial_background_color",
                Color.WHITE);
        getWindow().setBackgroundDrawable(new ColorDrawable(initialBackgroundColor));
        getWindow().setNavigationBarColor(initialBackgroundColor);
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(initialBackgroundColor);
        // This runs after super.onCreate so the cover is added on top of the content the container
        // has set.
        showStartupCover();
    }

    @Override
    public void onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed();
        dismissStartupCoverAfterFirstFrame();
    }

    @Override
    public RenderMode getRenderMode() {
        return RenderMode.texture;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending fallback and any delayed fade so none of them runs after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        startupCover = null;
        super.onDestroy();
    }

    private void showStartupCover() {
        // Prevents a second cover from being added.
        if (startupCover != null) {
            return;
        }
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(initialBackgroundColor);
        frameLayout.setClickable(true);

        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        tintLoadingDrawable(progressBar);
        int size = dp(32);
        frameLayout.addView(progressBar, new FrameLayout.LayoutParams(
                size,
                size,
                android.view.Gravity.CENTER));
        frameLayout.setElevation(10_000f);
        addContentView(frameLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        startupCover = frameLayout;
        startupCoverShownAt = System.currentTimeMillis();
        // Fallback in case the first Flutter frame takes too long.
        handler.postDelayed(this::fadeOutStartupCover, 900L);
    }

    private void dismissStartupCoverAfterFirstFrame() {
        if (startupCover == null) {
            return;
        }
        // Keep the cover visible for at least 260 ms in total.
        long elapsed = System.currentTimeMillis() - startupCoverShownAt;
        // For example, a first frame 100 ms after showing gives a 160 ms delay, and one after 300
        // ms gives 0.
        long delay = Math.max(260L - elapsed, 0L);
        handler.postDelayed(this::fadeOutStartupCover, delay);
    }

    private void fadeOutStartupCover() {
        // The fallback or the first-frame call can arrive after the cover is gone, and both then
        // return here.
        if (startupCover == null) {
            return;
        }
        View view = startupCover;
        view.animate()
                .alpha(0f)
                .setDuration(160L)
                .withEndAction(() -> {
                    // The field is read again when the animation ends, so a cover already cleared
                    // by onDestroy or an earlier fade is not removed twice.
                    View currentCover = startupCover;
                    if (currentCover != null && currentCover.getParent() instanceof ViewGroup) {
                        ((ViewGroup) currentCover.getParent()).removeView(currentCover);
                    }
                    startupCover = null;
                })
                .start();
    }

    private void tintLoadingDrawable(ProgressBar progressBar) {
        Drawable drawable = progressBar.getIndeterminateDrawable();
        if (drawable == null) {
            return;
        }
        drawable.setTint(getLoadingColor());
    }

    private int getLoadingColor() {
        // Only an exact white start color gets the light tint; any other color gets the dark one.
        return initialBackgroundColor == Color.WHITE
                ? LIGHT_LOADING_COLOR
                : DARK_LOADING_COLOR;
    }

    private int dp(int value) {
        // This rounds to the nearest pixel. For example, 32 dp at density 3 gives 96.5, which is
        // truncated to 96.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
