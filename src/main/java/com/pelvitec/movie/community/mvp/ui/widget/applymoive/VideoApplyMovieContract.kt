/*
 * Pairs a plain model with a paged view that also receives the total apply count.
 */
package com.pelvitec.movie.community.mvp.ui.widget.applymoive

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

class VideoApplyMovieContract {

    interface Model : IModel

    interface View : IPageView {

        fun showApplyMovieCount(applyMovieCount: Int)

    }

}
