/*
 * Pages through a short-video ranking list selected by a SortRankRule restored from the
 * saved-state Bundle. init reads the rule before the base init runs. The adapter is built with
 * that rule, and each page request sets the rule as the page engine's parameter before asking the
 * model. Items whose show state is 0 are removed from each page, and whileLoadMore returns true.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.mvp.contract.HotTopListContract;
import com.pelvitec.movie.lvideo.mvp.model.entity.SortRankRule;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.HotTopTagAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 小视频上传日和用户日。点赞榜和粉丝榜榜单页面
 */

@FragmentScope
public class HotTopListPresenter extends HLWBasePagePresenter<HotTopListContract.Model, HotTopListContract.View, List<LVideoPage>> {

    /**
     * Stays null unless init receives a Bundle, in which case the adapter and every request get
     * whatever was stored under "DATA".
     */
    SortRankRule rule ;

    public HotTopListPresenter(HotTopListContract.Model model, HotTopListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new HotTopTagAdapter(rule);
    }

    @Override
    protected Observable exePageRequest() {
        // The rule is set on every request, so each page carries it.
        mPageEngine.setParam(rule);
        return mModel.queryShortRank(mPageEngine.getmPage());
    }

    @Override
    protected List convertPageHiddenData(List pageData) {
        // Walks backwards so that removing index i does not shift items not yet checked. For
        // example, show states [1,0,0] lose index 2 and then index 1, leaving [1].
        for (int i = pageData.size() - 1; i >= 0; --i) {
            LVideoPage lvData = (LVideoPage)pageData.get(i);
            if (lvData.getShowState() == 0) {
                pageData.remove(i);
            }
        }
        return pageData;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The rule is read before super.init, so anything the base init triggers already sees it.
        if (savedInstanceState != null){
            rule = savedInstanceState.getParcelable("DATA");
        }
        super.init(savedInstanceState);
    }

    @Override
    protected boolean whileLoadMore() {
        return true;
    }
}
