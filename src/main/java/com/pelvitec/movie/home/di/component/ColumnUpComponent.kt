/*
 * Dagger component in fragment scope, with no modules or dependencies, that injects
 * ColumnUpFragment.
 */
package com.pelvitec.movie.home.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.home.mvp.ui.fragment.ColumnUpFragment
import dagger.Component

@FragmentScope
@Component
interface ColumnUpComponent {

    fun inject(fragment: ColumnUpFragment)
}
