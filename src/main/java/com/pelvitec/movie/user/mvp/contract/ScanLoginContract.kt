package com.pelvitec.movie.user.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.api.BaseRep
import io.reactivex.Observable

/**
 * Scanning a web page's log-in QR code and confirming (1) or refusing (0) the log-in there.
 */
interface ScanLoginContract {

    interface View : IView {
        fun clearAndRest()

        fun loginSuccess(isLogin: Boolean)
    }

    interface Model : IModel {
        fun upVideoLoginTokenBind(token: String, action: Int): Observable<BaseRep<String>>
    }
}
