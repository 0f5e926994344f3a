/*
 * Declares empty model and view interfaces, so the screen relies only on the base IModel and IView
 * members.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface CommunityPreviewContract {
    interface Model : IModel {
    }

    interface View : IView {
    }
}
