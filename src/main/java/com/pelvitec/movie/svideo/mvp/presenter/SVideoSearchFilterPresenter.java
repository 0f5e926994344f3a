/*
 * Drives a paged grid of short-video cards narrowed by filter tabs. init first fetches the type
 * list; only when it succeeds does it build three tab columns (publish filter, types, area) for
 * the view, store the types, and load page one. Every page request takes its parameter from the
 * view's getSearchInfoq at request time, using 12 items per page starting at page 1. Collect
 * events tagged for this screen refresh the matching card in the adapter.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.model.binding.PosterReceiveEvent;
import com.pelvitec.movie.common.mvp.model.adapter.BaseMovieAdapter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.event.CollectEvent;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;
import com.pelvitec.movie.svideo.mvp.contract.SVideoSearchFilterContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class SVideoSearchFilterPresenter extends HLWBasePagePresenter<SVideoSearchFilterContract.Model, SVideoSearchFilterContract.View, List<PVideoPage>> {
    /**
     * Created in providerAdapter; it carries the view's header and placeholder above the cards.
     */
    private BaseMovieAdapter mSvCardAdapter;
    /**
     * Raw list of SearchTypep. It stays null until types load, then holds the server list with an
     * empty entry at index 0.
     */
    private List mSearchTypepList;

    public SVideoSearchFilterPresenter(SVideoSearchFilterContract.Model model, SVideoSearchFilterContract.View rootView) {
        // The page engine is set up right after super, so every later request uses a page size of
        // 12 and starts from page 1.
        super(model, rootView);
        //配置分页逻辑
        mPageEngine.newBuilder().setPageSize(12).setDefaultPage(1).builder();
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // Here the first page load starts only from getTypes' success path, not directly from
        // init.
        getTypes();
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        mSvCardAdapter = new BaseMovieAdapter();
        // Headers are added in this order: the view's header first, then its placeholder.
        mSvCardAdapter.addHeaderView(mRootView.getHeaderView());
        mSvCardAdapter.addHeaderView(mRootView.getPlaceHolderView());
        return mSvCardAdapter;
    }

    /**
     * The view's current filter is read again before each request, so a tab change is picked up on
     * the next load or refresh.
     */
    @Override
    protected Observable exePageRequest() {
        //配置参数
        mPageEngine.setParam(mRootView.getSearchInfoq());
        //执行返回数据
        return mModel.getSearchInfo(mPageEngine.getmPage());
    }


    /***********************************获取筛选条件*************************************************/

    public void refreshSVedioData(Context context, List list) {
        // Both string arrays are read from resources on every call, using the context passed in.
        final List<String> mAreaList = Arrays.asList(context.getResources().getStringArray(R.array.filter_area));
        final List<String> mFilterList = Arrays.asList(context.getResources().getStringArray(R.array.filter_publish_filter));
        List mTypeList = list;
        // Column order is publish filter, types, area, and the view receives them by position in
        // that order.
        List tabDataList = new ArrayList();
        tabDataList.add(mFilterList);
        tabDataList.add(mTypeList);
        tabDataList.add(mAreaList);
        mRootView.refreshTabDataSuccess(tabDataList);
    }

    /**
     * composeHasLoading shows the loading state while the type request runs.
     */
    public void getTypes() {
        mModel.getSearchTypes(2)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<List<SearchTypep>>() {
                    @Override
                    public void onSuccessHandler(List searchTypepList) {
                        // A null or empty result changes nothing: no tabs, no first load, and
                        // showTypeError is not called.
                        if (searchTypepList != null && searchTypepList.size() > 0) {
                            // Labels are built before the empty entry is inserted, so both lists
                            // line up by index. For example, server types [A, B] give labels
                            // ["all", A, B] and the stored list [empty, A, B].
                            refreshSVedioData(mApplication, changeData(searchTypepList));
                            //首位插入空类型，对应“全部”分类
                            searchTypepList.add(0, new SearchTypep());
                            mSearchTypepList = searchTypepList;
                            // The first page loads only after the type list is stored.
                            loadFirstData();
                            mRootView.showTypeError(false);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                        // A failed type request marks the type area as failed, and the first page
                        // is not loaded.
                        mRootView.showTypeError(true);
                    }
                });
    }

    /**
     * Never returns null. Before types load, it returns a new empty list, which a later successful
     * getTypes replaces rather than fills.
     */
    public List getSearchType() {
        if (null == mSearchTypepList) {
            mSearchTypepList = new ArrayList();
        }
        return mSearchTypepList;
    }

    /**
     * Returns the activity's "all" label followed by each type name, passed through
     * StringUtils.emptyString. The result has one more entry than the input.
     */
    public List changeData(List searchTypepList) {
        List list = new ArrayList();
        list.add(mRootView.getHActivity().getString(com.pelvitec.movie.svideo.R.string.common_all_class));
        for (int i = 0; i < searchTypepList.size(); i++) {
            list.add(StringUtils.emptyString(((SearchTypep) searchTypepList.get(i)).getName()));
        }
        return list;
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // After the last page, the base end handling runs first, then the no-next-page status is
        // shown.
        mStatusViewUse.showNoNextPage(5);
    }

    /****************************************************收藏操作***************************************************/

    @Subscriber(tag = "collect_action_filter_svedio")
    public void notifyCollectPage(com.pelvitec.movie.commonservice.content.event.CollectEvent invent) {
        // Finds the card in mAdapter that the collect event refers to and refreshes it.
        new PosterReceiveEvent<>(invent, mAdapter).notifyItemChanged();
    }

    @Override
    public void loadFirstData() {
        // Clears the current cards before the base first load, so results from an earlier filter
        // are not left showing.
        mAdapter.setNewData(new ArrayList<>());
        super.loadFirstData();
    }

    @Override
    protected boolean loadPageBefore() {
        // Always allows a page load to proceed.
        return true;
    }

}
