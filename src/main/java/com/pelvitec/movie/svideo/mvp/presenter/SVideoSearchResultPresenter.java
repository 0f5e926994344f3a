/*
 * Loads paged search results for one query taken from the launch Bundle. init stores type,
 * search_tag and search_type, then starts the first load. Each page request packs those values
 * into a new SearchAvp. Returned cards with id -1 are dropped before display, and collect events
 * tagged for search refresh the matching card.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.ArrayUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.model.binding.PosterReceiveEvent;
import com.pelvitec.movie.common.mvp.model.adapter.BaseMovieAdapter;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.event.CollectEvent;
import com.pelvitec.movie.svideo.mvp.contract.SVideoSearchResultContract;
import com.pelvitec.movie.svideo.mvp.model.entity.req.SearchAvp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class SVideoSearchResultPresenter extends HLWBasePagePresenter<SVideoSearchResultContract.Model, SVideoSearchResultContract.View, List<PVideoPage>> {

    /**
     * Protected, so subclasses can read the search category.
     */
    protected int type;
    private String content;
    private int queryType;


    public SVideoSearchResultPresenter(SVideoSearchResultContract.Model model, SVideoSearchResultContract.View rootView) {
        super(model, rootView);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new BaseMovieAdapter();
    }

    @Override
    public void init(Bundle bundle) {
        // Read before super.init and the first load, so the first request already carries them. A
        // missing int key gives 0, a missing search_tag gives null, and a null bundle throws here.
        type = bundle.getInt("type");
        content = bundle.getString("search_tag");
        queryType = bundle.getInt("search_type");
        super.init(bundle);
        loadFirstData();
    }

    @Override
    protected Observable exePageRequest() {
        // A new SearchAvp is built from the same stored fields on every page, so only the page
        // number changes between requests.
        SearchAvp searchAvp = new SearchAvp();
        searchAvp.setContent(content);
        searchAvp.setQueryType(queryType);
        searchAvp.setType(type);
        //配置参数
        mPageEngine.setParam(searchAvp);
        //执行返回数据
        return mModel.getSearchInfo(mPageEngine.getmPage());
    }

    @Override
    protected List convertPageHiddenData(List listInfo) {
        // A list that ArrayUtils.isEmpty reports empty is returned as it is, without copying.
        if (ArrayUtils.isEmpty(listInfo)) {
            return listInfo;
        }
        List<PVideoPage> pVideoPages = new ArrayList<>();
        for (PVideoPage pVideoPage : (List<PVideoPage>) listInfo) {
            // Cards with id -1 are skipped. For example, ids [5, -1, 8] become [5, 8], so a page
            // can show fewer cards than were returned.
            if (pVideoPage.getId() == -1) {
                continue;
            }
            pVideoPages.add(pVideoPage);
        }
        return pVideoPages;
    }

    /****************************************************收藏操作***************************************************/

    @Subscriber(tag = "collect_action_search_svedio")
    public void notifyCollectPage(com.pelvitec.movie.commonservice.content.event.CollectEvent invent) {
        new PosterReceiveEvent<>(invent, mAdapter).notifyItemChanged();
    }

    @Override
    public void loadFirstData() {
        // Clears the current cards before the base first load starts.
        mAdapter.setNewData(new ArrayList<>());
        super.loadFirstData();
    }

    @Override
    protected boolean loadPageBefore() {
        // Always allows a page load to proceed.
        return true;
    }

}
