/*
 * Fetches the agent configuration through the pay model service and finishes the task from the
 * callback. The returned AgentConfigp is not read here. On failure the error text is appended to a
 * request log file, passed to the listener if one is set, and the task is marked failed.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonres.utils.FileUtil;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.pay.bean.rep.AgentConfigp;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

public class LoadAgentConfigTask extends HTask {

    private PayModelService mPayModelService;

    public LoadAgentConfigTask(StartupTaskManager startupTaskManager) {
        super("agent_config_task", startupTaskManager);
    }

    @Override protected void resolveService() {
        mPayModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
    }

    @Override protected void runTask() {
        super.runTask();
        // The task stays unfinished until one of the callbacks runs, and mCompose is passed with
        // the request.
        mPayModelService.getAppAgent(mCompose, new NetModelCallback<AgentConfigp>() {
            @Override public void onSuccess(AgentConfigp configp) {
                finishSuccessTask();
            }

            @Override public void onFail(String error) {
                // The error is written to the file before the listener is told, so the record
                // exists even when no listener is set.
                FileUtil.textToRequestFile("loadAgentConfig  onFail ="+error+" \n\n");
                if(startupTaskListener!=null) startupTaskListener.onTaskError(error);
                finishFailTask();
            }
        });
    }

    @Override protected boolean hasNeedStartup() {
        return true;
    }

    @Override public int runTaskType() {
        return 1;
    }
}
