/*
 * A paged movie list under a white-theme title bar with a back button, with its presenter injected
 * through a Dagger component. The title starts as the shared "more" string until the presenter
 * calls setTitle. setData does nothing here.
 */
package com.pelvitec.movie.actress.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.R;
import com.pelvitec.movie.actress.di.component.DaggerMovieListComponent;
import com.pelvitec.movie.actress.mvp.contract.MovieListContract;
import com.pelvitec.movie.actress.mvp.presenter.MovieListPresenter;
import com.pelvitec.movie.common.base.HLWBasePageFragment;

public class MovieListFragment extends HLWBasePageFragment<MovieListPresenter> implements MovieListContract.View {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMovieListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_movie_list, container, false);
    }

    @Override
    protected void initTitleBarView() {
        // Shows a back button and an initial title, then applies the white title-bar theme.
        mTitleBarView.hasBackAndTitle(getString(R.string.common_more));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }


    @Override
    public void setData(Object data) {


    }

    @Override
    public void setTitle(String title) {
        // Replaces the title text in the base title bar.
        mTitleBarView.updateTitle(title);
    }
}
