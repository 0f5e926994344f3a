/*
 * Runs a fixed series of local setup steps and reports success right away, with no network
 * request. It installs an HValues instance as the Values instance, initialises the system detector
 * with the application, starts the operation service, clears the community session and empties the
 * video pre-cache.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.hview.precache.PreVideoCache;
import com.pelvitec.movie.common.sys.SystemDetector;
import com.pelvitec.movie.commonres.value.HValues;
import com.pelvitec.movie.commonres.value.Values;
import com.pelvitec.movie.commonservice.community.service.CommunityBizService;
import com.pelvitec.movie.commonservice.operation.service.OperationManager;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

public class InitServiceTask extends HTask {

    private CommunityBizService communityBizService;

    public InitServiceTask(StartupTaskManager startupTaskManager) {
        super("init_service_task", startupTaskManager);
    }

    @Override protected void resolveService() {
        communityBizService = (CommunityBizService) ARouterUtils.convertServiceForUri("/community/CommunityBizServiceImpl");
    }

    @Override protected void runTask() {
        super.runTask();
        initService();
        finishSuccessTask();
    }

    private void initService() {
        Values.setInstance(
            new HValues()
        );
        // The application object from AppManager is passed here, not the top activity.
        SystemDetector.getInstance().init(AppManager.getAppManager().getApp());
        OperationManager.getInstance().initOperationService();
        // communityBizService comes from resolveService and is used without a null check, so that
        // lookup must have found the implementation.
        communityBizService.cleanSession();
        PreVideoCache.INSTANCE.cleanCache();
    }

    @Override protected boolean isNetTask() {
        return false;
    }

    @Override protected int runTaskType() {
        return 2;
    }
}
