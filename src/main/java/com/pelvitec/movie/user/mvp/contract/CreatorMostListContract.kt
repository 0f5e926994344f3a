/*
 * A view that builds its tabs and sets a title string; the model declares nothing.
 */
package com.pelvitec.movie.user.mvp.contract


import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface CreatorMostListContract {

    interface View : IView {
        fun initTab()
        fun setSbTitle(title: String)
    }

    interface Model : IModel {
    }
}
