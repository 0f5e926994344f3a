package com.pelvitec.movie.agent.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.agent.mvp.contract.PaymentDetailContract;
import com.pelvitec.movie.common.base.HLWBasePresenter;

/**
 * The income record screen's presenter: the fragment it holds does the work.
 */
@ActivityScope
public class PaymentDetailPresenter extends HLWBasePresenter<PaymentDetailContract.Model, PaymentDetailContract.View> {

    public PaymentDetailPresenter(PaymentDetailContract.Model model, PaymentDetailContract.View rootView) {
        super(model, rootView);
    }
}
