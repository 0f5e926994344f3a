/*
 * Dagger component under fragment scope whose single inject method supplies dependencies to
 * PromotionsActivity.
 */
package com.pelvitec.movie.agent.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.agent.mvp.ui.activity.PromotionsActivity

import dagger.Component

@FragmentScope
@Component
interface PromotionsComponent {
    fun inject(fragment: PromotionsActivity)
}
