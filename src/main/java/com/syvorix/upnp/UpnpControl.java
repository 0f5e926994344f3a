/*
 * Casts media to a selected UPnP renderer: it starts device search, records the chosen device,
 * sends play, pause, stop, seek and volume commands through ClingPlayControl, and reports the
 * results to a single IDeviceListener. init must run before searchDevice, setDeviceListener,
 * onStartPlay or onDestroy, because it creates the UpnpService, the PlayStatusService and the
 * polling timer that those methods use. After a successful play with a listener set, the timer
 * requests position info about once a second and sends each PositionInfo to the listener until
 * onReleasePlay or onDestroy cancels it. Error codes 10, 11 and 12 passed to onDeviceError mark a
 * null device on connect, a pause failure and a play failure.
 */
package com.syvorix.upnp;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.syvorix.upnp.control.ClingPlayControl;
import com.syvorix.upnp.control.callback.ControlCallback;
import com.syvorix.upnp.control.callback.ControlReceiveCallback;
import com.syvorix.upnp.entity.ClingDevice;
import com.syvorix.upnp.entity.ClingDeviceList;
import com.syvorix.upnp.entity.IResponse;
import com.syvorix.upnp.service.PlayStatusService;
import com.syvorix.upnp.service.UpnpService;
import com.syvorix.upnp.service.manager.ClingManager;
import com.syvorix.upnp.util.Utils;

import org.fourthline.cling.support.model.PositionInfo;

public class UpnpControl {


    //--------------- UpnpService ---------------  start

    private PlayStatusService playStatusService;
    /**
     * Null until init runs.
     */
    private UpnpService upnpService;
    /**
     * May be null; every callback checks it before use, so commands still run without a listener.
     */
    private IDeviceListener deviceListener;
    private PlayCountDownTime mPlayCountDownTime;

    // Cling库
    private ClingPlayControl mClingPlayControl = new ClingPlayControl();
    /**
     * Stored as given, not converted to the application context, and passed to the services and to
     * the AVTransport and RenderingControl registrations.
     */
    private Context mContext;

    public UpnpControl(Context context) {
        mContext = context;

    }

    /**
     * 初始化
     */
    public void init() {
        upnpService = new UpnpService(mContext);
        playStatusService = new PlayStatusService(mContext);
        // A duration of Long.MAX_VALUE keeps the timer ticking every 1000 ms with no practical
        // end, so polling stops only when it is cancelled.
        mPlayCountDownTime = new PlayCountDownTime(Long.MAX_VALUE, 1000);
    }

    /**
     * 搜索服务
     */
    public void searchDevice() {
        upnpService.startSearchService();
    }


    /**
     * 连接设备
     *
     * @param device :设备
     */
    public void connectDevice(ClingDevice device) {
        // A null device reports code 10 and leaves the current selection unchanged.
        if (Utils.isNull(device)) {
            if (null != deviceListener) {
                deviceListener.onDeviceError(10, "connect device error!");
            }
            return;
        }
        // 连接设备
        ClingManager.getInstance().setSelectedDevice(device);
    }

    /**
     * 播放
     *
     * @param url :播放地址
     */
    public void play(String url, String title) {
        // This overload takes no author or album, unlike the manager's playNew.
        mClingPlayControl.playNew(url, title, new ControlCallback() {
            @Override
            public void success(IResponse response) {
                // Registry with the AVTransport service
                ClingManager.getInstance().registerAVTransport(mContext);
                // Registry with the RenderingControl service
                ClingManager.getInstance().registerRenderingControl(mContext);

                if (null != deviceListener) {
                    deviceListener.playSuccess();
                    // onStartPlay sits inside the listener check, so without a listener neither
                    // the polling timer nor the status receivers start.
                    onStartPlay();
                }

                // Runs even when no listener is set; the position info returned is then dropped in
                // receive.
                getVideoInfo();
            }

            @Override
            public void fail(IResponse response) {
                if (null != deviceListener) {
                    deviceListener.playError();
                }
            }
        });
    }

    /**
     * Asynchronous: the result arrives in receive, success does nothing, and failure is only
     * logged.
     */
    public void getVideoInfo() {
        mClingPlayControl.getPositionInfo(new ControlReceiveCallback() {
            @Override
            public void success(IResponse response) {

            }

            @Override
            public void receive(IResponse response) {
                // Assumes the response payload is a PositionInfo; any other type throws
                // ClassCastException here.
                PositionInfo info = (PositionInfo) response.getResponse();
                if (null != deviceListener) {
                    deviceListener.videoInfo(info);
                }
            }

            @Override
            public void fail(IResponse response) {
                Log.i("TTT", "response:" + response);
            }
        });
    }

    /**
     * 播放暂停
     */
    public void onPause() {
        // Failure is reported as code 11.
        mClingPlayControl.pause(new ControlCallback() {
            @Override
            public void success(IResponse response) {
                if (null != deviceListener) {
                    deviceListener.onPause();
                }
            }

            @Override
            public void fail(IResponse response) {
                if (null != deviceListener) {
                    deviceListener.onDeviceError(11, "play pause error");
                }
            }
        });
    }

    /**
     * 播放
     */
    public void onPlay() {
        // Resumes the current item without loading a new URL; failure is reported as code 12.
        mClingPlayControl.play(new ControlCallback() {
            @Override
            public void success(IResponse response) {
                if (null != deviceListener) {
                    deviceListener.onPlay();
                }
            }

            @Override
            public void fail(IResponse response) {
                if (null != deviceListener) {
                    deviceListener.onDeviceError(12, "play play error");
                }
            }
        });
    }

    /**
     * 停止播放
     */
    public void onStop() {
        mClingPlayControl.stop(new ControlCallback() {
            @Override
            public void success(IResponse response) {
                if (null != deviceListener) {
                    // The listener receives a fixed 12 as playId, and a stop failure is not
                    // reported.
                    deviceListener.onStop(12);
                }
            }

            @Override
            public void fail(IResponse response) {

            }
        });
    }

    /**
     * 快进/快退
     *
     * @param time
     */
    public void seekTo(int time) {
        // The outcome is only logged under the seekTo tag; the listener is not told.
        mClingPlayControl.seek(time, new ControlCallback() {
            @Override
            public void success(IResponse response) {
                //seek success
                Log.e("seekTo", "seek success");
            }

            @Override
            public void fail(IResponse response) {
                //seek fail
                Log.e("seekTo", "seek fail");
            }
        });
    }

    /**
     * 设置音量
     *
     * @param isAddVolume
     */
    public void setVolume(final boolean isAddVolume) {
        // Reads the current volume, then issues a second request for one step up or down; for
        // example, 37 with isAddVolume true sends 38.
        mClingPlayControl.getVolume(new ControlReceiveCallback() {
            @Override
            public void receive(IResponse response) {
                // Unboxes the payload as Integer, so a null or non-Integer response throws here.
                int currentVolume = (Integer) response.getResponse();
                if (isAddVolume) {
                    currentVolume++;
                } else {
                    currentVolume--;
                }

                // Keeps the volume within 0 to 100: stepping up from 100 gives 101 and stepping
                // down from 0 gives -1, and both return without sending a request.
                if (currentVolume > 100 || currentVolume < 0) return;
                Log.i("TTT", "setVolume currentVolume:" + currentVolume);
                mClingPlayControl.setVolume(currentVolume, new ControlReceiveCallback() {
                    @Override
                    public void success(IResponse response) {
                        Log.i("TTT", "setVolume success response:" + response);
                    }

                    @Override
                    public void fail(IResponse response) {
                        Log.i("TTT", "setVolume fail response:" + response);
                    }

                    @Override
                    public void receive(IResponse response) {
                        Log.i("TTT", "setVolume receive response:" + isAddVolume);
                    }
                });
            }

            @Override
            public void success(IResponse response) {

            }

            @Override
            public void fail(IResponse response) {

            }
        });
    }

    /**
     * 设置音量加
     */
    public void addVolume() {
        setVolume(true);
    }

    /**
     * 设置音量减
     */
    public void minusVolume() {
        setVolume(false);
    }

    /**
     * 断开连接
     */
    public void onDestroy() {
        // onReleasePlay catches its own exceptions, so running it last cannot keep the unbind and
        // the two destroy calls from happening.
        upnpService.unbindService();
        ClingManager.getInstance().destroy();
        ClingDeviceList.getInstance().destroy();
        onReleasePlay();
    }

    /**
     * 开始播放
     */
    public void onStartPlay() {
        // Starting the timer gives the first position request at once and then one about every
        // second.
        mPlayCountDownTime.start();
        playStatusService.registerReceivers();
    }

    /**
     * 释放播放状态
     */
    public void onReleasePlay() {
        // Any exception from cancel or unregister is printed and swallowed; for example, calling
        // this before init raises a NullPointerException that is caught here.
        try {
            mPlayCountDownTime.cancel();
            playStatusService.unregister();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置设备监听
     *
     * @param deviceListener :设备监听
     */
    public void setDeviceListener(IDeviceListener deviceListener) {
        // The same listener goes to both services, which exist only after init; before that this
        // line throws NullPointerException.
        this.deviceListener = deviceListener;
        upnpService.setDeviceListener(deviceListener);
        playStatusService.setDeviceListener(deviceListener);
    }


    //--------------- UpnpService --------------- end

    public class PlayCountDownTime extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public PlayCountDownTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick logs the remaining milliseconds and requests position info, which reaches the
         * listener through videoInfo.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            Log.i("TTT", "onTick:" + millisUntilFinished);
            getVideoInfo();
        }

        /**
         * With the Long.MAX_VALUE duration set in init, this is not reached in practice.
         */
        @Override
        public void onFinish() {

        }
    }
}
