/*
 * Hosts the launcher screen: it builds its Dagger graph with itself as the view, shows the splash
 * ad image when the presenter passes one, and, when told, routes to the main screen and closes
 * itself. Retrying from the no-network view restarts the presenter's tasks.
 */
package com.pelvitec.movie.splash.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.R;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonsdk.core.RouterHub;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.splash.di.component.DaggerSplashComponent;
import com.pelvitec.movie.splash.di.module.SplashModule;
import com.pelvitec.movie.splash.mvp.contract.SplashContract;
import com.pelvitec.movie.splash.mvp.presenter.SplashPresenter;

/**
 * The launcher: shows the app while SplashPresenter runs the startup tasks, then opens the main
 * screen.
 */
@Route(path = RouterHub.APP_SPLASH_ACTIVITY)
public class SplashActivity extends HLWBaseActivity<SplashPresenter> implements SplashContract.View {

    /**
     * Found in initWidget; showSplashAD assumes it is already set.
     */
    private ImageView ivSplashAd;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // SplashModule(this) makes this activity the view the presenter receives.
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ivSplashAd = findViewById(R.id.iv_splash_ad);
    }

    @Override
    protected void onLoadRetry() {
        hiddenLoading();
        // startTasks resets the task status first, so the retry runs the chain from the start.
        mPresenter.startTasks();
    }

    /**
     * Shows the image view, then loads the ad's thumbnail into it; SplashPresenter only calls this
     * with a non-null ad.
     */
    @Override
    public void showSplashAD(PBootADs ads) {
        ivSplashAd.setVisibility(View.VISIBLE);
        new HImageConfig(this).loadImg(ivSplashAd, ads.getThumbnailUrl());
    }

    @Override
    public void openMainPage() {
        ARouter.getInstance().build(RouterHub.APP_MAIN_ACTIVITY)
                .withBoolean(RouterHub.APP_MAIN_ACTIVITY_ARGS_ENTER_FIRST, true)
                .navigation(this);
        // Closing the launcher keeps Back from returning to it.
        finish();
    }
}
