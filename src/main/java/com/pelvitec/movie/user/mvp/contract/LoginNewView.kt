package com.pelvitec.movie.user.mvp.contract

import com.jess.arms.mvp.IView

/**
 * The log-in and register screen of LoginNewPresenter.
 */
interface LoginNewView : IView {
    /** Runs action once the human check page has loaded. */
    fun waitTurnstilePageLoaded(action: Runnable)

    fun reloadTurnstile()

    fun updateGetCodeCountdown(text: String, enabled: Boolean, isRegister: Boolean)

    fun switchToRegister()

    fun showInviteArea(show: Boolean, prefill: String?, readOnly: Boolean, tips: String?)

    fun gotoForgetPassword(account: String, isMobile: Boolean, dialCode: String)
}
