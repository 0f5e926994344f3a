/*
 * A full-screen short-video tab that adds only its Dagger wiring to LVideoBaseFragment. The
 * injected LVAttentionPresenter supplies the videos, and the base class owns the layout, playback
 * and update callbacks.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.lvideo.di.component.DaggerLVAttentionComponent;
import com.pelvitec.movie.lvideo.mvp.contract.LVAttentionContract;
import com.pelvitec.movie.lvideo.mvp.presenter.LVAttentionPresenter;

/**
 * The followed uploaders' short videos, a tab of LVideoFragment.
 */
public class LVAttentionFragment extends LVideoBaseFragment<LVAttentionPresenter> implements LVAttentionContract.View {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLVAttentionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
