/*
 * Connects a comment list view to a popup input dialog and reports a running comment count to an
 * optional listener. The constructor registers the view's callbacks: showInput stores the comment
 * type and opens the input, a successful add increments the count, and showCommentInfo replaces
 * it. loadComment packs the ids into a Bundle that the view reads to load its data. Count changes
 * reach the listener only when one is set; otherwise only the stored count is updated.
 */
package com.pelvitec.movie.player.mvp.ui.fragment;

import android.os.Bundle;

import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.comment.view.VideoCommentView;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.lvideo.service.OnInputCallBack;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.player.R;

public class CommentCtl {
    private VideoCommentView mVideoCommentView;
    /**
     * Comment type from the most recent showInput, read when the dialog confirms; it starts at 1.
     */
    int addCommentType = 1;
    private PopupWindowService mPopupWindowService;
    private int commentReplyCount = 0;
    private CommentListener commentListener;

    public CommentCtl(VideoCommentView view) {
        this.mVideoCommentView = view;
        initView();
    }

    public void init() {
        // Resets the count without notifying the listener.
        commentReplyCount = 0;
    }

    private void initView() {
        mPopupWindowService = (PopupWindowService) ARouterUtils.
                convertServiceForUri("/dialog/service/PopupWindowService");
        mVideoCommentView.setCommentViewListener(new VideoCommentView.OnCommentViewListener() {
            @Override
            public void showInput(String content, int type) {
                addCommentType = type;
                dialogInputView(content);
                showReplyCommentCount();
            }

            @Override
            public void addCommentResult(int state) {
                // Only state 1 counts as a successful add.
                if (state == 1) {
                    commentReplyCount++;
                    showReplyCommentCount();
                }
            }

            @Override
            public void showCommentInfo(int count) {
                commentReplyCount = count;
                showReplyCommentCount();
            }
        });
    }

    private void showReplyCommentCount() {
        if (commentListener != null) {
            commentListener.showCommentInfo(commentReplyCount);
        }
    }

    public void loadComment(int videoId, int commentId, boolean isAuthor, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("args_video_id", videoId);
        // The video type is always sent as 2.
        bundle.putInt("args_video_type", 2);
        bundle.putInt("args_video_comment_id", commentId);
        bundle.putInt("args_video_community_user_id", userId);
        bundle.putBoolean("args_video_is_author", isAuthor);
        mVideoCommentView.initData(bundle);
    }

    /**
     * 输入评论
     */
    public void dialogInputView(String content) {
        SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
        // A user with forbidden state 1 gets a toast and no dialog; a missing session user is let
        // through.
        if (sessionUser != null && sessionUser.getForbiddenState() == 1) {
            ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.toast_np_speak));
            return;
        }
        String replyText = "";
        if (commentListener != null) {
            replyText = commentListener.getReplyContent();
        }
        // A non-empty reply text from the listener takes precedence, so the passed content is
        // cleared.
        if (!StringUtils.isEmpty(replyText)) {
            content = "";
        }
        mPopupWindowService.commentInput(AppManager.getAppManager().getTopActivity(),
                replyText, content, new OnInputCallBack() {
                    @Override
                    public void onConfirm(String content) {
                        // addCommentType is read at confirm time, so a showInput that changes it
                        // before confirming decides the type used.
                        mVideoCommentView.addComment(content, addCommentType);
                    }

                    @Override
                    public void onCancel(String oldContent) {
                        // The unsent text is handed back to the listener when the dialog is
                        // cancelled.
                        if (commentListener != null) {
                            commentListener.showReplyContent(oldContent);
                        }
                    }
                });
    }

    public interface CommentListener {
        void showCommentInfo(int commentReplyCount);

        void showReplyContent(String oldContent);

        String getReplyContent();
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }
}
