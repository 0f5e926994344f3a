/*
 * Dagger component, scoped to one activity, that injects the @Inject members of
 * GameCenterHorizontalActivity.
 */
package com.pelvitec.movie.game.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.game.mvp.ui.activity.GameCenterHorizontalActivity

import dagger.Component

@ActivityScope
@Component
interface GameCenterHorizontalComponent {
    fun inject(activity: GameCenterHorizontalActivity)
}
