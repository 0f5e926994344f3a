/*
 * Builds the tab of films still downloading. Dagger injects a DownloadingPresenter with this
 * fragment as its view, the layout comes from fragment_downloading, and the edit bar comes from
 * the parent class.
 */
package com.pelvitec.movie.cachemovie.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.cachemovie.R;
import com.pelvitec.movie.cachemovie.di.component.DaggerDownloadingComponent;
import com.pelvitec.movie.cachemovie.mvp.contract.DownloadingContract;
import com.pelvitec.movie.cachemovie.mvp.presenter.DownloadingPresenter;

/**
 * The films still downloading tab of My cache (its edit bar: CacheEditFragment).
 */
public class DownloadingFragment extends CacheEditFragment<DownloadingPresenter> implements DownloadingContract.View {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // This fragment is passed in as the view, which gives the presenter its edit bar methods
        // from CacheEditFragment.
        DaggerDownloadingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_downloading, container, false);
    }
}
