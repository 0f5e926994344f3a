/*
 * Parent history screen holding four HistoryFragment tabs in a ViewPager under a SmartTabLayout,
 * plus a title-bar button that toggles edit mode on the visible tab. initWidget creates or reuses
 * the tabs in the order of types 1, 4, 3 and 2. That order must match the titles from
 * R.array.history_title and the indexes 0 to 3 used by setStatus and initNodataStatus. position
 * tracks the selected tab. Selecting a page, calling setRefresh or receiving a history_refresh
 * event each end edit mode. Edit mode is refused when the current tab has no data.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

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
import com.pelvitec.movie.commonres.adapter.HistoryFragmentAdapter;
import com.pelvitec.movie.commonres.utils.TitleUtils;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerMyHistoryComponent;
import com.pelvitec.movie.user.mvp.contract.MyHistoryContract;
import com.pelvitec.movie.user.mvp.presenter.MyHistoryPresenter;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * 我的历史记录
 */
@Route(path = "/user/MyHistoryFragment")
public class MyHistoryFragment extends HLWBaseFragment<MyHistoryPresenter> implements MyHistoryContract.View {

    /**
     * Pager pages in tab order; only initWidget fills this list.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private HistoryFragment avWatchHistoryFragment;//AV观看历史
    private HistoryFragment sVideoWatchHistoryFragment;//短視頻觀看歷史
    private HistoryFragment thirdLevelHistoryFragment;//三级历史
    private HistoryFragment cartoonHistoryFragment;//漫画观看历史

    private ViewPager viewPager;
    private SmartTabLayout viewPagerTab;
    /**
     * Edit-mode flag for the visible tab; every tab change resets it to false.
     */
    private boolean isEdit = false;

    /**
     * Selected tab index from 0 to 3, updated by the page listener and by setRefresh.
     */
    public int position = 0;

    public static MyHistoryFragment newInstance() {
        MyHistoryFragment fragment = new MyHistoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyHistoryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitleAndRTxt(getString(R.string.user_history_record), getString(R.string.common_edit));
        mTitleBarView.chooseWhiteTheme();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // contentLayout is prepared by super.onCreateView, so the white background can only be
        // applied after that call.
        contentLayout.setBackgroundColor(getResources().getColor(com.pelvitec.movie.common.R.color.public_white));
        return view;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_record_new, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        String[] titles = TitleUtils.INSTANCE.providerTitles(getActivity(), R.array.history_title);
        // The null checks stop a second initWidget on the same instance from adding the tabs
        // again. The order of the adds is the tab order.
        if (avWatchHistoryFragment == null) {
            avWatchHistoryFragment = historyFragment(1);
            mFragmentList.add(avWatchHistoryFragment);
        }
        if (cartoonHistoryFragment == null) {
            cartoonHistoryFragment = historyFragment(4);
            mFragmentList.add(cartoonHistoryFragment);
        }
        if (thirdLevelHistoryFragment == null) {
            thirdLevelHistoryFragment = historyFragment(3);
            mFragmentList.add(thirdLevelHistoryFragment);
        }
        if (sVideoWatchHistoryFragment == null) {
            sVideoWatchHistoryFragment = historyFragment(2);
            mFragmentList.add(sVideoWatchHistoryFragment);
        }
        HistoryFragmentAdapter historyFragmentAdapter = new HistoryFragmentAdapter
                (getChildFragmentManager(), mFragmentList, titles);
        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(historyFragmentAdapter);
        viewPagerTab.setViewPager(viewPager);
        setTable();
    }

    /** The history tab of this type that the fragment manager restored, else a new one. */
    private HistoryFragment historyFragment(int type) {
        // After a recreate, the child manager may already hold restored tabs, and matching on the
        // type argument reuses them instead of making duplicates. Fragments with no arguments or
        // another type are skipped; -1 is the default for a missing key.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof HistoryFragment && fragment.getArguments() != null
                    && fragment.getArguments().getInt("type", -1) == type) {
                return (HistoryFragment) fragment;
            }
        }
        HistoryFragment fragment = new HistoryFragment();
        Bundle mBundle = new Bundle();
        // The loop above matches on this type key when tabs are looked up later.
        mBundle.putInt("type", type);
        fragment.setArguments(mBundle);
        return fragment;
    }

    public void setTable() {
        // Only onPageSelected acts; the other two callbacks are empty.
        viewPagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                position = arg0;
                // position is updated first, so the cancel applies to the newly selected tab's
                // bar, and the title text goes back to edit.
                setStatus(false);
            }
        });
    }

    /**
     * Stores the flag, switches the right title text between cancel and edit, then forwards the
     * flag to the tab at position. Example: position 1 with true shows cancel and puts the type-4
     * tab into edit mode. A position outside 0 to 3 changes only the title.
     */
    public void setStatus(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            mTitleBarView.updateRightTxt(getString(R.string.dialog_cancel));
        } else {
            mTitleBarView.updateRightTxt(getString(R.string.common_edit));
        }
        if (position == 0) {
            avWatchHistoryFragment.setHelvEditView(this.isEdit);
        } else if (position == 1) {
            cartoonHistoryFragment.setHelvEditView(this.isEdit);
        } else if (position == 2) {
            thirdLevelHistoryFragment.setHelvEditView(this.isEdit);
        } else if (position == 3) {
            sVideoWatchHistoryFragment.setHelvEditView(this.isEdit);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected boolean asActivity() {
        return true;
    }

    @Override
    protected void onRightTitleClick() {
        super.onRightTitleClick();
        // When the visible tab is empty, the toggle stops here, so neither the flag nor the title
        // changes.
        if (initNodataStatus()) return;
        // Flip, then apply, so successive taps alternate between edit and cancel.
        isEdit = !isEdit;
        setStatus(isEdit);
    }

    /**
     * Returns true only when the tab at position reports zero items; any other position returns
     * false.
     */
    public boolean initNodataStatus() {
        if (position == 0) {
            if (avWatchHistoryFragment.getDataSize() == 0) {
                return true;
            }
        } else if (position == 1) {
            if (cartoonHistoryFragment.getDataSize() == 0) {
                return true;
            }
        } else if (position == 2) {
            if (thirdLevelHistoryFragment.getDataSize() == 0) {
                return true;
            }
        } else if (position == 3) {
            if (sVideoWatchHistoryFragment.getDataSize() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRefresh(int currentIndex) {
        // Sets the index without moving the pager, then ends edit mode on the tab at that index.
        position = currentIndex;
        setStatus(false);
    }

    /**
     * EventBus subscriber for the history_refresh tag; refreshType does not affect the result, and
     * the current tab always leaves edit mode.
     */
    @Subscriber(tag = "history_refresh")
    public void refreshHistory(int refreshType){
        setStatus(false);
    }
}
