package com.pelvitec.movie.agent.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;

import io.reactivex.Observable;

/**
 * The wallets of the games beside the main wallet: moving money in and out, refreshing a game's
 * wallet and the automatic recycling switch.
 */
public interface QuotaConversionContract {
    interface View extends IPageView {
        void showLoading();

        void dismissLoading();
    }

    interface Model extends IModel {
        Observable queryGameWallet();

        Observable setAutoTransfer(int autoTransfer);

        Observable syncGameWallet(int platformId);
    }
}
