// Stand-in for the Flutter engine embedding (io.flutter, not served; the engine is not rebuilt): how a Flutter container draws.
package io.flutter.embedding.android;

public enum RenderMode {
    surface, texture, image
}
