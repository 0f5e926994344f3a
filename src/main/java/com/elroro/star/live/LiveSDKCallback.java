package com.elroro.star.live;

import android.content.Context;

/**
 * What the live SDK asks of and tells the app once configured (StarLiveSDK.config).
 */
public interface LiveSDKCallback extends LiveSDKLoginCallback {

    void onSdkInitialized(Context context);

    void onUserOffline(Context context);

    void onNeedLogin(Context context);

    boolean onCheckLiveRoomPermission(Context context);

    void onCustomSetClick(Context context, String id, int type, int location, String key, String data);

    void onLogoutResult(Context context, Boolean isLogout, String msg);
}
