/*
 * Fetches the channel's settings through the system-setting service at start; the task keeps
 * ServiceCallTask's empty onAnswer, so it only reports success or failure to the manager.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Loads the channel's settings (ChannelInfoMgr reads them).
 */
public class ChannelInfoTask extends ServiceCallTask<ChannelInfop> {

    public ChannelInfoTask(StartupTaskManager manager) {
        super("channel_info_task", manager);
    }

    /**
     * On failure, ServiceCallTask shows the service's message on the splash before failing the
     * task.
     */
    @Override
    protected void call(NetModelCallback<ChannelInfop> callback) {
        ((SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl")).getChannelInfo(mCompose, callback);
    }

    /**
     * Reports true, like BrandTask.
     */
    @Override
    protected boolean hasNeedStartup() {
        return true;
    }
}
