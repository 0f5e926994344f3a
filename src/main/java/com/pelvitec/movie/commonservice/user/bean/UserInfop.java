/*
 * Holds the user info answer: the user's details in the same SessionUser type that the session
 * cache uses, a withdrawal time limit string and a DpConfig.
 */
package com.pelvitec.movie.commonservice.user.bean;

import com.pelvitec.movie.commonservice.cache.entity.SessionUser;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UserInfop {

    private SessionUser userDetail;
    /**
     * Kept as the string sent; nothing here parses it into a time.
     */
    private String withdrawTimeLimit;
    private DpConfig dpConfig;

    public SessionUser getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(SessionUser userDetail) {
        this.userDetail = userDetail;
    }

    public String getWithdrawTimeLimit() {
        return withdrawTimeLimit;
    }

    public void setWithdrawTimeLimit(String withdrawTimeLimit) {
        this.withdrawTimeLimit = withdrawTimeLimit;
    }

    public DpConfig getDpConfig() {
        return dpConfig;
    }

    public void setDpConfig(DpConfig dpConfig) {
        this.dpConfig = dpConfig;
    }
}
