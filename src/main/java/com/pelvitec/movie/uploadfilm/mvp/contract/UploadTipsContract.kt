/*
 * Pairs a View that is handed an UpLevelLimit with a Model that adds nothing beyond IModel.
 */
package com.pelvitec.movie.uploadfilm.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.lvideo.bean.UpLevelLimit

interface UploadTipsContract {

    interface View : IView {
        fun setUpLevelLimit(upLevelLimit: UpLevelLimit)
    }

    interface Model : IModel
}
