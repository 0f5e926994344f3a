// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): progress in percent, buffered percent, position and duration in ms.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
