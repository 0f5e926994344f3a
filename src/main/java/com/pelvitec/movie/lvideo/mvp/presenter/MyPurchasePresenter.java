/*
 * Builds the pages of the purchases screen from the localized buys_title array. Each title equal
 * to the long-video or short-video string gets a LongVideoFragment, whose video_type argument is
 * true for long and false for short. Two or more fragments go to a view pager with all the titles
 * and the initial type. A single fragment is shown on its own.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonres.utils.TitleUtils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.contract.MyPurchaseContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LongVideoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ActivityScope
public class MyPurchasePresenter extends HLWBasePresenter<MyPurchaseContract.Model, MyPurchaseContract.View> {

    /**
     * Public, and appended to on each initViewPager call.
     */
    public List<Fragment> mFragments = new ArrayList<Fragment>();
    private int type;

    public MyPurchasePresenter(MyPurchaseContract.Model model, MyPurchaseContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // savedInstanceState must be non-null here. A missing type key reads as 0.
        type = savedInstanceState.getInt("type");
        initViewPager();
    }

    public void initViewPager() {
        String[] titles = TitleUtils.INSTANCE.providerTitles(mRootView.getHActivity(), R.array.buys_title);
        for (int i = 0; i < titles.length; i++) {
            // Titles matching neither string get no fragment, so the fragment count can be lower
            // than the title count while the pager still receives every title.
            if (titles[i].equals(mRootView.getHActivity().getString(R.string.common_lvideo))) {
                Fragment mFragment = new LongVideoFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("video_type", true);
                mFragment.setArguments(bundle);
                mFragments.add(mFragment);
            } else if (titles[i].equals(mRootView.getHActivity().getString(R.string.common_svideo))) {
                Fragment mFragment = new LongVideoFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("video_type", false);
                mFragment.setArguments(bundle);
                mFragments.add(mFragment);
            }
        }

        // When no titles match, neither branch runs and the view receives nothing.
        if (mFragments.size() > 1) {
            mRootView.setViewPager(mFragments, Arrays.asList(titles), type);
        } else if (mFragments.size() == 1) {
            mRootView.setFragment(mFragments.get(0));
        }
    }
}
