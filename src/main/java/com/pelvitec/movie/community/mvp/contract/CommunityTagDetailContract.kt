/*
 * Declares a model that fetches one tag by its id as an untyped Observable, and a view that
 * receives the tag detail and a list of page entities together with a TagDto.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.community.bean.rep.TagDto
import com.pelvitec.movie.community.mvp.model.entity.rep.TagDetailRep

import io.reactivex.Observable

import java.util.ArrayList
import com.pelvitec.movie.community.mvp.model.entity.CommunityTagPageEntity

interface CommunityTagDetailContract {
    interface Model : IModel {
        fun queryTagById(tagId: Int): Observable<*>
    }

    interface View : IView {
        fun setTagData(tagData: TagDetailRep)
        /**
         * Requires a java.util.ArrayList rather than a Kotlin List, so callers must pass that
         * concrete type.
         */
        fun setPageData(dataList: ArrayList<CommunityTagPageEntity>, tagDto: TagDto)
    }
}
