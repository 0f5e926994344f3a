/*
 * Declares an empty model and a view that receives post results, marquee data, a filter label and
 * a call to close its filter view.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface CommunityPageContract {
    interface Model : IModel {
    }

    interface View : IView {
        fun setResultPosts(data: List<*>)
        /**
         * Accepts a null, star-projected list.
         */
        fun setMarqueeData(listName: List<*>?)

        fun dismissFilterView()

        fun setFilterText(text: String)
    }
}
