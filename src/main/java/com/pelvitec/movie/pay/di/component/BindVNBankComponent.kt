/*
 * Dagger component scoped per fragment whose inject method fills the dependencies of a
 * BindVNBankFragment.
 */
package com.pelvitec.movie.pay.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.pay.mvp.ui.fragment.BindVNBankFragment

import dagger.Component

@FragmentScope
@Component
interface BindVNBankComponent {
    fun inject(fragment: BindVNBankFragment)
}
