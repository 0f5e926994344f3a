/*
 * Loads system messages page by page through a UserModelService found by route, using lastTime as
 * a paging cursor. A refresh resets the cursor to zero and replaces the list, and later calls
 * append to it. Each successful load updates the stored system last time, clears a badge group and
 * posts an event. initService must run before getMessageInfo, and onDestroy clears the class's own
 * mApplication and related fields.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.user.bean.MessageListp;
import com.pelvitec.movie.commonservice.user.bean.Messagep;
import com.pelvitec.movie.commonservice.user.bean.Messageq;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.mvp.contract.SystemMessageContract;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class SystemMessagePresenter extends HLWBasePresenter<SystemMessageContract.Model, SystemMessageContract.View> {
    AppManager mAppManager;
    Application mApplication;
    RxErrorHandler mErrorHandler;
    ImageLoader mImageLoader;
    UserModelService mUserModelService;

    /**
     * The cursor sent as the fetch time. Zero means the first page, and after each non-null reply
     * it takes the server's getLastTime value.
     */
    private long lastTime = 0;

    public SystemMessagePresenter(SystemMessageContract.Model model, SystemMessageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    public void initService() {
        // The cast throws ClassCastException if the route resolves to a different type.
        mUserModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
    }

    public void getMessageInfo(boolean isShow, boolean reresh) {
        Messageq messageq = new Messageq();
        // Example: refresh true sends fetch time 0. If the reply's lastTime is 500, the next call
        // without refresh sends 500 and its results go to setMoreData.
        if (reresh) {
            lastTime = 0;
        }
        messageq.setFetchTime(lastTime);
        messageq.setMsgType(1);
        mUserModelService.getMessageInfo(composeHasLoading(mApplication, mRootView, isShow), new NetModelCallback<Messagep>() {
            @Override
            public void onSuccess(Messagep data) {
                if (data != null && data.getSYSTEM() != null && data.getSYSTEM().size() > 0) {
                    // lastTime is tested before it is updated below, so this branch reflects the
                    // request that was sent. Only a first page records element 0's send time as
                    // the system last time.
                    if (lastTime == 0) {
                        mRootView.setData(data.getSYSTEM());
                        SessionManager.getDefault().setSystemLastTime(data.getSYSTEM().get(0).getSendTime());
                    } else {
                        mRootView.setMoreData(data.getSYSTEM());
                    }
                } else {
                    // An empty or null result on the first page clears the list and resets the
                    // stored system last time to 0; on later pages it appends nothing.
                    if (lastTime == 0) {
                        mRootView.setData(new ArrayList<>());
                        SessionManager.getDefault().setSystemLastTime(0);
                    } else {
                        mRootView.setMoreData(new ArrayList<>());
                    }
                }
                if (data != null) {
                    lastTime = data.getLastTime();
                }
                //消除系统通知红点
                Singleton.getSingleton(BadgeManager.class).removeGroup(4);
                // Runs on every success, empty or not, posting Boolean.TRUE under the "message"
                // tag.
                EventBus.getDefault().post(Boolean.TRUE, "message");
            }

            @Override
            public void onFail(String error) {
                mRootView.showError();
            }
        }, messageq);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
