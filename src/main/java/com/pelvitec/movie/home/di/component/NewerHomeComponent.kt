/*
 * Dagger component in fragment scope, with no modules or dependencies, that injects
 * NewerHomeFragment.
 */
package com.pelvitec.movie.home.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.home.mvp.ui.fragment.NewerHomeFragment
import dagger.Component

@FragmentScope
@Component
interface NewerHomeComponent {
    fun inject(fragment: NewerHomeFragment)
}
