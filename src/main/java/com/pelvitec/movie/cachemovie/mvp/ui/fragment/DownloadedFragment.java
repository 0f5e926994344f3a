/*
 * Builds the downloaded-films tab. Dagger injects a DownloadedPresenter with this fragment as its
 * view, the layout comes from fragment_downloaded, and refreshData forwards to the presenter's
 * reload. The edit bar comes from the parent class.
 */
package com.pelvitec.movie.cachemovie.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.cachemovie.di.component.DaggerDownloadedComponent;
import com.pelvitec.movie.cachemovie.mvp.contract.DownloadedContract;
import com.pelvitec.movie.cachemovie.mvp.presenter.DownloadedPresenter;

/**
 * The downloaded films tab of My cache (its edit bar: CacheEditFragment).
 */
public class DownloadedFragment extends CacheEditFragment<DownloadedPresenter> implements DownloadedContract.View {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // This fragment is passed in as the view, so the presenter drives the edit bar and reaches
        // the activity through it.
        DaggerDownloadedComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_downloaded, container, false);
    }

    /** Reads the downloaded films again, e.g. when their tab is selected. */
    public void refreshData() {
        // The presenter is injected in setupFragmentComponent, so a call that arrives before
        // injection does nothing.
        if (mPresenter == null) {
            return;
        }
        // The presenter's refreshData does not read its argument.
        mPresenter.refreshData("");
    }
}
