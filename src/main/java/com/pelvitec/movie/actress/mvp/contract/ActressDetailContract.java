/*
 * Declares the calls an actress detail presenter can make on its screen and on its model. The
 * screen has one intro method per kind of page, follow feedback, and title-bar and back-icon
 * styling; the model has a single query for an actress by int id.
 */
package com.pelvitec.movie.actress.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.McnInfoDetailInfop;

import io.reactivex.Observable;

/**
 * An actress's (or MCN's, or up's) page: its intro, the follow button and the title bar that
 * changes as the page scrolls.
 */
public interface ActressDetailContract {

    interface View extends IView {
        void showAVIntro(PActress model);

        void showMCNIntro(McnInfoDetailInfop info);

        void showUpIntro(McnInfoDetailInfop info);

        /**
         * collected and cancelCollect each receive the text for the view to show for that follow
         * state.
         */
        void collected(String text);

        void cancelCollect(String text);

        void setTitleBackgroundColor(int color);

        void setTitleBackgroundResource(int resId);

        void setTitleAlpha(float alpha);

        void setTitleText(String text);

        void showLine(boolean bol);

        void setActressBackgroundColor(int color);

        void setTitleBlackColor();

        void setBackBlackIcon();

        void setTitleWhiteColor();

        void setBackWhiteIcon();

        void setSearchHit(String text);

        void showSearchBtn(boolean bol);

        void showIcon(boolean isAbbre);

        /**
         * Gives the presenter the Activity behind this view.
         */
        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * The PActress comes wrapped in a BaseRep, so callers unwrap it before passing it to
         * showAVIntro.
         */
        Observable<BaseRep<PActress>> queryFemaleById(int id);
    }
}
