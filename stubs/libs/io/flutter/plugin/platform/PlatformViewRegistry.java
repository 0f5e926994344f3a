// Stand-in for the Flutter engine embedding (io.flutter, not served; the engine is not rebuilt): where plug-ins register their view factories.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {

    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
