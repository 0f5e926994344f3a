/*
 * Starts a view intent for the url: from the activity when one is given, otherwise from the
 * context as a new task. An empty url does nothing.
 */
package com.pelvitec.movie.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;

/**
 * Opens a link in the app that handles it (a browser, a payment app).
 */
public class OtherAppLinkUtils {

    public static void openURL(Context context, Activity activity, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (activity == null) {
            // Starting an activity from a context that is not an activity needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            (activity != null ? activity : context).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the link, the url itself is shown in a toast instead.
            ToastUtils.showShort(url);
        }
    }
}
