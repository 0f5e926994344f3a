/*
 * Presenter for a paged message list: getMessageInfo asks the user service for a page, starting
 * from the fetch time held in lastTime. It hands the reply to the view either as a fresh list or
 * as more rows. initService must run before the first fetch, since the service field is set
 * nowhere else in this class. refreshCount tags each refresh so that replies arriving late can be
 * dropped.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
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
import com.pelvitec.movie.user.mvp.contract.UserMessageContract;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

@ActivityScope
public class UserMessagePresenter extends HLWBasePresenter<UserMessageContract.Model, UserMessageContract.View> {

    /**
     * Null until initService runs; getMessageInfo calls through it without a check.
     */
    UserModelService mUserModelService;

    @Inject
    public UserMessagePresenter(UserMessageContract.Model model, UserMessageContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    public void initService() {
        mUserModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
    }


    /**
     * Paging cursor: 0 means the next reply is a first page, and any other value is sent as the
     * fetch time for the next page.
     */
    private long lastTime = 0L;
    private int refreshCount = 0;
    /**
     * For example, a refresh sets lastTime to 0 and refreshCount from 0 to 1. If that reply
     * carries a lastTime of 500, a following call with isRefresh false asks from 500, and its rows
     * go to setMoreData.
     */
    public void getMessageInfo(boolean show,boolean isRefresh) {
        Messageq messageq = new Messageq();
        if (isRefresh) {
            lastTime = 0L;
            refreshCount++;
        }
        final int requestRefreshCount = refreshCount;
        messageq.setFetchTime(lastTime);
        messageq.setMsgType(3);
        mUserModelService.getMessageInfo(composeHasLoading(mApplication, mRootView, show), new NetModelCallback<Messagep>() {
            @Override
            public void onFail(String message) {
                // Failures are shown whichever refresh they belong to, and lastTime stays as it
                // was.
                mRootView.showError();
            }

            @Override
            public void onSuccess(Messagep data) {
                // A reply to a request sent before the latest refresh is no longer current.
                if (requestRefreshCount != refreshCount) {
                    return;
                }
                // An empty or missing page still reaches the view: a first page clears the list
                // and resets the stored session time to 0, while a later page appends nothing.
                if (data == null || data.getUserMessages() == null ||  data.getUserMessages().size() <= 0) {
                    if (lastTime == 0L) {
                        mRootView.setData(new ArrayList<>());
                        SessionManager.getDefault().setUserMessageLastTime(0L);
                    } else {
                        mRootView.setMoreData(new ArrayList<>());
                    }
                } else {
                    if (lastTime == 0L) {
                        mRootView.setData(data.getUserMessages());
                        // The session keeps the send time of the first message in a first page.
                        SessionManager.getDefault().setUserMessageLastTime(data.getUserMessages().get(0).getSendTime());
                    } else {
                        mRootView.setMoreData(data.getUserMessages());
                    }
                }
                // A null reply leaves the cursor alone; a non-null one moves it even when its list
                // is empty.
                if (data != null) {
                    lastTime = data.getLastTime();
                }
                // The badge group is cleared and the "message" event is posted after every current
                // reply, empty or not.
                Singleton.getSingleton(BadgeManager.class).removeGroup(6);
                EventBus.getDefault().post(true, "message");
            }
        },messageq);
    }
}
