/*
 * Dagger component that takes AppComponent and a SearchMcnResultModule holding the view, then
 * injects their bindings into a SearchMcnResultActivity.
 */
package com.pelvitec.movie.search.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.di.module.SearchMcnResultModule
import com.pelvitec.movie.search.mvp.ui.activity.SearchMcnResultActivity

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [SearchMcnResultModule::class])
interface SearchMcnResultComponent {

    fun inject(fragment: SearchMcnResultActivity)
}
