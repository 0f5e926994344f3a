/*
 * Fetches the user's account information during startup and completes the task according to the
 * result. On success it marks user data initialised, starts the event SDK and posts a UI refresh
 * event, then reports success. On failure it writes the message to a request file, notifies the
 * startup listener if one is set, and reports failure.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonres.utils.FileUtil;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.operation.EventOperation;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.user.bean.UserInfop;
import com.pelvitec.movie.commonservice.user.service.UserModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

import org.simple.eventbus.EventBus;

/**
 * 加载用户账号信息
 */
public class LoadUserInfoTask extends HTask {

    private UserModelService mUserModelService;

    public LoadUserInfoTask(StartupTaskManager manager) {
        super("load_userinfo_task", manager);
    }

    @Override
    protected void resolveService() {
        // mUserModelService stays null until this lookup by route path runs; loadUserData calls it
        // directly.
        mUserModelService = (UserModelService) ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl");
    }

    @Override
    protected void runTask() {
        super.runTask();
        loadUserData();
    }

    private void loadUserData() {
        // Reset before every user-info request, whatever its outcome.
        SessionManager.getDefault().setJustOnlyOneLoadMoney(false);
        // mCompose comes from HTask and is passed through with the request.
        mUserModelService.getUserInfo(mCompose, new NetModelCallback<UserInfop>() {

            @Override
            public void onSuccess(UserInfop userInfo) {
                //用户数据获取成功后，标记用户数据初始化完成
                SystemConfigMrg.INSTANCE.userDataInitFinish();
                /* 用户信息获取完成后初始化第三方sdk */
                EventOperation.INSTANCE.initEventSDK();

                //通知用户数据获取完成
                EventBus.getDefault().post("", "refresh_userInfo_ui");
                // Reported last, after the config flag, the SDK init and the refresh event.
                finishSuccessTask();
            }

            @Override
            public void onFail(String msg) {
                // The failure message goes to the request file before the listener and the task
                // are told.
                FileUtil.textToRequestFile("loadUserData  onFail ="+msg +" \n\n");

                // The listener is optional; the task fails whether or not one is set.
                if (startupTaskListener != null) {
                    startupTaskListener.onTaskError(msg);
                }
                finishFailTask();
            }
        });
    }

    @Override
    protected boolean hasNeedStartup() {
        return true;
    }

    @Override
    protected int runTaskType() {
        return 1;
    }
}
