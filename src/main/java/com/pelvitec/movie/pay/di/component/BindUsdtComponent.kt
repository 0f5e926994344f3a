/*
 * Dagger component scoped per fragment whose inject method fills the dependencies of a
 * BindUsdtFragment.
 */
package com.pelvitec.movie.pay.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.pay.mvp.ui.fragment.BindUsdtFragment

import dagger.Component

@FragmentScope
@Component
interface BindUsdtComponent {
    fun inject(fragment: BindUsdtFragment)
}
