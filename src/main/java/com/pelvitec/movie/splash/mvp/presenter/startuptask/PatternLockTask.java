/*
 * Decides at startup whether to show the pattern lock; every branch ends in finishSuccessTask. The
 * lock is requested only when a "patternLock" value is stored in either session cache and the
 * account identifier for the current channel type is non-empty. The outcome of the lock screen
 * never marks the task failed. The task declares itself as not network-based.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.common.use.util.StringUtils;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.net.service.NetModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

/**
 * 启动时按需显示手势锁
 */
public class PatternLockTask extends HTask {

    private NetModelService mNetModelService;

    public PatternLockTask(StartupTaskManager manager) {
        super("pattern_lock_task", manager);
    }

    @Override
    protected void resolveService() {
        mNetModelService = (NetModelService) ARouterUtils.convertServiceForUri("/net/service/NetModelService");
    }

    @Override
    protected void runTask() {
        super.runTask();
        showPatternLock();
    }

    public void showPatternLock() {
        String userName;
        // Phone-number channels identify the user by cellphone number, all others by email.
        if (ChannelInfoMgr.getInstance().isPhoneNumAccount()) {
            userName = SessionManager.getDefault().getSessionUser().getCellphone();
        } else {
            userName = SessionManager.getDefault().getSessionUser().getEmail();
        }
        // A non-empty "patternLock" value in either the common cache or the SP cache is enough to
        // require the lock.
        boolean commonCache = StringUtils.isNotEmpty(SessionManager.getDefault().getCommonCache("patternLock"));
        boolean cacheSP = StringUtils.isNotEmpty(SessionManager.getDefault().getCacheSP("patternLock"));
        boolean isNeedPattern = commonCache || cacheSP;

        // Example: a stored pattern with an empty email on an email channel shows no lock, and the
        // task succeeds at once.
        if (isNeedPattern && StringUtils.isNotEmpty(userName)) {
            mNetModelService.showPatternLock(true, new NetModelCallback() {
                @Override
                public void onSuccess(Object o) {
                    finishSuccessTask();
                }

                @Override
                public void onFail(String msg) {
                    // A failed lock request still counts as success for this task.
                    finishSuccessTask();
                }
            });
        } else {
            finishSuccessTask();
        }

    }

    @Override
    protected boolean isNetTask() {
        // Not a network task, unlike the tasks that override hasNeedStartup instead.
        return false;
    }

    @Override
    public int runTaskType() {
        return 2;
    }
}
