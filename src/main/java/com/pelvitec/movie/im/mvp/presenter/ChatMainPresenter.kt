/*
 * Presenter held once per fragment component by the Dagger scope; it joins the ChatMainContract
 * model and view through HLWBasePresenter.
 */
package com.pelvitec.movie.im.mvp.presenter

import android.content.Intent
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.im.mvp.contract.ChatMainContract

@FragmentScope
class ChatMainPresenter
constructor(model: ChatMainContract.Model, rootView: ChatMainContract.View) :
    HLWBasePresenter<ChatMainContract.Model, ChatMainContract.View>(model, rootView) {

    // Passes the possibly null intent straight to the base init; nothing is read from it here.
    override fun init(dataBundle: Intent?) {
        super.init(dataBundle)

    }

}
