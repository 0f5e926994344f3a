/*
 * Pages through a user ranking list twenty items at a time, under a header inflated from
 * hot_rank_header. The type is restored from the saved-state Bundle and also chooses the screen
 * title. Each page request wraps the type in a HashMap as the engine's parameter, and the adapter
 * receives the type when it is created.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotRankContract;
import com.pelvitec.movie.lvideo.mvp.model.entity.HotRankBean;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.HotRankAdapter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 小视频最热点榜单
 */

@ActivityScope
public class LVHotRankPresenter extends HLWBasePagePresenter<LVHotRankContract.Model, LVHotRankContract.View, List<HotRankBean>> {

    /**
     * Stays 0 unless init gets a Bundle; the adapter and every request read it.
     */
    int type;

    public LVHotRankPresenter(LVHotRankContract.Model model, LVHotRankContract.View rootView) {
        super(model, rootView);
        //这里分页一次读取20条
        mPageEngine.newBuilder().setPageSize(20).builder();
    }


    @Override
    protected BaseQuickAdapter providerAdapter() {
        // The int is passed by value, so the adapter keeps the type it had at this moment.
        HotRankAdapter mAdapter = new HotRankAdapter(mApplication,type);
        //注入头容器
        mAdapter.addHeaderView(LayoutInflater.from(mApplication).inflate(R.layout.hot_rank_header,null));
        return mAdapter;
    }

    @Override
    protected Observable exePageRequest() {
        // A new map is built on every request, and its only entry is type.
        HashMap hashMap = new HashMap();
        hashMap.put("type",type);
        mPageEngine.setParam(hashMap);
        return mModel.queryShortUserRank(mPageEngine.getmPage());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (savedInstanceState != null){
            // A missing key gives 1. Type 1 picks the svideo_upload_god_list title and any other
            // value picks svideo_like_god_list; for example, 2 gives the like-list title.
            type = savedInstanceState.getInt("type",1);
            //设置标题
            mRootView.setTitle(type==1?mRootView.getHActivity().getString(R.string.svideo_upload_god_list):
                    mRootView.getHActivity().getString(R.string.svideo_like_god_list));
        }
        // Base init runs after type is read, so anything it starts sees the restored type.
        super.init(savedInstanceState);
    }

}
