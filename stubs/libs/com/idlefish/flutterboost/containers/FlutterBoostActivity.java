// Stand-in for FlutterBoost (com.idlefish:flutter_boost, not served; the Flutter host is not rebuilt): an activity that shows the shared engine.
// Its content view is where platform views go; the engine's ActivityAware plug-ins see this activity while
// it is shown, and activity results reach them. onFlutterUiDisplayed follows the first layout.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoostActivity extends Activity {

    private FrameLayout flutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = new FrameLayout(this);
        setContentView(flutterView);
        flutterView.post(this::onFlutterUiDisplayed);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) {
            engine.attachToActivity(this, flutterView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) {
            engine.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) {
            engine.detachFromActivity();
        }
        super.onDestroy();
    }

    public void onFlutterUiDisplayed() {
    }

    public RenderMode getRenderMode() {
        return RenderMode.surface;
    }
}
