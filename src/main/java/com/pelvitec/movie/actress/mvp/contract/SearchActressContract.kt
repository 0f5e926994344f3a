/*
 * Search screen contract: a paged view that can toggle showing data, and an empty model.
 */
package com.pelvitec.movie.actress.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

interface SearchActressContract {

    interface View: IPageView {
        fun showData(show: Boolean);
    }


    interface Model : IModel {

    }
}
