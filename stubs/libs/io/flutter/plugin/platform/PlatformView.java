// Stand-in for the Flutter engine embedding (io.flutter, not served; the engine is not rebuilt): a native view shown inside the Flutter UI.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {

    View getView();

    void dispose();
}
