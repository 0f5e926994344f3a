// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served): settings applied to a player view at once.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {

    private VideoAllCallBack videoAllCallBack;
    private boolean needShowWifiTip = true;

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setVideoAllCallBack(videoAllCallBack);
        player.setNeedShowWifiTip(needShowWifiTip);
    }
}
