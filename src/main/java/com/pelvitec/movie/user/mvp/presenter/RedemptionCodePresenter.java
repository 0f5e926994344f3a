/*
 * Presenter for redeeming a code. init reads an int "type" from the intent extras and hands it to
 * the view. setRedemptionCode sends the code through the model while showing loading, then passes
 * the result to the view or routes the error.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.user.mvp.contract.RedemptionCodeContract;
import com.pelvitec.movie.user.mvp.model.entity.rep.Redemptionp;

@ActivityScope
public class RedemptionCodePresenter extends HLWBasePresenter<RedemptionCodeContract.Model, RedemptionCodeContract.View> {

    public RedemptionCodePresenter(RedemptionCodeContract.Model model, RedemptionCodeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // Precondition: the intent must carry extras; getInt returns 0 when the "type" key is
        // absent.
        Bundle extras = intent.getExtras();
        int type = extras.getInt("type");
        mRootView.setShowType(type);
    }

    public void setRedemptionCode(String code){
         // composeHasLoading ties the request to the view's loading state, and the subscriber
         // below decides between success and error handling.
         mModel.setRedemptionInfo(code).compose(composeHasLoading(mApplication,mRootView))
                .subscribe(new ResultHandleSubscriber<Redemptionp>(mApplication) {
                    @Override
                    public void onSuccessHandler(Redemptionp redemptionp) {
                        mRootView.success(redemptionp);
                    }

                    @Override
                    public void onErrorHandlerMsg(String message) {
                        //错误码2037时转到登录处理
                        if (message.contains("2037")) {
                            // Matches any message containing the digits 2037 anywhere in its text;
                            // every other message falls back to the default handling.
                            mRootView.initIsLogin();
                        } else {
                            super.onErrorHandlerMsg(message);
                        }
                    }
                });


    }
}
