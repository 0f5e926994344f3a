package com.pelvitec.movie.search.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * The film-request search results: a long-video and a short-video page.
 */
interface SearchResultApplyMovieContract {
    interface View : IView {
        fun initViewPager(searchContent: String?, upId: Int)
    }

    interface Model : IModel
}
