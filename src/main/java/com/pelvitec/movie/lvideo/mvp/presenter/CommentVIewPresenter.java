/*
 * Drives a paged comment list for one video. Each page request uses the id of the last loaded
 * comment as a cursor, and the shown comment count is kept in step with the view and with an
 * EventBus tag. init must read the video id before the first load, because exePageRequest puts it
 * into every request. Posting a comment does not reload the list: the new comment is built locally
 * and put at the head of the adapter's list. Like, report and avatar actions arrive through the
 * adapter callbacks wired in initOnClick.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentBean;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentLikeResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentReportResponse;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentRequestBean;
import com.pelvitec.movie.commonservice.lvideo.bean.CommentSubmitResponse;
import com.pelvitec.movie.commonservice.lvideo.service.OnConfirm;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.CommentVIewContract;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.CommentAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CommentVIewPresenter extends HLWBasePagePresenter<CommentVIewContract.Model, CommentVIewContract.View, List<CommentBean>> {

    public CommentVIewPresenter(CommentVIewContract.Model model, CommentVIewContract.View rootView) {
        super(model, rootView);
        // Sets the page size to 18 before any page load. loadFirstData in init makes the earliest
        // request.
        mPageEngine.newBuilder().setPageSize(18).builder();
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new CommentAdapter();
    }

    /**
     * Video id from bundle key "video_id", or 0 if the bundle is null or lacks the key. Every page
     * request and every posted comment carries it.
     */
    private int vId = 0;
    /**
     * Resolved once by route path when the presenter is built, and used only for the report
     * confirmation popup.
     */
    private PopupWindowService mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");

    @Override
    protected io.reactivex.Observable exePageRequest() {
        List<CommentBean> commentBeans = mAdapter.getData();
        int id = 0;
        // Cursor paging: lastId is the id of the last comment held, or 0 when the list is empty.
        // With ids 90, 75 and 61 loaded, the next request sends lastId 61.
        if (commentBeans.size() > 0) {
            id = commentBeans.get(commentBeans.size() - 1).getId();
        }
        CommentRequestBean commentRequestBean = new CommentRequestBean();
        commentRequestBean.setBusinessType(1);
        commentRequestBean.setLastId(id);
        commentRequestBean.setVodId(vId);
        mPageEngine.setParam(commentRequestBean);
        return mModel.queryComment(mPageEngine.getmPage());
    }

    @Override
    protected List<CommentBean> convertPageData(List<CommentBean> data) {
        int currentTask = this.requestDataType;
        // The count updates only when requestDataType is 1 or 2 and the page is non-empty. Other
        // request types and empty pages leave the shown count as it was. The total is read from
        // the first item of the page.
        if (currentTask == 1 || currentTask == 2) {
            if (data.size() > 0) {
                int count = data.get(0).getCommentCount();
                mRootView.setCommentNum(count);
                EventBus.getDefault().post(count, "lvideo_comment_change");
            }
        }
        return data;
    }


    @Override
    public void init(Bundle bundle) {
        // vId is set before super.init and loadFirstData, so the first page request already
        // carries the video id. With a null bundle it stays 0.
        if (bundle != null) {
            vId = bundle.getInt("video_id");
        }
        super.init(bundle);
        loadFirstData();
        initOnClick();
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // After the base end-of-paging handling, the status view switches to its no-next-page
        // state.
        mStatusViewUse.showNoNextPage(5);
    }

    @Override
    protected boolean loadPageBefore() {
        return true;
    }

    /**
     * Built while the presenter is constructed, using whatever activity AppManager reports on top
     * at that moment. submitComment shows and hides it.
     */
    protected LoadingDialog mLoadingDialog = new LoadingDialog(AppManager.getAppManager().getTopActivity());

    /**
     * count is the total the caller currently shows, and isUp is copied onto the locally built
     * comment. The dialog is shown before the request and hidden on success or on an error
     * message.
     */
    public void submitComment(String content, int count, boolean isUp) {
        CommentRequestBean requestBean = new CommentRequestBean();
        requestBean.setBusinessType(1);
        requestBean.setVodId(vId);
        requestBean.setContent(content);
        mLoadingDialog.showDialog();
        mModel.submitComment(requestBean).compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<CommentSubmitResponse>(mApplication) {
                    @Override
                    public void onSuccessHandler(CommentSubmitResponse commentSubmitResponse) {
                        submitRefresh(commentSubmitResponse, content, count, isUp);
                        mLoadingDialog.hiddenDialog();
                    }

                    @Override
                    public void onErrorHandlerMsg(String s) {
                        super.onErrorHandlerMsg(s);
                        mLoadingDialog.hiddenDialog();
                    }

                });
    }

    /**
     * Builds the new comment locally instead of reloading. Name and avatar come from the session
     * user, id and createTime from the response, and it starts with zero likes and not liked. The
     * count rises by one: a caller passing 12 sees 13 in the view and in the posted event.
     */
    public void submitRefresh(CommentSubmitResponse commentSubmitResponse, String content, int count, boolean isUp) {
        SessionUser user = SessionManager.getDefault().getSessionUser();
        CommentBean commentBean = new CommentBean();
        commentBean.setNickName(user.getNickName());
        commentBean.setAvatarUrl(user.getAvatarPath());
        commentBean.setAvatarId((int) user.getAvatarId());
        commentBean.setLikeNum(0);
        commentBean.setLikeFlag(false);
        commentBean.setContent(content);
        commentBean.setCreateTime(commentSubmitResponse.getCreateTime());
        commentBean.setId(commentSubmitResponse.getId());
        commentBean.setUserId(user.getUserId());
        commentBean.setUp(isUp);
        List<CommentBean> list = mAdapter.getData();
        // Adding at the head leaves the tail untouched, so a post does not change the next page's
        // lastId, which is taken from the last item.
        list.add(0, commentBean);
        mAdapter.setNewData(list);
        mRootView.submitUpdateComment(count + 1);
        EventBus.getDefault().post(count + 1, "lvideo_comment_change");
    }

    /**
     * 举报评论
     */
    private void reportComment(int id) {
        // On success a toast confirms the report. Failures go to ResultHandleSubscriber's default
        // handling, and the list is not changed either way.
        mModel.reportComment(id).compose(compose(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<CommentReportResponse>(mApplication) {
                    @Override
                    public void onSuccessHandler(CommentReportResponse commentReportResponse) {
                        ToastUtils.showShort(mRootView.getHActivity().getString(R.string.success_report));
                    }

                });
    }

    /**
     * 评论点赞/取消点赞
     */
    private void likeComment(int id, int position) {
        mModel.likeComment(id).compose(compose(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<CommentLikeResponse>(mApplication) {
                    @Override
                    public void onSuccessHandler(CommentLikeResponse commentLikeResponse) {
                        // Only operateState 1 changes the item. operateType true adds one like,
                        // false removes one. The item is found again by its id when the response arrives.
                        if (commentLikeResponse.getOperateState() != 1) {
                            return;
                        }
                        List<CommentBean> items = mAdapter.getData();
                        for (int i = 0; i < items.size(); i++) {
                            CommentBean item = items.get(i);
                            if (item.getId() == id) {
                                item.setLikeFlag(commentLikeResponse.isOperateType());
                                int likeNum = item.getLikeNum();
                                // Example: likeNum 4 becomes 5 when operateType is true and 3 when
                                // it is false. refreshLike is then given the index where the id
                                // was found.
                                item.setLikeNum(commentLikeResponse.isOperateType() ? likeNum + 1 : likeNum - 1);
                                ((CommentAdapter) mAdapter).refreshLike(i);
                                // The search stops at the first item with this id.
                                break;
                            }
                        }

                    }

                });
    }

    /**
     * 跳转up主
     */
    private void upUserInfo(int upId) {
        // Fetches the author by user id before opening their page and passes the result under
        // "DATA". A null result shows an error toast instead.
        mModel.upUserInfo(upId).compose(compose(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<ShortAuthorRep>(mApplication) {
                    @Override
                    public void onSuccessHandler(ShortAuthorRep authorRep) {
                        if (authorRep != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("DATA", authorRep);
                            StartActivityUtils.upInfo(bundle);
                        } else {
                            ToastUtils.showShort(mRootView.getHActivity().getString(R.string.error_up));
                        }
                    }

                });
    }

    private void initOnClick() {
        ((CommentAdapter) mAdapter).setOnClickCallBack(new CommentAdapter.OnClickCallBack() {
            @Override
            public void OnLike(int id, int position) {
                likeComment(id, position);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            // A tap on the avatar opens the commenter's page through upUserInfo, using the
            // comment's userId. A tap on report first asks for confirmation.
            if (viewId == R.id.iv_head) {
                upUserInfo(((CommentBean) mAdapter.getData().get(position)).getUserId());
            } else if (viewId == R.id.ll_report) {
                mPopupWindowService.centerPopupConfirm(mRootView.getMContext(), mRootView.getHActivity().getString(R.string.dialog_is_report_comment), new OnConfirm() {
                    @Override
                    public void onConfirm() {
                        // The id is read when the user confirms, from the position captured at tap
                        // time, so it belongs to whichever comment sits at that index by then.
                        int id = ((CommentBean) mAdapter.getData().get(position)).getId();
                        reportComment(id);
                    }

                });
            }
        });
    }
}
