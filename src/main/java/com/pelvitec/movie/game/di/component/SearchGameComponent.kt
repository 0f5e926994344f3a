/*
 * Dagger component, scoped to one activity, that injects the @Inject members of
 * SearchGameActivity.
 */
package com.pelvitec.movie.game.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.game.mvp.ui.activity.SearchGameActivity

import dagger.Component

@ActivityScope
@Component
interface SearchGameComponent {
    fun inject(activity: SearchGameActivity)
}
