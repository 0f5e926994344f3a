/*
 * Shows a countdown split into day, hour, minute and second text views, driven by a
 * CountDownManager that this view creates and owns. startCountDownTime replaces any earlier
 * manager, starts the new one and, on each tick, updates the four fields and forwards the value to
 * the optional timeClickListener. On completion it shows a toast and then notifies the listener.
 * destroyCountDownTime stops the manager and drops it.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvitec.movie.commonres.utils.CountDownManager
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.community.R

/**
 * 描述：倒计时
 **/
class CountDownView(context: Context,
                    attrs: AttributeSet?)
    : LinearLayout(context, attrs) {

    private lateinit var tv_day: TextView
    private lateinit var tv_hour: TextView
    private lateinit var tv_minite: TextView
    private lateinit var tv_second: TextView
    /**
     * Last value passed to startCountDownTime; nothing in this class reads it back.
     */
    private var time: Long = 0

    /**
     * Optional outside listener that receives every tick and the completion call when it is
     * non-null; it can be set directly or through setListener.
     */
    var timeClickListener:CountDownManager.TimeClickListener? = null

    private var countDownManager: CountDownManager? = null

    init {

        initView()
    }


    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_count_down, this, true)
        tv_day = findViewById(R.id.tv_day)
        tv_hour = findViewById(R.id.tv_hour)
        tv_minite = findViewById(R.id.tv_minite)
        tv_second = findViewById(R.id.tv_second)
    }

    fun startCountDownTime(time: Long) {
        this.time = time
        // Stops and discards any earlier manager first, so a restart never leaves two timers
        // writing to the same views.
        destroyCountDownTime()
        countDownManager = CountDownManager()
        countDownManager?.setTime(time)
        // A zero time creates and configures the manager but returns before starting it or
        // attaching the listener, so the views keep their current text and no completion toast
        // appears.
        if (time == 0L) {
            return
        }
        countDownManager?.startTimer()
        countDownManager?.setTimeClickListener(object : CountDownManager.TimeClickListener {

            override fun getTime(time: Long) {
                timeClickListener.let {
                    timeClickListener?.getTime(time)
                }
                // The helper's result is read by index: entries 0 to 3 fill day, hour, minute and
                // second, so it must hold at least four items.
                val miniteToTimes = TimesUtils.getMiniteToTimes(time)
                tv_day.text = miniteToTimes[0]
                tv_hour.text = miniteToTimes[1]
                tv_minite.text = miniteToTimes[2]
                tv_second.text = miniteToTimes[3]
            }

            override fun countDownCompelete() {
                // The toast is shown before the outside listener hears of completion.
                ToastUtils.showShort(context.getString(R.string.dialog_finish))
                timeClickListener.let {
                    timeClickListener?.countDownCompelete()
                }
            }
        })
    }

    fun setListener(timeClickListener: CountDownManager.TimeClickListener) {
        this.timeClickListener = timeClickListener
    }

    fun destroyCountDownTime() {
        countDownManager?.destroyTimer()
        countDownManager = null
    }
}
