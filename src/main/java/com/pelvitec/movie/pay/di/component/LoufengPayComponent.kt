/*
 * Dagger component scoped per activity whose inject method fills the dependencies of a
 * LoufengPayActivity.
 */
package com.pelvitec.movie.pay.di.component

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.pay.mvp.ui.activity.LoufengPayActivity

import dagger.Component

@ActivityScope
@Component
interface LoufengPayComponent {
    fun inject(activity: LoufengPayActivity)
}
