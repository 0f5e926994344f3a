/*
 * Lays a full-screen view over an activity's decor view to hide content while a page opens. The
 * view absorbs clicks and is either a live-room cover image or a colored pane with a centered
 * spinner. A decor view holds at most one mask, found by its tag, and showing again replaces it. A
 * weak reference remembers the last masked activity so that dismiss(null) can still find it. Masks
 * are built on the main thread, and delayed dismisses are posted to the same main handler.
 */
package com.elroro.star.live.boost;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import io.flutter.FlutterInjector;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class LiveRoomTransitionMask {
    private static final int LIVE_ROOM_MASK_COLOR = Color.rgb(37, 25, 26);
    private static final int PAGE_DARK_MASK_COLOR = Color.rgb(32, 38, 48);
    private static final int PAGE_LIGHT_LOADING_COLOR = Color.rgb(151, 153, 168);
    private static final int PAGE_DARK_LOADING_COLOR = Color.rgb(165, 168, 172);
    private static final String MASK_TAG = "star_live_room_transition_mask";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The reference is weak so a remembered activity can still be garbage-collected. Only the last
     * activity passed to show is kept.
     */
    private static WeakReference<Activity> maskedActivityRef;

    public static int getLiveRoomMaskColor() {
        return LIVE_ROOM_MASK_COLOR;
    }

    public static int getPageMaskColor(boolean darkNavigationBar) {
        // For example, showPage(activity, false) gives white, which later selects the light
        // spinner tint.
        return darkNavigationBar ? PAGE_DARK_MASK_COLOR : Color.WHITE;
    }

    public static void show(Activity activity) {
        show(activity, LIVE_ROOM_MASK_COLOR, true);
    }

    public static void showPage(Activity activity, boolean darkMask) {
        show(activity, getPageMaskColor(darkMask), false);
    }

    private static void show(Activity activity, int backgroundColor, boolean isLiveRoom) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // All the view work is wrapped so it can run on the main thread; the activity, color and
        // kind are captured for that later run.
        Runnable showRunnable = () -> {
            ViewGroup decorContent = getDecorContent(activity);
            if (decorContent == null) {
                return;
            }

            // Removing any earlier mask first keeps a single tagged mask, so the later
            // findViewWithTag in dismiss removes the right one.
            View previousMask = decorContent.findViewWithTag(MASK_TAG);
            if (previousMask != null) {
                decorContent.removeView(previousMask);
            }

            View maskView = isLiveRoom
                    ? createLiveRoomCoverMask(activity, backgroundColor)
                    : createPageLoadingMask(activity, backgroundColor);
            maskView.setTag(MASK_TAG);
            maskView.setClickable(true);
            // The large elevation draws the mask above sibling views with lower elevation, and
            // setClickable stops touches from reaching the page below.
            maskView.setElevation(10_000f);
            decorContent.addView(maskView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            maskedActivityRef = new WeakReference<>(activity);
        };
        // Off the main thread the work is only posted, so the mask appears later and hasMask
        // reports false until it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showRunnable.run();
        } else {
            MAIN_HANDLER.post(showRunnable);
        }
    }

    public static void dismissDelayedIfMasked(Activity activity, long delayMillis) {
        if (!hasMask(activity)) {
            return;
        }
        // Negative delays are clamped to zero. dismiss looks for the mask again, so a mask removed
        // in the meantime is simply skipped.
        MAIN_HANDLER.postDelayed(() -> dismiss(activity), Math.max(delayMillis, 0));
    }

    public static void dismissIfMasked(Activity activity) {
        if (!hasMask(activity)) {
            return;
        }
        dismiss(activity);
    }

    public static void dismiss(Activity activity) {
        // A null activity falls back to the last masked activity, if it is still alive.
        Activity targetActivity = activity != null
                ? activity
                : (maskedActivityRef != null ? maskedActivityRef.get() : null);
        if (targetActivity == null) {
            return;
        }
        ViewGroup decorContent = getDecorContent(targetActivity);
        if (decorContent == null) {
            return;
        }
        View maskView = decorContent.findViewWithTag(MASK_TAG);
        if (maskView != null) {
            decorContent.removeView(maskView);
        }
        // The reference is cleared only when it points at this activity, so dismissing another
        // activity keeps the remembered one.
        if (maskedActivityRef == null || maskedActivityRef.get() == targetActivity) {
            maskedActivityRef = null;
        }
    }

    private static boolean hasMask(Activity activity) {
        View decorContent = activity != null ? getDecorContent(activity) : null;
        return decorContent != null && decorContent.findViewWithTag(MASK_TAG) != null;
    }

    private static ViewGroup getDecorContent(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // This returns null when the decor view is not a ViewGroup, and each caller then does
        // nothing.
        return decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
    }

    private static String getDefaultCoverAssetKey() {
        // The Flutter loader maps the Flutter asset path to the key it is stored under in the
        // app's assets, which AssetManager.open needs.
        return FlutterInjector.instance().flutterLoader()
                .getLookupKeyForAsset("assets/image/live/img_def_live_room_cover.png");
    }

    private static ImageView createLiveRoomCoverMask(Activity activity, int backgroundColor) {
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundColor(backgroundColor);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setDefaultCover(imageView, activity, backgroundColor);
        return imageView;
    }

    private static FrameLayout createPageLoadingMask(Activity activity, int backgroundColor) {
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setBackgroundColor(backgroundColor);

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        tintLoadingDrawable(progressBar, backgroundColor);
        int size = dp(activity, 32);
        frameLayout.addView(progressBar, new FrameLayout.LayoutParams(
                size,
                size,
                android.view.Gravity.CENTER));
        return frameLayout;
    }

    private static void tintLoadingDrawable(ProgressBar progressBar, int backgroundColor) {
        Drawable drawable = progressBar.getIndeterminateDrawable();
        if (drawable == null) {
            return;
        }
        // Only an exact white background gets the light tint; any other color, including the dark
        // page color, gets the dark tint.
        int color = backgroundColor == Color.WHITE
                ? PAGE_LIGHT_LOADING_COLOR
                : PAGE_DARK_LOADING_COLOR;
        drawable.setTint(color);
    }

    private static int dp(Activity activity, int value) {
        // Adding 0.5 rounds to the nearest pixel. For example, 32 dp at density 2.75 gives 88.5,
        // which is truncated to 88.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    // Falls back to the plain background color when the default cover asset cannot be read.
    private static void setDefaultCover(ImageView imageView, Activity activity, int backgroundColor) {
        try (InputStream inputStream = activity.getAssets().open(getDefaultCoverAssetKey())) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            imageView.setImageBitmap(bitmap);
        } catch (IOException ignored) {
            imageView.setBackgroundColor(backgroundColor);
        }
    }
}
