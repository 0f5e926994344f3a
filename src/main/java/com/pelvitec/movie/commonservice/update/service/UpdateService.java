/*
 * Declares the app-upgrade UI: upgrade prompts built from channel info, a channel error or an APK
 * upgrade answer, progress updates for a running download, a version comparison and a way to open
 * the official site. Everything except the version check returns void.
 */
package com.pelvitec.movie.commonservice.update.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelErrorInfo;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;

/**
 * Service looked up by its ARouter path; see UpdateServiceImpl.
 */
public interface UpdateService extends IProvider {

    /**
     * The only overload that takes a plain Android View.OnClickListener; the others take
     * NormalListener.
     */
    void upgradeView(Context context, ChannelInfop channelInfop, View.OnClickListener clickListener);

    /**
     * Same input as the overload above, with a NormalListener instead.
     */
    void upgradeView(Context context, ChannelInfop channelInfop, NormalListener clickListener);

    /**
     * Built from a ChannelErrorInfo instead of a ChannelInfop.
     */
    void upgradeView(Context context, ChannelErrorInfo channelErrorInfo, NormalListener clickListener);

    /** The upgrade dialog of the server's APK upgrade answer; clickListener runs when it closes. */
    void upgradeView(Context context, ApkUpgrade apkUpgrade, NormalListener clickListener);

    void setProgress(int progress);

    /**
     * Argument order matters: the server's version comes first, the local one second.
     */
    boolean isUpdate(String serverVersion, String cloneVersion);

    /**
     * Needs an Activity rather than a plain Context.
     */
    void openUpgradeOfficeWebsite(Activity context);
}
