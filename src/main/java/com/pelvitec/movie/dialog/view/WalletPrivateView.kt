/*
 * A bottom popup with three linked wheels for picking a year, month and day, which it sends to the
 * pay service as the wallet record's invalid time. When the popup opens, it finds its views,
 * builds a loading dialog and fills the wheels. Year, month and day are filled in that order,
 * because each list depends on the values already chosen. The current selection is kept in three
 * integer fields, and getText formats it as "year-MM-dd". On success the registered click listener
 * is called and the popup closes.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.flyco.roundview.RoundTextView
import com.jess.arms.utils.DeviceUtils
import com.lxj.xpopup.core.BottomPopupView
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.commonres.utils.TimesUtils
import com.pelvitec.movie.commonres.widget.WheelView
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.pay.service.PayModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.dialog.R

class WalletPrivateView @JvmOverloads constructor(context: Context) : BottomPopupView(context) {
    private var loadingNetDialog: LoadingDialog? = null
    /**
     * The service is looked up through the router path on first use, which happens in
     * updateWalletRecordInvalidTime, and cast to PayModelService.
     */
    private val payModelService by lazy { (ARouterUtils.convertServiceForUri("/pay/service/PayModelServiceImpl") as PayModelService) }
    private var onMClickListener: View.OnClickListener? = null

    fun setMOnClickListener(onMClickListener: View.OnClickListener) {
        this.onMClickListener = onMClickListener
    }

    /**
     * These three fields are set during initial setup and by the wheel listeners, and getText
     * reads them; each stays 0 until a non-empty list supplies a value.
     */
    private var currentYear: Int = 0
    private var currentMonth: Int = 0
    private var currentDay: Int = 0
    private lateinit var year: WheelView
    private lateinit var month: WheelView
    private lateinit var day: WheelView
    private lateinit var tv_cancel: RoundTextView
    private lateinit var tv_confirm: RoundTextView
    private lateinit var rl_close: FrameLayout

    override fun getImplLayoutId(): Int {
        return R.layout.m_wallet_private_view
    }

    /**
     * initFindViewById must run first, since initView reads the lateinit view fields and would
     * throw if they were unassigned.
     */
    override fun init() {
        super.init()
        initFindViewById()
        initDialog()
        initView()
    }

    private fun initDialog() {
        loadingNetDialog = LoadingDialog(context, LoadingDialog.ICON_LOADING_NORMAL)
    }

    private fun initView() {
        // Each wheel gets one third of the screen width after 48dp is taken off; for example, a
        // 1080px screen where 48dp equals 144px gives (1080 - 144) / 3 = 312px per wheel.
        val width =
            ((DeviceUtils.getScreenWidth(getContext()) - DeviceUtils.dpToPixel(getContext(), 48f)) / 3).toInt()
        year.width = width
        month.width = width
        day.width = width
        year.offset = 2
        year.onWheelViewListener = object : WheelView.OnWheelViewListener<Int>() {
            // Picking a year reloads the month list and resets month and day to their first
            // entries, so the day list always matches the chosen year and month.
            override fun onSelected(position: Int, item: Int) {
                currentYear = item
                val months = TimesUtils.getMonths(currentYear)
                // An empty list leaves currentMonth at its previous value.
                if (months.size > 0) {
                    currentMonth = months[0]
                }
                month.items = months
                month.seletion = 0
                val days = TimesUtils.getDays(currentYear, currentMonth)
                day.items = days
                if (days.size > 0) {
                    currentDay = days[0]
                }
                day.seletion = 0
            }

            override fun setText(item: Int?): String {
                return if (item == null) "" else item.toString() + this@WalletPrivateView.context.getString(
                    R.string.dialog_year
                )
            }

        }
        // The last year is selected at start; if the list is empty, currentYear keeps its value
        // and the selection index becomes -1.
        val years = TimesUtils.getYears()
        if (years.size > 0) {
            currentYear = years[years.size - 1]
        }
        year.items = years
        year.seletion = years.size - 1

        month.offset = 2
        month.onWheelViewListener = object : WheelView.OnWheelViewListener<Int>() {
            override fun onSelected(position: Int, item: Int) {
                currentMonth = item
                val days = TimesUtils.getDays(currentYear, currentMonth)
                day.items = days
                if (days.size > 0) {
                    currentDay = days[0]
                }
                day.seletion = 0
            }

            override fun setText(item: Int?): String {
                return if (item == null) "" else item.toString() + this@WalletPrivateView.context.getString(
                    R.string.dialog_month
                )
            }
        }
        // The month list is built only after currentYear is set above, and the day list below
        // depends on both values, so this order must be kept.
        val months = TimesUtils.getMonths(currentYear)
        if (months.size > 0) {
            currentMonth = months[months.size - 1]
        }
        month.items = months
        month.seletion = months.size - 1




        day.offset = 2
        day.onWheelViewListener = object : WheelView.OnWheelViewListener<Int>() {
            // Choosing a day changes no other wheel.
            override fun onSelected(position: Int, item: Int) {
                currentDay = item
            }

            override fun setText(item: Int?): String {
                return if (item == null) "" else item.toString() + this@WalletPrivateView.context.getString(
                    R.string.dialog_day
                )
            }
        }
        val days = TimesUtils.getDays(currentYear, currentMonth)
        if (days.size > 0) {
            currentDay = days[days.size - 1]
        }
        day.items = days
        day.seletion = days.size - 1


        tv_confirm.setOnClickListener {
            // Confirm sends the request rather than closing the popup; the popup closes only when
            // the request succeeds.
            updateWalletRecordInvalidTime()
        }
        tv_cancel.setOnClickListener { dismiss() }
        rl_close.setOnClickListener { dismiss() }
    }

    override fun dismiss() {
        super.dismiss()
        // This runs after the popup's own dismiss on every close path: cancel, the close area and
        // success.
        Transformer.getInstance().unDispose()
    }

    /**
     * 获取选择的时间
     */
    fun getText(): String {
        var month = currentMonth.toString() + ""
        var day = currentDay.toString() + ""
        // Month and day below 10 get a leading zero; for example, month 5 and day 12 become "05"
        // and "12".
        if (currentMonth < 10) {
            month = "0$currentMonth"
        }
        if (currentDay < 10) {
            day = "0$currentDay"
        }
        return "$currentYear-$month-$day"
    }

    /**
     * 更新钱包记录的失效时间
     */
    fun updateWalletRecordInvalidTime() {
        // The loading dialog stays up until one of the callbacks hides it.
        loadingNetDialog?.showDialog()
        payModelService.updateWalletRecordInvalidTime(
            Transformer.getInstance().composeNoLoading(),

            object : NetModelCallback<String> {
                override fun onSuccess(data: String) {
                    loadingNetDialog?.hiddenDialog()
                    // The listener receives a freshly created View, not the confirm button.
                    onMClickListener?.onClick(View(this@WalletPrivateView.context))
                    ToastUtils.showShort( this@WalletPrivateView.context.getString(R.string.dialog_set_success))
                    dismiss()
                }

                override fun onFail(code: String) {
                    // On failure the loading dialog is hidden, but the popup stays open and no
                    // message is shown.
                    loadingNetDialog?.hiddenDialog()
                }
            },
            getText()
        )
    }

    private fun initFindViewById() {
        rl_close = findViewById(R.id.rl_close)
        year = findViewById(R.id.year)
        month = findViewById(R.id.month)
        day = findViewById(R.id.day)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)
    }


}
