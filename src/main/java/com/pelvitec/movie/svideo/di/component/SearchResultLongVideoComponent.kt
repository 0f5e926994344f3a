/*
 * Dagger component in fragment scope that injects SearchResultLongVideoFragment; it declares no
 * modules or dependencies.
 */
package com.pelvitec.movie.svideo.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.svideo.mvp.ui.fragment.SearchResultLongVideoFragment
import dagger.Component

@FragmentScope
@Component
interface SearchResultLongVideoComponent {
    fun inject(fragment: SearchResultLongVideoFragment?)
}
