/*
 * Drives a login and registration screen by checking account, password, captcha and pay-password
 * input locally, reporting the first problem through the view, and otherwise sending requests
 * through UserDao. Login, fast login and register build their request only inside the view's
 * waitTurnstilePageLoaded callback. On failure they hide loading, reload that widget and toast
 * through errorMsg. Sending a register code first runs an account check, and the PhoneCheckp it
 * returns is kept in phoneCheckp to pick the invitation code that register sends later. Each
 * successful login or registration runs storeLoginResult and then reEnterApp, which closes other
 * activities, posts refresh events and finishes this screen after a delay. onDestroy tears down
 * the two code countdown timers, the pending handler callbacks and the last dialog.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Patterns
import com.common.use.util.TimerHandler
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.model.HModel
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonres.CacheManager
import com.pelvitec.movie.commonres.entity.Loginp
import com.pelvitec.movie.commonres.utils.OpenInstallDataUtils
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.ad.service.NoticeBizService
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.cache.entity.SessionToken
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.lvideo.service.LVideoModelService
import com.pelvitec.movie.commonservice.net.transfer.ServiceTransfer
import com.pelvitec.movie.commonservice.operation.EventOperation
import com.pelvitec.movie.commonservice.user.bean.PhoneCheckq
import com.pelvitec.movie.commonservice.user.bean.SendCodeq
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.LoginNewView
import com.pelvitec.movie.user.mvp.model.dao.UserDao
import com.pelvitec.movie.user.mvp.model.entity.rep.PhoneCheckp
import com.pelvitec.movie.user.mvp.model.entity.req.FastLoginq
import com.pelvitec.movie.user.mvp.model.entity.req.Loginq
import com.pelvitec.movie.user.mvp.model.entity.req.Registerq
import io.reactivex.Observable
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.util.Locale

/**
 * 登录/注册 新版页面 Presenter
 */

class LoginNewPresenter constructor(model: HModel, rootView: LoginNewView) :
    HLWBasePresenter<HModel, LoginNewView>(model, rootView) {

    companion object {
        /**
         * Number of one-second ticks in a code countdown; it is also used to turn the tick number
         * into the remaining seconds shown.
         */
        private const val COUNT = 60
    }

    /**
     * The login and register code countdowns are kept apart so they run independently;
     * startCountdown replaces each one, and cancelCountdown or destroyTimers clears it.
     */
    private var loginTimer: TimerHandler? = null
    private var registerTimer: TimerHandler? = null

    /**
     * Holds only the most recent unregistered-account dialog, so onDestroy can dismiss it if it is
     * still showing.
     */
    private var jumpDialog: JumpDialog? = null

    //上一次账号检查的结果
    private var phoneCheckp: PhoneCheckp? = null

    /**
     * Built on first use from the app component of the view's activity, so it must not be touched
     * before mRootView has an activity.
     */
    private val userDao: UserDao by lazy {
        val repositoryManager = ArmsUtils.obtainAppComponentFromContext(mRootView.hActivity)
            .repositoryManager()
        UserDao(repositoryManager)
    }

    /**
     * Main-looper handler for the delayed screen close; onDestroy removes all of its callbacks so
     * no delayed finish runs after teardown.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Posted by onCloseLogin after 50 ms; the safe call makes it do nothing if the view is already
     * gone.
     */
    private val mRunnable: Runnable = Runnable { mRootView?.killMyself() }

    /**
     * Resolved lazily by route path; when no service answers that path it is null and reEnterApp
     * skips clearing short-video data.
     */
    private val mLvideoModelService: LVideoModelService? by lazy {
        ARouterUtils.convertServiceForUri("/lvideo/service/LVideoModelServiceImpl") as LVideoModelService?
    }

    fun login(account: String, password: String, isMobile: Boolean, dialCode: String) {
        val loginq = Loginq()
        loginq.account = account
        if (isMobile) {
            loginq.country = dialCode
        }
        loginq.accountType = if (isMobile) 0 else 1
        loginq.password = password
        val hActivity = mRootView.hActivity
        if (TextUtils.isEmpty(account)) {
            mRootView.showMessage(
                hActivity.getString(
                    if (isMobile)
                        R.string.error_phone_blank
                    else
                        R.string.error_email_blank
                )
            )
            return
        } else if (TextUtils.isEmpty(password)) {
            mRootView.showMessage(hActivity.getString(R.string.error_pw_blank))
            return
        } else if (password.length < 6) {
            mRootView.showMessage(hActivity.getString(R.string.error_pw_less_6))
            return
        }
        if (!isMobile && !isEmailFormatValid(account)) {
            mRootView.showMessage(hActivity.getString(R.string.error_email_format))
            return
        }
        // Loading is shown before waiting so it stays visible while the view holds the request;
        // the error path hides it explicitly.
        mRootView.showLoadingView()
        // block loginq request until turnstile token available
        mRootView.waitTurnstilePageLoaded {
            // The request is created only when the view runs this callback, so nothing is sent
            // before that.
            userDao.login(loginq)
                .compose(composeHasLoading(mRootView))
                .subscribe(object : ResultHandleSubscriber<Loginp>() {
                    override fun onSuccessHandler(t: Loginp) {
                        storeLoginResult(t)
                        reEnterApp()
                    }

                    override fun onErrorHandlerCode(code: String) {
                        mRootView.hiddenLoading()
                        // After a failed attempt the widget is reloaded before the error toast, so
                        // the next attempt waits on a fresh load.
                        mRootView.reloadTurnstile()
                        errorMsg(mBaseResponse, code)
                    }
                })
        }
    }

    /**
     * Same flow as login but with a captcha, which must be non-empty and at least 4 characters;
     * there is no email pattern check here. The account goes into the phone field for both account
     * types.
     */
    fun fastLogin(account: String, captcha: String, isMobile: Boolean, dialCode: String) {
        val loginq = FastLoginq()
        loginq.phone = account
        if (isMobile) loginq.country = dialCode
        loginq.accountType = if (isMobile) 0 else 1
        loginq.captcha = captcha

        val hActivity = mRootView.hActivity
        if (TextUtils.isEmpty(account)) {
            mRootView.showMessage(
                hActivity.getString(
                    if (isMobile)
                        R.string.error_phone_blank
                    else
                        R.string.error_email_blank
                )
            )
            return
        } else if (TextUtils.isEmpty(captcha)) {
            mRootView.showMessage(hActivity.getString(R.string.error_code_blank))
            return
        } else if (captcha.length < 4) {
            mRootView.showMessage(hActivity.getString(R.string.error_code_digits))
            return
        }
        mRootView.showLoadingView()
        // block fastLoginq request until turnstile token available
        mRootView.waitTurnstilePageLoaded {
            userDao.fastLogin(loginq).compose(composeHasLoading(mRootView))
                .subscribe(object : ResultHandleSubscriber<Loginp>() {
                    override fun onSuccessHandler(t: Loginp) {
                        storeLoginResult(t)
                        reEnterApp()
                    }

                    override fun onErrorHandlerCode(errorCode: String) {
                        mRootView.hiddenLoading()
                        mRootView.reloadTurnstile()
                        // Here that code switches the view straight to register with no dialog and
                        // no toast, unlike sendLoginCode.
                        if (errorCode == "2032") {
                            //未注册 跳到注册页面
                            mRootView.switchToRegister()
                        } else {
                            errorMsg(mBaseResponse, errorCode)
                        }
                    }
                })
        }
    }

    /**
     * Only a blank account is rejected locally. The request uses type 1, while doSendRegisterCode
     * uses type 0. On success the login countdown starts (register = false).
     */
    fun sendLoginCode(account: String, isMobile: Boolean, dialCode: String) {
        val hActivity = mRootView.hActivity
        if (TextUtils.isEmpty(account)) {
            mRootView.showMessage(
                hActivity.getString(
                    if (isMobile)
                        R.string.error_phone_blank
                    else
                        R.string.error_email_blank
                )
            )
            return
        }
        val codeq = SendCodeq()
        codeq.account = account
        if (isMobile) codeq.country = dialCode
        codeq.accountType = if (isMobile) 0 else 1
        codeq.type = 1
        val sendCode = userDao.getSendCode(codeq) as Observable<BaseRep<Any>>
        sendCode.compose(composeHasLoading(mRootView)).subscribe(object :
            ResultHandleSubscriber<Any>() {
            override fun onSuccessHandler(t: Any?) {
                startCountdown(false)
                mRootView.showMessage(hActivity.getString(R.string.user_sended_code))
            }

            override fun onErrorHandlerCode(errorCode: String) {
                // In this flow that code opens the jumpLoginToRegister dialog instead of switching
                // directly.
                if (errorCode == "2032") {
                    //未注册 跳到注册页面
                    jumpLoginToRegister(isMobile)
                } else {
                    errorMsg(mBaseResponse, errorCode)
                }
            }
        })
    }

    /**
     * Works in two steps: an account check, then doSendRegisterCode only if that check succeeds.
     * Mobile numbers are length-checked only when dialCode is "86", where exactly 11 characters
     * are required. An email must match the pattern and, when the channel lists suffixes, end with
     * one of them.
     */
    fun sendRegisterCode(account: String, isMobile: Boolean, dialCode: String) {
        val hActivity = mRootView.hActivity
        if (isMobile) {
            if (dialCode == "86" && account.length != 11) {
                mRootView.showMessage(hActivity.getString(R.string.error_phone_format))
                return
            }
        } else {
            if (!isEmailFormatValid(account)) {
                mRootView.showMessage(hActivity.getString(R.string.error_email_format))
                return
            }
            val channelInfop = ChannelInfoMgr.getInstance().fetchChannelInfo()
            val supportEmails: List<String>? = channelInfop?.supportEmailType
            // When the channel info or its suffix list is null or empty, any email that passed the
            // pattern check is accepted.
            if (supportEmails != null && supportEmails.isNotEmpty()) {
                if (supportEmails.isEmpty()) {
                    mRootView.showMessage(
                        hActivity.getString(
                            R.string.user_register_donot_support_email
                        )
                    )
                    return
                }
                var hasSupport = false
                for (postfix in supportEmails) {
                    if (account.lowercase(Locale.ROOT).endsWith(postfix)) {
                        hasSupport = true
                        break
                    }
                }
                if (!hasSupport) {
                    mRootView.showMessage(
                        hActivity.getString(R.string.user_register_donot_support_email)
                    )
                    return
                }
            }
        }

        //验证手机号 检查邀请码
        val checkq = PhoneCheckq()
        checkq.account = account
        if (isMobile) checkq.country = dialCode
        // The invitation code is attached only when non-empty; otherwise the check request leaves
        // code unset.
        val openCode = openInstallInvitation()
        if (!TextUtils.isEmpty(openCode)) {
            checkq.code = openCode
        }
        checkq.accountType = if (isMobile) {
            0
        } else {
            1
        }
        userDao.isPhoneCheck(checkq)
            .compose(composeHasLoading(mRootView))
            .subscribe(object : ResultHandleSubscriber<PhoneCheckp>() {
                override fun onSuccessHandler(t: PhoneCheckp) {
                    // Stored before the code is sent, so a later register call uses this result
                    // even if sending the code then fails.
                    phoneCheckp = t
                    // A server unBindMsg is shown as information only; the flow continues.
                    if (!TextUtils.isEmpty(t.unBindMsg)) {
                        mRootView.showMessage(t.unBindMsg!!)
                    }
                    applyInviteArea(t, isMobile)
                    //请求接口 发送注册 验证码
                    doSendRegisterCode(account, isMobile, dialCode)
                }

                override fun onErrorHandlerCode(errorCode: String) {
                    errorMsg(mBaseResponse, errorCode)
                }
            })
    }

    /**
     * With the switch off, the area is hidden. The case counts as cross-channel when exCode is
     * non-empty and differs from the user's own invitation code, which is "" when there is no
     * session user. A description is built only for mobile accounts with days not 0. Example:
     * exCode "A1", own code "", days 7, mobile gives a shown area with "A1", cross-channel true,
     * and tips_one formatted with 7.
     */
    private fun applyInviteArea(p: PhoneCheckp, mobile: Boolean) {
        if (!p.isInvitationSwitch) {
            mRootView.showInviteArea(false, null, false, null)
            return
        }

        val exCode = p.exInvitationCode
        val myCode = SessionManager.getDefault().sessionUser?.invitationCode ?: ""
        val isCrossChannel = !TextUtils.isEmpty(exCode) && myCode != exCode

        val days = p.days
        val enableDays = days != 0

        val desc = if (!enableDays || !mobile) {
            null
        } else {
            val value =
                mRootView.hActivity.getString(if (isCrossChannel) R.string.user_register_invitation_tips_one else R.string.user_register_invitation_tips_two)
            String.format(value, days)
        }

        mRootView.showInviteArea(true, if (isCrossChannel) exCode else null, isCrossChannel, desc)
    }

    /**
     * Asks for a type-0 code. Success starts the register countdown, and every error is toasted
     * with no special code handling.
     */
    private fun doSendRegisterCode(username: String, mobile: Boolean, dialCode: String) {
        val codeq = SendCodeq()
        codeq.account = username
        if (mobile) codeq.country = dialCode
        codeq.accountType = if (mobile) 0 else 1
        codeq.type = 0
        val sendCode = userDao.getSendCode(codeq) as Observable<BaseRep<Any>>
        sendCode.compose(composeHasLoading(mRootView)).subscribe(object :
            ResultHandleSubscriber<Any>() {
            override fun onSuccessHandler(t: Any?) {
                startCountdown(true)
                mRootView.showMessage(mRootView.hActivity.getString(R.string.user_sended_code))
            }

            override fun onErrorHandlerCode(errorCode: String) {
                errorMsg(mBaseResponse, errorCode)
            }
        })
    }

    /**
     * 注册 新版接口
     */
    fun register(
        account: String, captcha: String, password: String, payPassword: String,
        isMobile: Boolean, dialCode: String, appInvitationCode: String
    ) {
        // The same account checks as sendRegisterCode run first. The password must then be at
        // least 6 characters. A pay password is optional, but if given it must be exactly 6
        // characters and differ from the password: password "123456" with pay password "123456" is
        // rejected.
        val hActivity = mRootView.hActivity
        if (isMobile) {
            if (dialCode == "86" && account.length != 11) {
                mRootView.showMessage(hActivity.getString(R.string.error_phone_format))
                return
            }
        } else {
            if (!isEmailFormatValid(account)) {
                mRootView.showMessage(hActivity.getString(R.string.error_email_format))
                return
            }
            val channelInfop = ChannelInfoMgr.getInstance().fetchChannelInfo()
            val supportEmails: List<String>? = channelInfop?.supportEmailType
            if (supportEmails != null && supportEmails.isNotEmpty()) {
                if (supportEmails.isEmpty()) {
                    mRootView.showMessage(
                        hActivity.getString(
                            R.string.user_register_donot_support_email
                        )
                    )
                    return
                }
                var hasSupport = false
                for (postfix in supportEmails) {
                    if (account.lowercase(Locale.ROOT).endsWith(postfix)) {
                        hasSupport = true
                        break
                    }
                }
                if (!hasSupport) {
                    mRootView.showMessage(
                        hActivity.getString(R.string.user_register_donot_support_email)
                    )
                    return
                }
            }
        }
        if (password.length < 6) {
            mRootView.showMessage(hActivity.getString(R.string.error_pw_less_6))
            return
        }
        if (payPassword.isNotEmpty()) {
            if (payPassword.length != 6) {
                mRootView.showMessage(hActivity.getString(R.string.error_pay_pw_less_6))
                return
            }
            if (password == payPassword) {
                mRootView.showMessage(hActivity.getString(R.string.error_pay_pw_diff))
                return
            }
        }

        val registerq = Registerq()
        registerq.account = account
        registerq.captcha = captcha
        registerq.password = password
        // Unlike the other requests built here, country is set for email accounts too.
        registerq.country = dialCode
        if (payPassword.isNotEmpty()) registerq.withdrawPwd = payPassword
        registerq.accountType = if (isMobile) 0 else 1

        // With no earlier check result, code is left unset. With the switch on, the view's
        // appInvitationCode is sent. With it off, exCode is sent unless it is empty or equals the
        // user's own code, in which case "" is sent.
        phoneCheckp?.let {
            if (!it.isInvitationSwitch) {
                //无效
                val exCode = it.exInvitationCode
                val myCode = SessionManager.getDefault().sessionUser?.invitationCode ?: ""
                val mySel = if (TextUtils.isEmpty(exCode) || myCode == exCode) "" else exCode
                registerq.code = mySel
            } else {
                registerq.code = appInvitationCode
            }

        }

        mRootView.showLoadingView()
        mRootView.waitTurnstilePageLoaded {
            userDao.registerPhone(registerq)
                .compose(composeHasLoading(mRootView))
                .subscribe(object : ResultHandleSubscriber<Loginp>() {
                    override fun onSuccessHandler(t: Loginp) {
                        storeLoginResult(t)
                        // Only the first toast entry gets the universal-promotion flag, read from
                        // the activity intent.
                        t.userRegisterToastDTOList?.let {
                            if (it.isNotEmpty()) it[0].isUniversalPromotion = isUniversalPromotion()
                        }

                        // 注册启动引导页面
                        val noticeService =
                            ARouterUtils.convertServiceForUri("/ad/service/NoticeBizService") as NoticeBizService?
                        if (null != noticeService) {
                            // Runs only when the route resolves a NoticeBizService; otherwise this
                            // step is skipped with no message.
                            noticeService.registerGuide(mRootView.hActivity)
                        }

                        reEnterApp()
                    }

                    override fun onErrorHandlerCode(errorCode: String) {
                        mRootView.hiddenLoading()
                        mRootView.reloadTurnstile()
                        this@LoginNewPresenter.errorMsg(mBaseResponse, errorCode)
                    }
                })
        }
    }

    /**
     * OpenInstall 数据中的邀请码
     */
    private fun openInstallInvitation(): String {
        // A null code becomes "", so callers test it with isEmpty.
        return OpenInstallDataUtils.getInvitationNewCode(SessionManager.getDefault().openInstallData)
            ?: ""
    }

    /**
     * Reads the "universal_promotion" boolean extra and returns false when the view, activity or
     * intent is missing.
     */
    internal fun isUniversalPromotion(): Boolean {
        val intent = mRootView?.hActivity?.intent
        return intent?.getBooleanExtra("universal_promotion", false) ?: false
    }

    /**
     * The email check here only looks for "@", not the full pattern used elsewhere. A successful
     * account check leads to the register dialog. Error codes "2029" or "2174" open the
     * forgot-password screen with the same account, dial code and type, and other errors are
     * toasted.
     */
    fun forgotPassword(account: String, isMobile: Boolean, dialCode: String) {
        val hActivity = mRootView.hActivity
        if (TextUtils.isEmpty(account)) {
            mRootView.showMessage(
                hActivity.getString(
                    if (isMobile)
                        R.string.error_phone_blank
                    else
                        R.string.error_email_blank
                )
            )
            return
        } else if (isMobile) {
            if (dialCode == "86" && account.length != 11) {
                mRootView.showMessage(hActivity.getString(R.string.error_phone_format))
                return
            }
        } else if (!account.contains("@")) {
            mRootView.showMessage(hActivity.getString(R.string.error_email_format))
            return
        }

        //验证账号是否已注册
        val checkq = PhoneCheckq()
        checkq.account = account
        if (isMobile) checkq.country = dialCode
        checkq.accountType = if (isMobile) {
            0
        } else {
            1
        }
        userDao.isPhoneCheck(checkq)
            .compose(composeHasLoading(mRootView))
            .subscribe(object : ResultHandleSubscriber<PhoneCheckp>() {
                override fun onSuccessHandler(t: PhoneCheckp) {
                    //注册
                    jumpLoginToRegister(isMobile)
                }

                override fun onErrorHandlerCode(errorCode: String) {
                    if (errorCode == "2029" || errorCode == "2174") {
                        mRootView.gotoForgetPassword(account, isMobile, dialCode)
                    } else {
                        errorMsg(mBaseResponse, errorCode)
                    }
                }
            })
    }

    //开始倒计时
    private fun startCountdown(register: Boolean) {
        // The previous timer for the same flow is cancelled first, so repeated sends never leave
        // two timers ticking for one button.
        cancelCountdown(register)
        // COUNT ticks, 1000 ms apart.
        val timer = TimerHandler(COUNT, 1000L)
        timer.setExecTimerListener(object : TimerHandler.ExecTimerListener {
            override fun execInterval(num: Int) {
                // Returns silently if the view or activity is gone. The text is COUNT minus num
                // followed by the seconds label, so num 15 shows 45 and the label. While counting
                // the flag is false, and the register flag is passed through so the view knows
                // which countdown is updating.
                val hActivity = mRootView?.hActivity ?: return
                mRootView?.updateGetCodeCountdown(
                    "${COUNT - num}${hActivity.getString(R.string.dialog_second)}",
                    false,
                    register
                )
            }

            // At the end the resend text is sent with the flag true.
            override fun autoFinish() {
                val hActivity = mRootView?.hActivity ?: return
                mRootView?.updateGetCodeCountdown(
                    hActivity.getString(R.string.dialog_resend),
                    true,
                    register
                )
            }
        })
        timer.startTime()
        // The started timer is stored in the field for its own flow, so cancelCountdown and
        // destroyTimers can stop it.
        if (register) {
            registerTimer = timer
        } else loginTimer = timer
    }

    /**
     * 验证邮箱格式
     */
    private fun isEmailFormatValid(account: String): Boolean {
        // A full match against Android's Patterns.EMAIL_ADDRESS is required, not just a match on
        // part of the string.
        return Patterns.EMAIL_ADDRESS.matcher(account).matches()
    }

    /**
     * 取消倒计时
     */
    private fun cancelCountdown(register: Boolean) {
        // Only the timer for the named flow is stopped; the other one keeps running.
        if (register) {
            registerTimer?.cancelTime()
            registerTimer = null
        } else {
            loginTimer?.cancelTime()
            loginTimer = null
        }
    }

    /**
     * 销毁计时器
     */
    private fun destroyTimers() {
        // Stops both flows at once; used on teardown.
        loginTimer?.cancelTime()
        loginTimer = null
        registerTimer?.cancelTime()
        registerTimer = null
    }

    /**
     * 账号未注册时 弹窗提示跳转注册
     */
    private fun jumpLoginToRegister(mobile: Boolean) {
        // Each call creates a new dialog, and the field keeps only the latest one, so an earlier
        // dialog is not dismissed by onDestroy. Its single button dismisses it and switches the
        // view to register.
        val hActivity = mRootView.hActivity
        val jumpDialog = JumpDialog(hActivity)
        jumpDialog.show()
        jumpDialog.setStatus(1)
        jumpDialog.setOnlyContent(
            hActivity.getString(if (mobile) R.string.user_phone_unregister else R.string.user_email_unregister))
        jumpDialog.setOneBtnText(hActivity.getString(R.string.user_register))
        jumpDialog.onOneCliclistener {
            jumpDialog.dismiss()
            //切换到注册
            mRootView.switchToRegister()
        }
        this.jumpDialog = jumpDialog
    }

    internal fun storeLoginResult(t: Loginp) {
        // User id, package code and channel are written on every success. The token pair is
        // replaced only when both the access and refresh tokens are non-empty; otherwise the
        // previous session token stays.
        SessionManager.getDefault().userId = t.userId
        ServiceTransfer.getInstance().packageCode = t.packageCode
        ServiceTransfer.getInstance().channel = t.packageId

        if (!TextUtils.isEmpty(t.accessToken) && !TextUtils.isEmpty(t.refreshToken)) {
            val sessionToken = SessionToken()
            sessionToken.accessToken = t.accessToken
            sessionToken.accessTokenExpired = t.accessTokenExpired
            sessionToken.refreshToken = t.refreshToken
            sessionToken.refreshTokenExpired = t.refreshTokenExpired
            SessionManager.getDefault().sessionToken = sessionToken
        }
    }

    fun reEnterApp() {
        // Order of steps: post records, close other activities, post the mini-size and close-video
        // events, clear the user cache, post the reload event with the login type, clear
        // short-video data, and finally finish this screen after a delay.
        EventOperation.postAllRecord()

        //关闭其它页面 LoginRegisterActivity
        val activityList = AppManager.getAppManager().activityList
        // The loop stops before the last list entry, so that activity is never finished here.
        // Earlier entries are finished unless their class name ends with one of the three names.
        // Example: for [MainActivity, Detail, LoginNewActivity, X], only Detail is finished.
        if (activityList != null && activityList.size >= 2) {
            val len = activityList.size
            for (i in 0 until len - 1) {
                val name = activityList[i].javaClass.name
                //非 LoginRegisterActivity finish
                if (!name.endsWith("LoginRegisterActivity") && !name.endsWith("LoginNewActivity") && !name.endsWith(
                        ".MainActivity"
                    )
                ) {
                    activityList[i].finish()
                }
            }
        }
        //需要关闭视屏播放
        EventBus.getDefault().post("", "mini_size")

        //通知视频小页面 关闭
        EventBus.getDefault().post("", "close_video")

        // 清除用户缓存
        CacheManager.cleanUserCache()

        //通知其它页面，需要刷新首页
        EventBus.getDefault().post(getLoginType(), "reload_page_data")

        mLvideoModelService?.apply {
            clearSVideoData()
        }

        // After 1000 ms the loading view is hidden and this activity finishes; onDestroy removes
        // the callback if the screen is destroyed first.
        mHandler.postDelayed({
            mRootView?.hiddenLoading()
            mRootView?.hActivity?.finish()
        }, 1000)
    }

    /**
     * Nothing is read from the bundle here; intent extras are read when needed by currentType and
     * isUniversalPromotion.
     */
    override fun initParameter(dataBundle: Intent) {
    }

    /**
     * The "type" extra defaults to 1 when the view, activity, intent or extra is missing.
     */
    private fun currentType(): Int {
        val intent = mRootView?.hActivity?.intent
        return intent?.getIntExtra("type", 1)
            ?: 1
    }

    //登录后通知刷新页面的类型
    private fun getLoginType(): Int {
        val type = currentType()
        // Types 2 and 3 map to 3 and everything else maps to 1; the result goes out as the
        // reload_page_data event payload.
        return when (type) {
            2, 3 -> 3
            else -> 1
        }
    }

    /**
     * 请求错误处理
     *
     * @param resp 请求返回值
     * @param code 错误码
     */
    fun errorMsg(resp: BaseRep<*>?, code: String) {
        // When the server gave a description, the text is that description followed by the
        // formatted error_code string. Otherwise a code containing "11000" shows the network
        // error, and any other code is shown raw. The checks use substring matching, so "21301"
        // also triggers the user-info override below, which replaces any earlier text.
        val hActivity = mRootView.hActivity
        var errorStr: String = code
        if (resp != null && !TextUtils.isEmpty(resp.description)) { //服务端返回的错误描述
            errorStr = resp.description + String.format(
                hActivity.getString(R.string.error_code),
                code
            )
        } else if (code.contains("11000")) {
            errorStr = hActivity.getString(R.string.error_network)
        }

        if (code.contains("1301") || code.contains("1302") || code.contains("1303")) {
            errorStr = hActivity.getString(R.string.error_user_info)
        }

        ToastUtils.showShort(errorStr)
    }

    /**
     * 收到关闭登录的事件
     */
    @Subscriber(tag = "close_login", mode = ThreadMode.MAIN)
    fun onCloseLogin(isClose: Boolean) {
        //关闭登录和注册页面
        mHandler.postDelayed(mRunnable, 50)
    }

    /**
     * Pending callbacks are removed first so the delayed finish or killMyself cannot run. Then the
     * timers are stopped so no tick updates a destroyed view, and the last dialog is dismissed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        destroyTimers()
        jumpDialog?.dismiss()
        jumpDialog = null
    }
}
