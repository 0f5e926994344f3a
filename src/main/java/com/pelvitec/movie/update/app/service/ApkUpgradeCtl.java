/*
 * Drives an in-app upgrade from one ApkUpgrade record: it downloads the new package and then, when
 * needed, a dependent-library.zip archive, each through DownloadRes, and finally hands the package
 * to InstallApk. The view registers itself through callView and reports clicks back through the
 * OnUpgradeListener methods. A download click runs the storage-permission check, then downloadApk.
 * Its success stores downloadApkPath and chains into downloadNewLibrary, which ends in
 * onUpdateCompleteClick. downloadTaskCount is fixed in the constructor and tells both stages how
 * to split the single 0–100 progress bar.
 */
package com.pelvitec.movie.update.app.service;

import android.app.Activity;
import android.os.Environment;

import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.commonservice.dialog.service.OnUpgradeListener;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;
import com.pelvitec.movie.commonservice.update.service.UpgradeViewCallback;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class ApkUpgradeCtl implements OnUpgradeListener {

    private ApkUpgrade apkUpgrade;
    private int upgradeType;

    private UpgradeViewCallback upgradeViewCallback;

    /**
     * Number of sequential downloads, 1 or 2; it is the divisor that splits progress and the
     * switch that skips the library stage.
     */
    private int downloadTaskCount = 2; // 下载任务个数

    /**
     * Stays empty until the package download passes its MD5 check; onUpdateCompleteClick will not
     * install while it is empty.
     */
    private String downloadApkPath = ""; // 下载的安装包本地路径

    /**
     * Optional; notified on close, after the view has been dismissed.
     */
    private NormalListener normalListener;

    public ApkUpgradeCtl(ApkUpgrade apkUpgrade, int upgradeType) {
        this.apkUpgrade = apkUpgrade;
        this.upgradeType = upgradeType;

        init();
    }

    /**
     * Sets downloadTaskCount. Type 3 always means one task. Any other type asks ApkUpgrade whether
     * the archive under the library download path needs replacing, and uses two tasks only when it
     * does.
     */
    private void init() {
        // 升级类型为 3 时只下载安装包，不下载新的库
        if (upgradeType == 3) {
            downloadTaskCount = 1;
            Timber.tag("ApkUpgrade").i("just upgrade apk.");
            return;
        }

        // 校验动态库
        boolean libraryNeedUpgrade = apkUpgrade.isUpgradeNewLibrary(ApkLibrary.getDownloadLibPath(), "dependent-library.zip");
        if (libraryNeedUpgrade) {
            Timber.tag("ApkUpgrade").i("need upgrade new library.");
            downloadTaskCount = 2;
        } else {
            downloadTaskCount = 1;
            Timber.tag("ApkUpgrade").i("just upgrade apk.");
        }
    }

    /**
     * callView must have been called first, because the permission success path and the download
     * callbacks use upgradeViewCallback without a null check. On refusal the view gets no status;
     * checkPermission shows the storage-permission prompt instead.
     */
    public void download() {
        checkPermission(new BizCallback() {
            @Override
            public void onSuccess() {
                upgradeViewCallback.showUpgradeViewStatus(2);
                downloadApk();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Second stage, entered only after a verified package download; with a single task it goes
     * straight to installation.
     */
    private void downloadNewLibrary() {
        if (downloadTaskCount == 1) {
            onUpdateCompleteClick();
            return;
        }

        String url = apkUpgrade.getSoVersionNew();
        String targetPath = ApkLibrary.getDownloadLibPath();
        String fileVersion = apkUpgrade.getSoVersionNew();
        String fileMd5 = apkUpgrade.getSoZipMd5New();
        String fileName = "dependent-library.zip";

        new DownloadRes(url, targetPath, fileVersion, fileMd5, fileName).download(new DownloadRes.DownloadCallback() {
            @Override
            public void onFinish(File file) {
                onUpdateCompleteClick();
            }

            @Override
            public void onProgress(int progress) {
                // Library progress fills the upper half: with two tasks a reported 40 becomes 50 +
                // 40 / 2 = 70.
                int currentProgress = 50 + progress / downloadTaskCount;
                upgradeViewCallback.onProgress(currentProgress);
            }

            @Override
            public void onError(String error) {
                // Any failure, including an MD5 mismatch detected inside DownloadRes, leaves the
                // view in status 4, the same status used when installation finds no package path.
                upgradeViewCallback.showUpgradeViewStatus(4);
            }
        });
    }

    // 下载新版本APP
    private void downloadApk() {
        String url = apkUpgrade.getApk();
        String targetPath = getDownloadApkPath();
        String fileVersion = apkUpgrade.getApkVersion();
        String fileMd5 = apkUpgrade.getApkMd5();
        String fileName = "nice-watch.apk";

        new DownloadRes(url, targetPath, fileVersion, fileMd5, fileName).download(new DownloadRes.DownloadCallback() {
            @Override
            public void onFinish(File file) {
                // The verified file's absolute path is what InstallApk opens later; it must be
                // stored before the library stage, which may trigger installation at once.
                downloadApkPath = file.getAbsolutePath();
                downloadNewLibrary();
            }

            @Override
            public void onProgress(int progress) {
                // Package progress fills the whole bar with one task and only the lower half with
                // two, where a reported 80 becomes 80 / 2 = 40.
                int currentProgress = progress / downloadTaskCount;
                upgradeViewCallback.onProgress(currentProgress);
            }

            @Override
            public void onError(String error) {
                upgradeViewCallback.showUpgradeViewStatus(4);
            }
        });
    }

    /**
     * Asks for external storage on the current top activity; on refusal it also opens the
     * permission explanation before calling onError.
     */
    private void checkPermission(BizCallback callback) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        PermissionUtil.externalStorage(activity, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                PermissionUtil.showPmsExternalStorage(activity);

                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * Builds external storage root / apk_dir_name resource / apk-dir; it reads the resource
     * through the top activity, so one must exist.
     */
    public static String getDownloadApkPath() {
        String apkDirName = AppManager.getAppManager().getTopActivity().getResources().getString(R.string.apk_dir_name);
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + apkDirName + File.separator + "apk-dir";
    }

    @Override
    public void onUpdateDownloadClick() {
        download();
    }

    // 升级完成点击回调，安装新版本
    @Override
    public void onUpdateCompleteClick() {
        // Reached both from the view and at the end of the download chain. Here the view callback
        // is null-checked, unlike in the download path, and status 5 is set before the installer
        // starts.
        if (StringUtils.isNotEmpty(downloadApkPath)) {
            if (upgradeViewCallback != null) {
                upgradeViewCallback.showUpgradeViewStatus(5);
            }

            // A new InstallApk on each call; it registers its own receiver, which exits the app
            // once the installed package is added.
            InstallApk installApk = new InstallApk();
            installApk.setInstallPath(downloadApkPath);
            installApk.install();
        } else {
            if (upgradeViewCallback != null) {
                upgradeViewCallback.showUpgradeViewStatus(4);
            }
        }
    }

    @Override
    public void onCloseDialogClick() {

        // Dismisses the view before notifying the caller's listener.
        if (upgradeViewCallback != null) {
            upgradeViewCallback.dismissView();
        }

        if (normalListener != null) {
            normalListener.onClick();
        }
    }

    @Override
    public void onRegisterClick() {
        StartActivityUtils.registerFromUpdate();
    }

    @Override
    public void callView(UpgradeViewCallback callback) {
        // Stores the view callback used for every status and progress update in this class.
        this.upgradeViewCallback = callback;
    }

    public void setNormalListener(NormalListener normalListener) {
        this.normalListener = normalListener;
    }

}
