package com.pelvitec.movie.user.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * Choosing the entries of the bottom navigation bar.
 */
interface BottomBarContract {

    interface View : IView {
        /** max entries may be shown, curNum are chosen. */
        fun showCurUseNavi(max: Int, curNum: Int)
    }

    interface Model : IModel
}
