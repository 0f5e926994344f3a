package com.syvorix.upnp;

import com.syvorix.upnp.entity.ClingDevice;

import org.fourthline.cling.support.model.PositionInfo;

/**
 * Receives events from UpnpControl and its services. UpnpControl reports error code 10 for a null
 * device, 11 for a failed pause and 12 for a failed play.
 */
public interface IDeviceListener {

    //--------------- 设备反馈 ---------------

    /**
     * 增加设备
     *
     * @param device :增加的设备
     */
    void addDevice(ClingDevice device);

    /**
     * 移除设备
     *
     * @param device :移除的设备
     */
    void removeDevice(ClingDevice device);

    //--------------- 播放控制反馈  ---------------

    /**
     * 播放
     */
    void onPlay();

    /**
     * 视频时间信息
     */
    void videoInfo(PositionInfo info);

    /**
     * 播放中
     */
    void onPlaying();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 停止
     */
    void onStop(int playId);

    /**
     * 设备错误
     *
     * @param status
     */
    void onDeviceError(int status, String msg);


    /**
     * 投屏开始播放
     */
    void playSuccess();

    /**
     * 投屏播放失败
     */
    void playError();

    /**
     * 投屏加载中
     */
    void playLoading();
}
