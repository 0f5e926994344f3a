/*
 * An MVP pair whose View receives a title and a text, either of which may be null.
 */
package com.pelvitec.movie.user.mvp.contract


import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface QuestionDetailContract {

    interface View : IView {
        fun setTitleAndText(title: String?, text: String?)
    }

    interface Model : IModel {
    }
}
