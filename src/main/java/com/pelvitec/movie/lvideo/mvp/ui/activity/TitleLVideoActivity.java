/*
 * Tag page that shows two tabbed TagListFragment lists under a title bar. initWidget binds the
 * views, sets the two tab titles, then asks the presenter to read the launching intent. setTitle
 * later shows "#" plus the tag in the title bar and builds one fragment per tab with the tag and a
 * 1-based tab type. It then attaches the pager and tab strip.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerTitleLVideoComponent;
import com.pelvitec.movie.lvideo.mvp.contract.TitleLVideoContract;
import com.pelvitec.movie.lvideo.mvp.presenter.TitleLVideoPresenter;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.TagListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/little_video/TitleLVideoActivity")
public class TitleLVideoActivity extends HLWBaseActivity<TitleLVideoPresenter> implements TitleLVideoContract.View {


    SmartTabLayout stKind;
    ViewPager vpList;

    NormalFragmentAdapter adapter;
    List<String> titles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTitleLVideoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_title_lvideo;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle("");
        mTitleBarView.chooseWhiteTheme();
    }


    @Override
    public void setTitle(String title) {
        // For example, the tag "music" is shown as "#music".
        mTitleBarView.updateTitle("#" + title);
        for (int i = 0; i < titles.size(); i++) {
            Fragment fragment = new TagListFragment();
            Bundle bundle = new Bundle();
            // Tab type is the 1-based position: 1 for the first tab (newest), 2 for the second
            // (hottest).
            bundle.putInt("type", i + 1);
            bundle.putString("DATA", title);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        adapter = new NormalFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        vpList.setAdapter(adapter);
        stKind.setViewPager(vpList);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
        // Titles must be set before mPresenter.initData, since setTitle builds one fragment per
        // title and would build none from an empty list.
        titles = Arrays.asList(getString(R.string.common_newest), getString(R.string.common_hottest));
        mPresenter.initData(getIntent());
    }

    private void initFindViewById() {
        stKind = findViewById(R.id.st_kind);
        vpList = findViewById(R.id.vp_list);
    }


}
