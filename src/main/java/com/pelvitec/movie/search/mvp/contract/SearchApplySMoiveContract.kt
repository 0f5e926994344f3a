package com.pelvitec.movie.search.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView
import com.pelvitec.movie.commonres.listener.RefreshTotalNumListener

/**
 * The short videos to pick for a film request: search results, or the picks kept so far.
 */
interface SearchApplySMoiveContract {
    interface View : IPageView {
        val refreshTotalNumListener: RefreshTotalNumListener?
    }

    interface Model : IModel
}
