/*
 * Presenter for the account management screen. On init it takes the launching intent's extras and
 * adds the signed-in user's phone number, email and country code, a fixed type of 3, and a flag
 * from the channel settings; the result is exposed through getBundle. Any event tagged
 * close_activity closes the view, and onDestroy drops the injected references.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.user.mvp.contract.AccountManagerContract;
import com.pelvitec.movie.user.mvp.ui.activity.AccountManagerActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

@ActivityScope
public class AccountManagerPresenter extends HLWBasePresenter<AccountManagerContract.Model, AccountManagerContract.View> {
    /**
     * Package-private so AccountManagerPresenter_MembersInjector, in the same package, can assign
     * these four fields directly.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    private Bundle mBundle;


    public AccountManagerPresenter(AccountManagerContract.Model model, AccountManagerContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The bundle's entries are copied onto the intent as extras, and init later reads them back
     * through getExtras.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AccountManagerActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 初始化数据
     *
     * @param intent
     */
    @Override
    public void init(Intent intent) {
        super.init(intent);
        SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
        // The intent must carry extras: getExtras returns null when it has none, and the putInt
        // below would then throw.
        mBundle = intent.getExtras();
        mBundle.putInt("type", 3);
        mBundle.putString("mobile_num", StringUtils.emptyString(sessionUser.getCellphone()));
        mBundle.putString("email_text", StringUtils.emptyString(sessionUser.getEmail()));
        mBundle.putString("contry_code", StringUtils.emptyString(sessionUser.getCountryCode()));
        // The flag is true only when the channel reports a phone-number account, for example
        // giving forget_status_type=true.
        if (ChannelInfoMgr.getInstance().isPhoneNumAccount()) {
            mBundle.putBoolean("forget_status_type", true);
        } else {
            mBundle.putBoolean("forget_status_type", false);
        }
    }

    public Bundle getBundle() {
        return mBundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only this class's own four fields are cleared here; repository manager is not one of
        // them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The boolean argument is ignored, so every close_activity event closes this view whatever
     * value it carries.
     */
    @Subscriber(tag = "close_activity")
    public void closeActivity(boolean isCloseOnePage) {
        mRootView.killMyself();
    }
}
