/*
 * Dagger component in fragment scope that injects SearchResultLongVideoFilterFragment; it declares
 * no modules or dependencies.
 */
package com.pelvitec.movie.svideo.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.svideo.mvp.ui.fragment.SearchResultLongVideoFilterFragment
import dagger.Component

@FragmentScope
@Component
interface SearchResultLongVideoFilterComponent {
    fun inject(fragment: SearchResultLongVideoFilterFragment?)
}
