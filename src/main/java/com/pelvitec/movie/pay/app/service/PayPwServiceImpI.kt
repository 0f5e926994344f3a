/*
 * Decides how a payment proceeds: it calls the listener's pay() at once, checks a cached wallet
 * password with the server, or shows a dialog that leads to registration, setting a password or
 * entering one. Each entry point first checks the brand's wallet-password switch, then reads the
 * cached flags from SetCacheDataManager and the session's tourist and withdraw-password state. The
 * cached-password path calls walletModelService.walletPasswordMatch; the keyboard dialog's input
 * takes the same call through the four-argument setPassword. A successful match saves the
 * set-password flag, so later calls skip the prompt.
 */
package com.pelvitec.movie.pay.app.service

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.util.StringUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.SetCacheDataManager
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog
import com.pelvitec.movie.commonres.widget.dialog.PasswordKeyboardDialog
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.HBizService
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener
import com.pelvitec.movie.commonservice.pay.service.PayGamePwService
import com.pelvitec.movie.commonservice.pay.service.PayPwService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.presenter.ModifyPayPasswordPresenter

@Route(path = "/pay/service/PayPwServiceImpI", name = "交易密码")
class PayPwServiceImpI : HBizService(), PayPwService, PayGamePwService {
    /**
     * Resolved on first use from an ARouter path and cast to WalletModelService; the cast throws
     * if that path gives a service of another type.
     */
    private val walletModelService: WalletModelService by lazy {
        ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice") as WalletModelService
    }

    /**
     * With the brand switch off, pay() runs with no checks. Tourists are handled here and never
     * reach verPayPassword. If a tourist call has a null activity, nothing happens and pay() is
     * never called.
     */
    override fun onPwOnClick(activity: Activity?, payPwListener: PayPwListener) {
        val sessionBrand = SessionManager.getDefault().sessionBrand
        if (sessionBrand != null) {
            if (!sessionBrand.isWalletPasswordSwitch) {
                payPwListener.pay()
                return
            }
        }
        val isSetPay = SetCacheDataManager.getIsSetPassword()
        val isPayPassword = SetCacheDataManager.hasPayPassword()
        val payPassword = SetCacheDataManager.payPassword

        if (SessionManager.getDefault().isTouristUser) {
            if (activity != null) {
                if (isSetPay) {
                    payPwListener.pay()
                } else if (isPayPassword) {
                    setPassword(payPassword, payPwListener)
                } else {
                    registerDialog(activity, payPwListener)
                }
            }
            return
        }
        // Arguments are matched by position: the set-password flag becomes isPayPw and
        // hasPayPassword becomes isSetPayPw.
        verPayPassword(isSetPay, isPayPassword, payPassword, payPwListener)
    }

    /**
     * Uses the current top activity, which may be null; a tourist then gets no response at all.
     */
    override fun onPwOnClick(payPwListener: PayPwListener) {
        onPwOnClick(AppManager.getAppManager().topActivity, payPwListener)
    }

    /**
     * A prompt appears only when the balance is at least 100 and the set-password flag is false. A
     * balance of 50 goes straight to pay(). A null top activity also skips the prompt, and then
     * pay() is never called.
     */
    override fun onPwLFOnClick(payPwListener: PayPwListener) {
        val sessionBrand = SessionManager.getDefault().sessionBrand
        if (sessionBrand != null) {
            if (!sessionBrand.isWalletPasswordSwitch) {
                payPwListener.pay()
                return
            }
        }
        val sessionUser = SessionManager.getDefault().sessionUser
        val balance = MoneyDataHelper.findMyWalletInfo.balance
        val isSetPay = SetCacheDataManager.getIsSetPassword()
        val isPayPassword = SetCacheDataManager.hasPayPassword()
        val payPassword = SetCacheDataManager.payPassword
        //游客不让设置交易密码
        if (!SessionManager.getDefault().isTouristUser && balance >= 100 && !isSetPay) {
            // A logged-in user with no withdraw password is sent to set one, and this payment is
            // dropped.
            if (sessionUser != null && !sessionUser.isWithdrawPwd) {
                AppManager.getAppManager().topActivity?.let {
                    setPwDialog(it)
                }
                return
            }
            AppManager.getAppManager().topActivity?.let {
                if (isPayPassword) {
                    setPassword(payPassword, payPwListener)
                } else {
                    // This dialog lets the user skip verification, unlike payTipsDialog, which the
                    // game flow uses.
                    lfPayTipsDialog(it, payPwListener)

                }
            }
        } else if (SessionManager.getDefault().isTouristUser && balance >= 100 && !isSetPay) {
            AppManager.getAppManager().topActivity?.let {
                registerDialog(it, payPwListener)
            }
        } else {
            payPwListener.pay()
        }

    }

    /**
     * "Skip" pays without a password check. Confirm opens the password keyboard.
     */
    fun lfPayTipsDialog(activity: Activity, payPwListener: PayPwListener) {
        val dialog = JumpDialog(activity)
        dialog.ttitle = activity.getString(R.string.pay_trad_tips)
        dialog.content = activity.getString(R.string.pay_safe_tips)
        dialog.leftText = activity.getString(R.string.pay_skip)
        dialog.rightText = activity.getString(R.string.pay_verify_pw)
        dialog.onCancelClickListener {
            dialog.dismiss()
            payPwListener.pay()
        }
        dialog.onConfirmClickListener {
            dialog.dismiss()
            showPasswordKeyboard(activity, payPwListener)
        }

        dialog.show()
    }

    fun registerDialog(activity: Activity, payPwListener: PayPwListener) {
        val dialog = JumpDialog(activity)
        dialog.ttitle = activity.getString(R.string.pay_trad_tips)
        dialog.content = activity.getString(R.string.pay_register_tips)
        dialog.leftText = activity.getString(R.string.pay_skip)
        dialog.setRightText(activity.getString(R.string.user_register))
        // Saving the flag as true means later calls see isSetPay as true and pay at once, so a
        // skipped tourist is not asked again.
        dialog.onCancelClickListener {
            SetCacheDataManager.saveSetPassword(true)
            dialog.dismiss()
            payPwListener.pay()

        }
        // Registering does not call pay(). The payment has to be started again.
        dialog.onConfirmClickListener {
            dialog.dismiss()
            StartActivityUtils.register()

        }
        dialog.show()
    }

    /**
     * Neither button pays directly. The left button starts the password-reset screen with status
     * 11, and the right one opens the keyboard.
     */
    fun payTipsDialog(activity: Activity, payPwListener: PayPwListener) {
        val dialog = JumpDialog(activity)
        dialog.ttitle = activity.getString(R.string.pay_trad_tips)
        dialog.content = activity.getString(R.string.pay_verify_pw_tips)
        dialog.leftText = activity.getString(R.string.pay_forget_pw_tips)
        dialog.setRightText(activity.getString(R.string.pay_verify_pw))
        dialog.onCancelClickListener {
            dialog.dismiss()
            // Set before the activity starts, so that screen can tell which flow opened it;
            // setPwDialog and forgetPassword use 12.
            SessionManager.getDefault().modifyPayPasswordStatus = 11
            ModifyPayPasswordPresenter.startActivity(activity)

        }
        dialog.onConfirmClickListener {
            dialog.dismiss()
            showPasswordKeyboard(activity, payPwListener)
        }
        dialog.show()
    }


    /**
     * Single-button dialog that only navigates to the password screen with status 12 and "type"
     * true. The pending payment is never resumed.
     */
    fun setPwDialog(activity: Activity) {
        val dialog = JumpDialog(activity)
        dialog.ttitle = activity.getString(R.string.pay_no_set_pw)
        dialog.content = activity.getString(R.string.pay_verify_pw_tips)
        dialog.setOneBtnText(activity.getString(R.string.dialog_sure))
        dialog.setStatus(1)
        dialog.onOneCliclistener {
            dialog.dismiss()
            SessionManager.getDefault().modifyPayPasswordStatus = 12
            val bundle = Bundle()
            bundle.putBoolean("type", true)
            Utils.navigation(AppManager.getAppManager().topActivity, "/pay/ModifyPayPasswordActivity", bundle)
        }
        dialog.show()
    }

    /**
     * 支付密码弹窗
     */
    override fun showPasswordKeyboard(activity: Activity, payPwListener: PayPwListener) {
        val pDialog = PasswordKeyboardDialog(activity)
        pDialog.setPasswordKeyBoardListener(object : PasswordKeyboardDialog.PasswordKeyBoardListener {

            // When entry is done, the typed password and the dialog's hasPw choice go to the
            // four-argument setPassword, which dismisses the dialog on every outcome.
            override fun inputFinish(hasPw: Boolean) {
                val password = pDialog.getPassword()
                setPassword(password, pDialog, hasPw, payPwListener)
            }

            // Same navigation as setPwDialog. The payment is abandoned.
            override fun forgetPassword() {
                pDialog.dismiss()
                val bundle = Bundle()
                bundle.putBoolean("type", true)
                SessionManager.getDefault().modifyPayPasswordStatus = 12
                Utils.navigation(AppManager.getAppManager().topActivity, "/pay/ModifyPayPasswordActivity", bundle)

            }

        })
        pDialog.show()
    }

    /**
     * 校验已保存的支付密码，成功后直接支付
     */
    fun setPassword(password: String, payPwListener: PayPwListener) {
        // Uses the no-loading transformer, so no progress indicator appears while the cached
        // password is checked.
        walletModelService.walletPasswordMatch(Transformer.getInstance().composeNoLoading(), object : NetModelCallback<Any> {
            override fun onSuccess(o: Any?) {
                SetCacheDataManager.saveSetPassword(true)
                SetCacheDataManager.savePayPassword(password)
                payPwListener.pay()
            }

            // A stale cached password is removed so the next attempt cannot reuse it. The user is
            // then asked to type it on the keyboard.
            override fun onFail(code: String?) {
                SetCacheDataManager.clearPayPassword()
                AppManager.getAppManager().topActivity?.let {
                    showPasswordKeyboard(it, payPwListener)
                }
            }
        }, password)
    }

    /**
     * Length is checked before any network call: "12345" is rejected with a toast and the dialog
     * closes without paying.
     */
    fun setPassword(password: String, pDialog: PasswordKeyboardDialog, hasPw: Boolean, payPwListener: PayPwListener) {
        if (StringUtils.isEmpty(password) || password.length < 6) {
            ToastUtils.showShort(AppManager.getAppManager().topActivity?.getString(R.string.error_pw_again))
            pDialog.dismiss()
            return
        }
        walletModelService.walletPasswordMatch(Transformer.getInstance().composeNoLoading(), object : NetModelCallback<Any> {
            override fun onSuccess(o: Any?) {
                SetCacheDataManager.saveSetPassword(true)
                // hasPw decides whether the verified password stays cached for the silent check
                // next time or any older cached value is cleared.
                if (hasPw) {
                    SetCacheDataManager.savePayPassword(password)
                } else {
                    SetCacheDataManager.clearPayPassword()
                }
                payPwListener.pay()
                pDialog.dismiss()
            }

            // A mismatch only closes the keyboard. There is no retry and pay() is not called.
            override fun onFail(code: String?) {
                pDialog.dismiss()
            }
        }, password)
    }

    /**
     * The game and activity arguments are ignored. The top activity is used in their place.
     */
    override fun onPwGameOnClick(gamep: Gamep?, activity: Activity?, payPwListener: PayPwListener) = onPwGameOnClick(payPwListener)

    /**
     * Same balance gate as onPwLFOnClick, but a user with no cached password gets payTipsDialog,
     * which has no skip button.
     */
    override fun onPwGameOnClick(payPwListener: PayPwListener) {
        val sessionBrand = SessionManager.getDefault().sessionBrand
        if (sessionBrand != null) {
            if (!sessionBrand.isWalletPasswordSwitch) {
                payPwListener.pay()
                return
            }
        }
        val sessionUser = SessionManager.getDefault().sessionUser
        val balance = MoneyDataHelper.findMyWalletInfo.balance
        val isSetPay = SetCacheDataManager.getIsSetPassword()
        val isPayPassword = SetCacheDataManager.hasPayPassword()
        val payPassword = SetCacheDataManager.payPassword
        //游客不让设置交易密码
        if (!SessionManager.getDefault().isTouristUser && balance >= 100 && !isSetPay) {
            if (sessionUser != null && !sessionUser.isWithdrawPwd) {
                AppManager.getAppManager().topActivity?.let {
                    setPwDialog(it)
                }
                return
            }
            AppManager.getAppManager().topActivity?.let {
                if (isPayPassword) {
                    setPassword(payPassword, payPwListener)
                } else {
                    payTipsDialog(it, payPwListener)
                }
            }
        } else if (SessionManager.getDefault().isTouristUser && balance >= 100 && !isSetPay) {
            AppManager.getAppManager().topActivity?.let {
                registerDialog(it, payPwListener)
            }
        } else {
            payPwListener.pay()
        }
    }

    /**
     * 根据支付密码状态决定直接支付、校验已保存的密码或弹出提示
     */
    fun verPayPassword(isPayPw: Boolean, isSetPayPw: Boolean, password: String, payPwListener: PayPwListener) {

        val sessionBrand = SessionManager.getDefault().sessionBrand
        if (sessionBrand != null) {
            if (!sessionBrand.isWalletPasswordSwitch) {
                payPwListener.pay()
                return
            }
        }
        val activity = AppManager.getAppManager().topActivity
        val sessionUser = SessionManager.getDefault().sessionUser
        if (sessionUser != null && !sessionUser.isWithdrawPwd) {
            if (activity != null) {
                setPwDialog(activity)
            }
            return
        }

        // With no top activity none of the branches run, so pay() is not called even when the
        // password is already set.
        if (activity != null) {
            if (isPayPw) {
                payPwListener.pay()
            } else if (isSetPayPw) {
                setPassword(password, payPwListener)
            } else {
                payTipsDialog(activity, payPwListener)
            }
        }


    }


}
