/*
 * Handles the result of loading one episode tab page. On success it clears the highlight on each
 * returned episode, caches the list in the presenter's mPageData under tabId, passes it to the tab
 * click callback and hides the small loading view. The error paths run the base handling and then
 * also hide that view, so the spinner stops on every outcome.
 */
package com.pelvitec.movie.player.mvp.presenter;

import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.helper.CommonInterface;
import com.pelvitec.movie.commonservice.content.bean.VideoListBean;
import com.pelvitec.movie.player.mvp.contract.HPlayerContract;

import java.util.List;

class TabLoadSubscriber extends ResultHandleSubscriber<List<VideoListBean>> {
    HPlayerPresenter presenter;
    int tabId;
    CommonInterface.TabClickCallBack clickCallBack;
    @Override
    public void onSuccessHandler(List<VideoListBean> bean) {
        for (int i = 0; i < bean.size(); i++) {
            bean.get(i).setIsHighlight(false);
        }
        presenter.mPageData.put(tabId, bean);
        clickCallBack.success(bean);
        presenter.mRootView.showSmallLoadingView(false);
    }
    @Override
    public void onErrorHandlerCode(String code) {
        super.onErrorHandlerCode(code);
        presenter.mRootView.showSmallLoadingView(false);
    }
    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.mRootView.showSmallLoadingView(false);
    }
}
