/*
 * Shows a full-window centered popup where the user types an amount on a custom keypad and moves
 * it into or out of a platform wallet, chosen by the type passed to the constructor. init() binds
 * the views, sets the keypad limit and labels, disables confirm, creates the loading dialog and
 * prepares the wallet service, then attaches listeners. Confirming turns the typed text into a
 * Long amount; transfer-in first passes through the payment-password prompt, then the amount is
 * checked against the matching balance and sent through the wallet service's transfer. Results
 * reach other screens only through EventBus tags, and some failures also open a jump dialog.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.common.use.util.StringUtils
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pelvitec.movie.commonres.utils.AnimationUtil
import com.pelvitec.movie.commonres.widget.KeyBoardView
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.utils.MoneyUtils
import com.pelvitec.movie.commonservice.wallet.bean.QuotaConversionWalletp
import com.pelvitec.movie.commonservice.wallet.bean.Recyclingq
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import com.pelvitec.movie.dialog.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import org.simple.eventbus.EventBus

class RecyclingView : CenterPopupView {
    private lateinit var kvView: KeyBoardView
    private lateinit var llDialog: LinearLayout
    private lateinit var rlBg: RelativeLayout
    private lateinit var rlInput: RelativeLayout
    private lateinit var tvAll: TextView
    private lateinit var tvInput: TextView
    private lateinit var tvLeft: TextView
    private lateinit var tvRight: TextView
    private lateinit var tvTitle: TextView

    /**
     * Resolved on first access, which only the transfer-in path reaches; the `!!` throws if the
     * route yields no service.
     */
    private val payPwService by lazy { ARouterUtils.convertServiceForUri<PayPwService>("/pay/service/PayPwServiceImpI")!! }

    private lateinit var mWalletModelService: WalletModelService

    /**
     * Type value that selects transfer-in; every other type value takes the transfer-out branches.
     */
    private val balanceInto = 1
    private var loadingNetDialog : LoadingDialog?=null

    private var type = 0
    private var balance:Long=0
    /**
     * Must be set through the four-argument constructor: with the one-argument constructor, type
     * stays 0, so initView reads this property before assignment and throws.
     */
    private lateinit var mQuotaConversionWalletp: QuotaConversionWalletp

    constructor(context: Context):super(context)

    constructor(context: Context, type: Int,balance:Long,quotaConversionWalletp:QuotaConversionWalletp) : this(context) {
        this.type = type
        this.balance = balance
        this.mQuotaConversionWalletp = quotaConversionWalletp
    }

    override fun getImplLayoutId(): Int {
        return R.layout.m_recyling
    }

    override fun initPopupContent() {
        // Inflating with the container as parent but not attaching gives FrameLayout.LayoutParams,
        // so the cast holds; sizing to the whole window lets rlBg catch taps outside the dialog
        // card.
        val contentView = LayoutInflater.from(context).inflate(implLayoutId, centerPopupContainer, false)
        val params = contentView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER
        params.height = XPopupUtils.getWindowHeight(context)
        params.width = XPopupUtils.getWindowWidth(context)

        // 将自定义布局添加到弹窗容器中，使用指定的布局参数
        centerPopupContainer.addView(contentView, params)
    }

    override fun init() {
        // The order matters: views must be bound before initView and setConfirmEnable touch them,
        // and the service must be ready before any click can start a transfer.
        super.init()
        initFindViewById()
        initView()
        setConfirmEnable(false)
        initDialog()
        initRequest()
        initOnClickListener()
    }


    private fun initView(){
        llDialog.visibility= View.VISIBLE
        // The keypad limit is the plain balance for transfer-in and the wallet object's balance
        // for transfer-out, the same values requestTransfer later checks against.
        val maxValue = if (type == balanceInto) balance else
            mQuotaConversionWalletp.balance
        kvView.setMaxValue(maxValue)
        tvTitle.text = if (type==balanceInto) context!!.getString(R.string.dialog_recyling_transfer_into) else
            context!!.getString(R.string.dialog_recyling_transfer_out)
        tvAll.text = if (type==balanceInto) context!!.getString(R.string.dialog_recyling_all_into) else
            context!!.getString(R.string.dialog_recyling_all_out)
    }

    private fun initDialog(){
        loadingNetDialog = LoadingDialog(context, LoadingDialog.ICON_LOADING_NORMAL)
    }

    private fun initRequest(){
        // The `!!` throws if routing returns null, and initModelService hands the app's repository
        // manager to the service before transfer is called.
        mWalletModelService = ARouterUtils.convertServiceForUri(
            "/agent/service/AgentModelSevice")!!
        val mIRepositoryManager = ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().app).repositoryManager()
        mWalletModelService.initModelService(mIRepositoryManager)
    }


    private fun setConfirmEnable(isEnable: Boolean) {
        tvRight.isEnabled = isEnable
        // Only the background changes with the state; the text colour is the same in both cases.
        tvRight.setBackgroundResource(if (isEnable) R.drawable.tv_recycling_confirm_bg else R.drawable.btn_white_enable_nomal)
        tvRight.setTextColor(ContextCompat.getColor(context,R.color.color_text_white))
    }

    private fun initOnClickListener(){
        rlInput.setOnClickListener {
            // Seeds the keypad with the shown amount so editing continues from it instead of
            // starting empty.
            kvView.setText(tvInput.text.toString())
            AnimationUtil.startMoveToBottom(kvView, 200)
            kvView.visibility = View.VISIBLE
        }
        rlBg.setOnClickListener {
            // A tap on the backdrop first closes an open keypad; only a tap with the keypad hidden
            // dismisses the popup.
            if (kvView.visibility == View.VISIBLE){
                AnimationUtil.startBottomToGone(kvView)
                kvView.visibility= View.GONE
            }else{
                dismiss()
            }
        }

        tvRight.setOnClickListener {
            // The displayed text is converted to the Long amount that requestTransfer validates;
            // the checks run after conversion, not on the raw text.
            pay(type,mQuotaConversionWalletp.platformId, MoneyUtils.getStringToIntMoney(tvInput.text.toString()))
        }
        tvLeft.setOnClickListener {
            dismiss()
        }

        tvAll.setOnClickListener {
            // Fills in the whole available balance, formatted from the Long for transfer-in or
            // taken as the wallet's ready-made string for transfer-out.
            tvInput.text =
                if (type == balanceInto) MoneyUtils.getRealMoneyCent(balance) else
                mQuotaConversionWalletp.handleBalance
            kvView.setText(tvInput.text.toString())
            setConfirmEnable(tvInput.text.toString().isNotEmpty())
        }
        // These empty listeners consume taps on the card and the keypad so they do not fall
        // through to rlBg and dismiss the popup.
        llDialog.setOnClickListener {  }
        kvView.setInputListener { s ->
            setConfirmEnable(!TextUtils.isEmpty(s))
            tvInput.text = s
        }
        kvView.setOnClickListener {}
    }

    private fun pay(operateType: Int,platformId:Int,tradeAmount:Long) {
        // For transfer-in the password prompt runs first, so the zero and over-balance checks
        // happen only after the password step succeeds.
        if (type== balanceInto){
            payPwService.onPwOnClick(object : PayPwListener {
                override fun pay() {
                    requestTransfer(operateType,platformId,tradeAmount)

                }
            })
        }else{
            requestTransfer(operateType,platformId,tradeAmount)
        }
    }

    private fun requestTransfer(operateType: Int,platformId:Int,tradeAmount:Long){
        // A zero amount or one above the limit shows a toast and returns before any request or
        // loading dialog; for example, with balance 500, an amount of 501 stops here.
        if (operateType == balanceInto) {
            if (tradeAmount == 0L) {
                ToastUtils.showShort(context!!.getString(R.string.dialog_recyling_toast_one))
                return
            }
            if (tradeAmount > balance) {
                ToastUtils.showShort(context!!.getString(R.string.dialog_recyling_toast_two))
                return
            }
        } else {
            if (tradeAmount == 0L) {
                ToastUtils.showShort(context!!.getString(R.string.dialog_recyling_toast_three))
                return
            }
            if (tradeAmount > mQuotaConversionWalletp.balance) {
                ToastUtils.showShort(context!!.getString(R.string.dialog_recyling_toast_four))
                return
            }
        }
        val recyclingq = Recyclingq()
        recyclingq.operateType = operateType
        recyclingq.platformId = platformId
        recyclingq.tradeAmount = tradeAmount
        // Shown before the request and hidden in both onSuccess and onFail, so every outcome
        // clears it.
        loadingNetDialog?.showDialog()
        // The transformer subscribes on the io scheduler, allows up to two retries two seconds
        // apart, and delivers results on the main thread, so the callbacks can touch views.
        mWalletModelService.transfer({ observable ->
            observable.subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
        },object :NetModelCallback<LinkedTreeMap<String, Double?>> {
            override fun onSuccess(data: LinkedTreeMap<String, Double?>) {
                // The balance refresh is posted first, then the server's map on the in or out tag
                // matching this popup's type.
                EventBus.getDefault().post(true, "my_balance")
                if (type == balanceInto)
                    EventBus.getDefault().post(data, "quota_conversion_into")
                else
                    EventBus.getDefault().post(data, "quota_conversion_out")
                loadingNetDialog?.hiddenDialog()
                dismiss()
            }

            override fun onFail(code: String) {
                loadingNetDialog?.hiddenDialog()
                ToastUtils.showShort(code)
                // Any failure code containing this substring ends after the toast, with no event
                // posted and the popup left open.
                if (code.contains("0002")) return
                val map: MutableMap<String, Double?> = LinkedTreeMap()
                // The failure is reported on the same tag and map shape as success, with the
                // platform id as key and -2.0 as value.
                map[platformId.toString()] = -2.0
                if (type == balanceInto)
                    EventBus.getDefault().post(map, "quota_conversion_into")
                else
                    EventBus.getDefault().post(map, "quota_conversion_out")
                // With ignoreCase false, this is a plain substring test, the same as contains.
                if (code.indexOf("4010", 0, false) >= 0) {
                    val topActivity =
                        AppManager.getAppManager().topActivity!!
                    val jumpDialog = JumpDialog(
                        topActivity
                    )
                    jumpDialog.setContent(
                        String.format(
                            context!!.getString(R.string.dialog_recyling_transfer_tips),
                            StringUtils.emptyString(mQuotaConversionWalletp.platformName)
                        )
                    )
                    jumpDialog.show()
                    // Confirming closes the jump dialog and this popup, then posts on close_quota
                    // and sends 9 on page_to_index_id.
                    jumpDialog.onConfirmClickListener { v->
                        jumpDialog.dismiss()
                        dismiss()
                        EventBus.getDefault().post("", "close_quota")
                        EventBus.getDefault().post(9, "page_to_index_id")
                    }
                }
            }
        },recyclingq)
    }
    //设置返回按键新的监听
    override fun setOnKeyNewListener() {
        // Routes the popup's own key events through the custom listener below.
        setOnKeyListener(BackPressNewListener())
    }
    override fun setOnKeyNewListener(et:EditText) {
        // Gives an edit text the same back-key handling as the popup itself.
        et.setOnKeyListener(BackPressNewListener())
    }
    inner class BackPressNewListener : View.OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            // Only the key-up of Back is handled and consumed; the key-down and all other keys
            // return false and pass on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Back does nothing here unless dismiss-on-back is enabled, and a callback that
                // returns true from onBackPressed takes over the event instead.
                if(popupInfo!!.isDismissOnBackPressed){
                    if (popupInfo!!.xPopupCallback == null || !popupInfo!!.xPopupCallback.onBackPressed()) {
                        // 键盘可见时先隐藏键盘，否则关闭弹窗
                        if (kvView.visibility==View.VISIBLE) {
                            AnimationUtil.startBottomToGone(kvView)
                            kvView.visibility=View.GONE
                        } else {
                            dismissOrHideSoftInput()

                        }
                    }
                }

                return true
            }
            return false
        }
    }
    /**
     * Runs first in init, because every lateinit view used by the other methods is assigned only
     * here.
     */
    private fun initFindViewById(){
        kvView = findViewById(R.id.kvView)
        llDialog = findViewById(R.id.llDialog)
        rlBg = findViewById(R.id.rlBg)
        rlInput = findViewById(R.id.rlInput)
        tvAll = findViewById(R.id.tvAll)
        tvInput = findViewById(R.id.tvInput)
        tvLeft = findViewById(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
        tvTitle = findViewById(R.id.tvTitle)
    }

}
