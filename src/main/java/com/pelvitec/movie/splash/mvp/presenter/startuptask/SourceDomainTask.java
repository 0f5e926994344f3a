/*
 * Queries the resource domain configuration during startup. The task succeeds when the query
 * succeeds, without reading the returned map of Domain entries here. On failure it reports the
 * message to the startup listener, if any, and fails.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.systemsetting.bean.Domain;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

import java.util.Map;

/**
 * 加载资源域名配置
 */
public class SourceDomainTask extends HTask {

    private SystemSettingModelService mSystemSettingModelService;

    public SourceDomainTask(StartupTaskManager manager) {
        super("source_domain_task", manager);
    }

    @Override
    protected void resolveService() {
        // mSystemSettingModelService is null until this lookup runs; runTask calls it directly.
        mSystemSettingModelService = (SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl");
    }

    @Override
    protected void runTask() {
        super.runTask();
        mSystemSettingModelService.querySourceDomain(mCompose, new NetModelCallback<Map<String, Domain>>() {
            @Override
            public void onSuccess(Map<String, Domain> stringDomainMap) {
                // The domain map is not read in this callback; success only completes the task.
                finishSuccessTask();
            }

            @Override
            public void onFail(String msg) {
                // The listener is optional; finishFailTask runs either way.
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
    public int runTaskType() {
        return 1;
    }
}
