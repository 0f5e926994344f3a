/*
 * Joins AppComponent with SearchApplySMoiveModule for Dagger. Both go to the builder, and inject
 * then fills the injected fields of a SearchApplySMoiveFragment.
 */
package com.pelvitec.movie.search.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.di.module.SearchApplySMoiveModule
import com.pelvitec.movie.search.mvp.ui.fragment.SearchApplySMoiveFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [SearchApplySMoiveModule::class])
interface SearchApplySMoiveComponent {

    fun inject(fragment: SearchApplySMoiveFragment)
}
