/*
 * Presenter for a screen that binds either a phone number or an email address to the signed-in
 * user. init reads the intent's "type" flag into isMobile, sets up the view and builds a 60-step
 * countdown. phoneCaptchaSend checks the input and requests a code; when that succeeds it starts
 * the countdown. accountBind sends the account and code, then updates the cached session user and
 * posts "refresh_bind_info" before closing the view. The country choice arrives through the event
 * bus as a comma-separated string, and onDestroy cancels the countdown.
 */
package com.pelvitec.movie.user.mvp.presenter

import android.content.Intent

import com.common.use.util.ArrayUtils
import com.common.use.util.TimerHandler
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.utils.Charsets
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonservice.cache.entity.SessionUser
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.user.bean.BindAccountq
import com.pelvitec.movie.commonservice.user.bean.SendCodeq
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.BindInfoContract

import java.util.Locale

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@FragmentScope
class BindInfoPresenter : HLWBasePresenter<BindInfoContract.Model, BindInfoContract.View>  {

    /**
     * Built only by init through oneMinuteTimerHandler(), so until then startTimer and cancelTitle
     * do nothing.
     */
    private var oneMinuteTimerHandler: TimerHandler? = null //一分钟的时间

    /**
     * The part before the first comma is the dialing code and the second part is the country,
     * lower-cased; for example "86,CN" gives code "86" and country "cn".
     */
    @Subscriber(tag = "country_num")
    fun getCountryNum(countryNum: String) {
        val numStr: Array<String> = countryNum.split(",").toTypedArray()
        mRootView!!.setCountry(numStr[1].toLowerCase())//表示的是国籍
        mRootView!!.setCountryCode(numStr[0])//表示的是国籍的号码
    }

    /**
     * Looked up by route path on first use and cast to UserModelService.
     */
    private val userModelService: UserModelService by lazy {
        ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService
    }

    constructor (model: BindInfoContract.Model, rootView: BindInfoContract.View) : super(model, rootView)

    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        // A missing intent or extra falls back to true, so phone binding is the default.
        isMobile = dataIntent?.getBooleanExtra("type", true) ?: true//绑定手机还是邮箱
        mRootView!!.showMobile(isMobile)//是否显示出来国籍代码（绑定的是邮箱就不需要显示了）

        if (isMobile) {//修改title
            mRootView!!.updateTitle(R.string.user_bind_mobile_num)
        } else {
            mRootView!!.updateTitle(R.string.user_bind_email)
        }
        // This only builds the countdown; it starts after a code has been sent successfully.
        oneMinuteTimerHandler()
    }

    /**
     * Account type is 0 for phone and 1 for email, and the country code goes into the request only
     * for phone.
     */
    fun accountBind(account: String, code: String, countryCode: String) {
        val accountq = BindAccountq()
        accountq.account = account
        accountq.captcha = code
        if (isMobile) {
            accountq.country = countryCode
        }
        accountq.accountType = if (isMobile) 0 else 1
        mRootView!!.showLoadingView()
        userModelService.accountBind(
                composeHasLoading(mRootView),
                object : NetModelCallback<Boolean> {
                    override fun onSuccess(data: Boolean) {
                        mRootView?.hiddenLoading()
                        // The cached session user gets the new phone and country code, or the new
                        // email, and is saved back, so screens that read the session see the
                        // change; if there is no session user, null is passed to setSessionUser.
                        val sessionUser: SessionUser? = SessionManager.getDefault().sessionUser

                        if (isMobile) {
                            sessionUser?.cellphone = account
                            sessionUser?.countryCode = countryCode
                        } else {
                            sessionUser?.email = account
                        }
                        SessionManager.getDefault().setSessionUser(sessionUser)
                        // Subscribers to "refresh_bind_info" get true; the view then closes
                        // itself.
                        EventBus.getDefault().post(true, "refresh_bind_info")
                        mRootView?.killMyself()
                    }

                    override fun onFail(code: String?) {
                        mRootView?.hiddenLoading()
                    }

                }, accountq)
    }

    fun oneMinuteTimerHandler() {
        // 60 ticks, 1000 ms apart; each tick shows 60 minus intervalTime plus the localized
        // seconds suffix (intervalTime 15 shows "45" and the suffix) and keeps the button
        // disabled.
        oneMinuteTimerHandler = TimerHandler(60, 1000L)
        oneMinuteTimerHandler!!.setExecTimerListener(object : TimerHandler.ExecTimerListener {
            override fun execInterval(intervalTime: Int) {
                mRootView?.setUserVerificationText((60 - intervalTime).toString() + mRootView?.hActivity?.getString(R.string.dialog_second)
                )
                mRootView?.setUserVerificationBackground(R.drawable.btn_verification_nomal)
                mRootView?.setUserVerificationEnable(false)
            }

            // When the count runs out, the button shows the resend text, switches to the white
            // background and is enabled again.
            override fun autoFinish() {
                mRootView?.setUserVerificationText(mRootView?.hActivity?.getString(R.string.dialog_resend) ?: "")//重新发送
                mRootView?.setUserVerificationBackground(R.drawable.btn_white_nomal)
                mRootView?.setUserVerificationEnable(true)

            }
        })
    }

    fun startTimer() {
        oneMinuteTimerHandler?.startTime()
    }
    /**
     * 用给手机号的时候的check
     * 以及给手机号的时候先去check下国籍
     */
    fun phoneCaptchaSend(account: String, countryCode: String) {
        // A blank phone number is rejected, and the length must be exactly 11 only when the
        // country code is "86"; with any other code, any non-empty number passes.
        if (isMobile) {
            if (account.length == 0) {
                mRootView?.showMessage(mRootView?.hActivity?.getString(R.string.error_phone_blank)!!)
                return
            }
            if ("86" == countryCode && account.length != 11) {
                mRootView?.showMessage(mRootView?.hActivity?.getString(R.string.error_phone_format)!!)
                return
            }
        } else {
            //判断邮箱号的格式
            if (account.length == 0) {
                mRootView?.showMessage(mRootView?.hActivity?.getString(R.string.error_email_blank)!!)
                return
            }
            //验证是账号的格式是否正确
            if (!Charsets.isEmailFormatValid(account)) {
                mRootView?.showMessage(mRootView?.hActivity?.getString(R.string.error_email_format)!!)
                return
            }
            /**
             * 这个是用于验证是否支持当前email
             */
            val supportEmailType = ChannelInfoMgr.getInstance()!!.fetchChannelInfo().supportEmailType
            // If the channel lists supported email suffixes, the lower-cased account must end with
            // one of them; an empty list accepts any well-formed address.
            if (ArrayUtils.isNotEmpty(supportEmailType)) {
                var findEmailSupport = false
                for (item in supportEmailType) {
                    if (account.toLowerCase(Locale.getDefault()).endsWith(item)) {
                        findEmailSupport = true
                        break
                    }
                }
                if (!findEmailSupport) {
                    mRootView?.showMessage(mRootView?.hActivity?.getString(R.string.user_register_donot_support_email)!!)
                    return
                }
            }
        }
        val codeq: SendCodeq = SendCodeq()
        codeq.account = account
        codeq.accountType = if (isMobile) 0 else 1
        codeq.type = 4
        if (isMobile) {
            codeq.country = countryCode
        }
        // The loading view is shown here because composeNoLoading is used, and both callbacks hide
        // it again.
        mRootView?.showLoadingView()
        userModelService.phoneCaptchaSend(
                Transformer.getInstance()!!.composeNoLoading(),
                object : NetModelCallback<Double?> {
                    override fun onSuccess(data: Double?) {
                        // If the view is gone before the response arrives, the method returns
                        // early and the countdown is not started.
                        if (mRootView == null) {
                            return
                        }
                        mRootView.hiddenLoading()
                        ToastUtils.showShort(mRootView.hActivity.getString(R.string.dialog_send_success))
                        //这里进行去开始进行倒计时
                        startTimer()
                    }

                    override fun onFail(code: String?) {
                        mRootView?.hiddenLoading()
                    }

                }, codeq)
    }

    /**
     * Only init sets this; validation, request building and the session update all read it.
     */
    var isMobile: Boolean = true
        private set

    /**
     * Stops the countdown; onDestroy calls this after the base cleanup.
     */
    fun cancelTitle() {
        oneMinuteTimerHandler?.cancelTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTitle()
    }
}
