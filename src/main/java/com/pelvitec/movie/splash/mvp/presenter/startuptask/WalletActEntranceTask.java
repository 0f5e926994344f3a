/*
 * Fetches wallet activity entrance data at startup and, when data is returned, builds a notice
 * from it and hands it to NoticePopManager. A null result still completes successfully, with no
 * notice. A request failure is reported to the startup listener, if any, and fails the task.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletActEntrancep;
import com.pelvitec.movie.commonservice.pay.service.PayModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

import java.util.Objects;

/**
 * 钱包活动入口信息
 */
public class WalletActEntranceTask extends HTask {

    private PayModelService mPayModelService;

    public WalletActEntranceTask(StartupTaskManager manager) {
        super("wallet_act_entrance_task", manager);
    }

    @Override
    protected void resolveService() {
        // mPayModelService is null until this lookup runs; runTask calls it directly.
        mPayModelService = (PayModelService) ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl");
    }

    @Override
    protected void runTask() {
        super.runTask();
        mPayModelService.getWalletActEntrance(mCompose, new NetModelCallback<WalletActEntrancep>() {
            @Override
            public void onSuccess(WalletActEntrancep walletActEntrancep) {
                // A successful request may still deliver null; the task then succeeds without
                // creating a notice.
                if (Objects.isNull(walletActEntrancep)) {
                    finishSuccessTask();
                    return;
                }
                // Only the target URL and the launch image come from the response; notice type,
                // ejection mode and target way are set to fixed values.
                SessionNotice sessionNotice = new SessionNotice();
                sessionNotice.setAndroidUrl(walletActEntrancep.getAuthedTargetUrl());
                sessionNotice.setNoticeType(3);
                sessionNotice.setEjectionMode(1);
                sessionNotice.setTargetWay(0);
                sessionNotice.setFile(walletActEntrancep.getLaunchWindowImg());
                // The notice is pushed before success is reported.
                NoticePopManager.getInstance().pushHeader(sessionNotice);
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
