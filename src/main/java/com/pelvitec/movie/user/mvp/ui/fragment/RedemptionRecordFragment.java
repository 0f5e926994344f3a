/*
 * Hooks a paged fragment up to its presenter through a Dagger component and shows the
 * fragment_redemption_record layout. Data passed to setData is ignored.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerRedemptionRecordComponent;
import com.pelvitec.movie.user.mvp.contract.RedemptionRecordContract;
import com.pelvitec.movie.user.mvp.presenter.RedemptionRecordPresenter;

/**
 * The user's redemption record: the codes used, one page at a time.
 */
public class RedemptionRecordFragment extends HLWBasePageFragment<RedemptionRecordPresenter> implements RedemptionRecordContract.View {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // This fragment is bound into the component through view(this), with no separate module
        // instance, and inject(this) then fills its injected members.
        DaggerRedemptionRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_redemption_record, container, false);
    }

    @Override
    public void setData(Object data) {
    }
}
