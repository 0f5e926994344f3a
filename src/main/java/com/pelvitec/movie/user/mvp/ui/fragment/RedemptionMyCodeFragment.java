/*
 * Hosts the paged fragment_redemption_my_code screen. Its presenter comes from a Dagger component
 * built in setupFragmentComponent. Its own logic lies in the loading-state holder:
 * initLoadingStatusViewIfNeed chooses which empty-state entity to show from the session user's
 * status and the channel pay switch, and onLoadRetry reads that entity back to decide what a retry
 * does.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerRedemptionMyCodeComponent;
import com.pelvitec.movie.user.mvp.contract.RedemptionMyCodeContract;
import com.pelvitec.movie.user.mvp.presenter.RedemptionMyCodePresenter;

public class RedemptionMyCodeFragment extends HLWBasePageFragment<RedemptionMyCodePresenter> implements RedemptionMyCodeContract.View {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        DaggerRedemptionMyCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_redemption_my_code, container, false);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initWidget() {
        super.initWidget();

    }

    /**
     * After the base sets up the holder, the empty-state data is replaced. A session status of 3
     * with the pay switch on gets providerEmptyExchangeCode; every other case, including status 3
     * with the switch off, gets the NotPromotion variant. Nothing is set when the holder is null.
     */
    @Override
    protected void initLoadingStatusViewIfNeed() {
        super.initLoadingStatusViewIfNeed();
        if (mGloadingHolder != null) {
            if (SessionManager.getDefault().getSessionUser().getStatus() == 3) {
                if (ChannelInfoMgr.getPaySwitch()) {
                    mGloadingHolder.withData(new LoadEntity().providerEmptyExchangeCode());
                } else {
                    mGloadingHolder.withData(new LoadEntity().providerEmptyExchangeCodeNotPromotion());
                }
            } else {
                mGloadingHolder.withData(new LoadEntity().providerEmptyExchangeCodeNotPromotion());
            }
        }
    }

    /**
     * Replaces the base retry entirely, since super is not called. With no entity nothing happens.
     * An entity whose status is 4 calls StartActivityUtils.promotionInvatationBuy(), and any other
     * status reloads the first page through the presenter.
     */
    @Override
    protected void onLoadRetry() {
        LoadEntity data = (LoadEntity) mGloadingHolder.getData();
        if (data == null) {
            return;
        }
        if (data.getStatus() == 4) {
            StartActivityUtils.promotionInvatationBuy();
        } else {
            mPresenter.loadFirstData();
        }
    }

}
