/*
 * Shows search filter results as a standalone page, with a white title bar and a back button.
 * BaseFilterFragment collects the filter choice and calls setSearchInfo, and SearchFilterPresenter
 * runs the query. The presenter then pushes results back through setData or setMoreData into
 * rvList, after converting them with MovieDataHelper. Loading, empty and error states all appear
 * inside the list's own empty view, and each retry path runs a full refresh.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.BaseFilterFragment;
import com.pelvitec.movie.commonres.recyclerview.MyRecyclerView;
import com.pelvitec.movie.commonres.utils.MovieDataHelper;
import com.pelvitec.movie.home.R;
import com.pelvitec.movie.home.di.component.DaggerSearchFilterComponent;
import com.pelvitec.movie.home.mvp.contract.SearchFilterContract;
import com.pelvitec.movie.home.mvp.presenter.SearchFilterPresenter;

import java.util.List;

public class SearchFilterFragment extends BaseFilterFragment<SearchFilterPresenter>
        implements SearchFilterContract.View {


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSearchFilterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_filter_xx, container, false);
    }

    @Override
    protected boolean useLoadingView() {
        // The base loading view is turned off because loading is shown inside rvList through
        // showLoadingView.
        return false;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected boolean asActivity() {
        // Returning true makes the fragment behave as its own activity page, as needed when it is
        // opened through "into_activity".
        return true;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(StringUtils.getString(R.string.search_filter));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void setSearchInfo(int type, int classification, String subName) {
        mPresenter.searchOnClick(type, classification, subName);
    }

    @Override
    public void showTypeError(boolean typeError) {
        // The typeError flag is not read; any call shows the error state.
        showErrorView();
    }

    @Override
    public void setTitle(String title) {
        mTitleBarView.updateTitle(title);
    }

    @Override
    public void setData(List data) {
        // The converted items go to the list together with the raw list's size. A null list would
        // fail at data.size().
        rvList.setData(MovieDataHelper.getInstance().getMovieDatas(data), data.size());
    }

    @Override
    public void setMoreData(List data) {
        rvList.setMoreData(MovieDataHelper.getInstance().getMovieDatas(data), data.size());
    }

    @Override
    public MyRecyclerView getRecyclerView() {
        return rvList;
    }

    @Override
    public void showLoadingView() {
        // The list's empty view covers three states, chosen by codes 1, 2 and 3 in this and the
        // next two methods.
        rvList.showEmptyView(1);
    }

    @Override
    public void showEmptyView() {
        rvList.showEmptyView(2);
    }

    @Override
    public void showErrorView() {
        rvList.showEmptyView(3);
    }

    @Override
    public void setClassificationValue(List list) {
        // A new classification always triggers a refresh from the first page.
        mPresenter.setClassificationValue(list);
        onRefreshData();
    }

    @Override
    public void onRefreshData() {
        // A refresh passes true twice and load-more passes false twice to the same presenter
        // method.
        mPresenter.refreshData(true, true);
    }

    @Override
    public void onLoadMoreData() {
        mPresenter.refreshData(false, false);
    }

    @Override
    public void onRefreshNoData() {
        // A tap on the empty view or the error view retries with a full refresh.
        onRefreshData();
    }

    @Override
    public void onRefreshErrorData() {
        onRefreshData();
    }
}
