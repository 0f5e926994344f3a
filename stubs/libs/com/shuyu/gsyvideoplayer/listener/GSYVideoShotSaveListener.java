// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): the current frame saved to a file.
package com.shuyu.gsyvideoplayer.listener;

import java.io.File;

public interface GSYVideoShotSaveListener {

    void result(boolean success, File file);
}
