package com.pelvitec.movie.share.mvp.presenter;

import android.os.Bundle;

import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.share.mvp.contract.ShareWebviewContract;

import io.reactivex.ObservableTransformer;

/**
 * Shares the page's promotion link and picks the bottom bar: promotion for a VIP, buy otherwise.
 */
public class ShareWebviewPresenter extends HLWBasePresenter<ShareWebviewContract.Model, ShareWebviewContract.View> {

    private boolean isActivity;

    public ShareWebviewPresenter(ShareWebviewContract.Model model, ShareWebviewContract.View rootView) {
        super(model, rootView);
    }

    /** The fragment's arguments, given at its start, say whether it fills its own activity. */
    @Override
    protected void initParameter(Bundle arguments) {
        isActivity = arguments != null && arguments.getBoolean("is_activity");
    }

    public void initStatus(Bundle arguments) {
        if (!SessionManager.getDefault().isLogin()) {
            mRootView.hidePromotionAndBuy();
        } else if (SessionManager.getDefault().isTouristAndVipUser()) {
            mRootView.showPromotion();
        } else {
            mRootView.showBuy();
        }
    }

    /** Back closes the page in its own activity, else tells the host. */
    public void onLeftTitleClick() {
        if (isActivity) {
            mRootView.killMyself();
        } else {
            mRootView.onLeftTitleClickEvent();
        }
    }

    public void onRightTitleClick() {
        queryShareAddr(mRootView.getWebviewUrl());
    }

    public void queryShareAddr(String url) {
        mModel.queryShareAddr(url)
                .compose((ObservableTransformer) composeNoLoading())
                .subscribe(new ResultHandleSubscriber<Sharep>() {
                    @Override
                    public void onSuccessHandler(Sharep sharep) {
                        mRootView.shareUrl(sharep == null ? url : sharep.getShortAddr());
                    }
                });
    }
}
