/*
 * Dagger component scoped per activity whose inject method fills the dependencies of a
 * VipBuyNewActivity.
 */
package com.pelvitec.movie.pay.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.pay.mvp.ui.activity.VipBuyNewActivity

import dagger.Component

@ActivityScope
@Component
interface VipBuyNewComponent {
    fun inject(activity: VipBuyNewActivity)
}
