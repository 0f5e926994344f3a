package com.pelvitec.movie.user.mvp.contract

import com.jess.arms.mvp.IView

/**
 * Binding a phone number or an email to the account (BindInfoNewPresenter).
 */
interface BindInfoNewView : IView {
    fun onBindSuccess()

    /** The account is bound to another user already. */
    fun onBindAccountUnusable()

    fun updateGetCode(text: String, counting: Boolean)
}
