/*
 * Dagger component under fragment scope whose inject method fills the dependencies of a
 * WalletWithdrawTipsActivity.
 */
package com.pelvitec.movie.pay.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.pay.mvp.ui.activity.WalletWithdrawTipsActivity

import dagger.Component

@FragmentScope
@Component
interface WalletWithdrawTipsComponent {
    fun inject(fragment: WalletWithdrawTipsActivity)
}
