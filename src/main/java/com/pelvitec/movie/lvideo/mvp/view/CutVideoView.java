package com.pelvitec.movie.lvideo.mvp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.HVideoPlayer;

/**
 * The preview player of the video cutter: plays a local file, looping while the range is picked.
 */
public class CutVideoView extends HVideoPlayer {

    public CutVideoView(Context context) {
        super(context);
    }

    public CutVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the file from its start, looping. */
    public void playUrl(String url) {
        setUp(url, false, "");
        setLooping(true);
        startPlayLogic();
    }

    public void setLoopPlay(boolean isPlay) {
        setLooping(isPlay);
    }
}
