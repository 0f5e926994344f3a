/*
 * Shows two FriendListFragment pages, type 0 and type 1, in a ViewPager under a SmartTabLayout,
 * with plain tab titles until the presenter hands over the user's stats. setSelect may come before
 * or after the views exist: it stores the choice in selectType, which initWidget applies once the
 * pager is built, and it moves the pager at once if the pager is already there. initTittle
 * rebuilds the adapter with the counts in the titles and keeps the page that was showing.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerAttentionAndFanComponent;
import com.pelvitec.movie.lvideo.mvp.contract.AttentionAndFanContract;
import com.pelvitec.movie.lvideo.mvp.presenter.AttentionAndFanPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's follows and fans, two tabs whose titles carry the counts; argument "type" picks the
 * tab shown first (0 follows, 1 fans).
 */
@Route(path = "/little_video/AttentionAndFanFragment")
public class AttentionAndFanFragment extends HLWBaseFragment<AttentionAndFanPresenter> implements AttentionAndFanContract.View {

    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    /**
     * Filled in initWidget and cleared first, so a rebuilt view does not add a second pair of
     * pages.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Only 0 or 1. It stays 0, the first page, until setSelect runs.
     */
    private int selectType;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAttentionAndFanComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.svideo_attention_and_fans));
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attention_and_fan, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.smart_tab_layout);
        mFragments.clear();
        mFragments.add(FriendListFragment.newInstance(0));
        mFragments.add(FriendListFragment.newInstance(1));
        showTitles(getString(R.string.svideo_follow), getString(R.string.svideo_fans));
        viewPager.setCurrentItem(selectType, false);
    }

    private void showTitles(String follow, String fans) {
        // A new adapter each time, because the titles are fixed when the adapter is built.
        // Replacing it sends the pager back to its first page, and the tab layout must be bound
        // again.
        viewPager.setAdapter(new NormalFragmentAdapter(getChildFragmentManager(), mFragments, Arrays.asList(follow, fans)));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void setSelect(int type) {
        // Any value other than 1 falls back to 0, so an out-of-range type never reaches
        // setCurrentItem.
        selectType = type == 1 ? 1 : 0;
        // Before initWidget the pager is null; the stored value is applied there instead.
        if (viewPager != null) viewPager.setCurrentItem(selectType, false);
    }

    @Override
    public void initTittle(UpUserStat upUserStat) {
        // Read before showTitles replaces the adapter, since that puts the pager back on page 0.
        // The pager is read directly, so initWidget must already have run.
        int current = viewPager.getCurrentItem();
        showTitles(getString(R.string.svideo_follow) + " " + NumberUtils.formatNumToW(upUserStat.getFollowerCount()),
                getString(R.string.svideo_fans) + " " + NumberUtils.formatNumToW(upUserStat.getFansCount()));
        viewPager.setCurrentItem(current, false);
    }
}
