/*
 * Contract for the home content screen: the view receives an ordered list of multi-type items, and
 * the model adds nothing to IModel.
 */
package com.pelvitec.movie.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.jess.arms.mvp.IView

import java.util.LinkedList

interface HomeContentContract {
        interface View: IView {
                fun setContentData(contentTypeItemLinkedList: LinkedList<MultiTypeItem>)
        }

        interface Model : IModel {
        }

    }
