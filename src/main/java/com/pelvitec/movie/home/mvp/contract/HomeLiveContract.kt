/*
 * Contract for the home live screen: the view receives multi-type items; the model declares
 * nothing beyond IModel.
 */
package com.pelvitec.movie.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.jess.arms.mvp.IView

interface HomeLiveContract {
        interface View: IView {
                fun setLiveList(list: List<MultiTypeItem>)
        }

        interface Model : IModel {
        }

    }
