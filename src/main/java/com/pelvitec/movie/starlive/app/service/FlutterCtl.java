package com.pelvitec.movie.starlive.app.service;

import android.app.Application;
import android.content.Context;

import com.elroro.star.live.StarLiveSDK;

/**
 * Starts the shared Flutter engine of the live room (with the live plug-ins) once.
 */
public class FlutterCtl {

    private static boolean started;

    public void initFlutterEngine(Context context) {
        if (started) {
            return;
        }
        StarLiveSDK.instance().startEngine((Application) context.getApplicationContext());
        started = true;
    }
}
