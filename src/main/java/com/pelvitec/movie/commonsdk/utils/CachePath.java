package com.pelvitec.movie.commonsdk.utils;

import com.common.use.util.Utils;

import java.io.File;

/** Folders the app keeps for itself. */
public final class CachePath {

    private CachePath() {
    }

    /** Where downloaded native libraries are installed, ending with the separator. */
    public static String fetchInstallPath() {
        return new File(Utils.getApp().getFilesDir(), "install_lib").getAbsolutePath() + File.separator;
    }
}
