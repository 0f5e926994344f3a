/*
 * A "most played" poster list whose layout follows a per-session display setting. A session flag
 * chooses a single-column list or a two-column grid. Each setData call rebuilds the layout manager
 * and then asks the presenter to reload. A shared scroll listener drives poster behaviour during
 * scrolling. On destroy, the shared player and that listener are released.
 */
package com.pelvitec.movie.actress.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.R;
import com.pelvitec.movie.actress.di.component.DaggerMostPlayComponent;
import com.pelvitec.movie.actress.mvp.contract.MostPlayContract;
import com.pelvitec.movie.actress.mvp.presenter.MostPlayPresenter;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.hview.PosterRecyclerViewScrollListener;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.player.PlayerManager;

@Route(path = "/actress/MostPlayFragment")
public class MostPlayFragment extends HLWBasePageFragment<MostPlayPresenter> implements MostPlayContract.View {
    public static MostPlayFragment newInstance() {
        return new MostPlayFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMostPlayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_most_play, container, false);
    }


    @Override
    protected void initRecyclerView() {
        // The presenter's showType is the key for the session flag. True gives a vertical list
        // with horizontal scrolling blocked; false gives a two-column grid.
        if (SessionManager.getDefault().getShowType(mPresenter.showType)) {
            layoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollHorizontally() { //禁止左右滑动  默认是可以
                    return false;
                }
            };
        } else {
            layoutManager = new GridLayoutManager(mContext, 2) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
        }
        ptrRecyclerView.configRecyclerView(layoutManager);
        // The listener is a shared singleton, so onDestroy has to release it along with the
        // player.
        ptrRecyclerView.addOnScrollListener(PosterRecyclerViewScrollListener.getInstance());
        // Turns on the base back-to-top behaviour once the layout manager is set.
        ptrRecyclerView.enableScrollTop();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void setData(@Nullable Object data) {
        // Any data object triggers a layout rebuild and a reload. The data itself is not read.
        refreshType();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player after the base teardown, so playback does not outlive the
        // page.
        PlayerManager.getInstance().onRelease();
        PosterRecyclerViewScrollListener.getInstance().release();
    }

    /**
     * Replaced on every initRecyclerView call, so a change to the session flag takes effect on the
     * next refreshType.
     */
    RecyclerView.LayoutManager layoutManager;

    public void refreshType() {
        // The null check skips the refresh if setData arrives before injection has set the
        // presenter. The layout is rebuilt before the presenter reloads so new data fills the
        // chosen layout.
        if (mPresenter != null) {
            initRecyclerView();
            mPresenter.refreshType();
        }
    }

    @Override
    protected boolean useEnterNewPage() {
        // Returns true for the base class's useEnterNewPage option.
        return true;
    }

}
