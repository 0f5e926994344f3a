package com.pelvitec.movie.commonservice.api;

import android.content.pm.PackageInfo;

import com.common.use.util.Utils;
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer;

/**
 * Who the client is: terminal kind, channel (package id), package code and app version.
 */
public class ClientIdentity {

    /** Terminal kind of this client: Android. */
    public static final int TERMINAL_ANDROID = 1;

    private static final ClientIdentity DEFAULT = new ClientIdentity();

    public static ClientIdentity getDefault() {
        return DEFAULT;
    }

    public int getTerminal() {
        return TERMINAL_ANDROID;
    }

    public String getChannel() {
        return ServiceTransfer.getInstance().getChannel();
    }

    public String getPackageId() {
        return ServiceTransfer.getInstance().getChannel();
    }

    public String getPackageCode() {
        return ServiceTransfer.getInstance().getPackageCode();
    }

    /** The app's version name, e.g. "1.0.0". */
    public String getVersioinId() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
