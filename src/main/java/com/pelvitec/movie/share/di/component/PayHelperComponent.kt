/*
 * Dagger component that injects PayHelperActivity, with no modules or dependencies declared.
 */
package com.pelvitec.movie.share.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.share.mvp.ui.activity.PayHelperActivity

import dagger.Component

@FragmentScope
@Component
interface PayHelperComponent  {
    fun inject(fragment: PayHelperActivity)
}
