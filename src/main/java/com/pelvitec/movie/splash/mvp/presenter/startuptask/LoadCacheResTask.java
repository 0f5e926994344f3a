/*
 * Starts the cache service's movie scan and reports success as soon as that call returns, without
 * a network request or callback.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.cache.service.CacheService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

public class LoadCacheResTask extends HTask {

    private CacheService mCacheService;

    public LoadCacheResTask(StartupTaskManager startupTaskManager) {
        super("load_cache_res_task", startupTaskManager);
    }

    @Override protected void resolveService() {
        mCacheService = (CacheService) ARouterUtils.convertServiceForUri("/cache/service/CacheService");
    }

    @Override protected void runTask() {
        super.runTask();
        loadMovieCache();
        finishSuccessTask();
    }

    /**
     * mCacheService comes from resolveService and is used without a null check. finishSuccessTask
     * follows as soon as initScanMovie returns.
     */
    private void loadMovieCache() {
        mCacheService.initScanMovie();
    }

    @Override protected boolean isNetTask() {
        return false;
    }

    @Override protected int runTaskType() {
        return 2;
    }
}
