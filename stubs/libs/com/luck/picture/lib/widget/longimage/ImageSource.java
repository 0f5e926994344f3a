// Stand-in for PictureSelector (widget.longimage.ImageSource), not served: the picture that a long picture view
// shows, here a decoded bitmap.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {
    final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource cachedBitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }
}
