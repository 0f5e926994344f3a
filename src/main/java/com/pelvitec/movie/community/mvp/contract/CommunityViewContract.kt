/*
 * Declares four paged model queries: menu, up posts, new page and posts by tag id. Each takes a
 * BasePageReq of any payload type and returns an untyped Observable. The paging view adds no
 * members of its own.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView
import com.pelvitec.movie.commonservice.api.BasePageReq

import io.reactivex.Observable

interface CommunityViewContract {
    interface Model : IModel {
        fun queryMenu(request: BasePageReq<*>): Observable<*>
        fun queryUpPosts(request: BasePageReq<*>): Observable<*>
        fun queryNewPage(request: BasePageReq<*>): Observable<*>
        fun queryPostsByTagId(request: BasePageReq<*>): Observable<*>
    }

    interface View : IPageView {
    }
}
