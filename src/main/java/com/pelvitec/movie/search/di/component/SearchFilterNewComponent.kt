/*
 * Dagger component wiring SearchFilterNewFragment. Its builder must receive AppComponent and a
 * SearchFilterNewModule carrying the view before inject can fill the fragment's injected members.
 */
package com.pelvitec.movie.search.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.di.module.SearchFilterNewModule
import com.pelvitec.movie.search.mvp.ui.fragment.SearchFilterNewFragment

import dagger.Component

@FragmentScope
@Component(/*依赖当前应用程序的AppComponent，(必须)*/dependencies = [AppComponent::class], /*SearchFilterNewModule class所修饰的地方,即把SearchFilterNewModule 里提供的对象注入到该Component 中*/modules = [SearchFilterNewModule::class])
interface SearchFilterNewComponent {

    fun inject(fragment: SearchFilterNewFragment)
}
