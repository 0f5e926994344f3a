package com.pelvitec.movie.commonservice.utils;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds services, pages and classes by their ARouter path.
 */
public class ARouterUtils {

    /**
     * The service registered under the path, initialised by ARouter; null when none is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T convertServiceForUri(String uri) {
        return (T) ARouter.getInstance().build(uri).navigation();
    }

    /**
     * The class registered under the path, or null when none is.
     */
    public static Class<?> convertClazzForUri(String uri) {
        Postcard postcard = ARouter.getInstance().build(uri);
        try {
            LogisticsCenter.completion(postcard);
        } catch (Exception e) {
            return null;
        }
        return postcard.getDestination();
    }

    public static void navigation(Activity activity, String uri) {
        ARouter.getInstance().build(uri).navigation(activity);
    }

    public static void navigation(Activity activity, String uri, Bundle bundle) {
        ARouter.getInstance().build(uri).with(bundle).navigation(activity);
    }
}
