/*
 * Handles the reply to a comment lookup for a video. On success it hides the loading dialog and
 * opens either the long-video player or the short-video page at that comment. On failure it shows
 * the message, first rewriting any message that contains 3143 into the localized comment-error
 * text plus the formatted code. Its fields are set from outside before it is subscribed.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.os.Bundle;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.comment.bean.PQueryComment;
import com.pelvitec.movie.user.mvp.contract.SystemContract;

import java.util.List;

class CommentStatusSubscriber extends ResultHandleSubscriber<List<PQueryComment>> {

    /**
     * The presenter must be set before either callback runs, because both read its view.
     * isLongVideo picks the long-video player over the short-video page.
     */
    boolean isLongVideo;
    int videoId;
    int commentId;
    SystemPresenter presenter;

    @Override
    public void onSuccessHandler(List<PQueryComment> bean) {
        presenter.mRootView.hiddenDialog();
        if (isLongVideo) {
            StartActivityUtils.playerActivity(videoId, true, commentId);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("video_id", videoId);
            bundle.putInt("args_video_comment_id", commentId);
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoSingleVideoActivity", bundle);
        }
    }

    @Override
    public void onErrorHandlerCode(String msg) {
        presenter.mRootView.hiddenDialog();
        // Only this code gets the error_comment text. Any other message is shown exactly as
        // received.
        if (msg.contains("3143")) {
            msg = presenter.mRootView.getHActivity().getString(com.pelvitec.movie.user.R.string.error_comment)
                    + String.format(presenter.mRootView.getHActivity().getString(com.pelvitec.movie.user.R.string.error_code), "3143");
            presenter.mRootView.showMessage(msg);
        } else {
            presenter.mRootView.showMessage(msg);
        }
    }
}
