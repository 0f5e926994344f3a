package com.pelvitec.movie.splash.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;

/**
 * The launcher screen: it runs the startup tasks (StartupTaskManager) and then opens the main
 * screen.
 */
public interface SplashContract {

    interface View extends IView {
        void showSplashAD(PBootADs ads);

        void openMainPage();
    }

    interface Model extends IModel {
    }
}
