// Stand-in for PictureSelector (config.PictureMimeType), not served: the media kind a gallery opens with.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    /** Whether the path is a content:// uri rather than a file path. */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
