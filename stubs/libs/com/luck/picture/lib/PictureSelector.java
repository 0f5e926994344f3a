// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector), not served: opens a gallery from an
// activity.
package com.luck.picture.lib;

import android.app.Activity;

public class PictureSelector {
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** chooseMode: PictureMimeType.ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }
}
