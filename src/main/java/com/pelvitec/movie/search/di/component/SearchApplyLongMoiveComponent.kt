/*
 * Dagger component combining AppComponent with SearchApplyLongMoiveModule. The builder needs the
 * module instance that holds the view, and inject populates a SearchApplyLongMoiveFragment.
 */
package com.pelvitec.movie.search.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.di.module.SearchApplyLongMoiveModule
import com.pelvitec.movie.search.mvp.ui.fragment.SearchApplyLongMoiveFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [SearchApplyLongMoiveModule::class])
interface SearchApplyLongMoiveComponent {

    fun inject(fragment: SearchApplyLongMoiveFragment)
}
