/*
 * Screen that hosts a GameCenter3Fragment with no title bar. The Dagger component is set up first,
 * then initWidget calls initView. initView copies the launching Intent's extras into the
 * fragment's arguments, adds a true "is_activity" flag, and adds the fragment to the ll_fragment
 * container.
 */
package com.pelvitec.movie.agent.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.agent.R;
import com.pelvitec.movie.agent.di.component.DaggerGameCenterNewMainComponent;
import com.pelvitec.movie.agent.mvp.contract.GameCenterNewMainContract;
import com.pelvitec.movie.agent.mvp.presenter.GameCenterNewMainPresenter;
import com.pelvitec.movie.agent.mvp.ui.fragment.GameCenter3Fragment;
import com.pelvitec.movie.common.base.HLWBaseActivity;

@Route(path = "/agent/GameCenterNewMainActivity")
public class GameCenterNewMainActivity extends HLWBaseActivity<GameCenterNewMainPresenter> implements GameCenterNewMainContract.View {


    private GameCenter3Fragment mGameCenterNewFragment;
    private FragmentManager mFragmentManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent with this activity bound as the
        // contract View, then injects into this activity.
        DaggerGameCenterNewMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_center_new_main;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initView();
    }

    public void initView() {
        Intent intent = getIntent();
        mGameCenterNewFragment = new GameCenter3Fragment();
        // The fragment's arguments are whatever extras the caller put on the Intent, plus the flag
        // set below.
        Bundle bundle = intent.getExtras();
        bundle.putBoolean("is_activity", true);
        mGameCenterNewFragment.setArguments(bundle);

        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // add places this fragment in ll_fragment without removing anything already held there;
        // show makes sure it is visible.
        transaction.add(R.id.ll_fragment, mGameCenterNewFragment);
        transaction.show(mGameCenterNewFragment);
        // Commits even if the activity's state has already been saved; in that case the fragment
        // can be lost if the state is later restored.
        transaction.commitAllowingStateLoss();
    }
}
