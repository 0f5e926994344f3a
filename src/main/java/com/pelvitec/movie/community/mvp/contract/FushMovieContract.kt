/*
 * Declares an empty model and a paging view, so the screen uses only what IModel and IPageView
 * provide.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

interface FushMovieContract {
    interface Model : IModel {}

    interface View : IPageView {}
}
