/*
 * Dagger component under fragment scope whose inject method fills the dependencies of a
 * VipRightsActivity.
 */
package com.pelvitec.movie.pay.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.pay.mvp.ui.activity.VipRightsActivity

import dagger.Component

@FragmentScope
@Component
interface VipRightsComponent {
    fun inject(fragment: VipRightsActivity)
}
