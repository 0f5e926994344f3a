/*
 * Drives a share screen. A static helper opens ShareAccessPrivilegeActivity. queryShareAddr asks
 * the model for a short address, with loading handled through composeHasLoading, then passes that
 * address and the caller's type to the view, or shows an error when the result is null.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.contract.ShareAccessPrivilegeContract;
import com.pelvitec.movie.user.mvp.ui.activity.ShareAccessPrivilegeActivity;

@ActivityScope
public class ShareAccessPrivilegePresenter extends HLWBasePresenter<ShareAccessPrivilegeContract.Model, ShareAccessPrivilegeContract.View> {

    public  ShareAccessPrivilegePresenter(ShareAccessPrivilegeContract.Model model, ShareAccessPrivilegeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Starts the activity with a bare intent that has no flags or extras, so the context has to be
     * one that can launch activities directly.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context,ShareAccessPrivilegeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Resolves the short share address and hands it to the view together with the given type.
     */
    public void queryShareAddr(String url,int type) {
        mModel.queryShareAddr(url)
                .compose(composeHasLoading(mApplication,mRootView))
                .subscribe(new ResultHandleSubscriber<Sharep>(mApplication) {
                    @Override
                    public void onSuccessHandler(Sharep data) {
                        // A null result shows the error_share text, read through the view's host
                        // activity. Otherwise the short address goes through
                        // StringUtils.emptyString and type is handed back unchanged.
                        if (data != null) {
                            mRootView.shareUrl(StringUtils.emptyString(data.getShortAddr()),type);
                        }else{
                            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_share));
                        }
                    }
                });
    }
}
