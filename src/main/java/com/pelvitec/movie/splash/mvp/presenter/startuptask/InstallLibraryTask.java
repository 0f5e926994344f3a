/*
 * Decides whether external native libraries must be installed, and installs them through the
 * upgrade service. A startup run first fetches the apk resource config. On success install() reads
 * the cached ApkUpgrade from SystemConfigMrg; on failure checkInternalLib asks the upgrade service
 * to check the built-in library instead. A non-startup run skips the fetch and calls install() on
 * whatever config is cached. The task ends as a success on every branch except a failed internal
 * check, which only shows the network error view.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.update.service.UpgradeService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

import timber.log.Timber;

/**
 * 安装外部library的so库
 */
public class InstallLibraryTask extends HTask {

    private SystemSettingModelService mSystemSettingModelService;

    public InstallLibraryTask(StartupTaskManager startupTaskManager) {
        super("install_library_task", startupTaskManager);
    }

    @Override protected void resolveService() {
        mSystemSettingModelService = (SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl");
    }

    @Override protected void runTask() {
        super.runTask();
        requestApkRes();
    }

    @Override protected void runNotStartupTask() {
        super.runNotStartupTask();
        install();
    }

    private void requestApkRes() {
        mSystemSettingModelService.queryApkRes(mCompose, new NetModelCallback<ApkUpgrade>() {
            @Override public void onSuccess(ApkUpgrade upgrade) {
                // The upgrade argument is not read; install() reads the config from
                // SystemConfigMrg instead.
                install();
            }

            @Override public void onFail(String error) {
                checkInternalLib();
            }
        });
    }

    private void install() {
        ApkUpgrade upgrade = SystemConfigMrg.INSTANCE.getApkUpgrade();
        // With no cached config there is nothing to install, so the task succeeds.
        if (upgrade == null) {
            finishSuccessTask();
            return;
        }
        if (upgrade.isUseExternalLib()) {
            installSo();
        } else {
            finishSuccessTask();
        }
    }

    private void checkInternalLib() {
        UpgradeService upgradeService = (UpgradeService) ARouterUtils.convertServiceForUri("/update/service/UpgradeService");
        upgradeService.checkInternalLibrary(new BizCallback<Boolean>() {
            @Override public void onSuccess(Boolean data) {
                finishSuccessTask();
            }

            @Override public void onSuccess() {
                finishSuccessTask();
            }

            // There is no finish call here, so the task stays open while the network error view is
            // shown.
            @Override public void onError(int code) {
                if (startupTaskListener != null) startupTaskListener.showNetworkErrorView();
            }
        });
    }

    /**
     * so库更新
     */
    public void installSo() {
        // The modal is opened before the upgrade starts and closed in both callbacks, so
        // onModalOpen and onModalClose stay paired.
        if (null != startupTaskListener) startupTaskListener.onModalOpen();
        UpgradeService upgradeService = (UpgradeService) ARouterUtils.convertServiceForUri("/update/service/UpgradeService");
        upgradeService.upgradeRes(
            new BizCallback<String>() {
                @Override public void onSuccess(String data) {
                    Timber.tag("InstallLib").i("install so onSuccess. ");
                    if (null != startupTaskListener) startupTaskListener.onModalClose();
                    finishSuccessTask();
                }

                // An install error is logged with its code but still ends the task as a success,
                // the same as the success callback.
                @Override public void onError(int code) {
                    Timber.tag("InstallLib").i("install so: " + code);
                    if (null != startupTaskListener) startupTaskListener.onModalClose();
                    finishSuccessTask();
                }
            });
    }

    @Override protected boolean hasNeedStartup() {
        return true;
    }

    @Override public int runTaskType() {
        return 2;
    }
}
