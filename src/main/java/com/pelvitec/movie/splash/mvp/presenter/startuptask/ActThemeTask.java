package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.ad.bean.ActThemeInfo;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Loads the theme of the running campaign (kept by ChannelInfoMgr).
 */
public class ActThemeTask extends HTask {

    private NoticeBizService mService;

    public ActThemeTask(StartupTaskManager manager) {
        super("act_theme_task", manager);
    }

    @Override
    protected void resolveService() {
        mService = (NoticeBizService) ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService");
    }

    @Override
    protected void runTask() {
        super.runTask();
        mService.queryActThemeInfo(mCompose, new NetModelCallback<ActThemeInfo>() {
            @Override
            public void onSuccess(ActThemeInfo info) {
                finishSuccessTask();
            }

            @Override
            public void onFail(String msg) {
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
