package com.pelvitec.movie.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.PermissionUtil;

import java.util.List;

/** Opens the screens of the other modules by their ARouter path. */
public final class Utils {

    private Utils() {
    }

    public static void navigation(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    public static void navigation(Context context, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    /** Opens the screen for a result; the context must be an activity. */
    public static void navigation(Context context, String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation((Activity) context, requestCode);
    }

    /** Opens the screen with the given enter and exit animations. */
    public static void navigation(Context context, String path, Bundle bundle, int enterAnim, int exitAnim) {
        ARouter.getInstance().build(path).with(bundle).withTransition(enterAnim, exitAnim).navigation(context);
    }

    /** Opens the screen once the user grants the permissions; nothing opens when one is refused. */
    public static void navigation(Context context, String path, Bundle bundle, String... permissions) {
        if (permissions == null || permissions.length == 0 || !(context instanceof Activity)) {
            navigation(context, path, bundle);
            return;
        }
        PermissionUtil.requestPermission((Activity) context, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                navigation(context, path, bundle);
            }

            @Override
            public void onRequestPermissionFailure(List<String> refused) {
            }
        }, permissions);
    }
}
