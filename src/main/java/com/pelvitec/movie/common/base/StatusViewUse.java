package com.pelvitec.movie.common.base;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.mvp.IPageView;

/**
 * Translates a page-state code into calls on the wrapped view; each method reacts only to the
 * codes it lists and ignores any other value.
 */
public class StatusViewUse  {

    private IPageView mIPageView;

    public StatusViewUse(IPageView iPageView){
        this.mIPageView = iPageView;
    }

    public void showErrorView(int pageView) {
        switch (pageView) {
            case 1:
                mIPageView.showErrorView();
                mIPageView.finishPullToRefresh(11);
            break;
            case 2:
                mIPageView.finishPullToRefresh(12);
                // The message text is read from the current top activity's resources each time
                // this runs.
                mIPageView.showMessage(AppManager.getAppManager().getTopActivity().getString(R.string.error_refresh_data));
            break;
            case 3:
            mIPageView.finishPullToRefresh(13);
            mIPageView.showMessage(AppManager.getAppManager().getTopActivity().getString(R.string.error_load_more));
            break;
        }
    }

    /**
     * Codes 1 and 2 behave the same here: hide loading, then finish refreshing with the same
     * argument.
     */
    public void showNoNextPage(int pageView) {
        switch (pageView) {
            case 1:
                mIPageView.hiddenLoading();
                mIPageView.finishPullToRefresh(2);
                break;
            case 2:
                mIPageView.hiddenLoading();
                mIPageView.finishPullToRefresh(2);
                break;
            case 3:
                mIPageView.finishPullToRefresh(5);
                break;
            case 4:
                mIPageView.finishPullToRefresh(10);
                break;
            case 5:
                mIPageView.finishPullToRefresh(9);
                break;
            case 6:
                mIPageView.finishPullToRefresh(8);
                break;
            case 7:
                mIPageView.finishPullToRefresh(7);
                break;
        }

    }

    public void showHasNextPage(int pageView) {
        switch (pageView) {
            case 1:
                mIPageView.finishPullToRefresh(1);
                break;
            case 2:
                mIPageView.finishPullToRefresh(1);
                break;
            case 3:
                mIPageView.finishPullToRefresh(3);
                break;
            // Only this method handles code 20; codes 4 to 7 are ignored here.
            case 20:
                mIPageView.finishPullToRefresh(30);
                break;
        }
    }

    public void showEmptyView(int pageView) {
        switch (pageView) {
            case 1:
                mIPageView.showEmptyView();
                mIPageView.finishPullToRefresh(20);
                break;
            case 2:
                mIPageView.finishPullToRefresh(1);
                mIPageView.showEmptyView();
                break;
            case 3:
                mIPageView.finishPullToRefresh(5);
                break;
        }
    }

    /**
     * Every code, listed or not, hides the loading view.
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
