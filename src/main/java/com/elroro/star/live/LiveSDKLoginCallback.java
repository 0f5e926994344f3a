package com.elroro.star.live;

import android.content.Context;

/**
 * Told the answer of the live SDK to a login.
 */
public interface LiveSDKLoginCallback {

    void onLoginResult(Context context, Boolean isLogin, String msg);
}
