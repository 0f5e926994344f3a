package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Loads the brand of the channel package.
 */
public class BrandTask extends HTask {

    private SystemSettingModelService mService;

    public BrandTask(StartupTaskManager manager) {
        super("brand_task", manager);
    }

    @Override
    protected void resolveService() {
        mService = (SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl");
    }

    @Override
    protected void runTask() {
        super.runTask();
        mService.getBrandInfo(mCompose, new NetModelCallback<SessionBrand>() {
            @Override
            public void onSuccess(SessionBrand brand) {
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
