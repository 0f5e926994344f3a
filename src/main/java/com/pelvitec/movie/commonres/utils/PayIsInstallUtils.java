/*
 * Checks through the package manager whether either of two payment apps is installed, and hands a
 * payment link to one of them. Each check method and its pay method use the same package constant,
 * so a pay call targets the app its check looked for. The pay methods do not check installation
 * themselves.
 */
package com.pelvitec.movie.commonres.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Whether the payment apps are on the phone, and handing a payment link to them.
 */
public class PayIsInstallUtils {

    public static final String WEIXIN_PACKAGE = "com.tencent.mm";
    public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that is the
            // only failure turned into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WEIXIN_PACKAGE);
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, ALIPAY_PACKAGE);
    }

    public static void weixinPay(Activity activity, String url) {
        open(activity, url, WEIXIN_PACKAGE);
    }

    public static void aliPay(Activity activity, String url) {
        open(activity, url, ALIPAY_PACKAGE);
    }

    /** Opens the payment link in the given app. */
    private static void open(Activity activity, String url, String packageName) {
        // A null activity or a null or empty link ends the call silently, and nothing is started.
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setPackage limits the view intent to that one app, so no chooser appears and no other
        // app can take the link.
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // When the app is missing, the start fails with an exception that is only printed, and
            // the caller is not told.
            e.printStackTrace();
        }
    }
}
