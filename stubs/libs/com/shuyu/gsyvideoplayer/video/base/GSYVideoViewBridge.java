// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): the shared player as a view sees it.
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {

    boolean isPlaying();

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getBufferedPercentage();
}
