/*
 * Dagger component over AppComponent and SearchResultApplyMovieModule. Both go to the builder
 * because the module is constructed with a view, and inject fills a
 * SearchResultApplyMovieFragment's injected fields.
 */
package com.pelvitec.movie.search.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.di.module.SearchResultApplyMovieModule
import com.pelvitec.movie.search.mvp.ui.fragment.SearchResultApplyMovieFragment

import dagger.Component

@FragmentScope
@Component(/*依赖当前应用程序的AppComponent，(必须)*/dependencies = [AppComponent::class], /*SearchResultApplyMovieModule class所修饰的地方,即把SearchResultApplyMovieModule 里提供的对象注入到该Component 中*/modules = [SearchResultApplyMovieModule::class])
interface SearchResultApplyMovieComponent {

    fun inject(fragment: SearchResultApplyMovieFragment)
}
