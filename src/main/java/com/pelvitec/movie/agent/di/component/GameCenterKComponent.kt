/*
 * Activity-scoped Dagger component shared by three game-center fragments; each overloaded inject
 * method fills one fragment type, chosen at compile time by the argument's type.
 */
package com.pelvitec.movie.agent.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.agent.mvp.ui.fragment.GameCenter2Fragment
import com.pelvitec.movie.agent.mvp.ui.fragment.GameCenter3Fragment
import com.pelvitec.movie.agent.mvp.ui.fragment.GameCenterKFragment

import dagger.Component

@ActivityScope
@Component
interface GameCenterKComponent {
    fun inject(fragment: GameCenterKFragment)
    fun inject(fragment: GameCenter2Fragment)
    fun inject(fragment: GameCenter3Fragment)

}
