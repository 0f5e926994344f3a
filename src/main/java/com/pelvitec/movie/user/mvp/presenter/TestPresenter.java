/*
 * Presenter that, on init, resolves three model services by route path and sends one request to
 * each: the agent-income transfer, the promotion-config fetch and the agent-status change. The
 * services are looked up while the object is being built. The injected handles are set by
 * TestPresenter_Factory after the constructor returns, and onDestroy clears those handles.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.bean.AppPromotionConfigp;
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService;
import com.pelvitec.movie.user.mvp.contract.TestContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TestPresenter extends HLWBasePresenter<TestContract.Model, TestContract.View> {

    /**
     * This field is declared here as well as in the base presenter, and the factory sets both this
     * field and the base-class field of the same name; the other three injected fields below are
     * handled the same way.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Field initializers run during construction, right after the super call, so the three
     * services are resolved before any injected field is set. Each lookup is cast to the expected
     * interface, which throws ClassCastException if the route yields another type.
     */
    PayModelService mPayModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
    WalletModelService mWalletModelService = (WalletModelService) ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice");
    UserModelService mUserModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
    @Inject
    public TestPresenter(TestContract.Model model, TestContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and only then are this class's own injected handles
        // cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // Requests go out only after the base init has returned.
        initRequest();
    }

    public void initRequest(){
        // The three calls are issued one after another without waiting, so their replies may
        // arrive in any order.
        mPayModelService.appAgentIncomeTransferToWallet(composeNoLoading(), new NetModelCallback<String>() {
            @Override
            public void onFail(String message) {

            }

            @Override
            public void onSuccess(String data) {

            }
        });
        mWalletModelService.getAppPromotionConfig(composeNoLoading(), new NetModelCallback<AppPromotionConfigp>() {
            @Override
            public void onFail(String message) {

            }

            @Override
            public void onSuccess(AppPromotionConfigp data) {

            }
        });
        mUserModelService.changeAppAgentStatus(composeNoLoading(), new NetModelCallback<String>() {
            @Override
            public void onFail(String message) {

            }

            @Override
            public void onSuccess(String data) {

            }
        });

    }
}
