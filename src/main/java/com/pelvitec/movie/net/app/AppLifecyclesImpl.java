/*
 * Shows a pattern-lock dialog when the app returns to the foreground after more than five minutes
 * in the background. Going to the background stamps nowTime with the clock. Coming back calls
 * checkShowLock, and if it passes, resets nowTime to 0 and shows the dialog on the top activity.
 * isShowLocing stays true from show until the dialog's close listener clears it, which blocks a
 * second dialog.
 */
package com.pelvitec.movie.net.app;

import android.app.Application;
import android.content.Context;

import com.common.use.util.StringUtils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.utils.AppStateTracker;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.net.mvp.ui.dialog.PatternLockDialog;
import com.squareup.leakcanary.LeakCanary;

/**
 * 管理Application生命周期
 */
public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {
    }

    long nowTime = 0;

    @Override
    public void onCreate(Application application) {
        // LeakCanary's heap-analysis process gets no foreground tracking.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
        AppStateTracker.track(application, new AppStateTracker.AppStateChangeListener() {

            @Override
            public void appTurnIntoForeground() {
                if (checkShowLock()) {
                    // 展示锁屏
                    setNowTime(0);
                    PatternLockDialog patternLockDialog = new PatternLockDialog(AppManager.getAppManager().getTopActivity(), PatternLockDialog.LOCK_TYPE_LOCKING);
                    patternLockDialog.setCloseListener(new PatternLockDialog.PatternLockCloseListener() {
                        @Override
                        public void onCLose() {
                            isShowLocing = false;
                        }
                    });
                    patternLockDialog.show();
                    isShowLocing = true;
                }
            }

            @Override
            public void appTurnIntoBackGround() {
                setNowTime(System.currentTimeMillis());
            }
        });
    }

    boolean isShowLocing;

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * 判断是否展示锁屏
     * 1.应用切换前台展示
     * 2.距离应用从后台切换到前台锁屏展示时间大于5分钟
     */
    public boolean checkShowLock() {
        boolean showLock = false;
        // Example: backgrounded at t and back at t + 360000 ms gives 360000 > 300000, so the check
        // goes on; at t + 240000 it returns false. A nowTime of 0 always fails.
        if (nowTime > 0 && System.currentTimeMillis() - nowTime > 5 * 60 * 1000 && !isShowLocing) {
            // 开启了锁屏设置
            String phone = SessionManager.getDefault().getSessionUser().getCellphone();
            // Needs both a stored patternLock value and a non-empty cellphone on the session user.
            if (StringUtils.isNotEmpty(SessionManager.getDefault().getCommonCache("patternLock"))
                    && StringUtils.isNotEmpty(phone)
            ) {
                showLock = true;
            }
        }
        return showLock;
    }

    @Override
    public void onTerminate(Application application) {

    }
}
