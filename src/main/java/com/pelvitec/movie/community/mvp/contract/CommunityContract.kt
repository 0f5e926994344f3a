/*
 * Declares a model that fetches the activity area as an untyped Observable and a view that
 * receives those areas along with a list of page strings.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable
import com.pelvitec.movie.community.mvp.model.entity.rep.CmtActivityArea

interface CommunityContract {
    interface Model : IModel {
        fun queryActivityArea(): Observable<*>
    }

    interface View : IView {
        /**
         * The area list may be null, but the list of page strings may not.
         */
        fun setActivityAreaData(list: MutableList<CmtActivityArea>?, pages: MutableList<String>)
    }
}
