/*
 * Fetches the start-up ads through the ad model service and, on success, passes any non-null
 * answer to the startup listener before the task finishes.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.ad.service.ADModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Loads the start-up ads and hands the splash ad to the launcher.
 */
public class AdDataTask extends ServiceCallTask<PBootADs> {

    public AdDataTask(StartupTaskManager manager) {
        super("ad_data_task", manager);
    }

    @Override
    protected void call(NetModelCallback<PBootADs> callback) {
        ((ADModelService) ARouterUtils.convertServiceForUri("/ad/service/ADModelService")).loadAdData(mCompose, callback);
    }

    /**
     * Runs before finishSuccessTask, so the ad reaches the launcher first; a null answer still
     * lets the task succeed.
     */
    @Override
    protected void onAnswer(PBootADs ads) {
        if (startupTaskListener != null && ads != null) {
            startupTaskListener.showSplashAD(ads);
        }
    }

    /**
     * Reports true, as ActThemeTask and BrandTask do.
     */
    @Override
    protected boolean hasNeedStartup() {
        return true;
    }
}
