package com.pelvitec.movie.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface HomeLiveContract {
        interface View: IView {
                /**
                 * Declares a return value of type Any, which every implementer must supply.
                 */
                fun setLiveList(list: List<*>): Any
        }

        interface Model : IModel {
        }

    }
