/*
 * Restores a selected tab index and loads the session user's stats for a view. init reads the
 * index from the bundle and passes it to the view, runs the base init, then queries the model and
 * gives any non-null result to initTittle. The request goes through the base presenter's compose
 * transformer, together with the application and the view.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.lvideo.mvp.contract.AttentionAndFanContract;

@ActivityScope
public class AttentionAndFanPresenter extends HLWBasePresenter<AttentionAndFanContract.Model, AttentionAndFanContract.View> {

    /**
     * Tab index stored under bundle key "type". It stays 0 when the bundle is null or has no such
     * key.
     */
    private int type = 0;

    public AttentionAndFanPresenter(AttentionAndFanContract.Model model, AttentionAndFanContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With a null bundle neither this field nor the view's selection is touched, so the view
        // keeps whatever tab it selects by default.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", 0);
            mRootView.setSelect(type);
        }
        super.init(savedInstanceState);
        queryUpUserStat();
    }

    /**
     * 查询up主状态
     */
    private void queryUpUserStat() {
        // Stats are fetched for the id of the session user, not for any id carried in the bundle.
        int currentUserId = SessionManager.getDefault().getSessionUser().getUserId();
        mModel.queryUpUserStat(currentUserId)
                .compose(compose(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<UpUserStat>(mApplication) {
                    @Override
                    public void onSuccessHandler(UpUserStat upUserStat) {
                        if (upUserStat != null) {
                            mRootView.initTittle(upUserStat);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        super.onErrorHandlerCode(code);
                    }
                });
    }

}
