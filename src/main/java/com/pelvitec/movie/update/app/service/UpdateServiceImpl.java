/*
 * Router-registered upgrade service that turns several kinds of version information into an update
 * prompt and runs the download behind it. Three upgradeView overloads show UpdateManager's dialog.
 * A download or complete click then goes through getPermission to download, which writes progress
 * and status into UpdateManager: 2 once permission is granted, 3 when the file finishes, 4 on
 * error. The ApkUpgrade overload hands everything to ApkUpgradeCtl and the popup service instead.
 * isUpdate supplies the version comparison, and openUpgradeOfficeWebsite sends the user to the
 * brand's H5 page.
 */
package com.pelvitec.movie.update.app.service;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.PermissionUtil;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.utils.WebViewUtils;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.api.ClientIdentity;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.commonservice.dialog.service.OnUpdateListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.lvideo.service.OnConfirm;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelErrorInfo;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.commonservice.update.service.UpdateService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.update.mvp.model.data.UpdateManager;
import com.pelvitec.movie.update.mvp.model.listener.UpdateHttpManger;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.List;

/**
 * 升级相关的服务
 */
@Route(path = "/update/service/UpdateService", name = "升级服务")
public class UpdateServiceImpl extends HBizService implements UpdateService {

    /**
     * Gated variant: a dialog appears only when audit is 1, the server bag version is newer than
     * the client version, and a download URL exists. Every other case calls clickListener at once
     * with a null view, so the caller continues without a dialog.
     */
    @Override
    public void upgradeView(Context context, ChannelInfop channelInfop, View.OnClickListener clickListener) {
        String downloadUrl = channelInfop.getBagDownloadUrl();
        int audit = channelInfop.getAudit();
        if (audit == 1){//审核状态开启
            // 判断是否需要更新
            if(!isUpdate(channelInfop.getBagVersion(), ClientIdentity.getDefault().getVersioinId())){
                if (clickListener != null) {
                    clickListener.onClick(null);
                }

                return;
            }

            if (TextUtils.isEmpty(downloadUrl)) {
                if (clickListener != null) {
                    clickListener.onClick(null);
                }

                return;
            }

            // The deleteUrl and initData pair runs before every UpdateManager dialog in this
            // class.
            DataHelper.deleteUrl(channelInfop.getBagVersion(), downloadUrl);
            UpdateManager.getInstance().initData();
            // The force flag is getIsUpdate() == 1, and the brand's H5 URL is passed for both URL
            // parameters.
            UpdateManager.getInstance().showDialog(context, channelInfop.getIsUpdate() == 1 ? true : false, SessionManager.getDefault().getSessionBrand().getH5Url(), SessionManager.getDefault().getSessionBrand().getH5Url(), channelInfop.getBagVersion(), channelInfop.getDescRich(), new OnUpdateListener() {

                @Override
                public void onUpdateDownloadClick() {
                    // A download click marks the update as forced before requesting permission;
                    // the complete click only requests permission and downloads again.
                    UpdateManager.getInstance().setForceUpdate(context, true);
                    getPermission(downloadUrl, channelInfop.getBagVersion());
                }

                @Override
                public void onUpdateCompleteClick() {
                    getPermission(downloadUrl, channelInfop.getBagVersion());
                }

                @Override
                public void onRegisterClick() {

                }

                @Override
                public void onCloseDialogClick() {
                    if (clickListener != null) {
                        clickListener.onClick(null);
                    }
                }

            });
        }else {//审核状态关闭
            if (clickListener != null) {
                clickListener.onClick(null);
            }

            return;
        }

    }

    /**
     * Unconditional variant: it skips the audit and version checks, and for a null ChannelInfop it
     * returns without calling the listener. The force flag comes from isForceUpdate.
     */
    @Override
    public void upgradeView(Context context, ChannelInfop channelInfop, NormalListener clickListener) {
        if (channelInfop == null) {
            return;
        }

        String version = channelInfop.getBagVersion();
        String url = channelInfop.getBagDownloadUrl();
        boolean forceUpdate = channelInfop.isForceUpdate();
        String updateDesc = channelInfop.getDescRich();

        DataHelper.deleteUrl(version, url);
        UpdateManager.getInstance().initData();
        UpdateManager.getInstance().showDialog(context, forceUpdate,
                SessionManager.getDefault().getSessionBrand().getH5Url(),
                SessionManager.getDefault().getSessionBrand().getH5Url(),
                version, updateDesc, new OnUpdateListener() {

            @Override
            public void onUpdateDownloadClick() {
                UpdateManager.getInstance().setForceUpdate(context, true);
                getPermission(url, channelInfop.getBagVersion()); // 权限检查
            }

            @Override
            public void onUpdateCompleteClick() {
                getPermission(url, channelInfop.getBagVersion());
            }

            @Override
            public void onCloseDialogClick() {
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }

            @Override
            public void onRegisterClick() {
                // Registering from the dialog first queues this ChannelInfop as a pending pop in
                // NoticePopManager, then opens registration.
                NoticePopManager.getInstance().setHasNewGroupPop(true);
                NoticePopManager.getInstance().pushPop(channelInfop);
                StartActivityUtils.registerFromUpdate();
            }

        });
    }

    /**
     * For channel errors, getApkUrl holds one or two addresses joined by ##. The first is
     * downloaded; the second, if present, is given to the dialog as backup. For example, a##b
     * downloads a with backup b, while a alone downloads a with an empty backup. A fixed text is
     * passed in the version slot.
     */
    @Override
    public void upgradeView(Context context, ChannelErrorInfo channelErrorInfo, NormalListener clickListener) {
        DataHelper.deleteUrl(channelErrorInfo.getBagVersion(), channelErrorInfo.getApkUrl());
        UpdateManager.getInstance().initData();

        String[] urls = channelErrorInfo.getApkUrl().split("##");
        String newUrl = "";
        if (urls != null && urls.length >= 2) {
            newUrl = urls[1];
        }

        String backupUrl = newUrl;

        UpdateManager.getInstance().showDialog(context, channelErrorInfo.isForceUpdate(), SessionManager.getDefault().getSessionBrand().getH5Url(), SessionManager.getDefault().getSessionBrand().getH5Url(), "请下载最新客户端", channelErrorInfo.getUpdateDesc(), backupUrl, new OnUpdateListener() {

            @Override
            public void onUpdateDownloadClick() {
                UpdateManager.getInstance().setForceUpdate(context, true);
                if (urls != null && urls.length >= 1) {
                    getPermission(urls[0], channelErrorInfo.getBagVersion());
                }
            }

            @Override
            public void onUpdateCompleteClick() {
                if (urls != null && urls.length >= 1) {
                    getPermission(urls[0], channelErrorInfo.getBagVersion());
                }
            }

            @Override
            public void onCloseDialogClick() {
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }

            @Override
            public void onRegisterClick() {

            }

        });
    }

    /**
     * Picks type 2 or 3 for ApkUpgradeCtl and shows the popup service's upgrade view with the
     * controller as its listener; the caller's listener is handed to the controller, which calls
     * it when the view is closed.
     */
    @Override
    public void upgradeView(Context context, ApkUpgrade apkUpgrade, NormalListener clickListener) {
        // without a library of its own (useExternalLib) only the package is downloaded (type 3)
        ApkUpgradeCtl apkUpgradeCtl = new ApkUpgradeCtl(apkUpgrade, apkUpgrade.isUseExternalLib() ? 2 : 3);
        apkUpgradeCtl.setNormalListener(clickListener);
        ((PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService")).showUpgradeView(apkUpgrade, false, apkUpgradeCtl);
    }

    @Override
    public void setProgress(int progress) {
        // Forwards a 0–100 value to UpdateManager; download calls it on every progress event.
        UpdateManager.getInstance().setProgress(progress);
    }

    /**
     * Compares dot-separated numeric versions segment by segment, up to the shorter length. If
     * those segments are equal, any non-zero extra server segment counts as newer. For example,
     * 1.10 vs 1.9 gives true at the second segment, 1.2.1 vs 1.2 gives true from the extra 1, and
     * 1.2 vs 1.2.1 gives false. A null version or a non-numeric segment throws and yields false.
     */
    @Override
    public boolean isUpdate(String serverVersion, String cloneVersion) {
        String[] service = null;
        String[] clone = null;
        int compare = 0;
        try {
            service = serverVersion.split("\\.");
            clone = cloneVersion.split("\\.");
            compare = service.length >= clone.length ? clone.length : service.length;
            for (int i = 0; i < compare; i++) {
                int serviceNumber = Integer.valueOf(service[i]);
                int cloneNumber = Integer.valueOf(clone[i]);

                if (serviceNumber > cloneNumber) {
                    return true;
                }else if (serviceNumber < cloneNumber){
                    return false;
                }
            }
            for (int i = compare; i < service.length; i++) {
                if (Integer.valueOf(service[i]) > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Saves directly under external storage root / apk_dir_name, without the apk-dir subfolder
     * that ApkUpgradeCtl uses, and reports only through UpdateManager. Progress is a whole
     * percentage against totalBytes.
     */
    private void download(String url, String bagVersion) {
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppManager.getAppManager().getTopActivity().getResources().getString(R.string.apk_dir_name);
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(url);
        updateAppBean.setNewVersion(bagVersion);
        updateAppBean.setTargetPath(targetPath);
        updateAppBean.setHttpManager(new UpdateHttpManger());

        UpdateAppManager.download(mContext, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void setMax(long totalBytes) {

            }

            @Override
            public void onProgress(float progress, long totalBytes) {
                setProgress((int) (progress * 100 / totalBytes));
            }

            @Override
            public boolean onFinish(File file) {
                UpdateManager.getInstance().setUpdateStatus(3);
                return true;
            }

            @Override
            public void onError(String msg) {
                UpdateManager.getInstance().setUpdateStatus(4);
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }

        });
    }


    /**
     * Status 2 is set only after storage permission is granted; on refusal nothing is downloaded
     * and only the permission explanation is shown.
     */
    private void getPermission(String url, String bagVersion) {
        Activity activity = AppManager.getAppManager().getTopActivity();
        PermissionUtil.externalStorage(activity, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                    UpdateManager.getInstance().setUpdateStatus(2);
                    download(url, bagVersion);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                PermissionUtil.showPmsExternalStorage(activity);
            }
        });
    }

    @Override
    public void openUpgradeOfficeWebsite(Activity context) {
        // On confirm, the brand's H5 page opens in a web view, with a localized error text for a
        // bad URL, and the calling activity finishes one second later.
        PopupWindowService popupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        popupWindowService.centerPopupOneConfirm(context, context.getString(com.pelvitec.movie.update.R.string.user_website_downlaod_app), context.getString(com.pelvitec.movie.update.R.string.user_download_again), new OnConfirm() {
            @Override
            public void onConfirm() {
                SessionBrand brand = SessionManager.getDefault().getSessionBrand();
                WebViewUtils.startWebViewActivity(context, StringUtils.valueOrEmpty(brand.getH5Url()), context.getString(com.pelvitec.movie.update.R.string.dialog_toast_url_error));
                // 打开官网页面后延时关闭当前页面
                new Handler().postDelayed(() -> context.finish(), 1000);
            }
        });
    }


}
