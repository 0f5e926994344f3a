/*
 * Hosts a tabbed pager of AVSearchFilterFragment pages, each tagged with a numeric type in its
 * arguments. The presenter chooses which page set to build by calling showPMFragment or
 * showHLWFragment. Only showHLWFragment goes on to initTab, which attaches the adapter, links the
 * tab strip and opens the tab whose type matches the presenter's type. The views are looked up in
 * initWidget, so initTab needs initWidget to have run first. The back button posts an event with
 * the tag "back_activity".
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonres.adapter.HistoryFragmentAdapter;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.search.R;
import com.pelvitec.movie.search.di.component.DaggerSearchFilterComponent;
import com.pelvitec.movie.search.mvp.contract.SearchFilterContract;
import com.pelvitec.movie.search.mvp.presenter.SearchFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

//搜索筛选页面
@Route(path = "/search/SearchFilterFragment")
public class SearchFilterFragment extends HLWBaseFragment<SearchFilterPresenter>
        implements SearchFilterContract.View {
    /**
     * Pages built by the show methods; they append without clearing, so each call adds four more
     * pages.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private HistoryFragmentAdapter mHistoryFragmentAdapter;
    /**
     * Type values given to the pages built in showPMFragment, in tab order.
     */
    private int[] pmTypes = {21, 22, 23, 24};
    /**
     * Types for the pages built in showHLWFragment; initTab also searches this array to choose the
     * starting tab.
     */
    private int[] hlwTypes = {1, 2, 3, 4};


    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static SearchFilterFragment newInstance() {
        SearchFilterFragment fragment = new SearchFilterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchFilterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_filter, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected boolean useLoadingView() {
        return false;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        stlFilter = (SmartTabLayout) findViewById(R.id.stl_filter_1);
        vpFilter = (ViewPager) findViewById(R.id.vp_filter);
        flBack = (FrameLayout) findViewById(R.id.fl_back);

        // A dark theme gets the white back arrow; any other theme gets the black one.
        if (HThemeCompat.INSTANCE.isThemeDark()) {
            ((ImageView) findViewById(R.id.iv_fl_back)).setImageResource(R.mipmap.common_nav_back_white);
        } else {
            ((ImageView) findViewById(R.id.iv_fl_back)).setImageResource(R.mipmap.common_nav_back_black);
        }
        flBack.setOnClickListener(new HOnClickListener() {

            @Override
            public void onMultiClick(View v) {
                onLeftTitleClick();
            }
        });

        mImmersionProxy.statusBarDarkFont();
    }

    @Override
    protected boolean asActivity() {
        return true;
    }

    SmartTabLayout stlFilter;
    ViewPager vpFilter;
    FrameLayout flBack;

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    //左侧
    @Override
    protected void onLeftTitleClick() {
        // Posts the string "theme_status_white" under the tag "back_activity" on the simple
        // EventBus; subscribers to that tag handle going back.
        EventBus.getDefault().post("theme_status_white", "back_activity");
    }


    @Override
    public void showPMFragment() {
        // Builds four pages with types 21 to 24 and appends them to the list; this method does not
        // call initTab.
        for (int i = 0; i < pmTypes.length; i++) {
            AVSearchFilterFragment fragment = new AVSearchFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", pmTypes[i]);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
    }

    @Override
    public void showHLWFragment() {
        for (int i = 0; i < hlwTypes.length; i++) {
            AVSearchFilterFragment fragment = new AVSearchFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", hlwTypes[i]);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        // Tab titles come from the filter_av_type string array and pair with the pages by index.
        initTab(getResources().getStringArray(R.array.filter_av_type));
    }

    public void initTab(String[] tabTitle) {
        mHistoryFragmentAdapter = new HistoryFragmentAdapter(getChildFragmentManager(), mFragmentList, tabTitle);
        vpFilter.setAdapter(mHistoryFragmentAdapter);
        // The offscreen limit equals the page count, so none of the pages is destroyed while
        // swiping.
        vpFilter.setOffscreenPageLimit(mFragmentList.size());
        stlFilter.setViewPager(vpFilter);
        // The starting tab is the index of the presenter's type in hlwTypes; type 3 opens tab 2,
        // and if nothing matches the pager stays on tab 0.
        for (int i = 0; i < hlwTypes.length; i++) {
            if (mPresenter.getType() == hlwTypes[i]) {
                vpFilter.setCurrentItem(i);
                break;
            }
        }
    }

}
