/*
 * Fetches the channel package's brand through the system-setting service at start; the task keeps
 * ServiceCallTask's empty onAnswer, so only success or failure reaches the manager.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Loads the brand of the channel package.
 */
public class BrandTask extends ServiceCallTask<SessionBrand> {

    public BrandTask(StartupTaskManager manager) {
        super("brand_task", manager);
    }

    /**
     * Shares its route path with ChannelInfoTask, both casting the lookup to
     * SystemSettingModelService.
     */
    @Override
    protected void call(NetModelCallback<SessionBrand> callback) {
        ((SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl")).getBrandInfo(mCompose, callback);
    }

    /**
     * Reports true, like ChannelInfoTask.
     */
    @Override
    protected boolean hasNeedStartup() {
        return true;
    }
}
