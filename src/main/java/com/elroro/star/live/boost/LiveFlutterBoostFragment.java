package com.elroro.star.live.boost;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import io.flutter.embedding.android.RenderMode;

public class LiveFlutterBoostFragment extends FlutterBoostFragment {
    @Override
    public RenderMode getRenderMode() {
        // Surface mode renders Flutter into a SurfaceView.
        return RenderMode.surface;
    }

    // System UI overlays are left untouched for the live room.
    @Override
    protected void onUpdateSystemUiOverlays() {

    }

    /**
     * Only forwards the show event while the fragment is actually visible and not hidden.
     */
    @Override
    protected void didFragmentShow(Runnable onShowCallback) {
        // Skipping here means onShowCallback is not run while the fragment is invisible or hidden.
        if (!getUserVisibleHint() || isHidden()) {
            return;
        }
        super.didFragmentShow(onShowCallback);
    }

    @Override
    protected void didFragmentHide() {
        super.didFragmentHide();
    }
}
