/*
 * Dagger component marked FragmentScope whose only method injects into a
 * SimpleUIShortPlayerActivity.
 */
package com.pelvitec.movie.lvideo.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.lvideo.mvp.ui.activity.SimpleUIShortPlayerActivity
import dagger.Component

@FragmentScope
@Component
interface SimpleUIShortPlayerComponent {
    fun inject(fragment: SimpleUIShortPlayerActivity?)
}
