/*
 * Drives a screen that binds a new phone number or email. Input is checked locally, then confirmed
 * with the server, and only then is a verification code requested. sendVerifySelfCode checks the
 * account through userDao.isPhoneCheck. On success it records the account and dial code, asks for
 * a code and starts a 60-second countdown. bindAccount reuses that recorded pair to skip a second
 * server check, and otherwise rechecks first. A successful bind updates the cached session user
 * and posts a "refresh_bind_info" event. onDestroy stops the countdown.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.text.TextUtils
import android.util.Patterns
import com.common.use.util.TimerHandler
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.model.HModel
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.user.bean.BindAccountq
import com.pelvitec.movie.commonservice.user.bean.PhoneCheckq
import com.pelvitec.movie.commonservice.user.bean.SendCodeq
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.BindInfoNewView
import com.pelvitec.movie.user.mvp.model.dao.UserDao
import com.pelvitec.movie.user.mvp.model.entity.rep.PhoneCheckp
import org.simple.eventbus.EventBus
import java.util.Locale

class BindInfoNewPresenter(model: HModel, rootView: BindInfoNewView) : HLWBasePresenter<HModel, BindInfoNewView>(model, rootView) {
    /**
     * Resolved through the router path on first use, not at construction.
     */
    private val userModelService: UserModelService by lazy {
        ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService
    }
    private val userDao: UserDao by lazy {
        // Built on first use from the activity's app component, so hActivity must be available by
        // then.
        UserDao(ArmsUtils.obtainAppComponentFromContext(mRootView.hActivity).repositoryManager())
    }

    /**
     * Holds one countdown at most; startCountdown cancels the old one before replacing it.
     */
    private var timer: TimerHandler? = null
    /**
     * Set only after a server check succeeds in sendVerifySelfCode, so it stays null until a code
     * has been sent for some account.
     */
    private var checkedAccount: String? = null
    private var checkedDialCode: String? = null

    /** 校验新手机号/邮箱格式，邮箱还需符合渠道支持的后缀，不通过时提示并返回 false */
    private fun checkNewAccountWithToast(account: String, isMobile: Boolean, dialCode: String): Boolean {
        val ctx = mRootView.hActivity
        if (isMobile) {
            // The 11-digit rule applies only to dial code "86"; for example "86" with 10 digits
            // fails, while "1" with 10 digits passes because it only needs to be non-empty.
            if (account.isEmpty() || (dialCode == "86" && account.length != 11)) {
                ToastUtils.showShort(ctx.getString(R.string.error_phone_format))
                return false
            }
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
                ToastUtils.showShort(ctx.getString(R.string.error_email_format))
                return false
            }
            // When no channel info is available, the suffix check is skipped and any valid address
            // passes.
            ChannelInfoMgr.getInstance().fetchChannelInfo()?.let { channelInfo ->
                val email = channelInfo.supportEmailType
                // The lowercased account is compared with each suffix exactly as listed; a null or
                // empty list accepts every address.
                if (!email.isNullOrEmpty() && email.none { account.lowercase(Locale.getDefault()).endsWith(it) }) {
                    ToastUtils.showShort(ctx.getString(R.string.user_register_donot_support_email))
                    return false
                }
            }
        }
        return true
    }

    fun sendVerifySelfCode(
        newAccount: String,
        isMobile: Boolean,
        dialCode: String
    ) {
        // Invalid input returns before the loading view is shown or any request is made.
        if (!checkNewAccountWithToast(newAccount, isMobile, dialCode)) return
        PhoneCheckq().apply {
            account = newAccount
            accountType = if (isMobile) 0 else 1
            if (isMobile) country = dialCode
        }.also { request ->
            mRootView.showLoadingView()
            userDao.isPhoneCheck(request)
                .compose(composeNoLoading())
                .subscribe(object : ResultHandleSubscriber<PhoneCheckp>() {
                    override fun onSuccessHandler(data: PhoneCheckp) {
                        // The pair is saved only after the server accepts it, which lets
                        // bindAccount skip the recheck when the user submits the same values.
                        checkedAccount = newAccount
                        checkedDialCode = dialCode
                        doSendVerifySelfCode(isMobile)
                    }

                    override fun onErrorHandlerCode(code: String) {
                        mRootView.hiddenLoading()
                        errorMsg(mBaseResponse, code)
                    }
                })
        }
    }

    private fun doSendVerifySelfCode(isMobile: Boolean) {
        val sendCodeq = SendCodeq().apply {
            accountType = if (isMobile) 1 else 0
            type = 10
        }
        userModelService.phoneCaptchaSend(
            Transformer.getInstance().composeNoLoading(),
            object : NetModelCallback<Double> {
                override fun onSuccess(data: Double) {
                    mRootView.hiddenLoading()
                    ToastUtils.showShort(
                        mRootView.hActivity.getString(R.string.dialog_send_success)
                    )
                    // The countdown starts only after a successful send; on failure the loading
                    // view is hidden and no countdown runs.
                    startCountdown()
                }

                override fun onFail(code: String) {
                    mRootView.hiddenLoading()
                }
            },
            sendCodeq
        )
    }

    /**
     * 服务端有 description 时透传并附加错误码文案；否则网络错误码(11000)用本地文案，其余直接显示错误码。
     * 用户态错误码(1301/1302/1303)统一使用本地文案。
     */
    private fun errorMsg(resp: BaseRep<*>?, code: String) {
        val ctx = mRootView.hActivity
        // A server description wins, e.g. description "X" and code "500" gives "X" followed by the
        // formatted error_code text for "500".
        var message = if (resp != null && !TextUtils.isEmpty(resp.description)) {
            resp.description + String.format(ctx.getString(R.string.error_code), code)
        } else if (code.contains("11000")) {
            ctx.getString(R.string.error_network)
        } else {
            code
        }
        // This overrides whichever message was chosen above, and because it matches by contains, a
        // code such as "11301" also gets the user-info text.
        if (code.contains("1301") || code.contains("1302") || code.contains("1303")) {
            message = ctx.getString(R.string.error_user_info)
        }
        ToastUtils.showShort(message)
    }

    fun bindAccount(
        newAccount: String,
        code: String,
        isMobile: Boolean,
        dialCode: String
    ) {
        if (!checkNewAccountWithToast(newAccount, isMobile, dialCode)) return
        // Both values must equal the last checked pair, so changing only the dial code still
        // forces a recheck.
        if (newAccount == checkedAccount && dialCode == checkedDialCode) {
            doBindAccount(newAccount, code, isMobile, dialCode)
        } else {
            recheckThenBind(newAccount, code, isMobile, dialCode)
        }
    }

    private fun recheckThenBind(newAccount: String, code: String, isMobile: Boolean, dialCode: String) {
        val request = PhoneCheckq().apply {
            account = newAccount
            accountType = if (isMobile) 0 else 1
            if (isMobile) country = dialCode
        }
        mRootView.showLoadingView()
        userDao.isPhoneCheck(request)
            .compose(composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<PhoneCheckp>() {
                // The recheck leads straight to binding and does not update checkedAccount or
                // checkedDialCode.
                override fun onSuccessHandler(data: PhoneCheckp) {
                    doBindAccount(newAccount, code, isMobile, dialCode)
                }

                override fun onErrorHandlerCode(code: String) {
                    mRootView.hiddenLoading()
                    errorMsg(mBaseResponse, code)
                }
            })
    }

    private fun doBindAccount(newAccount: String, code: String, isMobile: Boolean, dialCode: String) {
        val accountBindq = BindAccountq().apply {
            account = newAccount
            captcha = code
            accountType = if (isMobile) 0 else 1
            if (isMobile) country = dialCode
        }
        mRootView.showLoadingView()
        userModelService.accountBind(
            composeHasLoading(mRootView),
            object : NetModelCallback<Boolean> {
                override fun onSuccess(data: Boolean) {
                    mRootView.hiddenLoading()
                    val session = SessionManager.getDefault().sessionUser
                    // Only the field for the bound account type is changed; the other contact
                    // field keeps its old value.
                    if (isMobile) {
                        session?.cellphone = newAccount
                        session?.countryCode = dialCode
                    } else {
                        session?.email = newAccount
                    }
                    SessionManager.getDefault().setSessionUser(session)
                    // Posts true under the "refresh_bind_info" tag so subscribers elsewhere can
                    // reload their bind info.
                    EventBus.getDefault().post(true, "refresh_bind_info")
                    mRootView.onBindSuccess()
                }

                override fun onFail(code: String) {
                    mRootView.hiddenLoading()
                    // Only code "2179" reaches the view as an unusable account; any other failure
                    // just hides the loading view.
                    if (code == "2179") {
                        mRootView.onBindAccountUnusable()
                    }
                }
            },
            accountBindq
        )
    }

    private fun startCountdown() {
        timer?.cancelTime()
        // Counts 60 ticks of 1000 ms each; the label shows 60 minus the reported interval plus the
        // seconds text, e.g. an interval of 5 shows 55.
        timer = TimerHandler(60, 1000L).apply {
            setExecTimerListener(object : TimerHandler.ExecTimerListener {
                override fun execInterval(intervalTime: Int) {
                    // Returns without updating when the view or its activity is gone.
                    val ctx = mRootView?.hActivity ?: return
                    // The second argument is true while the countdown runs and false in
                    // autoFinish.
                    mRootView?.updateGetCode(
                        "${60 - intervalTime}${ctx.getString(R.string.dialog_second)}",
                        true
                    )
                }

                override fun autoFinish() {
                    val ctx = mRootView?.hActivity ?: return
                    // When the countdown ends, the label switches to the resend text.
                    mRootView?.updateGetCode(ctx.getString(R.string.dialog_resend), false)
                }
            })
            startTime()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled and released so that no tick updates the view after it is
        // destroyed.
        timer?.cancelTime()
        timer = null
    }

    companion object
}
