/*
 * Loads the two data sets a rank header shows: queryRankTopOne asks the model for a list of
 * HotTopBean and hands it to the view's showTopOne. It then calls queryShortRank, which sends a
 * paged request carrying a SortRankRule and hands the returned LVideoPage list to showRank. Both
 * requests pass through the base class's compose with mApplication and mRootView and are
 * subscribed with a ResultHandleSubscriber. The second request is started after the first is
 * subscribed, not from its success callback.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.mvp.contract.HotHeaderVIewContract;
import com.pelvitec.movie.lvideo.mvp.model.entity.HotTopBean;
import com.pelvitec.movie.lvideo.mvp.model.entity.SortRankRule;

import java.util.List;

// 热榜 头部presenter
public class HotHeaderVIewPresenter extends HLWBasePresenter<HotHeaderVIewContract.Model ,HotHeaderVIewContract.View>{

    public HotHeaderVIewPresenter(HotHeaderVIewContract.Model model, HotHeaderVIewContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    // 查询小视频榜第一榜单
    @SuppressWarnings("ConstantConditions")
    public void queryRankTopOne() {
        // An empty BaseReq is sent, so the top-one query carries no parameters of its own.
        mModel.queryShortUserRankTopOne(new BaseReq<>())
                .compose(compose(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<List<HotTopBean>>(mApplication) {
                    @Override
                    public void onSuccessHandler(List<HotTopBean> data) {
                        mRootView.showTopOne(data);
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                    }
                });
        // This call sits outside the callbacks, so the rank list is requested even when the
        // top-one request fails.
        queryShortRank();
    }

    public void queryShortRank() {
        //初始化
        BasePageReq<SortRankRule> request = new BasePageReq<>();
        // The rule is fixed at (1, 2) and sent as the page request's data, so every call asks for
        // the same ranking.
        SortRankRule sortRankRule = new SortRankRule(1,2);
        request.setData(sortRankRule);
        mModel.queryShortRank(request)
                .compose(compose(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<List<LVideoPage>>(mApplication) {
                    @Override
                    public void onSuccessHandler(List<LVideoPage> data) {
                        // The view receives the list as delivered, with no filtering here.
                        mRootView.showRank(data);
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                    }
                });
    }
}
