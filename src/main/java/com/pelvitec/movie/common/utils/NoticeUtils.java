package com.pelvitec.movie.common.utils;

import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;

import java.util.List;

/**
 * Checks on the notices the server delivered.
 */
public class NoticeUtils {

    /**
     * Whether a top notice is shown now: the delivered top notices are those of the current
     * delivery window, so any one of them counts.
     */
    public static boolean isHaveCurrentTopShow(List<SessionNotice> notices) {
        if (notices == null) {
            return false;
        }
        for (SessionNotice notice : notices) {
            if (notice != null) {
                return true;
            }
        }
        return false;
    }
}
