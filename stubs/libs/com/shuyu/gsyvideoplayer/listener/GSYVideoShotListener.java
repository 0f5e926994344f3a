// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): the picture of the current frame.
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {

    void getBitmap(Bitmap bitmap);
}
