// Stand-in for the Flutter engine embedding (io.flutter, not served; the engine is not rebuilt): the activity result hook of plug-ins.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {

    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
