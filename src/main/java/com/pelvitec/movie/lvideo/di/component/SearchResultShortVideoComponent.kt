/*
 * Fragment-scoped Dagger component whose only method injects dependencies into a
 * SearchResultShortVideoFragment.
 */
package com.pelvitec.movie.lvideo.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.lvideo.mvp.ui.fragment.SearchResultShortVideoFragment
import dagger.Component

@FragmentScope
@Component
interface SearchResultShortVideoComponent {
    fun inject(fragment: SearchResultShortVideoFragment?)
}
