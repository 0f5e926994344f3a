/*
 * A paged list page for one ranking. The fragment gives the list layout and the Dagger wiring, and
 * the presenter injected through DaggerHotTopListComponent loads and binds the rows.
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
import com.pelvitec.movie.lvideo.di.component.DaggerHotTopListComponent;
import com.pelvitec.movie.lvideo.mvp.contract.HotTopListContract;
import com.pelvitec.movie.lvideo.mvp.presenter.HotTopListPresenter;

/**
 * One ranking of short videos, a tab of LVHotTopActivity; its rule comes in the arguments
 * ("DATA").
 */
public class HotTopListFragment extends HLWBasePageFragment<HotTopListPresenter> implements HotTopListContract.View {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter with the app component and this fragment as its view. Without it
        // the page has no presenter to load the list.
        DaggerHotTopListComponent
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
}
