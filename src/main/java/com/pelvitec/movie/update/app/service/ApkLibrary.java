package com.pelvitec.movie.update.app.service;

import android.os.Environment;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.R;

import java.io.File;

/**
 * Where the native library of an upgrade is downloaded.
 */
public class ApkLibrary {

    public static String getDownloadLibPath() {
        String apkDirName = AppManager.getAppManager().getApp().getString(R.string.apk_dir_name);
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + apkDirName + File.separator + "lib-dir";
    }
}
