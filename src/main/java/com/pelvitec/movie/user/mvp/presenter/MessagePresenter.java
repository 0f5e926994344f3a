/*
 * Drives the message screen. The constructor resolves a UserModelService through ARouterUtils, and
 * init sends a message-home query through that service. An event-bus subscriber tagged "message"
 * redraws seven red-dot indicators from BadgeManager group counts.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.mvp.contract.MessageContract;

import java.util.Map;

import org.simple.eventbus.Subscriber;

@ActivityScope
public class MessagePresenter extends HLWBasePresenter<MessageContract.Model, MessageContract.View> {

    UserModelService mUserModelService;

    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
        // The service is looked up in the constructor, so it exists before init calls
        // queryUserMessageHome. The cast requires the route to resolve to a UserModelService.
        mUserModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // The base init runs first, then the query is sent once for each init call.
        queryUserMessageHome();
    }
    public  void queryUserMessageHome(){
        // composeHasLoading(mRootView) is passed to the service together with the callback, which
        // ties the request to the root view.
        mUserModelService.queryUserMessageHome(composeHasLoading(mRootView) , new NetModelCallback<Map<String, Integer>>() {
            @Override
            public void onSuccess(Map result) {
            }
            @Override
            public void onFail(String error) {
            }
        });
    }

    @Subscriber(tag = "message")
    public void refreshRed(boolean refresh) {

        int sysMessage = Singleton.getSingleton(BadgeManager.class).countByGroup(4).getCount();
        int likeMessage =  Singleton.getSingleton(BadgeManager.class).countByGroup(402).getCount();
        int addme =  Singleton.getSingleton(BadgeManager.class).countByGroup(401).getCount();
        int commentMe = Singleton.getSingleton(BadgeManager.class).countByGroup(403).getCount();
        int userMessage =  Singleton.getSingleton(BadgeManager.class).countByGroup(6).getCount();
        int rewardMe =  Singleton.getSingleton(BadgeManager.class).countByGroup(404).getCount();
        int moveMessage =  Singleton.getSingleton(BadgeManager.class).countByGroup(405).getCount();

        mRootView.showSysRedPoint(sysMessage > 0);
        mRootView.showLikeRedPoint(likeMessage > 0);
        mRootView.showFansRedPoint(addme > 0);
        // The comment indicator alone receives the raw count, so the view decides how each count
        // is shown. The other six dots are shown only when their count is above zero.
        mRootView.showCommentRedPoint(commentMe);
        mRootView.showUserReaPoint(userMessage > 0);
        mRootView.showRewardRedPoint(rewardMe > 0);
        mRootView.showAmoiveRedPoint(moveMessage > 0);

    }

}
