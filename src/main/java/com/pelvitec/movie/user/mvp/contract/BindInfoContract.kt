/*
 * An empty model plus a view whose setters drive the country fields, the switch between phone and
 * email, and the verification-code button's text, background and enabled state.
 */
package com.pelvitec.movie.user.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * Binding a phone number or an email to the account.
 */
interface BindInfoContract {

    interface View : IView {
        fun setCountry(country: String)

        fun setCountryCode(countryCode: String)

        fun showMobile(isMobile: Boolean)

        fun updateTitle(title: Int)

        fun setUserVerificationText(text: String)

        fun setUserVerificationBackground(id: Int)

        fun setUserVerificationEnable(enable: Boolean)
    }

    interface Model : IModel
}
