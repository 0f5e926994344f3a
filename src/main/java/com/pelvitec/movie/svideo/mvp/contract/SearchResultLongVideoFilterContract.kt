package com.pelvitec.movie.svideo.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * Declares a filter view that must read its bundle, and a model with no methods.
 */
interface SearchResultLongVideoFilterContract{
    interface View:IView{
        fun initBundle()
    }

    interface Model:IModel{
    }
}
