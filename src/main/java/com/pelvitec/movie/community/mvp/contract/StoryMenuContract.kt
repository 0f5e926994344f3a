package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface StoryMenuContract {
    interface Model : IModel {
    }

    interface View : IView {
        /**
         * Two separate entry points, neither taking arguments nor returning a value.
         */
        fun startRequest()
        fun refreshRequest()
    }
}
