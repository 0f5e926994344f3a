/*
 * A paged view through IPageView with an empty model; it adds no methods.
 */
package com.pelvitec.movie.user.mvp.contract


import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

interface FeedBackHistoryContract {

    interface View : IPageView {
    }

    interface Model : IModel {
    }
}
