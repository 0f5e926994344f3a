// Stand-in for the Flutter engine embedding (io.flutter, not served; the engine is not rebuilt): where the Flutter assets are packed.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {

    public String getLookupKeyForAsset(String asset) {
        return "flutter_assets" + (asset.startsWith("/") ? "" : "/") + asset;
    }
}
