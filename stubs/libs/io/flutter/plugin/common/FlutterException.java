// Stand-in for the Flutter engine embedding (io.flutter, not served; the engine is not rebuilt): an error answer of the other side.
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {

    public final String code;
    public final Object details;

    FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
