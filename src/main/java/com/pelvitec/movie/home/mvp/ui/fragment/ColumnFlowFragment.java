/*
 * Shows every poster of a column on a 12-span grid, either inside a host screen or as a standalone
 * page with its own title bar. asActivity copies the "is_activity" argument into isActivity, and
 * that flag then decides whether the title bar is built, whether updateTitle touches it and
 * whether resume re-darkens the status bar font. The injected presenter holds the current
 * PlateColumn, and the right title button posts that column on the event bus and closes the page.
 * A span lookup sizes each grid item from its poster type in the adapter data.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.adapter.multi.MultiTypePoster;
import com.pelvitec.movie.common.adapter.multi.MultiTypePosterHelper;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.hview.PosterRecyclerViewScrollListener;
import com.pelvitec.movie.commondata.entity.rep.PlateColumn;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.home.R;
import com.pelvitec.movie.home.di.component.DaggerColumnFlowComponent;
import com.pelvitec.movie.home.mvp.contract.ColumnFlowContract;
import com.pelvitec.movie.home.mvp.presenter.ColumnFlowPresenter;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 栏目下所有内容
 */
@Route(path = "/home/ColumnFlowFragment")
public class ColumnFlowFragment extends HLWBasePageFragment<ColumnFlowPresenter> implements ColumnFlowContract.View {
    /**
     * Only asActivity sets this; until it runs, the page counts as embedded and all title bar work
     * is skipped.
     */
    boolean isActivity = false;

    public static ColumnFlowFragment newInstance() {
        ColumnFlowFragment fragment = new ColumnFlowFragment();
        // The Bundle is empty, so asActivity finds no "is_activity" key and getBoolean gives
        // false.
        fragment.setArguments(new Bundle());
        return fragment;

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerColumnFlowComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_column_flow, container, false);
    }


    @Override
    protected void initTitleBarView() {
        // Only the standalone page gets a back button, an empty title and the join-channel text on
        // the right.
        if (isActivity) {
            mTitleBarView.hasBackAndTitleAndRTxt("", getString(R.string.home_join_channel));
            mTitleBarView.chooseWhiteTheme();
            mImmersionProxy.statusBarDarkFont();
        }
    }

    @Override
    protected void onRightTitleClick() {
        PlateColumn plateColumn = mPresenter.getmPlateColumn();
        // If the presenter has no column, the click does nothing and the page stays open.
        if (plateColumn != null) {
            EventBus.getDefault().post(plateColumn, "refresh_main_add_channel");
            killMyself();
        }
    }

    @Override
    protected boolean asActivity() {
        isActivity = getArguments().getBoolean("is_activity");
        return isActivity;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Each row has twelve spans, and the lookup below gives each item its share, so an item
        // given 12 fills a whole row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 12);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                final int spanCount = layoutManager.getSpanCount();

                // Until an adapter and data exist, every position takes a full row.
                if (mAdapter == null) return spanCount;

                List posterList = mAdapter.getData();
                if (posterList == null || posterList.size() == 0) {
                    return spanCount;
                }

                MultiTypePoster typePoster = (MultiTypePoster) posterList.get(position);
                if (typePoster == null) return spanCount;
                int posterType = typePoster.getPosterType();
                // Type 4 takes the avatar width, type 3 goes on to a width based on its cover, and
                // every other type fills the row; for example, a type 1 item gets 12 of 12 spans.
                if (posterType == 4) {
                    return MultiTypePosterHelper.getAvatarArrangement();
                } else if (posterType != 3) {
                    return spanCount;
                }

                PosterInfo movie = typePoster.getPosterMovie();
                if (movie == null) return spanCount;
                int coverType = movie.getCoverType();
                // The movie's cover type is mapped to a layout type, and that layout type picks
                // the film width.
                int layoutType = MultiTypePosterHelper.convertPosterType(coverType);

                return MultiTypePosterHelper.getFilmArrangement(layoutType);
            }
        });
        ptrRecyclerView.configRecyclerView(layoutManager);
        ptrRecyclerView.setDPPaddingRL(12);

        // The lambda reads sUserVisibleHint on every call, so the notifier sees the current
        // visibility rather than the value at setup time.
        SidePromotionScrollNotifier.attach(ptrRecyclerView.getRecyclerView(), () -> sUserVisibleHint);
        ptrRecyclerView.addOnScrollListener(PosterRecyclerViewScrollListener.getInstance());
        ptrRecyclerView.enableScrollTop();
    }

    @Override
    public void showBannerView() {
        ptrRecyclerView.refreshTheme(R.color.white_quantum, R.color.bg_color);
    }

    @Override
    public void updateTitle(String title) {
        // Does nothing for embedded pages or before the title bar exists.
        if (isActivity && mTitleBarView != null) {
            mTitleBarView.updateTitle(title);
        }
    }

    @Subscriber(tag = "scroll_top_home")
    public void scrollTop(int i) {
        Log.i("BBB", "sUserVisibleHint:" + sUserVisibleHint);
        // Every page subscribed to "scroll_top_home" gets this event, but only the one the user
        // can see scrolls.
        if (sUserVisibleHint) {
            ptrRecyclerView.scrollToPosition(i);
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        if (!isActivity) return;
        mImmersionProxy.statusBarDarkFont();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {
        // Closing the page uses the same handler as the back button.
        onLeftTitleClick();
    }

}
