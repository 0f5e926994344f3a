/*
 * Shows a centered popup that moves part of the wallet balance to a game platform. The amount can
 * be typed into et_money, picked on the circular seek bar, or set to the whole balance with
 * tv_all. Each path updates currentMoney, the remaining-balance label and the other control, and
 * isRefreshData keeps the two controls from re-triggering each other. The confirm button turns the
 * typed amount into a whole number, checks the pay password for non-tourist users, and
 * requestTransfer sends it through the wallet service. Results are reported through
 * onMClickListener, EventBus posts and toasts.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.flyco.roundview.RoundTextView
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.integration.AppManager
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper
import com.pelvitec.movie.commonres.widget.CircularSeekBar
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import com.pelvitec.movie.commonservice.wallet.bean.Recyclingq
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import com.pelvitec.movie.dialog.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.simple.eventbus.EventBus

class QuotaConversionView : CenterPopupView {

    private lateinit var seek_bar: CircularSeekBar

    private lateinit var tv_recharge_money: TextView
    private lateinit var tv_recharge: TextView
    private lateinit var iv_icon: ImageView
    private lateinit var tv_game: TextView
    private lateinit var ll_money: LinearLayout
    lateinit var et_money: EditText
    private lateinit var rl_close: RelativeLayout
    private lateinit var tv_money: TextView
    private lateinit var tv_all: TextView
    private lateinit var tv_btn: RoundTextView
    /**
     * Wallet balance in the same units as tradeAmount. getMaxMoney multiplies the typed amount by
     * 100 before comparing it with this, so typing 12.50 means 1250 here.
     */
    var balance = 0.00
    /**
     * Amount chosen for transfer, in balance's units; setRechargeMoney shows balance minus this.
     */
    var currentMoney = 0.00
    /**
     * One-shot guard: the handler that changes one control sets it, and the other control's
     * handler, fired by that change, clears it and skips its own recompute, so typing and dragging
     * do not feed back into each other.
     */
    var isRefreshData = false
    /**
     * Set by getMaxMoney when the typed amount exceeded balance, so afterTextChanged rewrites the
     * field with the capped value.
     */
    var isRefreshEditText = false
    private var isShowEdt = false
    private var loadingNetDialog: LoadingDialog? = null
    /**
     * Text of et_money just before the current edit, restored when the new text has too many
     * decimals.
     */
    var modifyBeforeMoney = ""
    var onMClickListener: View.OnClickListener? = null
    /**
     * Resolved through ARouter on first use and cast to the interface; both services share the one
     * lookup style.
     */
    private val mWalletModelService: WalletModelService by lazy {
        ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice") as WalletModelService
    }
    private val payPwService: PayPwService by lazy {
        ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI") as PayPwService
    }

    constructor(context: Context) : super(context)

    var gamep: Gamep? = null

    constructor(context: Context, gamep: Gamep) : this(context) {
        this.gamep = gamep
    }

    override fun getImplLayoutId(): Int {
        return R.layout.m_item_quota_conversion
    }

    /**
     * findViewById must run first, because initView and initListener read the lateinit view fields
     * and would throw if they were still unset.
     */
    override fun init() {
        super.init()
        initFindViewById()
        initView()
        initDialog()
        initListener()
    }

    fun initView() {
        tv_recharge.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_recharge.paint.isAntiAlias = true

        // Balance comes from the cached wallet info, so the popup reflects whatever that cache
        // held when init ran.
        val findMyWalletInfo = MoneyDataHelper.getFindMyWalletInfo()
        balance = findMyWalletInfo.balance
        gamep?.bookmarkIconUrl?.let {
            setImageUrl(it)
        }
        setText(gamep?.platformName)
        setRechargeMoney()
    }

    private fun initDialog() {
        loadingNetDialog = LoadingDialog(context, LoadingDialog.ICON_LOADING_NORMAL)
    }

    fun initListener() {
        tv_recharge.setOnClickListener {
            StartActivityUtils.promotionWalletBuy()
        }
        tv_money.setOnClickListener {
            isShowEdt = true
            // Switches from the label to the editable row; if the label still shows the
            // placeholder text, the field starts empty instead of copying it.
            showEdtMoney(true)
            if (tv_money.text.toString() == context.getString(R.string.dialog_quota_money_text)) {
                et_money.setText("")
            } else {
                setMoneyText(tv_money.text.toString())
            }
        }

        tv_all.setOnClickListener {
            // Selects the full balance and moves the seek bar to 100 percent.
            currentMoney = balance
            setRechargeMoney()
            setProgress(100)
        }

        // Tourist users transfer directly. Others must first pass the pay-password check. The
        // amount is the field's value ×100, rounded to the nearest whole unit.
        tv_btn.setOnClickListener {
            if (SessionManager.getDefault().isTouristUser) {
                requestTransfer(
                    gamep?.platformId ?: 0,
                    Math.round(MoneyUtils.getStringToDoubleMoney(et_money.text.toString()) * 100)
                )
            } else {
                payPwService.onPwGameOnClick(object : PayPwListener {
                    override fun pay() {
                        requestTransfer(
                            gamep?.platformId ?: 0,
                            Math.round(MoneyUtils.getStringToDoubleMoney(et_money.text.toString()) * 100)
                        )
                    }
                })
            }

        }

        rl_close.setOnClickListener {
            setMoneyText("")
        }

        et_money.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Remembered so afterTextChanged can roll back an edit that adds a third decimal.
                modifyBeforeMoney = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Reverting calls setText, which re-enters this watcher with the old text, so the
                // rest of this pass is skipped.
                if (isModifyMoneyData(s.toString())) {
                    setMoneyText(modifyBeforeMoney)
                    return
                }
                rl_close.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE

                // Skips once when the change came from the seek bar, which set the flag before
                // writing the text.
                if (isRefreshData) {
                    isRefreshData = false
                } else {
                    isRefreshData = true
                    currentMoney = if (s.toString().isNotEmpty()) {
                        // Typed amount in balance units, capped at balance.
                        getMaxMoney(s.toString())
                    } else {
                        0.0
                    }
                    setRechargeMoney()
                    // Progress is the share of balance, e.g. 250 of 1000 gives 25.
                    setProgress((currentMoney / balance * 100).toInt())
                    if (isRefreshEditText) {
                        isRefreshEditText = false
                        // Writes the capped amount back, e.g. typing 20 with balance 1000 turns
                        // the field into the text for 1000.
                        setMoneyText(MoneyUtils.getRealMoneyCent(currentMoney))
                    }
                }
            }
        })

        seek_bar.setOnSeekBarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener {
            override fun onProgressChanged(
                circularSeekBar: CircularSeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Skips once when the progress was set from the text field.
                if (isRefreshData) {
                    isRefreshData = false
                } else {
                    isRefreshData = true
                    // E.g. balance 1000 at progress 25 gives 250; the field is then rewritten,
                    // which re-enters the text watcher under the flag.
                    currentMoney = MoneyUtils.mul(balance, progress) / 100
                    setRechargeMoney()
                    setMoneyText(MoneyUtils.getRealMoneyCent(currentMoney))
                }
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {
            }

        })
    }

    fun setImageUrl(url: String?) {
        val config = HImageConfig(context)
        if (url != null) {
            config.loadSelfPlaceholderImg(iv_icon, url, true)
        }
    }

    fun setText(text: String?) {
        tv_game.text = text ?: ""
    }

    /**
     * Null becomes "0" in both views; setText fires the text watcher, and the cursor is moved to
     * the end afterwards.
     */
    fun setMoneyText(money: String?) {
        et_money.setText(money ?: "0")
        tv_money.text = money ?: "0"
        et_money.setSelection(et_money.length())
    }

    fun showEdtMoney(show: Boolean) {
        // Exactly one of the editable row and the read-only label is visible.
        ll_money.visibility = if (show) View.VISIBLE else View.GONE
        tv_money.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun setRechargeMoney() {
        // Shows what stays in the wallet after the chosen amount, e.g. 1000 minus 250 shows the
        // text for 750.
        tv_recharge_money.text = MoneyUtils.getRealMoneyCent(MoneyUtils.sub(balance, currentMoney).toDouble())
    }

    fun setProgress(progress: Int) {
        seek_bar.progress = progress
    }

    fun requestTransfer(platformId: Int, tradeAmount: Long) {
        //0元操作接口
        if (tradeAmount == 0L) {
            // No network call is made; the popup closes and the listener still fires as on
            // success.
            dismiss()
            onMClickListener?.onClick(View(context))
            return
        }
        // tradeAmount and balance share units, so a rounded amount above the balance is refused
        // locally with a toast.
        if (tradeAmount > balance) {
            ToastUtils.showShort(context.getString(R.string.dialog_recyling_toast_two))
            return
        }
        val recyclingq = Recyclingq().apply {
            operateType = 1
            this.platformId = platformId
            this.tradeAmount = tradeAmount
        }

        loadingNetDialog?.showDialog()
        // The transformer subscribes on the io scheduler, retries failures with RetryWithDelay(2,
        // 2) and delivers callbacks on the main thread, so the callbacks below can touch views.
        mWalletModelService.transfer(
            {
                it.subscribeOn(Schedulers.io())
                    .retryWhen(RetryWithDelay(2, 2))
                    .observeOn(AndroidSchedulers.mainThread())
            },
            object : NetModelCallback<LinkedTreeMap<String, Double>> {
                override fun onFail(code: String) {
                    loadingNetDialog?.hiddenDialog()
                    // The failure code itself is shown as the toast text.
                    ToastUtils.showShort(code)
                    // Codes containing "0002" stop after the toast; codes containing "4010" also
                    // open a JumpDialog over the top activity.
                    if (code.contains("0002")) return
                    if (code.indexOf("4010") >= 0) {
                        val jumpDialog = JumpDialog(AppManager.getAppManager().topActivity!!)
                        val format = String.format(
                            context.getString(R.string.dialog_recyling_transfer_tips),
                            gamep?.platformName ?: ""
                        )
                        jumpDialog.setContent(format)
                        jumpDialog.show()
                        // Confirming closes the dialog and this popup, then posts the
                        // "close_quota" and "page_to_index_id" events.
                        jumpDialog.onConfirmClickListener {
                            jumpDialog.dismiss()
                            dismiss()
                            EventBus.getDefault().post("", "close_quota")
                            EventBus.getDefault().post(9, "page_to_index_id")
                        }
                    }
                }

                override fun onSuccess(data: LinkedTreeMap<String, Double>) {
                    // The listener fires before the loading dialog hides and the popup dismisses;
                    // "my_balance" is posted with true.
                    onMClickListener?.onClick(View(context))
                    EventBus.getDefault().post(true, "my_balance")
                    loadingNetDialog?.hiddenDialog()
                    dismiss()
                }
            },
            recyclingq
        )
    }

    /**
     * Converts the typed text to balance units, e.g. "12.5" gives 1250; above balance it returns
     * balance and flags the field for rewrite.
     */
    fun getMaxMoney(text: String): Double {
        val toDoubleMoney = MoneyUtils.getStringToDoubleMoney(text)
        val num = MoneyUtils.mul(toDoubleMoney, 100.0).toDouble()
        if (num > balance) {
            isRefreshEditText = true
            return balance
        }
        return num
    }

    /**
     * True when the part after the first dot has more than two characters, e.g. "1.234" splits
     * into "1" and "234", so it is true; "1.23" and "12" are false.
     */
    fun isModifyMoneyData(money: String): Boolean {
        val split = money.split(".")
        return split.size >= 2 && split[1].length > 2
    }

    /**
     * Binds every lateinit view field from the inflated layout; init calls it before any other
     * setup.
     */
    private fun initFindViewById() {
        seek_bar = findViewById(R.id.seek_bar)
        tv_recharge_money = findViewById(R.id.tv_recharge_money)
        tv_recharge = findViewById(R.id.tv_recharge)
        iv_icon = findViewById(R.id.iv_icon)
        tv_game = findViewById(R.id.tv_game)
        ll_money = findViewById(R.id.ll_money)
        et_money = findViewById(R.id.et_money)
        rl_close = findViewById(R.id.rl_close)
        tv_money = findViewById(R.id.tv_money)
        tv_all = findViewById(R.id.tv_all)
        tv_btn = findViewById(R.id.tv_btn)
    }
}
