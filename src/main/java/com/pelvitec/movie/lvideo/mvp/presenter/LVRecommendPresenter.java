/*
 * Drives a paged list through BaseLVideoPresenter hooks. It sets a page size of 10, supplies an
 * AttentionLVideoAdapter wired back to itself for item clicks, and requests each page with the
 * last seen item id plus the page number. Entries with show state 0 are removed from loaded pages
 * before SVideoAdDataManager reshapes them. lastId carries state from convertPageData to the next
 * exePageRequest, and a refresh resets it to null before the base refresh runs.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;
import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.mvp.contract.LVRecommendContract;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoItemOnClick;
import com.pelvitec.movie.lvideo.mvp.model.data.SVideoAdDataManager;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.AttentionLVideoAdapter;

import io.reactivex.Observable;

import java.util.List;

/**
 * 推荐列表 Presenter
 */

@FragmentScope
public class LVRecommendPresenter extends BaseLVideoPresenter<LVRecommendContract.Model, LVRecommendContract.View,
        List<LVideoPage>> implements LVideoItemOnClick {

    private SVideoAdDataManager sVideoAdDataManager;
    /**
     * Starts at 0 for the first load, is overwritten by convertPageData with each non-empty page's
     * last id, and is set to null by onRefresh.
     */
    Integer lastId = 0;//上次加载的最后一条的id

    public LVRecommendPresenter(LVRecommendContract.Model model, LVRecommendContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        playType = 1;
        mPageEngine.newBuilder().setPageSize(10).builder();
        sVideoAdDataManager = new SVideoAdDataManager();
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        // Stores the adapter in the base field as well as returning it; passing this makes the
        // presenter the adapter's LVideoItemOnClick.
        return baseLVideoNewAdapter = new AttentionLVideoAdapter(this);
    }

    @Override
    protected Observable exePageRequest() {
        // Example: if the previous page ended with id 57, this request passes 57 together with the
        // page engine's current page number.
        return mModel.queryNextPage(lastId, mPageEngine.getmPage());
    }

    @Override
    protected List convertPageData(List list) {
        if (list != null && !list.isEmpty()) {
            // Only a non-empty page moves the cursor; a null or empty page keeps the previous
            // lastId.
            LVideoPage lastItem = (LVideoPage) list.get(list.size() - 1);
            lastId = lastItem.getId();
        }
        return super.convertPageData(list);
    }

    @Override
    protected List convertPageHiddenData(List list) {
        //去除不显示的item
        for (int i = list.size() - 1; i >= 0; i--) {
            // Walks backwards so that removing index i does not shift items not yet checked; the
            // passed list is modified in place.
            LVideoPage videoPage = (LVideoPage) list.get(i);
            if (videoPage.getShowState() == 0) {
                list.remove(i);
            }
        }
        return sVideoAdDataManager.getVideoData(list);
    }

    @Override
    protected boolean whileLoadMore() {
        return true;
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // The Handler binds to the calling thread's Looper, and the null check inside covers the
        // view being gone when the 1000 ms delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRootView != null) {
                    mRootView.showCurrentPosition();
                }
            }
        }, 1000);
        // Runs synchronously, so for request types 1 and 2 selectPos(0) happens before the delayed
        // showCurrentPosition.
        if (getRequestDataType() == 2 || getRequestDataType() == 1) {
            mRootView.selectPos(0);
        }
    }

    @Override
    public void onRefresh() {
        // Cleared before super.onRefresh(), so any request the base refresh issues sees null
        // rather than the old cursor.
        lastId = null;
        super.onRefresh();
    }
}
