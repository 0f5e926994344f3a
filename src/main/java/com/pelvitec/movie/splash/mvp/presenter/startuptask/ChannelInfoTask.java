package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * Loads the channel's settings (ChannelInfoMgr reads them).
 */
public class ChannelInfoTask extends HTask {

    private SystemSettingModelService mService;

    public ChannelInfoTask(StartupTaskManager manager) {
        super("channel_info_task", manager);
    }

    @Override
    protected void resolveService() {
        mService = (SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl");
    }

    @Override
    protected void runTask() {
        super.runTask();
        mService.getChannelInfo(mCompose, new NetModelCallback<ChannelInfop>() {
            @Override
            public void onSuccess(ChannelInfop channelInfop) {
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
