/*
 * Drives the promotion share screen. Each request method fetches from the model, wraps the call
 * with a base-presenter compose helper, and hands a successful result to the view through
 * ResultHandleSubscriber. getUserInfo stores the returned user detail in SessionManager, posts a
 * refresh event, and then calls getFunctionInfo. That call's level list feeds invitationLevel,
 * which turns the session user's level and invite count into a progress percentage. The injected
 * fields must be set before any request runs, and onDestroy clears them.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.user.bean.UserInfop;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.contract.PromotionShareContract;
import com.pelvitec.movie.user.mvp.model.entity.rep.EveryDayTaskp;
import com.pelvitec.movie.user.mvp.model.entity.rep.FunctionInfoTaskp;
import com.pelvitec.movie.user.mvp.model.entity.rep.FunctionInfop;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * 推广分享页面
 */
@ActivityScope
public class PromotionSharePresenter extends HLWBasePresenter<PromotionShareContract.Model, PromotionShareContract.View> {

    /**
     * The factory sets these fields after construction through
     * PromotionSharePresenter_MembersInjector. Every request method reads mApplication for its
     * compose helper and its subscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;


    @Inject
    public PromotionSharePresenter(PromotionShareContract.Model model, PromotionShareContract.View rootView) {
        super(model, rootView);
    }



    public void getFunctionInfo(){
        mModel.getFunctionInfo()
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<FunctionInfoTaskp>(mApplication) {
                    @Override
                    public void onSuccessHandler(FunctionInfoTaskp taskp) {
                        // A null or empty level list is ignored, so the view keeps its earlier
                        // data and progress.
                        List<FunctionInfop> functionPromotionConfigDTO = taskp.getFunctionPromotionConfigDTO();
                        if (functionPromotionConfigDTO !=null && functionPromotionConfigDTO.size()>0) {
                            mRootView.setData(functionPromotionConfigDTO);
                            //计算进度条
                            invitationLevel(functionPromotionConfigDTO);
                        }
                    }
                });

    }

    public void getEveryDayTaskInfo(){

        mModel.getEveryDayTaskInfo()
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<List<EveryDayTaskp>>(mApplication) {
                    @Override
                    public void onSuccessHandler(List list) {
                        mRootView.setTaskData(list);
                    }
                });

    }

    public void queryShareAddr(String activityCode){
        mModel.queryShareAddr(activityCode)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<Sharep>(mApplication) {
                    @Override
                    public void onSuccessHandler(Sharep sharep) {
                        // A null result shows the error_share message instead of a link; a
                        // non-null result sends its short address through StringUtils.emptyString.
                        if (sharep != null){
                            mRootView.shareUrl(StringUtils.emptyString(sharep.getShortAddr()));
                        }else {
                            mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_share));
                        }
                    }
                });
    }

    public void getUserInfo(){
        mModel.getUserInfo()
                .compose(compose(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<UserInfop>(mApplication) {
                    @Override
                    public void onSuccessHandler(UserInfop infop) {
                        if (infop.getUserDetail()!=null){
                            // The session user must be replaced before getFunctionInfo runs,
                            // because invitationLevel reads the level and count from
                            // SessionManager, not from this response.
                            SessionManager.getDefault().setSessionUser(infop.getUserDetail());
                            //更新用户信息，刷新页面数据
                            EventBus.getDefault().post("","refresh_userInfo_ui");
                            mRootView.refreshData();
                            //计算进度条
                            getFunctionInfo();
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String code) {
                        // An error code only shows error_request; a success with a null user
                        // detail does nothing at all.
                        mRootView.showMessage(mRootView.getHActivity().getString(R.string.error_request));
                    }
                });
    }


    /**
     * 根据邀请等级和邀请人数计算进度百分比
     * @param functionInfos 各等级配置
     */
    public void invitationLevel(List<FunctionInfop> functionInfos){
        SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
        // grade counts the steps between levels, so 4 configs give 3 steps. Math.max keeps a
        // one-entry list from dividing by zero.
        int grade = functionInfos.size() - 1;
        //每个等级占比
        float temPercent = 100/Math.max(grade, 1);
        // 100/Math.max(grade, 1) is integer division before it becomes a float, so 3 steps give 33
        // and not 33.33.
        int level = sessionUser.getInvitationLevel();
        int pecent = sessionUser.getInvitationCount();
        float res = temPercent * level;
        //最后一个等级除外
        if (level >= 0 && !sessionUser.isTopLevel()){
            // Adds the share of the next step already reached. With thresholds 0, 10, 30, 60 and a
            // step of 33, level 1 with 15 invites gives 33 + (15 - 10) * 33 / 30 = 38.5. This code
            // relies on the top-level check to keep level + 1 a valid index.
            res = res + (pecent - functionInfos.get(level).getInviteNumber()) * temPercent / functionInfos.get(level + 1).getInviteNumber();
        }
        // The int cast drops the fraction, so 38.5 is shown as 38.
        mRootView.setPercent(level,(int) res);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point, a request method would pass a null Application to its compose helper
        // and to ResultHandleSubscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
