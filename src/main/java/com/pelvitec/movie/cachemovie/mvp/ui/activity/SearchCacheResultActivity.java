/*
 * Hosts the title search over the downloaded films. Dagger injects a presenter with this activity
 * as its view. The search button hands the presenter the trimmed text from the box, and the
 * presenter answers through showData, which toggles the list, and showSortType, which labels the
 * sort button.
 */
package com.pelvitec.movie.cachemovie.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.cachemovie.di.component.DaggerSearchCacheResultComponent;
import com.pelvitec.movie.cachemovie.di.module.SearchCacheResultModule;
import com.pelvitec.movie.cachemovie.mvp.contract.SearchCacheResultContract;
import com.pelvitec.movie.cachemovie.mvp.presenter.SearchCacheResultPresenter;
import com.pelvitec.movie.common.base.HLWBasePageActivity;

/**
 * Search in the downloaded films by title: the search button lists the matches, sorted by the
 * order chosen under the sort button.
 */
@Route(path = "/cache/SearchCacheResultActivity")
public class SearchCacheResultActivity extends HLWBasePageActivity<SearchCacheResultPresenter> implements SearchCacheResultContract.View {

    private EditText etSearch;
    private TextView tvSort;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity, which is how the injected presenter reaches it as
        // SearchCacheResultContract.View.
        DaggerSearchCacheResultComponent
                .builder()
                .appComponent(appComponent)
                .searchCacheResultModule(new SearchCacheResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.cache_search_title));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_cache_result;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        etSearch = findViewById(R.id.et_search);
        tvSort = findViewById(R.id.tv_sort);
        // The text is trimmed before it is handed over, so a box holding only spaces sends an
        // empty string.
        findViewById(R.id.tv_search).setOnClickListener(v -> mPresenter.setSearchText(etSearch.getText().toString().trim()));
        // The sort dialog belongs to the presenter; the order chosen comes back as text through
        // showSortType.
        tvSort.setOnClickListener(v -> mPresenter.showSortDialog());
        // The state views cover the list only, so the search box stays usable while nothing is found.
        initLoadingStatusViewIfNeed(ptrRecyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, as well as on each return
        // from another screen.
        mPresenter.notifyWatchPosition();
    }

    @Override
    public void showData(boolean show) {
        // GONE rather than INVISIBLE, so the hidden list takes up no space in the layout.
        ptrRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSortType(String sortType) {
        tvSort.setText(sortType);
    }
}
