/*
 * Pages through the followed-users short-video feed, ten items per page, through
 * AttentionLVideoAdapter with this presenter as item click handler. Each page is converted in two
 * steps. First, up users whose isNotice is false get relation 1 before the base conversion. Then
 * items with show state 0 are dropped before SVideoAdDataManager filters the list. After each page
 * loads, the view is asked to show its current position one second later, and request type 2 also
 * selects position 0.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;
import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.mvp.contract.LVAttentionContract;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoItemOnClick;
import com.pelvitec.movie.lvideo.mvp.model.data.SVideoAdDataManager;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.AttentionLVideoAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 短视频关注，面板
 */
@FragmentScope
public class LVAttentionPresenter extends BaseLVideoPresenter<LVAttentionContract.Model, LVAttentionContract.View, List<LVideoPage>> implements LVideoItemOnClick {

    /**
     * Created in the constructor and used only to filter each page once hidden items are gone.
     */
    private SVideoAdDataManager sVideoAdDataManager;

    public LVAttentionPresenter(LVAttentionContract.Model model, LVAttentionContract.View rootView) {
        super(model, rootView);
        playType = 0;
        // Rebuilds the page engine with a page size of 10 before any request can run.
        mPageEngine.newBuilder().setPageSize(10).builder();
        sVideoAdDataManager = new SVideoAdDataManager();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        // Passes this presenter, as LVideoItemOnClick, so item clicks come back here.
        return new AttentionLVideoAdapter(this);
    }

    // 请求关注列表
    @Override
    protected Observable exePageRequest() {
        // The first argument is an empty string on every page request; only the page changes.
        return mModel.queryNextPage("", mPageEngine.getmPage());
    }

    @Override
    protected List convertPageData(List pageDataList) {
        for(int i=0; i<pageDataList.size(); ++i){
            LVideoPage lVideoPage = (LVideoPage)pageDataList.get(i);
            // The null check skips items without an up user. Relation 1 is set only when isNotice
            // is false, so users already marked keep their relation.
            if (lVideoPage.getUpUser() != null && !lVideoPage.getUpUser().isNotice()) {
                lVideoPage.getUpUser().setRelation(1);//关注用户
            }
        }
        return super.convertPageData(pageDataList);
    }

    @Override
    protected List convertPageHiddenData(List pageData) {
        // Walks backwards so that removing index i does not skip the item that slides into it.
        for (int i = pageData.size() - 1; i >= 0; --i) {
            LVideoPage lvData = (LVideoPage)pageData.get(i);
            if (lvData.getShowState() == 0) {
                pageData.remove(i);
            }
        }
        // Ad filtering runs on the list that is left after hidden items are removed.
        return sVideoAdDataManager.getNoAdsVideoData(pageData);
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        //处理播放状态为顶部
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRootView != null){
                    mRootView.showCurrentPosition();
                }
            }
        }, 1000);

        // Only request type 2 moves the selection to position 0; other types leave it unchanged.
        if (getRequestDataType() == 2) {
            mRootView.selectPos(0);
        }
    }

    @Override
    protected boolean whileLoadMore() {
        return true;
    }
}
