/*
 * Dagger component under fragment scope whose inject method fills the dependencies of a
 * WalletTutorialsActivity.
 */
package com.pelvitec.movie.pay.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.pay.mvp.ui.activity.WalletTutorialsActivity

import dagger.Component

@FragmentScope
@Component
interface WalletTutorialsComponent {
    fun inject(fragment: WalletTutorialsActivity)
}
