/*
 * Fetches feedback messages for the view page by page. getMessageInfo sends a fetch time and
 * message type 2, then gives the reply to the view either as a new list or as an appended page. It
 * advances lastTime from the reply so the next call continues from there. initService must run
 * before getMessageInfo. Any post under the refresh_feedback tag asks the view to reload.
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
import com.pelvitec.movie.commonservice.user.bean.FeedBackMessageInfo;
import com.pelvitec.movie.commonservice.user.bean.Messagep;
import com.pelvitec.movie.commonservice.user.bean.Messageq;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.mvp.contract.FeedBackContract;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@ActivityScope
public class FeedBackPresenter extends HLWBasePresenter<FeedBackContract.Model, FeedBackContract.View> {

    /**
     * Stays null until initService looks it up, so initService must come before getMessageInfo.
     */
    UserModelService mUserModelService;
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Zero marks the first page: the reply replaces the view's list and updates the session's
     * stored time.
     */
    private long lastTime = 0L; //拉取消息的时间

    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    public void initService() {
        mUserModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * 获取消息列表
     *
     * @param showLoading 是否显示loading
     * @param isRefresh   是否刷新
     */
    public void getMessageInfo(boolean showLoading, boolean isRefresh) {
        Messageq messageq = new Messageq();
        if (isRefresh) {
            // A refresh restarts from zero, so the reply replaces the list instead of being
            // appended.
            lastTime = 0L;
        }
        messageq.setFetchTime(lastTime);
        messageq.setMsgType(2);
        mUserModelService.getMessageInfo(composeHasLoading(mApplication, mRootView, showLoading), new NetModelCallback<Messagep>() {
            @Override
            public void onSuccess(Messagep data) {
                // A null reply or an empty FEEDBACK list still reaches the view. An empty first
                // page clears the list and stores 0, while an empty later page appends nothing.
                if (data == null || data.getFEEDBACK() == null || data.getFEEDBACK().size() <= 0) {
                    if (lastTime == 0L) {
                        SessionManager.getDefault().setFeedBackLastTime(0L);
                        mRootView.setData(new ArrayList<FeedBackMessageInfo>());
                    } else {
                        mRootView.setMoreData(new ArrayList<FeedBackMessageInfo>());
                    }
                } else {
                    if (lastTime == 0L) {
                        // Stores the send time of item 0 of the first page.
                        SessionManager.getDefault().setFeedBackLastTime(data.getFEEDBACK().get(0).getSendTime());
                        mRootView.setData(data.getFEEDBACK());
                    } else {
                        mRootView.setMoreData(data.getFEEDBACK());
                    }
                }
                // Example: a first page answering lastTime 500 makes the next non-refresh call
                // send fetchTime 500 and append. A null reply leaves lastTime unchanged, so the
                // same fetch time is repeated.
                if (data != null) {
                    lastTime = data.getLastTime();
                }
                // Runs after every successful reply, empty or not, clearing badge group 5 and
                // posting true under the message tag.
                Singleton.getSingleton(BadgeManager.class).removeGroup(5);//清除指定角标
                EventBus.getDefault().post(true, "message");
            }

            @Override
            public void onFail(String error) {
                // lastTime is left unchanged, so a retry without refresh requests the same page.
                mRootView.showError();
            }
        }, messageq);
    }

    /**
     * 刷新数据
     */
    @Subscriber(tag = "refresh_feedback")
    public void refreshInfo(boolean isRefresh) {
        // The boolean payload is ignored; any post under this tag makes the view reload.
        mRootView.refreshData();
    }
}
