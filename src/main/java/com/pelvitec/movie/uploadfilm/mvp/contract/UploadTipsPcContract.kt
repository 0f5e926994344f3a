/*
 * Pairs a View and a Model that add nothing to IView and IModel.
 */
package com.pelvitec.movie.uploadfilm.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface UploadTipsPcContract {

    interface View : IView

    interface Model : IModel
}
