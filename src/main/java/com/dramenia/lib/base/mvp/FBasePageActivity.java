/*
 * Activity base whose default content is a pull-to-refresh list layout. initWidget finds the
 * PullRefreshRecyclerView by id, and the page's loading, content and error states show on that
 * list instead of in a dialog.
 */
package com.dramenia.lib.base.mvp;

import android.view.View;

import com.dramenia.lib.R;
import com.dramenia.lib.widget.recyclerview.PullRefreshRecyclerView;

/** An SDK page around a paged list (R.id.ptr_recycler_view, or the whole content). */
public abstract class FBasePageActivity<P extends FBasePagePresenter> extends FBaseActivity<P> implements IFBPageView {
    protected PullRefreshRecyclerView ptrRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.view_pull_refresh_recyclerview_fb;
    }

    @Override
    public void initWidget() {
        View view = findViewById(R.id.ptr_recycler_view);
        // A layout without a PullRefreshRecyclerView under this id leaves the field null, and the
        // state methods below then have nothing to call. A subclass that overrides initWidget must
        // call super so the field is set before FBasePagePresenter.init reads it.
        ptrRecyclerView = view instanceof PullRefreshRecyclerView ? (PullRefreshRecyclerView) view : null;
    }

    @Override
    public PullRefreshRecyclerView getPtrRecyclerView() {
        return ptrRecyclerView;
    }

    @Override
    public void showLoadingView() {
        ptrRecyclerView.showLoading();
    }

    @Override
    public void hiddenLoading() {
        ptrRecyclerView.showContent();
    }

    @Override
    public void showErrorView() {
        ptrRecyclerView.showError();
    }
}
