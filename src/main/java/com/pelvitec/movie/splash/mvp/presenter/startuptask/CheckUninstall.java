/*
 * Finds installed apps that should be removed and asks the user to uninstall each one. runTask
 * asks the system setting service for package names. uninstall() keeps the ones that are
 * installed, adds installed names from the cached ApkUpgrade exact list and any that match its
 * prefix list, and then drops the app's own package. Each remaining package gets its own dialog,
 * and confirming one opens the system uninstall screen with a new request code. finishTask closes
 * the modal if it was opened and records success whether the query failed, nothing matched or a
 * dialog was cancelled.
 */
package com.pelvitec.movie.splash.mvp.presenter.startuptask;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.common.use.util.ArrayUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;
import com.pelvitec.movie.commonservice.systemsetting.service.SystemSettingModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.splash.R;
import com.pelvitec.movie.splash.mvp.presenter.base.HTask;
import com.pelvitec.movie.splash.mvp.presenter.base.StartupTaskManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * 检查需要卸载的app
 */
public class CheckUninstall extends HTask {

    /**
     * Starts at 100 and is raised before each confirmed uninstall, so the first uninstall screen
     * is launched with request code 101 and the second with 102.
     */
    public int currentRequestCode = 100;
    /**
     * Raised by the number of packages offered in one pass, so with three matches it becomes 103,
     * the code the third confirmed uninstall would use.
     */
    public int lastRequestCode = 100;

    private SystemSettingModelService mSystemSettingModelService;
    private List mIntegerList = new ArrayList();
    /**
     * True only between opening the prompts and the next finishTask, so onModalClose is sent at
     * most once for each open.
     */
    private boolean modalOpened = false;

    public CheckUninstall(StartupTaskManager startupTaskManager) {
        super("check_uninstall_task", startupTaskManager);
    }

    @Override protected void resolveService() {
        mSystemSettingModelService = (SystemSettingModelService) ARouterUtils.convertServiceForUri("/system_setting/service/SystemSettingModelServiceImpl");
    }

    @Override protected void runTask() {
        super.runTask();
        // The server reply goes to uninstall(). On failure the error goes to the listener, and the
        // task still ends through finishTask, which records success.
        mSystemSettingModelService.queryUninstallPackageName(mCompose, new NetModelCallback<List<String>>() {
            @Override public void onSuccess(List<String> str) {
                uninstall(str);
            }

            @Override public void onFail(String error) {
                if (startupTaskListener != null) startupTaskListener.onTaskError(error);
                finishTask();
            }
        });
    }

    /**
     * 找出需要卸载的已安装应用并弹窗询问
     */
    private void uninstall(List<String> uninstallPackageNames) {
        Set<String> appPackageSet = new HashSet<>();
        // Installed packages are read through the top activity, and a candidate from any source is
        // offered only if it appears in this set.
        Set<String> installApps = DeviceUtils.getInstallAppPackageNames(AppManager.getAppManager().getTopActivity());

        if (ArrayUtils.isNotEmpty(uninstallPackageNames)) {
            for (String releatedAppPackageName : uninstallPackageNames) {
                if (installApps.contains(releatedAppPackageName)) {
                    appPackageSet.add(releatedAppPackageName);
                    Timber.tag("Uninstall").i("uninstall apk package name for queryUninstallPackageName:" + releatedAppPackageName);
                }
            }
            appPackageSet.addAll(appPackageSet);
        }
        ApkUpgrade upgrade = SystemConfigMrg.INSTANCE.getApkUpgrade();

        List<String> packageNameFullArr = upgrade.getPackageNameFullArr();
        List<String> packageNameFixArr = upgrade.getPackageNameFixArr();
        // Ends early only when the server list gave no installed match and both config lists are
        // empty. Config lists that name nothing installed still reach the empty check further
        // down.
        if (ArrayUtils.isEmpty(packageNameFullArr) && ArrayUtils.isEmpty(packageNameFixArr) && appPackageSet.isEmpty()) {
            finishTask();
            return;
        }
        if (ArrayUtils.isNotEmpty(packageNameFullArr)) {
            for (String releatedAppPackageName : packageNameFullArr) {
                if (installApps.contains(releatedAppPackageName)) {
                    appPackageSet.add(releatedAppPackageName);
                    Timber.tag("Uninstall").i("uninstall apk package name:" + releatedAppPackageName);
                }
            }
        }
        // 按包名前缀匹配已安装应用
        if (ArrayUtils.isNotEmpty(packageNameFixArr)) {
            for (String packageNameFix : packageNameFixArr) {
                for (String releatedAppPackageName : installApps) {
                    // A prefix such as com.example. picks up both com.example.a and com.example.b
                    // when both are installed.
                    if (releatedAppPackageName.startsWith(packageNameFix)) {
                        appPackageSet.add(releatedAppPackageName);
                        Timber.tag("Uninstall").i("uninstall apk package name:" + releatedAppPackageName + ", packageNameFixArr:" + packageNameFix);
                    }
                }
            }
        }
        String packageName = DeviceUtils.getAppPackageName(AppManager.getAppManager().getApp());
        // The app's own package is dropped so it is never offered for removal, even when a list
        // entry or prefix matches it.
        if (appPackageSet.contains(packageName)) appPackageSet.remove(packageName);
        if (appPackageSet.isEmpty()) {
            Timber.tag("Uninstall").i("don't uninstall apk.");
            finishTask();
            return;
        }
        lastRequestCode += appPackageSet.size();
        if (null != startupTaskListener) startupTaskListener.onModalOpen();
        modalOpened = true;
        // One dialog is shown for each package, all at once on the current top activity. The set
        // removes duplicates found by more than one source.
        for (String packageName2 : appPackageSet) {
            Timber.tag("Uninstall").i("uninstall package name now:" + packageName2);
            showDialog(packageName2);
        }
    }

    /**
     * 弹窗询问是否要卸载
     */
    public void showDialog(String apkName) {
        Context context = AppManager.getAppManager().getTopActivity();
        JumpDialog dialog = new JumpDialog(context);
        dialog.setTtitle(context.getString(R.string.common_tips));
        String content = context.getString(R.string.user_update_app_tips);
        dialog.setContent(content);
        dialog.setLeftText(context.getString(R.string.dialog_cancel));
        dialog.setRightText(context.getString(R.string.dialog_sure));
        dialog.setCanTouchOutSide();
        dialog.onConfirmClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                uninstallApk(apkName);
            }
        });
        // Cancelling any one dialog ends the task. Confirming only starts the uninstall screen and
        // leaves the task open.
        dialog.onCancelClickListener(
            new View.OnClickListener() {
                @Override public void onClick(View v) {
                    finishTask();
                }
            });
        dialog.show();
    }

    /**
     * 执行卸载
     */
    public void uninstallApk(String apkName) {
        Uri packageUri = Uri.fromParts("package", apkName, null);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        // The prefix increment raises the code before it is used, so the field always holds the
        // last code sent.
        AppManager.getAppManager().getTopActivity().startActivityForResult(uninstallIntent, ++currentRequestCode);
    }

    @Override public void finishTask() {
        // The flag is cleared before notifying, so repeated calls report the modal closed only
        // once. Success and the base finish still run on every call.
        if (modalOpened) {
            modalOpened = false;
            if (null != startupTaskListener) startupTaskListener.onModalClose();
        }
        startupTaskSuccess();
        super.finishTask();
    }

    @Override protected boolean hasNeedStartup() {
        return true;
    }

    @Override public int runTaskType() {
        return 2;
    }
}
