package com.pelvitec.movie.commonservice.utils;

import android.content.Context;

import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.util.UUID;

/**
 * The device's unique code, kept in the session config.
 */
public class UCodeUtil {

    /** A fresh unique code for this device: 32 hex characters. */
    public static String getUniqueCode(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Stores the code as the device's UUID. */
    public static void writeNewUUID(String uuid) {
        SessionManager.getDefault().setUUID(uuid);
    }
}
