/*
 * Declares the calls the main screen's view takes for orientation, page switching, notices, ads,
 * the bottom navigation and moving an UpPlayerVideoView between full screen and its list. It also
 * declares an empty model type, and the two build on the arms framework's IView and IModel.
 */
package com.pelvitec.movie.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.player.mvp.ui.widget.player.UpPlayerVideoView;

/**
 * The main screen (MainActivity) and what MainPresenter asks of it.
 */
public interface MainContract {

    interface View extends IView {
        void initViewBeforeOnResume();

        void setOrientationMode(boolean isHorizontal);

        void showFloatEntry(String floatUrl);

        void showPageForIndexId(int index);

        void showPageForMenuId(int menuId);

        void showPopNotice();

        void showNewPage();

        void showRedPoint(boolean isShow);

        void addVideo2FullScreen(UpPlayerVideoView videoView);

        void backViewToListView(UpPlayerVideoView videoView);

        void showBottomNavigation(boolean isShow);

        void showGameCenterVipSign(boolean isShow);

        void showHomeAdView(PBootADs pBootADs);

        void showFloatADView(PBootADs pBootADs);
    }

    /**
     * No model calls are declared here, so this type only ties into the framework.
     */
    interface Model extends IModel {
    }
}
