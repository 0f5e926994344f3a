package com.pelvitec.movie.net.mob;

import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

/**
 * The identity that every request carries in its X-Client-Identity header: the device's id, kept
 * by the session (made once, then stored), the same for every address the app calls.
 */
public class PhoneInfoManager {

    private static final PhoneInfoManager INSTANCE = new PhoneInfoManager();

    public static PhoneInfoManager getInstance() {
        return INSTANCE;
    }

    public String mobIdentity(String url) {
        String uuid = SessionManager.getDefault().getUUId();
        if (StringUtils.isEmpty(uuid)) {
            SessionManager.getDefault().initUUID();
            uuid = SessionManager.getDefault().getUUId();
        }
        return StringUtils.emptyString(uuid);
    }
}
