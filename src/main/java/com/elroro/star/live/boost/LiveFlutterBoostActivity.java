/*
 * Hosts a Flutter Boost page on a surface renderer. It paints the window in the live-room color
 * both before and after super.onCreate and turns off the open and close transition animations.
 */
package com.elroro.star.live.boost;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.android.RenderMode;

public class LiveFlutterBoostActivity extends FlutterBoostActivity {
    private static final int LIVE_ROOM_BACKGROUND_COLOR = Color.rgb(37, 25, 26);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int backgroundColor = LIVE_ROOM_BACKGROUND_COLOR;
        // This is set before super.onCreate so the window shows this color, not the theme default,
        // while Flutter starts.
        getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(backgroundColor);
    }

    @Override
    public RenderMode getRenderMode() {
        return RenderMode.surface;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
