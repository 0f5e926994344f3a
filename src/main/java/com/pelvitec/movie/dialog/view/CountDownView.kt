/*
 * Centred waiting popup that runs a loading animation and a TimerHandler built from MAX and 1000.
 * Each tick rewrites a round/step text, and the popup closes itself when the timer finishes. init
 * binds the lateinit views first, then starts the animation and the timer, so dismiss, which
 * releases both, must not run before init. A cancel icon opens a confirmation through
 * PopupWindowService, and confirming forwards the icon to onmClickListener and closes.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.common.use.util.TimerHandler
import com.jess.arms.integration.AppManager
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.commonres.loading.LoadingView
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.dialog.R

/**
 * @des 充值倒数
 */
class CountDownView(context: Context) : CenterPopupView(context) {
    private lateinit var lv_loading: LoadingView
    private lateinit var tv_info: TextView
    private lateinit var iv_cancel: ImageView


    /**
     * Set through the secondary constructor. The tick whose intervalTime equals this value plus
     * one updates the cancel icon, so the default 3 matches intervalTime 4.
     */
    var cancelDepositOrderSeconds:Int=3

    private val MAX = 100000
    /**
     * Lazy, so each popup instance gets one timer, created on the first call made from init.
     */
    private val oneMinuteTimerHandler: TimerHandler by lazy {
        TimerHandler(MAX,1000)
    }

    var onmClickListener: OnClickListener?=null

    /**
     * Resolved on the first cancel tap, and the non-null cast throws if the route lookup returns
     * null.
     */
    private val mPopupWindowService: PopupWindowService by lazy {
        ARouterUtils.convertServiceForUri(
            "/dialog/service/PopupWindowService"
        ) as (PopupWindowService)
    }

    constructor(context: Context, cancelDepositOrderSeconds: Int) : this(context) {
        this.cancelDepositOrderSeconds=cancelDepositOrderSeconds
    }

    override fun getImplLayoutId(): Int = R.layout.m_count_down

    override fun init() {
        super.init()
        //初始化findViewById
        initFindViewById()

        //加载加效
        initLoading()

        //倒数器
        oneMinuteTimerHandler()

        iv_cancel.setOnClickListener {

            showCancelDialog()
        }

    }

    /**
     * 取消dialog
     */
    private fun showCancelDialog() {
        mPopupWindowService.cancelUploadView(
            AppManager.getAppManager().topActivity,
            context.getString(R.string.dialog_recharge_cancel),
            {
                onmClickListener?.onClick(iv_cancel)
                dismiss()
            },
            null
        )
    }

    /**
     * 倒数器 跟显示隐藏按钮
     */
    private fun oneMinuteTimerHandler() {

        // A single-element array gives the listener a mutable round counter, which restarts at 0
        // each time this method runs.
        val cycleCount = intArrayOf(0);
        oneMinuteTimerHandler.setExecTimerListener(object : TimerHandler.ExecTimerListener {
            override fun execInterval(intervalTime: Int) {

                if (intervalTime == cancelDepositOrderSeconds+1) {

                    iv_cancel.visibility = visibility

                }

                //计算当前1-10
                val cycle = ((MAX - intervalTime) % 10) + 1

                // Worked numbers: intervalTime equal to MAX gives step 1, and MAX minus 9 gives
                // step 10. Step 10 bumps the round before the text is formatted, so the first
                // step-10 tick shows round 1.
                if (cycle == 10) {

                    //圈数
                    cycleCount[0]++

                }

                val string = context.getString(R.string.dialog_payment_passage_tips)

                tv_info.text = String.format(string, cycleCount[0], cycle)


            }

            override fun autoFinish() {

                dismiss()

            }
        })
        oneMinuteTimerHandler.startTime()
    }

    private fun initLoading() {

        lv_loading.startLoading()

    }

    override fun dismiss() {
        super.dismiss()
        lv_loading.releaseLoading()
        oneMinuteTimerHandler.cancelTime()
    }

    private fun initFindViewById() {

        lv_loading = findViewById<LoadingView>(R.id.lv_loading)
        tv_info = findViewById<TextView>(R.id.tv_info)
        iv_cancel = findViewById<ImageView>(R.id.iv_cancel)

    }
}
