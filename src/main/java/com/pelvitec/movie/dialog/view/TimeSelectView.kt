/*
 * Shows a bottom popup with up to three linked wheels for hours, minutes and seconds, filled from
 * a nested list of TimeSelect entries that each hold MinuteSelect entries with their own second
 * lists. init finds the views, takes the first entry as current, then sizes the wheels, wires the
 * listeners and loads the wheels from the first entry at every level. Picking an hour reloads the
 * minute and second wheels, and picking a minute reloads the second wheel; each pick resets the
 * lower fields to the first value below it. The right button reports hour, minute and second to
 * the listener, while the left button or a tap on the container cancels.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.jess.arms.utils.DeviceUtils
import com.lxj.xpopup.core.BottomPopupView
import com.pelvitec.movie.commonres.widget.WheelView
import com.pelvitec.movie.commonservice.dialog.service.TimeSelectListener
import com.pelvitec.movie.commonservice.pay.bean.rep.MinuteSelect
import com.pelvitec.movie.commonservice.pay.bean.rep.TimeSelect
import com.pelvitec.movie.dialog.R

class TimeSelectView : BottomPopupView {

    private lateinit var tv_left: TextView
    private lateinit var tv_right: TextView
    private lateinit var ll_layout: LinearLayout
    private lateinit var wv_hour: WheelView
    private lateinit var wv_minute: WheelView
    private lateinit var wv_second: WheelView

    /**
     * Must be supplied through the second constructor before init runs; if it is null, timeSelect
     * stays null and initMinuteAndSecond leaves the wheels empty.
     */
    var timeSelects: MutableList<TimeSelect>? = null
    var timeSelect: TimeSelect? = null

    /**
     * The values the confirm button reports, rewritten by every wheel selection.
     */
    var hour = 0
    var minute = 0
    var second = 0

    var timeSelectListener: TimeSelectListener? = null


    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, timeSelect: MutableList<TimeSelect>) : this(context) {
        this.timeSelects = timeSelect;
    }

    override fun init() {
        super.init()
        initFindViewById()
        // A null list leaves timeSelect null, while an empty list makes get(0) throw.
        timeSelect = timeSelects?.get(0)
        initView()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.m_time_select
    }

    fun initView() {
        // One eighth of the screen width goes to each side as padding, leaving six eighths for the
        // wheels, e.g. on a 1080 px screen width is 135, so three wheels get 270 each (810) plus
        // 135 padding on both sides.
        var width = (DeviceUtils.getScreenWidth(context) / 8).toInt()
        if (isShowHour()) {
            wv_hour.setWidth(width * 2)
            wv_minute.setWidth(width * 2)
            wv_second.setWidth(width * 2)
        } else {
            // Reached only when the list is a single entry with hour 0; two wheels then share the
            // six eighths, otherwise the second wheel alone takes all six.
            if (!isShowHour() && isShowMinute()) {
                wv_minute.setWidth(width * 3)
                wv_second.setWidth(width * 3)
            } else {
                wv_second.setWidth(width * 6)
            }
        }
        ll_layout.setPadding(
            width,
            DeviceUtils.dpToPixel(context, 18f).toInt(),
            width,
            DeviceUtils.dpToPixel(context, 48f).toInt()
        )
        wv_hour.setOffset(2)
        wv_minute.setOffset(2)
        wv_second.setOffset(2)
        initListener()
        initMinuteAndSecond()
    }

    fun setListener(timeSelectListener: TimeSelectListener) {
        this.timeSelectListener = timeSelectListener
    }

    private fun initMinuteAndSecond() {
        if (this.timeSelect == null) return
        // Returns early if the first minute has no second list; an empty minutes list would make
        // get(0) throw instead.
        if (timeSelects?.get(0)?.minutes?.get(0)?.seconds == null) return
        wv_hour.setItems(timeSelects)
        wv_minute.setItems(timeSelects?.get(0)?.minutes)
        wv_second.setItems(timeSelects?.get(0)?.minutes?.get(0)?.seconds!!)
        hour = timeSelects?.get(0)?.hour!!
        minute = timeSelects?.get(0)?.minutes?.get(0)?.minute!!
        second = timeSelects?.get(0)?.minutes?.get(0)?.seconds!!.get(0)
    }

    private fun isShowHour(): Boolean {
        var isShow: Boolean = true;
        // The hour wheel counts as shown unless the list has exactly one entry and its hour is 0,
        // e.g. [hour 0] gives false but [hour 0, hour 1] gives true.
        if (timeSelects != null && timeSelects!!.size == 1) {
            val timeSelect: TimeSelect = timeSelects!!.get(0)
            if (timeSelect != null && timeSelect!!.hour == 0) {
                isShow = false;
            }
        }
        return isShow;
    }

    private fun isShowMinute(): Boolean {
        var isShow: Boolean = true;
        // Looks only at the first hour entry, and the minute wheel is hidden only when it holds a
        // single minute of value 0.
        val minutes = timeSelects?.get(0)?.minutes
        if (minutes != null) {
            if (minutes!!.size == 1) {
                val minuteSelect = minutes!!.get(0)
                if (minuteSelect?.minute == 0) {
                    isShow = false;
                }
            }
        }
        return isShow;
    }


    private fun initListener() {
        // Cancel dismisses before notifying, whereas confirm below notifies before dismissing.
        tv_left.setOnClickListener {
            dismiss()
            timeSelectListener?.cancel()
        }
        tv_right.setOnClickListener {
            timeSelectListener?.getTimer(hour, minute, second)
            dismiss()
        }
        wv_hour.setOnWheelViewListener(object : WheelView.OnWheelViewListener<TimeSelect>() {
            override fun onSelected(selectedIndex: Int, item: TimeSelect?) {
                // A new hour swaps in its minute list and the first minute's seconds, sets both
                // wheels to index 0, and makes those first values current.
                this@TimeSelectView.timeSelect = item
                wv_minute.setItems(item?.minutes)
                wv_minute.setSeletion(0)
                wv_second.setItems(item?.minutes?.get(0)?.seconds)
                wv_second.setSeletion(0)
                hour = item?.hour!!
                minute = item?.minutes?.get(0)?.minute!!
                second = item?.minutes?.get(0)?.seconds!!.get(0)
            }

            override fun setText(item: TimeSelect?): String {
                if (item?.hour == null) return ""
                return item?.hour.toString() + context.getString(R.string.dialog_hour)
            }
        })

        wv_minute.setOnWheelViewListener(object : WheelView.OnWheelViewListener<MinuteSelect>() {
            override fun onSelected(selectedIndex: Int, item: MinuteSelect?) {
                // A new minute replaces the second list and resets the current second to its first
                // value.
                wv_second.setItems(item?.seconds!!)
                wv_second.setSeletion(0)
                minute = item?.minute!!
                second = item?.seconds!!.get(0)
            }

            override fun setText(item: MinuteSelect?): String {
                if (item == null) return ""
                return item?.minute.toString() + context.getString(R.string.dialog_minite)
            }

        })
        wv_second.setOnWheelViewListener(object : WheelView.OnWheelViewListener<Int>() {
            override fun onSelected(selectedIndex: Int, item: Int?) {
                second = item!!
            }

            override fun setText(item: Int?): String {
                if (item == null) return ""
                return item?.toString() + context.getString(R.string.dialog_second)
            }

        })
        // A tap on the container cancels, the same as the left button.
        bottomPopupContainer.setOnClickListener {
            dismiss()
            timeSelectListener?.cancel()
        }
    }

    /**
     * Must run before initView because every view field is lateinit.
     */
    private fun initFindViewById() {
        tv_left = findViewById(R.id.tv_left)
        tv_right = findViewById(R.id.tv_right)
        ll_layout = findViewById(R.id.ll_layout)
        wv_hour = findViewById(R.id.wv_hour)
        wv_minute = findViewById(R.id.wv_minute)
        wv_second = findViewById(R.id.wv_second)
    }

}
