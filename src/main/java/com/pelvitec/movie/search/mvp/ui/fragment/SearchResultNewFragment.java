/*
 * Shows search results as tabs in a ViewPager2, with one child fragment for each route path the
 * presenter gives. Each child gets the search word from this fragment's search_tag argument, which
 * SearchNewFragment.showResultFragment sets. The presenter calls bindViewPager and showTitle
 * through the contract. Whether the screen acts as its own page comes from the search_as_activity
 * argument.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.use.util.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonres.adapter.FragmentAdapter;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.search.R;
import com.pelvitec.movie.search.di.component.DaggerSearchResultNewComponent;
import com.pelvitec.movie.search.mvp.contract.SearchResultNewContract;
import com.pelvitec.movie.search.mvp.presenter.SearchResultNewPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/search/SearchResultNewFragment")
public class SearchResultNewFragment extends HLWBaseFragment<SearchResultNewPresenter> implements SearchResultNewContract.View {

    ViewPager2 vpSearchResult;

    SmartTabLayout stmTabLayout;


    List<Fragment> fragments;

    public static SearchResultNewFragment newInstance() {
        SearchResultNewFragment fragment = new SearchResultNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchResultNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result_new, container, false);
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so a fragment made by newInstance, whose
     * Bundle is empty, is not treated as an activity.
     */
    @Override
    protected boolean asActivity() {
        return getArguments().getBoolean("search_as_activity");
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    public void showTitle(Bundle bundle) {
        // Reads search_title from the given bundle; the back icon is the black one to fit the
        // white title bar set in initTitleBarView.
        mTitleBarView.updateTitle(bundle.getString("search_title"));
        mTitleBarView.updateLeftRes(R.mipmap.common_nav_back_black);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Hides the keyboard on each resume so it does not cover the results after returning from
        // another page.
        KeyboardUtils.hideSoftInput(getHActivity());
    }

    @Override
    public void bindViewPager() {
        fragments = new ArrayList<>();
        for (String router : mPresenter.getFragmentRouter()) {
            Bundle bundle = new Bundle();
            bundle.putString("keyWord", getArguments().getString("search_tag"));
            // search_type is copied only when present, so children can tell that it is missing
            // instead of getting a default of 0.
            if (getArguments().containsKey("search_type")) {
                bundle.putInt("search_type", getArguments().getInt("search_type"));
            }
            // play_type is 8 when the presenter reports activity mode and 4 otherwise.
            bundle.putInt("play_type", mPresenter.isActivity() ? 8 : 4);
            Fragment fragment = (Fragment) ARouter.getInstance().build(router).navigation();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), getLifecycle());
        // The presenter's titles go in together with the fragments built in route order, so the
        // tabs follow that order.
        fragmentAdapter.setFragmentData(mPresenter.getTitles(), fragments);
        // Keeps up to two pages on each side of the current page alive, so nearby tabs are not
        // rebuilt when swiped back to.
        vpSearchResult.setOffscreenPageLimit(2);
        vpSearchResult.setAdapter(fragmentAdapter);
        // The tab layout is bound after setAdapter so it can read the page count and titles.
        stmTabLayout.setViewPager(vpSearchResult);
        if (mPresenter.isShortVideo()) {
            // Opens on the second tab without animation for short videos, which needs at least two
            // routes from the presenter.
            vpSearchResult.setCurrentItem(1, false);
        }
    }

    private void initFindViewById() {
        vpSearchResult = (ViewPager2) findViewById(R.id.vp_search_result);
        stmTabLayout = (SmartTabLayout) findViewById(R.id.stl_search_result_tab);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected boolean useEnterNewPage() {
        return true;
    }
}
