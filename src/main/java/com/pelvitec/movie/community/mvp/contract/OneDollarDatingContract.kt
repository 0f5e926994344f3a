/*
 * Declares an empty model and a paging view that can show or hide a loading state. It also takes a
 * nullable list of ActivityMarqueep items for its marquee.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView
import com.pelvitec.movie.commonservice.community.bean.ActivityMarqueep

interface OneDollarDatingContract {
    interface Model : IModel {}

    interface View : IPageView {
       fun showNewLoading()
       fun hiddenNewLoading()
       fun setMarqueeData(lists: List<ActivityMarqueep>?)
    }
}
