/*
 * Dagger component in fragment scope, with no modules or dependencies, that injects
 * HomeContentFragment.
 */
package com.pelvitec.movie.home.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.home.mvp.ui.fragment.HomeContentFragment
import dagger.Component

@FragmentScope
@Component
interface HomeContentComponent {

    fun inject(fragment: HomeContentFragment)
}
