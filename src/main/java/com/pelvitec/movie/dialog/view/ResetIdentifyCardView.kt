/*
 * Shows a centered popup that confirms an account action with a verification code, choosing the
 * action by type: 8 resets the identity card, 9 deregisters, and 10 and 11 only request codes
 * here. init() finds the views, lets initTitle lay out the first screen for the type, builds the
 * countdown timer and then wires the listeners in initView. The send link calls getMobileCode or
 * getEmailCode, which go through phoneCaptchaSend and start the 60-step countdown once a send
 * succeeds. Typing at least four characters enables tv_right, which rightTextClick routes to
 * resetIdentifyCard or, after a first confirming click for type 9, to logoutPhone. The
 * logoutMobile flag, shared by every request builder, decides whether the phone number or the
 * email is sent.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.common.use.delayclick.HOnClickListener
import com.common.use.util.TimerHandler
import com.lxj.xpopup.core.CenterPopupView
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.utils.EditUitls
import com.pelvitec.movie.commonres.utils.HideUtils
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.widget.dialog.LoadingDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.entity.SessionUser
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.net.service.NetModelService
import com.pelvitec.movie.commonservice.user.bean.PhoneCheckq
import com.pelvitec.movie.commonservice.user.bean.SendCodeq
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.dialog.R

class ResetIdentifyCardView : CenterPopupView {

    /**
     * With this constructor, type stays 9, isMobile stays true and sessionUser stays null, so
     * every request built later carries null account fields.
     */
    constructor(context: Context) : super(context)

    // 8: 重置身份证, 9: 注销, 10: 解绑手机, 11: 解绑邮箱
    private  var type = 9

    /**
     * type and isMobile must be assigned before init() runs, because initTitle and the click
     * handlers branch on them. The session user is read once here and not refreshed while the
     * dialog is open.
     */
    constructor(context: Context, type: Int, isMobile: Boolean) : this(context) {
        this.type = type
        this.isMobile = isMobile
        sessionUser = SessionManager.getDefault().sessionUser
    }

    /**
     * Invoked with a newly created View after a reset or deregistration request succeeds. The
     * dialog does not dismiss itself in those paths.
     */
    var onVerificationOnClickListener: View.OnClickListener? = null
    var onSuccessOnClickListener: View.OnClickListener? = null

    private lateinit var edt_verification_code : EditText
    private lateinit var iv_clear : ImageView
    private lateinit var ll_verification_code : LinearLayout
    private lateinit var tv_left : TextView
    private lateinit var tv_logout_tips : TextView
    private lateinit var tv_name : TextView
    private lateinit var tv_right : TextView
    private lateinit var tv_tips : TextView
    private lateinit var tv_title : TextView
    private lateinit var tv_ver_account : TextView
    private lateinit var tv_verification_code : TextView

    /**
     * Both services are looked up by route on first use, so the lookup is only done if a request
     * is actually sent.
     */
    private val mUserModelService: UserModelService by lazy {
        ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService }
    private val mNetModelService: NetModelService by lazy {
        ARouterUtils.convertServiceForUri("/net/service/NetModelService") as NetModelService }
    /**
     * Created in init, started only after a code send succeeds, and cancelled in onDestroy.
     */
    private var oneMinuteTimerHandler: TimerHandler? = null
    private var mLoadingDialog: LoadingDialog? = null

    // 设置默认值
    private var isMobile = true
    /**
     * Captured while isMobile still holds its default true, because the constructor assigns
     * isMobile only after field initializers run. initResetIdCard and the first type 9 click later
     * copy isMobile into it; initUnbindEmail sets it to false for type 11, and for type 10 it
     * stays true.
     */
    private var logoutMobile = isMobile
    /**
     * Stays false while the type 9 dialog shows only its warning. The first tv_right click sets
     * it, so the second click submits logoutPhone.
     */
    private var logoutType = false
    var sessionUser: SessionUser? = null

    override fun getImplLayoutId(): Int {
        return R.layout.m_reset_identify_card_view
    }

    /**
     * The order matters: the lateinit views must be bound before initTitle and initView touch
     * them. Touching them earlier throws UninitializedPropertyAccessException.
     */
    override fun init() {
        super.init()
        initFindViewById()
        initTitle()
        oneMinuteTimerHandler()
        initView()
    }

    fun initView() {
        TextStyleUtils.setUnderLineText(tv_ver_account)
        mLoadingDialog = LoadingDialog(context)

        // The request content depends only on logoutMobile, not on which of getMobileCode or
        // getEmailCode is called. For type 8 or 9 the isMobile branch therefore sends the same
        // request either way.
        tv_verification_code.setOnClickListener {
            when (type) {
                8,
                9->{
                    if (isMobile) {
                        getMobileCode()
                    } else {
                        // 走邮件逻辑
                        getEmailCode()
                    }
                }
                10->{ // 走短信逻辑
                    getMobileCode()
                }
                11->{
                    getEmailCode()
                }
            }
        }

        iv_clear.setOnClickListener {
            edt_verification_code.setText("")
        }

        tv_left.setOnClickListener { dismiss() }
        tv_right.setOnClickListener { rightTextClick() }

        edt_verification_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The submit button enables at four or more characters, so "123" keeps it
                    // disabled and "1234" enables it. The clear icon is hidden only while the
                    // field is empty.
                    setRightBtnEnable(s.length >= 4)
                    iv_clear.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        })

        // Flips between verifying by phone and by email and rewrites the labels to match. The link
        // is visible only when openMobileAndEmail() is true.
        tv_ver_account.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                logoutMobile = !logoutMobile
                showLogoutMobile(logoutMobile)
            }

        })

    }

    /**
     * Unknown types fall to the no-op else branch and keep the layout's default texts.
     */
    fun initTitle(){
        when (type) {
            8 -> {
                initResetIdCard()
            }
            9 -> {
                insistLogout()
            }
            10 -> {
                initUnBindMobile()
            }
            11 -> {
                initUnbindEmail()
            }
            else -> ""
        }
    }

    fun setRightTextEnable(enable : Boolean) {
        // Shows the send-code link in the theme color when enabled and in text_99 when disabled.
        // The countdown disables it on every tick.
        tv_verification_code.setTextColor(ContextCompat.getColor(context, if(enable) R.color.color_theme1 else R.color.text_99))
        tv_verification_code.setEnabled(enable)
    }

    fun setRightBtnEnable(enable : Boolean) {
        tv_right.setBackgroundResource(if(enable) R.drawable.btn_white_nomal else R.drawable.btn_white_enable_nomal)
        tv_right.setEnabled(enable)
    }

    /**
     * Types 10 and 11 fall through to else, so tv_right triggers no request for them here.
     */
    fun rightTextClick() {
        when (type) {
            8 -> {
                resetIdentifyCard()
            }
            9 -> {
                // On the first click the code input is revealed and logoutMobile is reset to
                // isMobile. The button is disabled until a code of at least four characters is
                // typed.
                if (!logoutType) {
                    tv_ver_account.visibility = if (ChannelInfoMgr.getInstance().openMobileAndEmail()) View.VISIBLE else View.GONE
                    logoutType = true
                    logoutMobile = isMobile
                    tv_name.visibility = View.VISIBLE
                    showLogoutMobile(logoutMobile)
                    tv_right.text = context.getString(R.string.dialog_commit)
                    ll_verification_code.visibility = View.VISIBLE
                    tv_logout_tips.visibility = View.GONE
                    tv_tips.visibility = View.VISIBLE
                    setRightBtnEnable(false)
                } else {
                    logoutPhone()
                }
            }
            else -> ""
        }
    }

    /**
     * Type 10 keeps logoutMobile true, so codes go to the stored cellphone.
     */
    fun initUnBindMobile() {
        tv_tips.visibility = View.GONE
        tv_right.text = context.getString(R.string.dialog_commit)
    }

    /**
     * Type 11 forces email, so the request builders send sessionUser.email with accountType 1.
     */
    fun initUnbindEmail() {
        logoutMobile = false
        tv_tips.visibility = View.GONE
        tv_right.text = context.getString(R.string.dialog_commit)
    }

    /**
     * First stage of type 9 shows only the warning text and hides the code row, the account name
     * and the toggle. The button starts enabled so the user can move to the code step without
     * typing.
     */
    fun insistLogout() {
        tv_title.text = context.getString(R.string.dialog_identify_logout_phone)
        tv_logout_tips.visibility = View.VISIBLE
        tv_tips.visibility = View.GONE
        ll_verification_code.visibility = View.GONE
        tv_name.visibility = View.GONE
        tv_right.text = context.getString(R.string.dialog_identify_logout_phone_again)
        tv_ver_account.visibility = View.GONE
        setRightBtnEnable(true)
    }

    /**
     * Type 8 shows the code step at once. Unlike type 9, it needs no confirming first click.
     */
    fun initResetIdCard() {
        tv_title.text = context.getString(R.string.dialog_identify_reset)
        tv_tips.text = context.getString(R.string.dialog_identify_reset_tips)
        tv_right.text = context.getString(R.string.dialog_reset)
        tv_ver_account.visibility = if (ChannelInfoMgr.getInstance().openMobileAndEmail()) View.VISIBLE else View.GONE
        logoutMobile = isMobile
        tv_name.visibility = View.VISIBLE
        ll_verification_code.visibility = View.VISIBLE
        tv_logout_tips.visibility = View.GONE
        tv_tips.visibility = View.VISIBLE
        showLogoutMobile(logoutMobile)
    }

    /**
     * true displays the masked phone and offers email as the alternative; false does the reverse.
     * tv_tips is rewritten only for type 9, so type 8 keeps the tip set in initResetIdCard.
     */
    fun showLogoutMobile(show : Boolean) {
        if (show) {
            tv_name.text = String.format(context.getString(R.string.user_account_mobile), EditUitls.phoneNumber(sessionUser?.cellphone, sessionUser?.countryCode))
            tv_ver_account.setText(R.string.user_email_ver)
            if (type == 9) {
                if (ChannelInfoMgr.getInstance().openMobileAndEmail()) {
                    tv_tips.text = context.getText(R.string.dialog_logout_mobile_tips)
                } else {
                    tv_tips.text = context.getText(R.string.dialog_logout_mobile_num_tips)
                }
            }
        } else {
            tv_name.text = String.format(context.getString(R.string.user_account_email), HideUtils.hideEmail(sessionUser?.email))
            tv_ver_account.setText(R.string.user_mobile_ver)
            if (type == 9) {
                if (ChannelInfoMgr.getInstance().openMobileAndEmail()) {
                    tv_tips.text = context.getText(R.string.dialog_logout_mobile_tips)
                } else {
                    tv_tips.text = context.getText(R.string.user_delete_tips)
                }
            }
        }
    }

    /**
     * 倒计时
     */
    fun oneMinuteTimerHandler() {
        // Each tick shows 60 minus intervalTime followed by the seconds string, so an intervalTime
        // of 15 reads 45. autoFinish restores the resend text and re-enables the link.
        oneMinuteTimerHandler = TimerHandler(60, 1000)
        oneMinuteTimerHandler?.setExecTimerListener(object : TimerHandler.ExecTimerListener{
            override fun execInterval(intervalTime: Int) {
                tv_verification_code.text = "${60 - intervalTime}"+context.getString(R.string.dialog_second)
                setRightTextEnable(false)
            }
            override fun autoFinish() {
                tv_verification_code.text = context.getString(R.string.dialog_resend)
                setRightTextEnable(true)
            }
        })
    }

    fun getMobileCode() {
        val sendCodeq = SendCodeq()
        if(logoutMobile) {
            sendCodeq.account = sessionUser?.cellphone
            sendCodeq.country = sessionUser?.countryCode
        }else {
            sendCodeq.account = sessionUser?.email
        }
        // accountType is 1 for email and 0 for phone. country is filled only on the phone path and
        // stays unset for email.
        sendCodeq.accountType = if (!logoutMobile) 1 else 0
        sendCodeq.type = type
        phoneCaptchaSend(sendCodeq)
    }

    fun getEmailCode() {
        val sendCodeq = SendCodeq()
        if(logoutMobile) {
            sendCodeq.account = sessionUser?.cellphone
            sendCodeq.country = sessionUser?.countryCode
        }else {
            sendCodeq.account = sessionUser?.email
        }
        // The same mapping as getMobileCode: when logoutMobile is false, 1 is sent with the email
        // account.
        sendCodeq.accountType = if(!logoutMobile) 1 else 0
        sendCodeq.type = type
        phoneCaptchaSend(sendCodeq)
    }

    /**
     * 获取验证码
     */
    fun phoneCaptchaSend(sendCodeq: SendCodeq) {
        // Both callbacks hide the loading dialog. The countdown starts only on success, so after a
        // failed send the link stays usable for an immediate retry.
        mLoadingDialog?.showDialog()
        mUserModelService.phoneCaptchaSend(
            Transformer.getInstance().composeNoLoading(),
            object : NetModelCallback<Double> {
                override fun onSuccess(data: Double?) {
                    ToastUtils.showShort(context.getString(R.string.dialog_send_success))
                    oneMinuteTimerHandler?.startTime()
                    mLoadingDialog?.hiddenDialog()
                }

                override fun onFail(code: String?) {
                    mLoadingDialog?.hiddenDialog()
                }
            }, sendCodeq
        )
    }

    /**
     * 重置身份证验证
     */
    fun resetIdentifyCard() {
        // On success the loading dialog is not hidden here, and control passes to
        // onVerificationOnClickListener. A failure only hides the dialog.
        mLoadingDialog?.showDialog()
        val phoneCheckq = PhoneCheckq()
        if(logoutMobile) {
            phoneCheckq.account = sessionUser?.cellphone
            phoneCheckq.country = sessionUser?.countryCode
        }else {
            phoneCheckq.account = sessionUser?.email
        }
        phoneCheckq.accountType = if(!logoutMobile) 1 else 0
        // The captcha is the raw field text, which the button gate guarantees is at least four
        // characters when submitted through tv_right.
        phoneCheckq.captcha = edt_verification_code.text.toString()
        mUserModelService.resetIdentifyCard(Transformer.getInstance().composeNoLoading(), object : NetModelCallback<Double>{

            override fun onSuccess(data: Double?) {
                ToastUtils.showShort(context.getString(R.string.dialog_reset_success))
                onVerificationOnClickListener?.onClick(View(context))
            }

            override fun onFail(code: String?) {
                mLoadingDialog?.hiddenDialog()
            }

        }, phoneCheckq)
    }

    /**
     * 注销手机
     */
    fun logoutPhone() {
        mLoadingDialog?.showDialog()
        val phoneCheckq = PhoneCheckq()
        if(logoutMobile) {
            phoneCheckq.account = sessionUser?.cellphone
            phoneCheckq.country = sessionUser?.countryCode
        }else {
            phoneCheckq.account = sessionUser?.email
        }
        phoneCheckq.accountType = if(!logoutMobile) 1 else 0
        // Deregistration also sends the session user's invitationCode as code, which
        // resetIdentifyCard does not send.
        phoneCheckq.code = sessionUser?.invitationCode
        phoneCheckq.captcha = edt_verification_code.text.toString()
        mUserModelService.logoutPhone(Transformer.getInstance().composeNoLoading(), object : NetModelCallback<Double>{

            override fun onSuccess(data: Double?) {
                // The token is cleared before the listener is notified, so the listener runs with
                // the session already signed out.
                SessionManager.getDefault().clearToken()
                ToastUtils.showShort(context.getString(R.string.dialog_identify_logout_success))
                onVerificationOnClickListener?.onClick(View(context))
            }

            override fun onFail(code: String?) {
                mLoadingDialog?.hiddenDialog()
            }

        }, phoneCheckq)
    }

    /**
     *  销毁
     */
    override fun onDestroy() {
        // Cancelling the timer stops countdown ticks from updating the label after the popup is
        // destroyed.
        super.onDestroy()
        mLoadingDialog?.hiddenDialog()
        oneMinuteTimerHandler?.cancelTime()
    }

    /**
     * Every id must exist in m_reset_identify_card_view, since findViewById with a missing id
     * fails when the result is assigned to these non-null fields.
     */
    private fun initFindViewById() {
        edt_verification_code = findViewById<EditText>(R.id.edt_verification_code)
        iv_clear = findViewById<ImageView>(R.id.iv_clear)
        ll_verification_code = findViewById<LinearLayout>(R.id.ll_verification_code)
        tv_left = findViewById<TextView>(R.id.tv_left)
        tv_logout_tips = findViewById<TextView>(R.id.tv_logout_tips)
        tv_name = findViewById<TextView>(R.id.tv_name)
        tv_right = findViewById<TextView>(R.id.tv_right)
        tv_tips = findViewById<TextView>(R.id.tv_tips)
        tv_title = findViewById<TextView>(R.id.tv_title)
        tv_ver_account = findViewById<TextView>(R.id.tv_ver_account)
        tv_verification_code = findViewById<TextView>(R.id.tv_verification_code)
    }


}
