package com.pelvitec.movie.share.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;

import io.reactivex.Observable;

/**
 * The share web page: a page of the site with a share action and a bottom bar that either invites
 * to promote (a VIP) or to buy VIP.
 */
public interface ShareWebviewContract {

    interface View extends IView {
        void showPromotion();

        void showBuy();

        void hidePromotionAndBuy();

        String getWebviewUrl();

        void shareUrl(String urls);

        void onLeftTitleClickEvent();
    }

    interface Model extends IModel {
        Observable<BaseRep<Sharep>> queryShareAddr(String url);
    }
}
