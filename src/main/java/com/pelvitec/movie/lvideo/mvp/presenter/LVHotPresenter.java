/*
 * Pages through found-tag data shown below an LVHotHeaderView that providerAdapter creates and
 * keeps. onRefresh asks the header to reload before the base refresh. For request types 1 and 2,
 * convertPageData tells the header whether the page has items. loadPageEnd posts "refresh_end" on
 * the default EventBus after a type 2 load.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotContract;
import com.pelvitec.movie.lvideo.mvp.model.entity.FoundTagBean;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.FoundTagAdapter;
import com.pelvitec.movie.lvideo.mvp.ui.widget.LVHotHeaderView;

import io.reactivex.Observable;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 小视频最热
 */

@FragmentScope
public class LVHotPresenter extends HLWBasePagePresenter<LVHotContract.Model, LVHotContract.View, List<FoundTagBean>> {

    /**
     * Set only in providerAdapter, so onRefresh and convertPageData need the adapter to be created
     * first.
     */
    LVHotHeaderView headerView;

    public LVHotPresenter(LVHotContract.Model model, LVHotContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        FoundTagAdapter mAdapter = new FoundTagAdapter(mApplication);
        //注入头容器
        mAdapter.addHeaderView(headerView = new LVHotHeaderView(mApplication));
        return mAdapter;
    }

    @Override
    protected Observable exePageRequest() {
        // The request takes only the engine's page, with no extra parameter.
        return mModel.queryWonderfulFind(mPageEngine.getmPage());
    }

    @Override
    public void onRefresh() {
        //更新头部
        headerView.requestData();
        super.onRefresh();
    }

    @Override
    protected List convertPageData(List pageDataList) {
        // Types other than 1 and 2 leave the header as it is. The list is returned unchanged in
        // every case, for example an empty list on type 1 passes false to showLayoutFound.
        if (getRequestDataType() == 1 || getRequestDataType() == 2) {
            //如果集合不为空显示
            //更新头部
            headerView.showLayoutFound(!pageDataList.isEmpty());
        }
        return pageDataList;
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        if (getRequestDataType() == 2){
            // Posts an empty string with tag refresh_end, so subscribers registered for that tag
            // learn that a type 2 load finished.
            EventBus.getDefault().post("","refresh_end");
        }
    }
}
