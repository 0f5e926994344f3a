/*
 * Declares an empty model and a view that sets up a pager from a fragment list and a title list,
 * neither of which may be null.
 */
package com.pelvitec.movie.community.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import androidx.fragment.app.Fragment

interface MyInvestContract {
    interface Model : IModel {
    }

    interface View : IView {
        fun initViewPager(fragments: List<Fragment>, titles: List<String>)
    }
}
