// Stand-in for PictureSelector (widget.longimage.SubsamplingScaleImageView), not served: the long picture view
// an ImageEngine may be handed; this stand-in's picker never makes one.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(ImageSource imageSource) {
        setImageBitmap(imageSource.bitmap);
    }
}
