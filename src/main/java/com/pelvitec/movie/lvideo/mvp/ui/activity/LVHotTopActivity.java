/*
 * Shows a ranked short-video list as swipeable tabs, one HotTopListFragment per tab, linked to a
 * SmartTabLayout. initWidget binds the views and loads the default tab titles from a string array.
 * initTitle then sets the title bar text, picks the tab titles and gives each fragment a
 * SortRankRule under the "DATA" argument key before attaching the pager. initTitle reads the views
 * and titles set in initWidget, so it only works after initWidget has run.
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
import com.pelvitec.movie.lvideo.di.component.DaggerLVHotTopComponent;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotTopContract;
import com.pelvitec.movie.lvideo.mvp.model.entity.SortRankRule;
import com.pelvitec.movie.lvideo.mvp.presenter.LVHotTopPresenter;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.HotTopListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/little_video/LVHotTopActivity")
public class LVHotTopActivity extends HLWBaseActivity<LVHotTopPresenter> implements LVHotTopContract.View {


    SmartTabLayout stKind;
    ViewPager vpInfoList;

    NormalFragmentAdapter adapter;
    List<String> titles = new ArrayList<>();
    /**
     * Indexed in step with the three titles built in initTitle: tab i queries queryType[i], and a
     * requested type is mapped back to its tab by searching this array.
     */
    int[] queryType = {SortRankRule.TYPE_LIKE,SortRankRule.TYPE_COMMENT,SortRankRule.TYPE_NEW};

    List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLVHotTopComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lvhot_top;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.svideo_hot_list));
        mTitleBarView.chooseWhiteTheme();
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        initFindViewById();
        // Default titles for the TYPE_PLAY ranking; initTitle keeps them for that type and
        // replaces them for any other.
        titles = Arrays.asList(getResources().getStringArray(R.array.svideo_rank));
    }

    @Override
    public void initTitle(int type) {
        mTitleBarView.updateTitle(type==SortRankRule.TYPE_PLAY ? getString(R.string.svideo_hot_list) : getString(R.string.svideo_pop_list)  );
        // Stays 0 for TYPE_PLAY or for a type not in queryType; for example, TYPE_COMMENT matches
        // index 1 and opens the second tab.
        int defPosition=0;
        if(type!=SortRankRule.TYPE_PLAY){
            titles = Arrays.asList(getString(R.string.svideo_like_list),getString(R.string.svideo_discuss_list),getString(R.string.svideo_newlist_list));
            for(int i=0;i<queryType.length;i++){
                if(type==queryType[i]){
                    defPosition=i;
                }
            }
        }
        // In the non-play case there are three titles, the same count as queryType, so
        // queryType[i] stays in range.
        for (int i = 0; i < titles.size(); i++) {
            Fragment fragment = new HotTopListFragment();
            Bundle bundle = new Bundle();
            // Every rule starts as new SortRankRule(1, TYPE_PLAY). Play tabs then get date type
            // i+1 (1, 2, ...), and the other tabs get their query type instead.
            SortRankRule rule = new SortRankRule(1,SortRankRule.TYPE_PLAY);
            if(type==SortRankRule.TYPE_PLAY){
                rule.setDateType(i+1);
            }else{
                rule.setQueryType(queryType[i]);
            }
            bundle.putParcelable("DATA",rule);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        adapter = new NormalFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        vpInfoList.setAdapter(adapter);
        stKind.setViewPager(vpInfoList);

        // The pager already starts on tab 0, so only a later default tab needs an explicit switch.
        if(defPosition>0){
            vpInfoList.setCurrentItem(defPosition);
        }
    }


    private void initFindViewById() {
        stKind = findViewById(R.id.st_kind);
        vpInfoList = findViewById(R.id.vp_info_list);
    }


}
