/*
 * Marked deprecated, this fragment satisfies the PromotionVipContract view interface with methods
 * whose bodies are all empty. setupFragmentComponent builds no component, so nothing is injected
 * there, and initView returns null, so the fragment supplies no layout of its own. Every show
 * callback, including the invitation, share, QR code and dialog ones, accepts its arguments and
 * discards them.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.user.mvp.contract.PromotionVipContract;
import com.pelvitec.movie.user.mvp.presenter.PromotionVipPresenter;

@Deprecated
public class PromotionVipFragment extends HLWBaseFragment<PromotionVipPresenter> implements PromotionVipContract.View {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showNormalInvitationInterest(int normalNum) {

    }

    @Override
    public void showVipInvitationInterest(int vipNum, String day, int money) {

    }

    @Override
    public void showNoInvitationInterest(String tips) {

    }

    @Override
    public void showShareInterest(String url) {

    }

    @Override
    public void showInvitationCode(String code) {

    }

    @Override
    public void showQrCode(Bitmap code) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hiddenDialog() {

    }

}
