/*
 * Fragment-scoped Dagger component whose only method injects dependencies into an
 * UpLongVideoFragment.
 */
package com.pelvitec.movie.lvideo.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.lvideo.mvp.ui.fragment.UpLongVideoFragment
import dagger.Component

@FragmentScope
@Component
interface UpLongVideoComponent {
    fun inject(fragment: UpLongVideoFragment?)
}
