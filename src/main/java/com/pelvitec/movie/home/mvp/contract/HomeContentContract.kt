package com.pelvitec.movie.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import java.util.LinkedList

interface HomeContentContract {
        interface View: IView {
                /**
                 * The list is untyped, so callers must know which element type they put in.
                 */
                fun setContentData(contentTypeItemLinkedList: LinkedList<*>)
        }

        interface Model : IModel {
        }

    }
