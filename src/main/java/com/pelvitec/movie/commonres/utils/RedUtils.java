package com.pelvitec.movie.commonres.utils;

import com.pelvitec.movie.commonservice.cache.session.SessionManager;

/**
 * Red points that depend on what the user has seen.
 */
public class RedUtils {

    /**
     * The settings point (launcher password notice) shows for a signed-out user who has not
     * opened the account settings yet ("launcher_password" not cached).
     */
    public static boolean isShowSettingRed() {
        SessionManager session = SessionManager.getDefault();
        if (session.isLogin()) {
            return false;
        }
        String seen = session.getCommonCache("launcher_password");
        return seen == null || seen.isEmpty();
    }
}
