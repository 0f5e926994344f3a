/*
 * A full-screen short-video tab that adds only its Dagger wiring to LVideoBaseFragment. The
 * injected LVRecommendPresenter supplies the videos, and the base class owns the layout, playback
 * and update callbacks.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.lvideo.di.component.DaggerLVRecommendComponent;
import com.pelvitec.movie.lvideo.mvp.contract.LVRecommendContract;
import com.pelvitec.movie.lvideo.mvp.presenter.LVRecommendPresenter;

/**
 * The recommended short videos, a tab of LVideoFragment.
 */
public class LVRecommendFragment extends LVideoBaseFragment<LVRecommendPresenter> implements LVRecommendContract.View {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLVRecommendComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
