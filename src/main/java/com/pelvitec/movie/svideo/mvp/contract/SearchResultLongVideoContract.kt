package com.pelvitec.movie.svideo.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.search.bean.SearchReq
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep
import io.reactivex.Observable

/**
 * Declares the two sides of the long-video search results screen. The view extends IPageView and
 * adds calls that set the filter text and hide the filter. The model runs one paged search
 * request.
 */
interface SearchResultLongVideoContract{
    interface View:IPageView{
        fun setFilterText(filterString :String?)
        fun dismissFilterView()
        fun hiddenFilter()
    }

    interface Model:IModel{
        /**
         * The result is an RxJava Observable, and the list inside the response may be null.
         */
        fun searchLongVodOpt(req: BasePageReq<SearchReq>): Observable<BaseRep<List<SearchLongResultRep>?>>
    }
}
