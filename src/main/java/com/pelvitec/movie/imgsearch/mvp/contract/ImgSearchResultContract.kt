package com.pelvitec.movie.imgsearch.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.imgsearch.mvp.model.entity.ImgSearchDomain
import io.reactivex.Observable

/**
 * Search by image: the actors that a picked picture shows.
 */
interface ImgSearchResultContract {
    interface View : IPageView {
        // abstract here, so that the fragment's super calls reach its base class alone
        override fun showEmptyView()
        override fun showEmptyView(message: String?)
        override fun showErrorView()
        override fun hiddenLoading()
    }

    interface Model : IModel {
        /** Where the image search runs, and the key pair that signs its calls. */
        fun querySearchImageDomain(): Observable<BaseRep<ImgSearchDomain>>
    }
}
