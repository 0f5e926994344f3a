package com.pelvitec.movie.splash.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.splash.mvp.contract.SplashContract;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskListener;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Runs every startup task once (type 2) and opens the main screen when they have all succeeded,
 * or after a first failed run once the app has started up with the server; the main screen reruns
 * the unfinished tasks (type 3). Without a startup the no-network view stays, and the manager's
 * retries or the view's retry go on.
 */
@ActivityScope
public class SplashPresenter extends HLWBasePresenter<SplashContract.Model, SplashContract.View>
        implements StartupTaskListener {

    /** True while a task shows a dialog that must close before the main screen opens. */
    private boolean modalOpen = false;
    private boolean finished = false;

    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init() {
        super.init();
        startTasks();
    }

    public void startTasks() {
        StartupTaskManager manager = StartupTaskManager.getInstance();
        manager.initTaskStatus();
        manager.init(2, mRootView, this);
        manager.start(new StartupTaskManager.OnTaskRunListener() {
            @Override
            public void onProjectSuccessFinish() {
                finished = true;
                openMainPage();
            }

            @Override
            public void onProjectOnceFailFinish() {
                Boolean startup = StartupTaskManager.getInstance().checkStartupTaskStatus();
                if (startup != null && startup) {
                    finished = true;
                    openMainPage();
                } else if (mRootView != null) {
                    mRootView.showNoNetworkView();
                }
            }
        });
    }

    private void openMainPage() {
        if (mRootView != null && !modalOpen) {
            mRootView.openMainPage();
        }
    }

    @Override
    public void onModalOpen() {
        modalOpen = true;
    }

    @Override
    public void onModalClose() {
        modalOpen = false;
        if (finished) {
            openMainPage();
        }
    }

    @Override
    public void onTaskError(String errorMsg) {
        if (mRootView != null && errorMsg != null) {
            mRootView.showMessage(errorMsg);
        }
    }

    @Override
    public void showNetworkErrorView() {
        if (mRootView != null) {
            mRootView.showNoNetworkView();
        }
    }

    @Override
    public void showSplashAD(PBootADs ADs) {
        if (mRootView != null && ADs != null) {
            mRootView.showSplashAD(ADs);
        }
    }
}
