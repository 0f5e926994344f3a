/*
 * A paged list page for the hot tab, wired through DaggerLVHotComponent, whose presenter loads its
 * content. The fragment adds doRefresh so an outer page can ask for a reload.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerLVHotComponent;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotContract;
import com.pelvitec.movie.lvideo.mvp.presenter.LVHotPresenter;

/**
 * The hot tab of the short-video page: the rankings' header and the tags worth a look.
 */
public class LVHotFragment extends HLWBasePageFragment<LVHotPresenter> implements LVHotContract.View {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLVHotComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lvideo_list, container, false);
    }

    /** Pulls the header and the tags again. */
    public void doRefresh() {
        // Before injection mPresenter is null, and the call is dropped rather than queued. A
        // refresh asked for that early is lost.
        if (mPresenter != null) {
            mPresenter.onRefresh();
        }
    }
}
