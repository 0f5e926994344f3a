/*
 * The view extends IMyView with setters a presenter uses for the avatar, which sections show,
 * red-point counts and entry lists. It also has getters that hand out the settings view, scroll
 * view and message icon. The model is empty.
 */
package com.pelvitec.movie.user.mvp.contract;

import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.commonres.entity.MyListBean;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.user.mvp.model.IMyView;
import com.pelvitec.movie.user.widget.UseSettingView;

import java.util.List;

/**
 * The "me" tab: the user's head, wallet, entries and settings.
 */
public interface MyNewContract {

    interface View extends IMyView {
        void setAvatarUrl(SessionUser user);

        void showTitle(boolean visible);

        void showPersonalView(boolean show);

        void showGameView(boolean show);

        void showYellowStateSettingView(boolean show);

        /**
         * Takes a drawable resource id, not a Drawable.
         */
        void showYellowStateBg(int drawable);

        void showPromotionIncome();

        /**
         * These getters give the presenter live views, so it can change them or listen to them
         * directly.
         */
        UseSettingView getSettingView();

        NestedScrollView getNestedScrollView();

        ImageView getMessageView();

        void showChatRed(int num);

        void showFeedBackRed(int num);

        void setData(List<MyListBean> list);

        void setGameData(List<MyListBean> list);

        void setUpUserInfo(UpUserStat upUserStat);

        void showData();

        void setStatusBar();
    }

    interface Model extends IModel {
    }
}
