/*
 * Dagger component in fragment scope, with no modules or dependencies, that injects
 * HomeLiveFragment.
 */
package com.pelvitec.movie.home.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.home.mvp.ui.fragment.HomeLiveFragment
import dagger.Component

@FragmentScope
@Component
interface HomeLiveComponent {
    fun inject(fragment: HomeLiveFragment)
}
