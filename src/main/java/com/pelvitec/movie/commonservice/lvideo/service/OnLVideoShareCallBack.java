/*
 * Callback that a video share sheet calls, one method per action; only downCallBack takes an
 * argument, the useThridApp flag.
 */
package com.pelvitec.movie.commonservice.lvideo.service;

/**
 * Actions of the video share sheet.
 */
public interface OnLVideoShareCallBack {

    void copyCallBack();

    void reportCallBack();

    void buyVideoCallBack();

    void buyVipCallBack();

    void downCallBack(boolean useThridApp);

    void showChangeUserLine();

    void showPost();
}
