/*
 * Runs one service call at start: asks the notice service for the campaign theme, and
 * ServiceCallTask turns the answer into task success or failure.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.ad.bean.ActThemeInfo;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Loads the theme of the running campaign (kept by ChannelInfoMgr).
 */
public class ActThemeTask extends ServiceCallTask<ActThemeInfo> {

    public ActThemeTask(StartupTaskManager manager) {
        super("act_theme_task", manager);
    }

    /**
     * Looks up the service by its route path on each run and casts it before making the call.
     */
    @Override
    protected void call(NetModelCallback<ActThemeInfo> callback) {
        ((NoticeBizService) ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService")).queryActThemeInfo(mCompose, callback);
    }

    /**
     * Reports true, like the brand and channel tasks.
     */
    @Override
    protected boolean hasNeedStartup() {
        return true;
    }
}
