/*
 * Drives a withdrawal audit screen. init sets the title, then starts two independent requests: one
 * fills the grid with the audit record, the other caches a description text. The right-button
 * click shows that cached text in a popup, or a toast when the text is empty or missing. The two
 * requests can complete in either order.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.content.Intent;

import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.contract.WithdrawCheckContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.FindAuditRecordp;

@ActivityScope
public class WithdrawCheckPresenter extends HLWBasePresenter<WithdrawCheckContract.Model, WithdrawCheckContract.View> {
    /**
     * Stays empty until the description request succeeds, so an earlier click, or a click after a
     * failure, shows the toast instead.
     */
    private String desc = "";
    private PopupWindowService mPopupWindowService;

    public WithdrawCheckPresenter(WithdrawCheckContract.Model model, WithdrawCheckContract.View rootView) {
        super(model, rootView);
        // Resolved in the constructor, so it does not depend on the injected base fields or on
        // init.
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        mRootView.showTitle();
        findAuditRecord();
        findAuditDescription();
    }

    public void rightOnClick() {
        if (StringUtils.isNotEmpty(desc)) {
            // Each line break is doubled, for example "a\nb" becomes "a\n\nb", leaving an empty
            // line between lines in the popup.
            String s = desc.replace("\n", "\n\n");
            mPopupWindowService.withdrawCheck(mRootView.getHActivity(), s);
        } else
            ToastUtils.showShort(mRootView.getHActivity().getString(R.string.error_request));
    }

    public void findAuditRecord() {
        mModel.findAuditRecord().compose(composeHasLoading(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<FindAuditRecordp>(mApplication) {
            @Override
            public void onSuccessHandler(FindAuditRecordp bean) {
                mRootView.setGridValue(bean);
            }

            @Override
            public void onErrorHandlerCode(String code) {
                super.onErrorHandlerCode(code);
                // On failure the grid receives null, so the view's setGridValue has to handle
                // null.
                mRootView.setGridValue(null);
            }
        });
    }

    public void findAuditDescription() {
        mModel.findAuditDescription().compose(composeHasLoading(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<String>(mApplication) {
            @Override
            public void onSuccessHandler(String bean) {
                desc = bean;
            }

            @Override
            public void onErrorHandlerCode(String code) {
                // A failure leaves desc unchanged, so it stays empty unless an earlier success set
                // it.
                super.onErrorHandlerCode(code);
            }
        });
    }
}
