/*
 * Result subscriber that calls setSuccess on the presenter's view on success; presenter must be
 * assigned before a result arrives.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.pay.mvp.contract.ModifyPayPasswordContract;

class ModifyPayPasswordSuccessSubscriber extends ResultHandleSubscriber {

    ModifyPayPasswordPresenter presenter;

    @Override
    public void onSuccessHandler(Object o) {
        presenter.mRootView.setSuccess();
    }
}
