/*
 * Counts down to a deadline on a java.util.Timer and reports the remaining milliseconds to a
 * listener about once a second. setTime and setTimeClickListener must come before startTimer,
 * which fixes the deadline as now plus time. Each tick recomputes time from that deadline, so late
 * ticks do not add drift. At zero the listener gets countDownCompelete and the timer is cancelled.
 */
package com.pelvitec.movie.commonres.utils

import android.os.Handler
import android.os.Looper
import com.jess.arms.integration.AppManager

import java.util.Timer
import java.util.TimerTask

class CountDownManager {
    private var time: Long = 0
    private var timeClickListener: TimeClickListener? = null
    private var deadline: Long = 0L
    private val mTimer: Timer by lazy {
        Timer()
    }
    private var mTimerTask: TimerTask? = null

    fun startTimer() {
        deadline = System.currentTimeMillis()
        deadline += time
        initTimerTask()
        // The first tick runs at once. With setTime(3000), it reports about 3000, and a tick
        // roughly 3000 ms later finds time <= 0.
        mTimer.schedule(mTimerTask, 0, 1000)
    }

    fun setTime(time: Long) {
        this.time = time
    }

    fun setTimeClickListener(timeClickListener: TimeClickListener?) {
        this.timeClickListener = timeClickListener
    }

    fun destroyTimer() {
        time = 0
        mTimerTask?.cancel()
        // A cancelled Timer rejects later schedule calls with IllegalStateException. mTimer is
        // created only once, so an instance counts down once.
        mTimer.cancel()
    }

    private fun initTimerTask() {
        mTimerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread. Both callbacks are posted to the UI thread; getTime is
                // dropped when there is no top activity.
                time = deadline - System.currentTimeMillis()
                if (time <= 0) {
                    // 回调第一次时为0时，就不再回调
                    Handler(Looper.getMainLooper()).post { timeClickListener?.countDownCompelete() }
                    destroyTimer()
                } else {
                    AppManager.getAppManager().topActivity?.runOnUiThread {
                        timeClickListener?.getTime(time)
                    }
                }
            }
        }
    }


    interface TimeClickListener {
        fun getTime(time: Long)
        fun countDownCompelete()
    }
}
