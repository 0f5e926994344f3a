/*
 * Keeps a clock label and a battery indicator on the video screen up to date. getSystemInfo fills
 * both once, and startTimerGetInfo repeats the same refresh on each TimerHandler interval until
 * destroyView finishes the timer. The caller supplies both views and the context used for the
 * battery query.
 */
package com.pelvitec.movie.commonres.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.TextView;

import com.common.use.util.TimerHandler;
import com.pelvitec.movie.commonres.widget.BatteryView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @desc: 视频播放界面显示的时间、电量信息
 */

public class VideoPhoneView {

    //当前时间
    private TextView tvSystemTime;
    private BatteryView mBatteryView;
    private TimerHandler timerHandler;
    private Context mContext;

    public VideoPhoneView(BatteryView batteryView, TextView textView, Context context) {
        this.mBatteryView = batteryView;
        this.tvSystemTime = textView;
        this.mContext = context;
        // The timer is built once here; startTimerGetInfo attaches its listener and destroyView
        // finishes it.
        timerHandler = new TimerHandler(Integer.MAX_VALUE, 60 * 1000);
    }

    /**
     * 设置当前系统时间
     */
    private void setSystemTime() {
        long systime = System.currentTimeMillis();
        // A new formatter is made on each call. The 24-hour pattern gives, for example, "09:05"
        // for 9:05 am in the device's default time zone.
        DateFormat mFormatter = new SimpleDateFormat("HH:mm");
        try {
            String currTime = mFormatter.format(new Date(systime));
            tvSystemTime.setText(currTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取当前电池电量
     *
     * @param context
     */
    public void getBatteryLevel(Context context) {
        // Registering a null receiver returns the sticky battery broadcast without registering
        // anything, so there is nothing to unregister later.
        Intent batteryInfoIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The raw EXTRA_LEVEL, or -1 when the extra is missing, is passed straight to the battery
        // view.
        int level = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        mBatteryView.setPower(level);
    }


    /**
     * 获取设备相关信息
     */
    public void getSystemInfo() {
        setSystemTime();
        getBatteryLevel(mContext);


    }

    public void startTimerGetInfo() {
        // Each interval does the same work as getSystemInfo; autoFinish does nothing.
        timerHandler.setExecTimerListener(new TimerHandler.ExecTimerListener() {
            @Override
            public void execInterval(int count) {
                setSystemTime();
                getBatteryLevel(mContext);
            }

            @Override
            public void autoFinish() {

            }
        });
        timerHandler.startTime();
    }

    /**
     * Call when the screen is torn down so the timer stops updating these views.
     */
    public void destroyView() {
        timerHandler.execFinish();
    }
}
