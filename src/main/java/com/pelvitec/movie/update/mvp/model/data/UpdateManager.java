package com.pelvitec.movie.update.mvp.model.data;

import android.content.Context;

import com.pelvitec.movie.commonservice.dialog.service.OnUpdateListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

/**
 * The update dialog of an app update (shown by the dialog module) and its download state:
 * 1 before the download, 2 downloading, 3 done, 4 failed.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    private int updateStatus = 1;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    private PopupWindowService popup() {
        return ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
    }

    public void initData() {
        updateStatus = 1;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void showDialog(Context context, boolean forceUpdate, String link, String h5DownUrl, String version, String updateInfo, OnUpdateListener listener) {
        popup().upgradeView(context, forceUpdate, link, h5DownUrl, version, updateInfo, listener);
    }

    /** With a second download address (backupUrl) and no register button. */
    public void showDialog(Context context, boolean forceUpdate, String link, String h5DownUrl, String version, String updateInfo, String backupUrl, OnUpdateListener listener) {
        popup().upgradeView(context, forceUpdate, link, h5DownUrl, version, updateInfo, backupUrl, false, listener);
    }

    public void setForceUpdate(Context context, boolean hasClose) {
        popup().setForceUpdate(context, hasClose);
    }

    public void setProgress(int progress) {
        popup().setProgress(progress);
    }

    public void setUpdateStatus(int status) {
        updateStatus = status;
        popup().setUpdateStatus(status);
    }
}
