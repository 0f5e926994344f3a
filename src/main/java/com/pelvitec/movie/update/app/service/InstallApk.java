/*
 * Installs a downloaded package and exits the running app once the system reports that package as
 * added. The caller sets the file path. install then reads the package name from the archive and
 * registers a receiver on the application context for package-added and package-replaced
 * broadcasts. Only after that does it launch the system installer, so the receiver exists before
 * any broadcast can arrive. The receiver unregisters itself after it triggers the exit.
 */
package com.pelvitec.movie.update.app.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

import timber.log.Timber;

public class InstallApk {

    private String installPackageName;
    private String installPath;

    private InstallBroadcastReceiver installBroadcastReceiver;

    /**
     * setInstallPath must be called first, because the path is used both to read the archive and
     * to start the installer.
     */
    public void install() {
        // The package to wait for is the one inside the downloaded file.
        PackageInfo apkInfo = AppManager.getAppManager().getTopActivity().getPackageManager().getPackageArchiveInfo(installPath, 0);
        // If the archive cannot be parsed the name is null, and the receiver then reacts to any
        // added package.
        installPackageName = apkInfo != null ? apkInfo.packageName : null;
        installBroadcastReceiver = new InstallBroadcastReceiver(installPackageName);
        registerInstallBroadcastReceiver();
        // 安装应用
        Activity activity = AppManager.getAppManager().getTopActivity();
        AppUpdateUtils.installApp(activity, new File(installPath));
    }

    public void registerInstallBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addDataScheme("package");

        // Registered on the application context, so the registration does not depend on the top
        // activity's lifetime.
        AppManager.getAppManager().getTopActivity().getApplicationContext().registerReceiver(installBroadcastReceiver, intentFilter);
    }

    public void unregisterInstallBroadcastReceiver() {
        AppManager.getAppManager().getTopActivity().getApplicationContext().unregisterReceiver(installBroadcastReceiver);
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    private class InstallBroadcastReceiver extends BroadcastReceiver {

        private String installPackageName;

        public InstallBroadcastReceiver(String installPackageName) {
            this.installPackageName = installPackageName;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Timber.tag("InstallBR").i("intent:" + intent.toString());
            // Only ACTION_PACKAGE_ADDED leads to the exit; a REPLACED broadcast also matches the
            // filter but is only logged.
            if (StringUtils.equalsIgnoreCase(action, Intent.ACTION_PACKAGE_ADDED)) {
                String currentPackageName = intent.getData().getSchemeSpecificPart();
                Timber.tag("InstallBR").i("currentPackageName:" + currentPackageName);
                // A broadcast for another package returns early and keeps the receiver registered
                // for the next one.
                if (installPackageName != null && !installPackageName.equals(currentPackageName)) {
                    return;
                }
                AppManager.getAppManager().appExit();

                unregisterInstallBroadcastReceiver();
            }
        }
    }

}
