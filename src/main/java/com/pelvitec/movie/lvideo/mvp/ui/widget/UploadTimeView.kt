/*
 * Lets the user pick a start time and an end time for a clip, each shown in its own field. Tapping
 * a field opens a time-selection popup from a PopupWindowService that is looked up by route. The
 * popup's options come from TimeSelectDatahelper, built from the bounds stored by setTime. The
 * choice is written back as text and as hour, minute and second fields, which getStartTime and
 * getEndTime turn into total seconds. setTime should run before the fields are tapped, or every
 * bound stays 0.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.dialog.service.TimeSelectListener
import com.pelvitec.movie.commonservice.pay.bean.rep.TimeSelect
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.mvp.model.data.TimeSelectDatahelper

class UploadTimeView: LinearLayout {

    /**
     * Assigned in initView by casting the service found at the dialog route.
     */
    lateinit var mPopupWindowService: PopupWindowService
    private var onStartTimeClickListener: View.OnClickListener? = null
    private var onEndTimeClickListener: View.OnClickListener? = null
    /**
     * time, minTime and maxTime stay 0 until setTime is called, and they are only read when a
     * field is tapped.
     */
    private var time: Int = 0
    private var minTime: Int = 0
    private var maxTime: Int = 0
    /**
     * Written by the popup callback. They stay 0 until a start is chosen, so getStartTime returns
     * 0 before then.
     */
    internal var startHour: Int = 0
    internal var startMinute: Int = 0
    internal var startSecond: Int = 0
    internal var endHour: Int = 0
    internal var endMinute: Int = 0
    internal var endSecond: Int = 0
    private lateinit var tv_try_clip: TextView
    internal lateinit var tv_start_time: TextView
    internal lateinit var tv_end_time: TextView

    constructor(context: Context,attributeSet: AttributeSet?)
            :super(context,attributeSet){
        initView()
    }

    fun initView(){

        //加载布局
        var view: View = LayoutInflater.from(context).inflate(R.layout.view_upload_time, null, false)
        var mayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        view.layoutParams = mayoutParams
        addView(view)
        //初始化控件
        initFindViewById()
        mPopupWindowService = ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService

        tv_start_time.setOnClickListener {
            // The enabled background marks the field while its popup is open, and either popup
            // outcome puts the normal background back.
            tv_start_time.setBackgroundResource(R.drawable.tv_upload_time_enable_bg)
            // Start options run from 0 against the stored time and minTime, and the !! throws if
            // the helper returns null.
            var timeList = TimeSelectDatahelper.getStartTime(0, time, minTime)!!
            showDialog(tv_start_time, timeList, true)
            // The outside listener is called only after the popup has been requested.
            onStartTimeClickListener?.onClick(it)
        }

        tv_end_time.setOnClickListener {
            tv_end_time.setBackgroundResource(R.drawable.tv_upload_time_enable_bg)
            // End options depend on the start currently chosen, so a new start changes the list
            // the next time this field is tapped.
            var timeList = TimeSelectDatahelper.getEndTime(getStartTime(), time, minTime, maxTime)!!
            showDialog(tv_end_time,timeList, false)
            onEndTimeClickListener?.onClick(it)
        }

    }

    /**
     * 点击开始时间
     * @param onClickListener
     */
    fun setOnStartTimeOnClick(onClickListener: View.OnClickListener) {
        this.onStartTimeClickListener = onClickListener
    }

    /**
     * 点击结束时间
     * @param onClickListener
     */
    fun setOnEndTimeOnClick(onClickListener: View.OnClickListener) {
        this.onEndTimeClickListener = onClickListener
    }

    /**
     * 设置是否可点击
     * @param enable
     */
    fun setEnable(enable: Boolean) {
        tv_start_time.isEnabled = enable
        tv_end_time.isEnabled = enable
        // tv_try_clip has no click handling in this class, but its enabled state is switched here
        // as well.
        tv_try_clip.isEnabled = enable
    }

    /**
     * Only stores the bounds and does not change any time already shown.
     */
    fun setTime(time: Int, minTime: Int, maxTime: Int){
        this.time = time
        this.minTime = minTime
        this.maxTime = maxTime
    }


    private fun showDialog(
        timeView: TextView, timeSelects: MutableList<TimeSelect>, isStartTime: Boolean) {
        mPopupWindowService.timeSelectView(context, timeSelects, object : TimeSelectListener {
            override fun getTimer(hour: Int, minute: Int, second: Int) {
                // A zero hour drops the hour part, so (0, 5, 7) shows "05:07" and (1, 2, 3) shows
                // "01:02:03".
                if (hour == 0) {
                    timeView.text = "${getHandleTime(minute)}:${getHandleTime(second)}"
                } else {
                    timeView.text = "${getHandleTime(hour)}:${getHandleTime(minute)}:${getHandleTime(second)}"
                }

                // The text goes to timeView in both cases, but only the fields for the chosen side
                // are overwritten.
                if (isStartTime) {
                    tv_start_time.setBackgroundResource(R.drawable.tv_upload_time_bg)
                    startHour = hour
                    startMinute = minute
                    startSecond = second
                } else {
                    tv_end_time.setBackgroundResource(R.drawable.tv_upload_time_bg)
                    endHour = hour
                    endMinute = minute
                    endSecond = second
                }

            }

            // Cancelling only restores the background and keeps any time chosen earlier.
            override fun cancel() {
                if (isStartTime) {
                    tv_start_time.setBackgroundResource(R.drawable.tv_upload_time_bg)
                } else {
                    tv_end_time.setBackgroundResource(R.drawable.tv_upload_time_bg)
                }
            }
        })
    }

    fun getStartTime(): Int {
        // For example, 1h 2m 3s gives 3600 + 120 + 3 = 3723 seconds.
        return startHour * 3600 + startMinute * 60  + startSecond
    }

    fun getEndTime(): Int {
        return endHour * 3600 + endMinute * 60 + endSecond
    }

    internal fun getHandleTime(time: Int): String{
        // Values 0 to 9 give 0 when divided by 10, so 7 becomes "07" while 12 stays "12".
        if (time / 10 == 0) {
            return "0$time"
        }
        return "$time"
    }

    private fun initFindViewById() {
        // These must be bound before initView attaches the click listeners, because the lateinit
        // fields are read there.
        tv_start_time = findViewById(R.id.tv_start_time)
        tv_end_time = findViewById(R.id.tv_end_time)
        tv_try_clip = findViewById(R.id.tv_try_clip)
    }
}
