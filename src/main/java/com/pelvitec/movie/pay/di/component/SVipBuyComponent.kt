/*
 * Dagger component under activity scope whose inject method fills the dependencies of an
 * SVipBuyFragment.
 */
package com.pelvitec.movie.pay.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.pay.mvp.ui.fragment.SVipBuyFragment

import dagger.Component

@ActivityScope
@Component
interface SVipBuyComponent {
    fun inject(activity: SVipBuyFragment)
}
