/*
 * Fills the filter page's list from SearchFilterNewPresenter. The base filter fragment supplies
 * the list view rvList and the refresh callbacks. A search choice made in the base class goes to
 * the presenter's searchOnClick. Refresh and load-more both ask the presenter for data, and each
 * page it returns is converted by getPVideoPage before it reaches the list. An empty or failed
 * refresh simply starts a new refresh.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.BaseFilterFragment;
import com.pelvitec.movie.commonres.recyclerview.MyRecyclerView;
import com.pelvitec.movie.search.R;
import com.pelvitec.movie.search.di.component.DaggerSearchFilterNewComponent;
import com.pelvitec.movie.search.di.module.SearchFilterNewModule;
import com.pelvitec.movie.search.mvp.contract.SearchFilterNewContract;
import com.pelvitec.movie.search.mvp.presenter.SearchFilterNewPresenter;

import java.util.List;

/**
 * The filter page by price, order, area and length (SearchFilterNewPresenter).
 */
public class SearchFilterNewFragment extends BaseFilterFragment<SearchFilterNewPresenter>
        implements SearchFilterNewContract.View {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSearchFilterNewComponent.builder()
                .appComponent(appComponent)
                .searchFilterNewModule(new SearchFilterNewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_a_v_search_filter, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Runs after super.initWidget(), so the header is added on top of what the base class has
        // set up.
        addAvHeadHeader();
    }

    @Override
    protected boolean useLoadingView() {
        return false;
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    protected void setSearchInfo(int category, int subjectId, String keyword) {
        mPresenter.searchOnClick(category, subjectId, keyword);
    }

    @Override
    public void showTypeError(boolean isLeft) {
        // Both values of isLeft show the same empty view, number 3.
        rvList.showEmptyView(3);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void refreshTabDataSuccess(List datas, List moreData) {
        super.refreshTabDataSuccess(datas, moreData);
    }

    @Override
    public void setData(List data) {
        // The list gets the converted items, but the second argument is the size of the raw page,
        // not the size of the converted list.
        rvList.setData(mPresenter.getPVideoPage(data), data.size());
    }

    @Override
    public void setMoreData(List data) {
        rvList.setMoreData(mPresenter.getPVideoPage(data), data.size());
    }

    @Override
    public MyRecyclerView getRecyclerView() {
        return rvList;
    }

    @Override
    public void onRefreshData() {
        // Refresh passes true for both flags; load-more below passes false for both.
        mPresenter.refreshData(true, true);
    }

    @Override
    public void onLoadMoreData() {
        mPresenter.refreshData(false, false);
    }

    @Override
    public void onRefreshNoData() {
        // An empty result and a failed one are both handled the same way, by starting a full
        // refresh.
        onRefreshData();
    }

    @Override
    public void onRefreshErrorData() {
        onRefreshData();
    }
}
