package com.pelvitec.movie.common.utils;

import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;

/**
 * The tips that the base screens show (IView.showMessage). A screen can silence them while it is
 * open (disableShowTip) and let them show again when it closes (enableShowTip).
 */
public class ShowToast {

    private static volatile boolean showTip = true;

    public static void showShort(String message) {
        if (showTip && StringUtils.isNotEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public static void disableShowTip() {
        showTip = false;
    }

    public static void enableShowTip() {
        showTip = true;
    }
}
