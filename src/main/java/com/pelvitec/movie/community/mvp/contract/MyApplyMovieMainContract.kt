/*
 * Declares an empty model and a view that builds a pager from fragments and titles, switches its
 * edit status, and shows an upload task's progress and completion.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.lvideo.service.UploadTask
import androidx.fragment.app.Fragment

interface MyApplyMovieMainContract {
    interface Model : IModel {
    }

    interface View : IView {
        /**
         * Both lists are nullable here.
         */
        fun setViewPager(mFragments: List<Fragment>?, titles: List<String>?)

        fun setStatus(isEdit: Boolean)

        /**
         * Accepts a null task as well as a present one.
         */
        fun setData(uploadTask: UploadTask?)
        fun setBarProgress(progress: Int)

        fun setSuccess()

        fun showUploadView(show: Boolean)
    }
}
