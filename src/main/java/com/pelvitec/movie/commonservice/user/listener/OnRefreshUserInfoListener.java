package com.pelvitec.movie.commonservice.user.listener;

/**
 * Told to refresh the user shown.
 */
public interface OnRefreshUserInfoListener {

    void refreshLocalUserInfo();
}
