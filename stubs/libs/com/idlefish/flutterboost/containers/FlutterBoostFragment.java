// Stand-in for FlutterBoost (com.idlefish:flutter_boost, not served; the Flutter host is not rebuilt): a fragment that shows the shared engine.
// When shown (resumed and not hidden) it attaches the engine to its activity and view; when hidden it lets go.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoostFragment extends Fragment {

    private FrameLayout flutterView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is an empty FrameLayout, so this stub draws nothing; FlutterBoost's fragment
        // shows the engine's output in a FlutterView.
        flutterView = new FrameLayout(inflater.getContext());
        return flutterView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onUpdateSystemUiOverlays();
        if (!isHidden()) {
            didFragmentShow(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            didFragmentHide();
        } else {
            didFragmentShow(null);
        }
    }

    @Override
    public void onDestroyView() {
        didFragmentHide();
        super.onDestroyView();
    }

    public RenderMode getRenderMode() {
        return RenderMode.surface;
    }

    protected void onUpdateSystemUiOverlays() {
    }

    protected void didFragmentShow(Runnable onShowCallback) {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null && flutterView != null && getActivity() != null) {
            engine.attachToActivity(getActivity(), flutterView);
        }
        if (onShowCallback != null) {
            onShowCallback.run();
        }
    }

    protected void didFragmentHide() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) {
            engine.detachFromActivity();
        }
    }
}
