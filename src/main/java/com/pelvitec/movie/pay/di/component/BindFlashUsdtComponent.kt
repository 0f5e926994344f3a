/*
 * Dagger component scoped per fragment whose inject method fills the dependencies of a
 * BindFlashUsdtFragment.
 */
package com.pelvitec.movie.pay.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.pay.mvp.ui.fragment.BindFlashUsdtFragment

import dagger.Component

@FragmentScope
@Component
interface BindFlashUsdtComponent {
    fun inject(fragment: BindFlashUsdtFragment)
}
