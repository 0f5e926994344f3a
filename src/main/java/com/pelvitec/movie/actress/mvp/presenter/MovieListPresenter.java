/*
 * Holds the title for a movie list screen: init forwards the title argument to the view after the
 * base presenter has initialised with the same bundle.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.mvp.contract.MovieListContract;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commondata.entity.rep.SearchAvp;

import io.reactivex.Observable;

import java.util.List;

@FragmentScope
public class MovieListPresenter extends HLWBasePagePresenter<MovieListContract.Model, MovieListContract.View, List<SearchAvp>> {


    private String title;


    public MovieListPresenter(MovieListContract.Model model, MovieListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle args) {
        super.init(args);
        title = args.getString("title");
        mRootView.setTitle(title);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return null;
    }

    @Override
    protected Observable exePageRequest() {
        return null;
    }

}
