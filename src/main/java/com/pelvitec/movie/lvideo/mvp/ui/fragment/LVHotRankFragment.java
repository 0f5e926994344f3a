/*
 * A routed page with a title bar over a paged list. The title starts empty and is filled later
 * through setTitle, a method of the view contract. Dagger injects the presenter with this fragment
 * as its view.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerLVHotRankComponent;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotRankContract;
import com.pelvitec.movie.lvideo.mvp.presenter.LVHotRankPresenter;

/**
 * The uploaders' ranking (argument "type": 1 by uploads, otherwise by likes).
 */
@Route(path = "/little_video/LVHotRankFragment")
public class LVHotRankFragment extends HLWBasePageFragment<LVHotRankPresenter> implements LVHotRankContract.View {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLVHotRankComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initTitleBarView() {
        // Empty at first, so the bar gets its back button before any title is known.
        mTitleBarView.hasBackAndTitle("");
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lvideo_list, container, false);
    }

    @Override
    public void setTitle(String title) {
        // Uses mTitleBarView set up by initTitleBarView, so it needs the title bar to exist. A
        // later call simply replaces the text.
        mTitleBarView.updateTitle(title);
    }
}
