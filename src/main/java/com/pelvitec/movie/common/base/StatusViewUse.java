/*
 * Turns an integer page code into calls on one IPageView, so a caller can report a load outcome
 * (error, no next page, more pages, empty, done) in a single call. The view is set in the
 * constructor and shared by every method. Each method switches on the code and picks a
 * PullToRefreshRecyclerView state to pass to finishPullToRefresh, sometimes together with an error
 * view, empty view, message or hiddenLoading call. A code a method's switch does not list does
 * nothing, except in hiddenLoading.
 */
package com.pelvitec.movie.common.base;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commonres.recyclerview.PullToRefreshRecyclerView;

public class StatusViewUse  {

    private IPageView mIPageView;

    /**
     * No null check is made here, so a null view fails on the first method call.
     */
    public StatusViewUse(IPageView iPageView){
        this.mIPageView = iPageView;
    }

    /**
     * Code 1 shows the error view before finishing the refresh. Codes 2 and 3 finish first, then
     * load a message string through AppManager's top activity, so they need an activity on top
     * when called.
     */
    public void showErrorView(int pageView) {
        switch (pageView) {
            case 1:
                mIPageView.showErrorView();
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.ERROR_LOAD_FIRST);
            break;
            case 2:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.ERROR_LOAD_REFRESH);
                mIPageView.showMessage(AppManager.getAppManager().getTopActivity().getString(R.string.error_refresh_data));
            break;
            case 3:
            mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.ERROR_LOAD_MORE);
            mIPageView.showMessage(AppManager.getAppManager().getTopActivity().getString(R.string.error_load_more));
            break;
        }
    }

    /**
     * Codes 1 and 2 act the same: they hide loading and finish with
     * PULL_STATUS_FINISH_NO_LOADMORE. Codes 3 to 7 only set a pull state and leave loading as it
     * is.
     */
    public void showNoNextPage(int pageView) {
        switch (pageView) {
            case 1:
                mIPageView.hiddenLoading();
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.PULL_STATUS_FINISH_NO_LOADMORE);
                break;
            case 2:
                mIPageView.hiddenLoading();
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.PULL_STATUS_FINISH_NO_LOADMORE);
                break;
            case 3:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.LOAD_MORE_STATUS_FINISH_NO_LOADMORE);
                break;
            case 4:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.PULL_AND_MORE_BOTH_WITHOUT_DATA);
                break;
            case 5:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.LOAD_MORE_STATUS_JUST);
                break;
            case 6:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.PULL_STATUS_JUST);
                break;
            case 7:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.LOAD_MORE_STATUS_HAS_NO_DATA);
                break;
        }

    }

    /**
     * Only codes 1, 2, 3 and 20 act. Code 20 maps to LOAD_MORE_WITH_NO_MORE_DATA, and any other
     * code, such as 4, is ignored.
     */
    public void showHasNextPage(int pageView) {
        switch (pageView) {
            case 1:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.PULL_STATUS_FINISH);
                break;
            case 2:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.PULL_STATUS_FINISH);
                break;
            case 3:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.LOAD_MORE_STATUS_FINISH);
                break;
            case 20:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.LOAD_MORE_WITH_NO_MORE_DATA);
                break;
        }
    }

    /**
     * The call order differs by code: 1 shows the empty view and then finishes, 2 finishes with
     * PULL_STATUS_FINISH and then shows it, and 3 only ends load-more without touching the view.
     */
    public void showEmptyView(int pageView) {
        switch (pageView) {
            case 1:
                mIPageView.showEmptyView();
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.FIRST_LOAD_NO_DATA);
                break;
            case 2:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.PULL_STATUS_FINISH);
                mIPageView.showEmptyView();
                break;
            case 3:
                mIPageView.finishPullToRefresh(PullToRefreshRecyclerView.LOAD_MORE_STATUS_FINISH_NO_LOADMORE);
                break;
        }
    }

    /**
     * Every branch, default included, calls hiddenLoading, so the code has no effect.
     */
    public void hiddenLoading(int pageView) {
        switch (pageView) {
            case 1:
                mIPageView.hiddenLoading();
                break;
            case 2:
                mIPageView.hiddenLoading();
                break;
            case 3:
                mIPageView.hiddenLoading();
                break;
            default:
                mIPageView.hiddenLoading();
                break;
        }
    }

}
