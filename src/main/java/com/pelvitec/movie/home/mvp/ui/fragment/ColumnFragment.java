/*
 * Lists every poster in a column on a 12-span grid, either embedded or as a standalone page,
 * depending on the "is_activity" argument that asActivity copies into isActivity. That flag
 * decides whether the title bar is built, whether updateTitle writes to it and whether resume
 * re-darkens the status bar font. The injected presenter holds the column, and the right title
 * button sends that column over the event bus under "refresh_main_add_channel" and then closes the
 * page. Grid widths come from a span lookup that runs for each position over the adapter data.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.adapter.multi.MultiTypePoster;
import com.pelvitec.movie.common.adapter.multi.MultiTypePosterHelper;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.hview.PosterRecyclerViewScrollListener;
import com.pelvitec.movie.commondata.entity.rep.PlateColumn;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.home.R;
import com.pelvitec.movie.home.di.component.DaggerColumnComponent;
import com.pelvitec.movie.home.mvp.contract.ColumnContract;
import com.pelvitec.movie.home.mvp.presenter.ColumnPresenter;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 栏目下所有内容
 */
@Route(path = "/home/ColumnFragment")
public class ColumnFragment extends HLWBasePageFragment<ColumnPresenter> implements ColumnContract.View {
    /**
     * Only asActivity writes this; until then the page is treated as embedded.
     */
    boolean isActivity = false;

    public static ColumnFragment newInstance() {
        ColumnFragment fragment = new ColumnFragment();
        fragment.setArguments(new Bundle());
        return fragment;

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerColumnComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_column, container, false);
    }


    @Override
    protected void initTitleBarView() {
        if (isActivity) {
            // Standalone only: a back arrow, an empty title that updateTitle fills in later, and
            // the join-channel text on the right.
            mTitleBarView.hasBackAndTitleAndRTxt("", getString(R.string.home_join_channel));
            mTitleBarView.chooseWhiteTheme();
            mImmersionProxy.statusBarDarkFont();
        }
    }

    @Override
    protected void onRightTitleClick() {
        PlateColumn plateColumn = mPresenter.getmPlateColumn();
        // If the column is null, nothing is posted and the page stays open.
        if (plateColumn != null) {
            EventBus.getDefault().post(plateColumn, "refresh_main_add_channel");
            killMyself();
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 12);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                final int spanCount = layoutManager.getSpanCount();

                // With no adapter or an empty list, the lookup returns a full row for every
                // position.
                if (mAdapter == null) return spanCount;

                List posterList = mAdapter.getData();
                if (posterList == null || posterList.size() == 0) {
                    return spanCount;
                }

                // The data list is raw, so each item is cast to MultiTypePoster, and a null item
                // takes a full row.
                MultiTypePoster typePoster = (MultiTypePoster) posterList.get(position);
                if (typePoster == null) return spanCount;
                int posterType = typePoster.getPosterType();
                // Type 4 uses the avatar width; any type other than 3 or 4 spans all 12 columns.
                if (posterType == 4) {
                    return MultiTypePosterHelper.getAvatarArrangement();
                } else if (posterType != 3) {
                    return spanCount;
                }

                // Only type 3 gets this far: without a movie it takes a full row, and otherwise
                // its cover type is mapped to a layout type, which picks the film width.
                PosterInfo movie = typePoster.getPosterMovie();
                if (movie == null) return spanCount;
                int coverType = movie.getCoverType();
                int layoutType = MultiTypePosterHelper.convertPosterType(coverType);

                return MultiTypePosterHelper.getFilmArrangement(layoutType);
            }
        });
        ptrRecyclerView.configRecyclerView(layoutManager);
        ptrRecyclerView.setDPPaddingRL(12);

        // The supplier reads sUserVisibleHint again on each call, so scroll notices follow the
        // page's current visibility.
        SidePromotionScrollNotifier.attach(ptrRecyclerView.getRecyclerView(), () -> sUserVisibleHint);
        ptrRecyclerView.addOnScrollListener(PosterRecyclerViewScrollListener.getInstance());
        ptrRecyclerView.enableScrollTop();
    }

    @Override
    protected boolean asActivity() {
        // A missing key gives false, so a page made by newInstance's empty Bundle is embedded.
        isActivity = getArguments().getBoolean("is_activity", false);
        return isActivity;
    }

    @Override
    public void showBannerView() {
        ptrRecyclerView.refreshTheme(R.color.white_quantum, R.color.bg_color);
    }

    @Override
    public void updateTitle(String title) {
        // Embedded pages keep their title; standalone pages show the title after passing it
        // through StringUtils.emptyString.
        if (isActivity) {
            mTitleBarView.updateTitle(StringUtils.emptyString(title));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscriber(tag = "scroll_top_home")
    public void scrollTop(int i) {
        // Hidden pages ignore the shared "scroll_top_home" event, and only the visible one scrolls
        // to position i.
        if (sUserVisibleHint) {
            ptrRecyclerView.scrollToPosition(i);
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // On resume, the status bar font is re-darkened only for the standalone page.
        if (!isActivity) return;
        mImmersionProxy.statusBarDarkFont();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {
        // Closing the page goes through the same path as the back button.
        onLeftTitleClick();
    }

}
