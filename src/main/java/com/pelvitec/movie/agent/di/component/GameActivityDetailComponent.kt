/*
 * Dagger component under fragment scope whose single inject method supplies dependencies to
 * GameActivityDetailActivity.
 */
package com.pelvitec.movie.agent.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.agent.mvp.ui.activity.GameActivityDetailActivity

import dagger.Component

@FragmentScope
@Component
interface GameActivityDetailComponent {
    fun inject(fragment: GameActivityDetailActivity)
}
