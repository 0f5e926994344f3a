/*
 * Shows one page of filtered search results in the list inherited from BaseFilterFragment and
 * leaves fetching to AVSearchFilterPresenter. Refresh, load-more, the retry callbacks and
 * classification changes all end in presenter.refreshData. Results return through setData or
 * setMoreData and pass through MovieDataHelper and the presenter's getPvideoPage before they reach
 * rvList. The same list view shows the loading, empty and error states, chosen by a code. A
 * back-to-top icon is wired to the list once the base widgets are set up.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.BaseFilterFragment;
import com.pelvitec.movie.commonres.recyclerview.MyRecyclerView;
import com.pelvitec.movie.commonres.utils.MovieDataHelper;
import com.pelvitec.movie.commonres.utils.RecyclerViewTopController;
import com.pelvitec.movie.search.R;
import com.pelvitec.movie.search.di.component.DaggerAVSearchFilterComponent;
import com.pelvitec.movie.search.mvp.contract.AVSearchFilterContract;
import com.pelvitec.movie.search.mvp.presenter.AVSearchFilterPresenter;

import java.util.List;

//搜索筛选结果页面
public class AVSearchFilterFragment extends BaseFilterFragment<AVSearchFilterPresenter>
        implements AVSearchFilterContract.View {

    /**
     * Back-to-top icon, looked up in initWidget after the base setup.
     */
    ImageView ivTopIcon;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // fragment.
        DaggerAVSearchFilterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_a_v_search_filter, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();

        // The controller ties the icon to the list's scrolling; its click callback resets the
        // inherited distance field to 0.
        new RecyclerViewTopController(rvList.getListview(), ivTopIcon, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                distance = 0;
            }
        });
    }

    @Override
    protected boolean useLoadingView() {
        return false;
    }


    @Override
    protected void setSearchInfo(int category, int subjectId, String keyword) {
        // Passes the category, subject and keyword from the base filter fragment to the presenter
        // unchanged.
        mPresenter.searchOnClick(category, subjectId, keyword);
    }

    @Override
    public void showTypeError(boolean isLeft) {
        showErrorView();
    }

    ///////////////////////////// 视频数据接口  ///////////////////////////
    @Override
    public void setData(Object data) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setData(List data) {
        // The converted page goes to the list together with the size of the raw list; setMoreData
        // below uses the same steps to append a page.
        rvList.setData(mPresenter.getPvideoPage(MovieDataHelper.getInstance().getMovieDatas(data)), data.size());
    }

    @Override
    public void setMoreData(List data) {
        rvList.setMoreData(mPresenter.getPvideoPage(MovieDataHelper.getInstance().getMovieDatas(data)), data.size());
    }

    @Override
    public MyRecyclerView getRecyclerView() {
        return rvList;
    }

    @Override
    public void showLoadingView() {
        // Codes 1, 2 and 3 select the loading, empty and error states of the same list view.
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

    ////////////////////////////////// 所有数据操作  ///////////////////////////////////
    @Override
    public void setClassificationValue(List values) {
        // The presenter stores the new classification first, so the refresh that follows uses it.
        mPresenter.setClassificationValue(values);
        onRefreshData();
    }

    // 刷新数据
    @Override
    public void onRefreshData() {
        // Refresh passes true for both flags and onLoadMoreData passes false for both; the two
        // paths differ only in these flags.
        mPresenter.refreshData(true, true);
    }

    @Override
    public void onLoadMoreData() {
        mPresenter.refreshData(false, false);
    }

    @Override
    public void onRefreshNoData() {
        // The no-data and error retries both restart with a full refresh.
        onRefreshData();
    }

    @Override
    public void onRefreshErrorData() {
        onRefreshData();
    }

    private void initFindViewById() {
        ivTopIcon = (ImageView) findViewById(R.id.iv_top_icon);
    }

}
