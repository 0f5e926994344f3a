/*
 * Contract whose view plays from an address with a rotation, a second address and a video id,
 * shows video details, and exposes its LongVideoView and LVideoView, and whose model is empty.
 */
package com.pelvitec.movie.lvideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.lvideo.mvp.view.LVideoView;
import com.pelvitec.movie.player.mvp.ui.widget.player.LongVideoView;
import java.util.List;
import com.jess.arms.mvp.IView;

public interface ReviewLVideoContract {

    interface View extends IView {
        void playVideo(String address, int rotate, String ipfsPlayAddr, int videoId);
        void showVideoInfo(String channel, String auth, String coterie, List<String> tabString, String userImg, long like);
        void showReviewBtn(boolean show);
        void releasePlayer();
        LongVideoView getLongVideoView();
        LVideoView getVideView();
    }

    interface Model extends IModel {
    }
}
