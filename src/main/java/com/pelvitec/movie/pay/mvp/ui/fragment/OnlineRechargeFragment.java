/*
 * Paged online recharge record page on HLWBasePageFragment. Its only change to the base setup is
 * the message used for the loading-status holder.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.commonres.loading.LoadEntity;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerOnlineRechargeComponent;
import com.pelvitec.movie.pay.mvp.contract.OnlineRechargeContract;
import com.pelvitec.movie.pay.mvp.presenter.OnlineRechargePresenter;

public class OnlineRechargeFragment extends HLWBasePageFragment<OnlineRechargePresenter> implements OnlineRechargeContract.View {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerOnlineRechargeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_recharge, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }
    @Override
    protected void initLoadingStatusViewIfNeed() {
        super.initLoadingStatusViewIfNeed();
        mGloadingHolder.withData(new LoadEntity(getString(R.string.nodata_income_order)));
    }

    @Override
    public void setData(Object data) {

    }
}
