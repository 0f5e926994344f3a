/*
 * Dagger component, scoped to one fragment, that injects the @Inject members of
 * GameCenterSecondBigPicListFragment.
 */
package com.pelvitec.movie.game.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.game.mvp.ui.fragment.GameCenterSecondBigPicListFragment

import dagger.Component

@FragmentScope
@Component
interface GameCenterSecondBigPicListComponent {
    fun inject(fragment: GameCenterSecondBigPicListFragment)
}
